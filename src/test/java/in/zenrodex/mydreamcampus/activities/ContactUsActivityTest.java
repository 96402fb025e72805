package in.zenrodex.mydreamcampus.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Test
    public void tapOnThePhoneLineOpensTheDialerWithThatNumber() {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        TextView phone = (TextView) activity.findViewById(R.id.line8_txt);

        phone.performClick();

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone.getText().toString().trim(), Uri.decode(dial.getDataString()));
    }
}
