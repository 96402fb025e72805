/*
 * Robolectric test of the change password screen, opened from MainActivity's menu. A wrong current
 * password is refused with a toast. A request that fails gives a Try Again toast with the progress
 * dialog closed. A later try succeeds and returns to MainActivity.
 */
package in.zenrodex.mydreamcampus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import in.zenrodex.mydreamcampus.MainActivity;
import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.testing.Backend;
import in.zenrodex.mydreamcampus.testing.Screens;
import in.zenrodex.mydreamcampus.testing.Wait;
import in.zenrodex.mydreamcampus.utilities.AppUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Test
    public void changesThePasswordFromTheMenuAfterRefusingAWrongOne() throws Exception {
        Backend.Student student = Backend.logIn(Backend.newStudent(false));
        Activity home = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(home).clickMenuItem(R.id.change_password);
        Activity change = Screens.next();

        Screens.type(change, R.id.current_password_edt, "not-mine");
        Screens.type(change, R.id.new_password_edt, "changed77");
        change.findViewById(R.id.change_password_btn).performClick();
        Wait.until(() -> "Old Password Wrong...!".equals(ShadowToast.getTextOfLatestToast()));

        // Only the current password is retyped; the new password field still holds changed77 from
        // the first attempt.
        Screens.type(change, R.id.current_password_edt, Backend.PASSWORD);
        AppUrls.BASE_URL = Backend.start().url() + "flags/"; // every request answers 404
        change.findViewById(R.id.change_password_btn).performClick();
        Wait.until(() -> "Try Again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With the backend started again, the same click succeeds without retyping anything.
        Backend.start();
        change.findViewById(R.id.change_password_btn).performClick();
        assertEquals(MainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        // Logging in directly on the backend with changed77 confirms the new password was stored,
        // not only that the screen moved on.
        assertEquals("10100", Backend.call("userlogin", Backend.form("email", student.email, "password", "changed77"), null)
                .getString("status"));
    }
}
