/*
 * Drives one unpaid student through the app's browse path, from the home screen's curiosity-point
 * list through countries, universities, one university, its courses and specializations to the
 * course-info screen. Each hop taps a row or button, then Screens.next starts whatever activity
 * the app asked for, so every screen runs with the intent the app built. Along the way it checks
 * the fee lock, the category passed on and the info screen's title, then reopens the list screens
 * against a failing URL and restores AppUrls.
 */
package in.zenrodex.mydreamcampus.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.CompleteUnivesityCourseInfoActivity;
import in.zenrodex.mydreamcampus.testing.Backend;
import in.zenrodex.mydreamcampus.testing.Screens;
import in.zenrodex.mydreamcampus.testing.Wait;
import in.zenrodex.mydreamcampus.utilities.AppUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * A wrong id gives a NullPointerException or ClassCastException here, which fails the test.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void browsesFromACuriosityPointToTheCourseInfoWhereOnlyTheFirstUniversityOpens() {
        // Unpaid, so the second university further down asks for the fee instead of opening.
        Backend.logIn(Backend.newStudent(false));
        Screens.launch();
        // launch starts the launcher screen; next lets its delayed step run and starts the screen
        // it opens, here the home screen.
        Activity home = Screens.next();
        Screens.row(home, R.id.questions_recyclerview, 1).findViewById(R.id.question_btn).performClick();
        Activity countries = Screens.next();
        Screens.row(countries, R.id.list_countries_recyclerview, 0).performClick();
        Activity universities = Screens.next();

        Screens.row(universities, R.id.list_universies_recyclerview, 1).performClick();
        // Runs the posted main-looper work so the fee dialog exists before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message).contains("you must pay 200 Rs"));
        ShadowDialog.getLatestDialog().dismiss();
        Screens.row(universities, R.id.list_universies_recyclerview, 0).performClick();
        Activity university = Screens.next();
        university.findViewById(R.id.courses).performClick();
        Activity courses = Screens.next();
        // The course list is opened with category_id "2", carried along from the path taken above.
        assertEquals("2", courses.getIntent().getStringExtra("category_id"));
        Screens.row(courses, R.id.list_courses_recyclerview, 0).performClick();
        Activity specializations = Screens.next();
        View specialization = Screens.row(specializations, R.id.list_specilization_recyclerview, 0);
        specialization.performClick();

        Activity info = Screens.next();
        assertTrue(info instanceof CompleteUnivesityCourseInfoActivity);
        // specialization still holds the tapped row's view, so its name is compared with the new
        // screen's toolbar.
        assertEquals(text(specialization, R.id.specialization_name), text(info.getWindow().getDecorView(), R.id.toolbar_title));
        // Intake details arrive from the backend asynchronously, so poll until the field is
        // filled.
        Wait.until(() -> !text(info.getWindow().getDecorView(), R.id.intake_content).isEmpty());

        // Any other answer than success closes each list's progress dialog too.
        AppUrls.BASE_URL = Backend.start().url() + "none/";
        for (Activity list : new Activity[]{universities, university, courses, specializations}) {
            // Each list screen is rebuilt with its saved intent, so it reloads its data against
            // that URL.
            Screens.start(list.getIntent());
            // Wait.until fails the test if the latest dialog is still showing after 10 s.
            Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // Puts BASE_URL and FLAGS_URL back at the server root for whatever runs next in this
        // process.
        Backend.start();
    }
}
