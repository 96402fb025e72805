/*
 * Robolectric tests of LoginActivity. One covers logging in, where the next screen depends on the
 * student; the other covers the forgot then reset password flow. The logIn helper types
 * credentials into any screen that has email_edt, password_edt and login_btn, then returns the
 * class name of the next started activity.
 */
package in.zenrodex.mydreamcampus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import in.zenrodex.mydreamcampus.MainActivity;
import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegMainActivity;
import in.zenrodex.mydreamcampus.testing.Backend;
import in.zenrodex.mydreamcampus.testing.Screens;
import in.zenrodex.mydreamcampus.testing.Wait;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static String logIn(Activity login, String email, String password) {
        Screens.type(login, R.id.email_edt, email);
        Screens.type(login, R.id.password_edt, password);
        login.findViewById(R.id.login_btn).performClick();
        Intent next = Screens.nextIntent();
        // Returns null when the click started no activity.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void logsInByPaymentStatusAfterRefusingAWrongPassword() throws Exception {
        Backend.Student student = Backend.newStudent(false);
        Screens.launch();
        Screens.next().findViewById(R.id.login_txt).performClick();
        Activity login = Screens.next();

        Screens.type(login, R.id.email_edt, student.email);
        Screens.type(login, R.id.password_edt, "wrong");
        login.findViewById(R.id.login_btn).performClick();
        // A wrong password gives this toast and leaves the session logged out.
        Wait.until(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new UserSessionManager(RuntimeEnvironment.getApplication()).isUserLoggedIn());

        // The student from newStudent(false) lands on MainActivity, while the one from
        // newStudent(true) lands on AfterRegMainActivity below.
        assertEquals(MainActivity.class.getName(), logIn(login, student.email, Backend.PASSWORD));
        assertTrue(new UserSessionManager(RuntimeEnvironment.getApplication()).isUserLoggedIn());
        // Both session checks must report logged in after a successful login.
        assertTrue(new UserSessionManager(RuntimeEnvironment.getApplication()).gettingLoginStatus());
        assertEquals(AfterRegMainActivity.class.getName(), logIn(Screens.start(new Intent(login, LoginActivity.class)),
                Backend.newStudent(true).email, Backend.PASSWORD));

        // A student registered straight on the backend, with no other setup, is sent to
        // StaticActivity on login.
        Backend.call("userregister", Backend.form("name", "New", "email", "new@test.example", "mobile", "9000000999",
                "password", Backend.PASSWORD), null);
        // The first LoginActivity is reused here, because logIn simply retypes its fields.
        assertEquals(StaticActivity.class.getName(), logIn(login, "new@test.example", Backend.PASSWORD));
    }

    @Test
    public void forgotThenResetsThePasswordAndLogsIn() {
        Backend.Student student = Backend.newStudent(false);
        Activity login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.forgot_txt).performClick();
        Activity forgot = Screens.next();
        // The forgot screen is given the mobile number in its email field. Backend.otp then reads
        // the code issued for that student's email.
        Screens.type(forgot, R.id.email_edt, student.mobile);
        forgot.findViewById(R.id.submit_btn).performClick();

        final Activity reset = Screens.next();
        assertEquals(View.VISIBLE, reset.findViewById(R.id.otp_til).getVisibility());
        Screens.type(reset, R.id.otp_edt, Backend.otp(student.email));
        Screens.type(reset, R.id.password_edt, "newpass99");
        reset.findViewById(R.id.reset_btn).performClick();
        // The reset screen shows login_btn after a successful reset, and logIn then runs on that
        // same screen with the new password.
        Wait.until(() -> reset.findViewById(R.id.login_btn).getVisibility() == View.VISIBLE);

        assertEquals(MainActivity.class.getName(), logIn(reset, student.email, "newpass99"));
    }
}
