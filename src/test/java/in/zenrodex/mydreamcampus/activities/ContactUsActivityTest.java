/*
 * Robolectric test that reaches ContactUsActivity through MainActivity's contact_us menu item. It
 * checks that tapping line8_txt starts a dial intent for the number that view shows.
 */
package in.zenrodex.mydreamcampus.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.MainActivity;
import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.testing.Backend;
import in.zenrodex.mydreamcampus.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Test
    public void reachedFromTheHomeMenuATapOnThePhoneLineOpensTheDialerWithThatNumber() {
        Backend.logIn(Backend.newStudent(false));
        shadowOf(Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class))).clickMenuItem(R.id.contact_us);
        ContactUsActivity activity = (ContactUsActivity) Screens.next();
        TextView phone = (TextView) activity.findViewById(R.id.line8_txt);

        phone.performClick();

        // Robolectric records started activities instead of running them, so the dial intent is
        // read back from the activity's shadow.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The data URI is decoded before comparing, because characters of a phone number can be
        // percent-encoded in a tel: URI. The shown text is trimmed for the same comparison.
        assertEquals("tel:" + phone.getText().toString().trim(), Uri.decode(dial.getDataString()));
    }
}
