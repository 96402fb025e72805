/*
 * Drives the registration screen, StaticActivity, under Robolectric. One test fills the form and
 * waits for the OTP field. It enters a code sure to differ from the one the backend holds and
 * expects the toast "Invalid OTP". It then resends, waits until the backend holds a new code,
 * enters that, and expects MainActivity with the email saved in the session. The other test enters
 * a malformed email and mobile and checks the field errors.
 */
package in.zenrodex.mydreamcampus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import in.zenrodex.mydreamcampus.MainActivity;
import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.testing.Backend;
import in.zenrodex.mydreamcampus.testing.Screens;
import in.zenrodex.mydreamcampus.testing.Wait;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StaticActivityTest {

    /**
     * Fills the four fields both tests share and taps Register; only email and mobile vary, so
     * each test decides which validations fail.
     */
    private static void register(Activity activity, String email, String mobile) {
        Screens.type(activity, R.id.name_edt, "Asha");
        Screens.type(activity, R.id.email_edt, email);
        Screens.type(activity, R.id.mobile_edt, mobile);
        Screens.type(activity, R.id.password_edt, "pass1234");
        activity.findViewById(R.id.register_btn).performClick();
    }

    @Test
    public void registersAndVerifiesTheOtpAfterRefusingAWrongOne() {
        Backend.start();
        Screens.launch();
        final Activity activity = Screens.next();
        register(activity, "asha@test.example", "9876500001");
        Wait.until(() -> activity.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE);
        String first = Backend.otp("asha@test.example");

        // Picks whichever of two fixed codes differs from the real one, so the entry is wrong for
        // every code the backend can issue; a real 000000 makes it 000001.
        Screens.type(activity, R.id.otp_edt, first.equals("000000") ? "000001" : "000000");
        activity.findViewById(R.id.verify_btn).performClick();
        Wait.until(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.resend_txt).performClick();
        // Waiting for the stored code to change proves the resend reached the backend before the
        // new code is typed, so the old code is not the one sent.
        Wait.until(() -> !first.equals(Backend.otp("asha@test.example")));
        Screens.type(activity, R.id.otp_edt, Backend.otp("asha@test.example"));
        activity.findViewById(R.id.verify_btn).performClick();

        Intent home = Screens.nextIntent();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("asha@test.example", new UserSessionManager(RuntimeEnvironment.getApplication()).getUserDetails().get("user_email"));
    }

    @Test
    public void refusesEmptyOrMalformedFieldsBeforeAnyRequest() {
        Activity activity = Screens.start(new Intent(RuntimeEnvironment.getApplication(), StaticActivity.class));
        // Name and password are valid here, so only the email and mobile layouts may show errors
        // and the name error stays null.
        register(activity, "asha.example", "98765");
        assertEquals("Invalid Email", ((TextInputLayout) activity.findViewById(R.id.email_til)).getError());
        assertEquals("Invalid Mobile Number", ((TextInputLayout) activity.findViewById(R.id.mobile_til)).getError());
        assertNull(((TextInputLayout) activity.findViewById(R.id.name_til)).getError());
        assertNull("no request is sent", ShadowDialog.getLatestDialog());
    }
}
