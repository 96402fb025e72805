/*
 * Checks where the app goes after launch for each stored session. With no login, the next started
 * screen is StaticActivity. After Backend.logIn with newStudent(false) it is MainActivity, and
 * with newStudent(true) it is AfterRegMainActivity.
 */
package in.zenrodex.mydreamcampus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import in.zenrodex.mydreamcampus.MainActivity;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegMainActivity;
import in.zenrodex.mydreamcampus.testing.Backend;
import in.zenrodex.mydreamcampus.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void routesByTheStoredSession() {
        Screens.launch();
        assertEquals(StaticActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        // Null here means no further start of any activity is queued after the one read above, so
        // the first launch routes only once.
        assertNull("StaticActivity is started once", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Launching again after each login shows that the route is chosen from the session stored
        // at launch, not from the earlier run.
        Backend.logIn(Backend.newStudent(false));
        Screens.launch();
        assertEquals(MainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        Backend.logIn(Backend.newStudent(true));
        Screens.launch();
        assertEquals(AfterRegMainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }
}
