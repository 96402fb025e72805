/*
 * Robolectric tests of the two ways the home screen sends a user back to StaticActivity: the
 * logout menu item, and an access key the backend no longer accepts. Each test logs in a student
 * on the test backend and launches the app through Screens. It then checks the started intent,
 * that home is finishing, and that the UserSessionManager session is logged out.
 */
package in.zenrodex.mydreamcampus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import in.zenrodex.mydreamcampus.activities.StaticActivity;
import in.zenrodex.mydreamcampus.testing.Backend;
import in.zenrodex.mydreamcampus.testing.Screens;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void logsOutFromTheMenu() throws Exception {
        Backend.Student student = Backend.logIn(Backend.newStudent(false));
        Screens.launch();
        Activity home = Screens.next();
        shadowOf(home).clickMenuItem(R.id.logout);

        assertEquals(StaticActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(new UserSessionManager(RuntimeEnvironment.getApplication()).isUserLoggedIn());
        // Besides the local session, the backend's answer to a call made with the old key after
        // logout is checked by its status code.
        assertEquals("10800", Backend.call("getcuriositypointsnew", null, student.accessKey).getString("status"));
    }

    @Test
    public void anExpiredKeySendsTheUserBackToStaticActivity() throws Exception {
        Backend.Student student = Backend.logIn(Backend.newStudent(false));
        // Logging out on the backend before launch means the app starts with a key the backend has
        // already logged out.
        Backend.call("logout1", Backend.form("user_id", student.id), student.accessKey);
        Screens.launch();
        Activity home = Screens.next();

        Intent started = Screens.nextIntent();
        assertEquals(StaticActivity.class.getName(), started.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        // Masking with both flags checks that each one is set while ignoring any other flags on
        // the intent.
        assertEquals(flags, started.getFlags() & flags);
        // A null next start proves the stale key led to a single StaticActivity launch.
        assertNull("StaticActivity is started once", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(home.isFinishing());
        assertFalse(new UserSessionManager(RuntimeEnvironment.getApplication()).isUserLoggedIn());
    }
}
