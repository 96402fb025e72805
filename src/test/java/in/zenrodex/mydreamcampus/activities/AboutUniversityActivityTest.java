/*
 * Robolectric test that opens the about screen for a university and for a college under it, and
 * checks the name and email shown. The flow is reached from
 * NewCoursesUniversitiesCollegesActivity, started with the extras that screen expects. It ends by
 * sending one about request to a none/ path on the backend.
 */
package in.zenrodex.mydreamcampus.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class AboutUniversityActivityTest {

    /**
     * Taps the about button and waits for the email field to fill, since the about data loads
     * asynchronously. It returns the name and email joined by one space.
     */
    private static String aboutFrom(Activity list, int aboutButton) {
        list.findViewById(aboutButton).performClick();
        Activity about = Screens.next();
        TextView email = (TextView) about.findViewById(R.id.email_tv);
        Wait.until(() -> email.getText().length() > 0);
        return ((TextView) about.findViewById(R.id.name_university_tv)).getText() + " " + email.getText();
    }

    @Test
    public void showsAboutTheUniversityAndAboutACollegeUnderIt() {
        Backend.logIn(Backend.newStudent(false));
        Activity university = Screens.start(new Intent(RuntimeEnvironment.getApplication(), NewCoursesUniversitiesCollegesActivity.class)
                .putExtra("category_id", "1").putExtra("country_id", "1").putExtra("university_id", "1").putExtra("college_id", "0")
                .putExtra("flow_type", "universities_under_course_clg").putExtra("flow_type1", "universities_under_course_clg_courses")
                .putExtra("name_headder", "University of Westbridge").putExtra("logo_headder", AppUrls.BASE_URL + "uploads/logos/university.png"));
        assertEquals("University of Westbridge admissions@westbridge.example", aboutFrom(university, R.id.about_uni_bt_course));

        // The first row of the university's college list opens that college, whose title is
        // checked before its own about screen.
        Screens.row(university, R.id.before_reg_list_universities_clg_recyclerview, 0).performClick();
        Activity college = Screens.next();
        assertEquals("Westbridge College of Engineering", ((TextView) college.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("Westbridge College of Engineering admissions@westbridge.example", aboutFrom(college, R.id.about_uni_bt_course));

        // An answer with no information closes the progress dialog too.
        AppUrls.BASE_URL = Backend.start().url() + "none/";
        college.findViewById(R.id.about_uni_bt_course).performClick();
        Screens.next();
        // Only the dialog closing is checked; the about screen itself is not inspected.
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Started again after the none/ step, as ChangePasswordActivityTest does before it expects
        // normal answers.
        Backend.start();
    }
}
