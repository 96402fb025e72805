/*
 * Robolectric tests that walk a student through the profile steps and read them back. One test
 * fills FormFirstActivity through FormFourthActivity for a paid student, checking refusals on the
 * way. It then reopens every step to compare what was saved, and finally seeds countries and
 * courses straight on the backend to check the fourth step against them. The other test runs the
 * draft Form2Activity to Form4Activity path. pick drives every searchable picker dialog, and open
 * starts a step directly without the earlier ones.
 */
package in.zenrodex.mydreamcampus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegMainActivity;
import in.zenrodex.mydreamcampus.testing.Backend;
import in.zenrodex.mydreamcampus.testing.Screens;
import in.zenrodex.mydreamcampus.testing.Wait;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileStepsTest {

    @Before
    public void startBackend() {
        // Each test begins with a freshly started backend.
        Backend.start();
    }

    /**
     * J12: steps 1 to 4, an empty step 3 refused, the paid home at the end, and every step read back.
     * Step 4: a shown row without a course is refused, turning its row off and on keeps the lists in
     * step, a course field lists its own row's courses, and saved rows without a course keep theirs.
     */
    @Test
    public void aPaidStudentCompletesTheFourProfileStepsAndReadsThemBack() throws Exception {
        Backend.Student student = Backend.logIn(Backend.newStudent(true));

        FormFirstActivity first = open(FormFirstActivity.class);
        // The email field is filled from the backend asynchronously, so the test waits for it and
        // types its own values after that load.
        Wait.until(() -> first.email_edt.length() > 0);
        first.first_name_edt.setText("Asha");
        first.last_name_edt.setText("Verma");
        first.code_edt.setText("91");
        first.mobile_edt.setText("9876543210");
        first.email_edt.setText("asha-verma@my-college.example");
        first.next_btn.performClick();
        FormSecondActivity second = (FormSecondActivity) Screens.next();
        second.ielts_yes_rb.performClick();
        second.female_rb.performClick();
        second.passport_yes_rb.performClick();
        // Choosing yes shows passport_number_edt; the test then chooses no before moving on.
        assertEquals(View.VISIBLE, second.passport_number_edt.getVisibility());
        second.passport_no_rb.performClick();
        pick(second.nationality_txt, R.id.nationality_search, "Indian");
        second.next_btn.performClick();
        FormThirdActivity third = (FormThirdActivity) Screens.next();
        third.next_btn.performClick();
        // Next on an empty step 3 starts nothing and puts Select Country on the first address
        // field.
        assertNull(shadowOf(third).getNextStartedActivity());
        assertEquals("Select Country", third.address_txt[0].getError().toString());
        // The four address fields are picked in order, because each picker depends on the field
        // before it. The draft test shows that tapping the state field with no country opens no
        // dialog.
        pick(third.address_txt[0], R.id.picker_search, "India");
        pick(third.address_txt[1], R.id.picker_search, "Telangana");
        pick(third.address_txt[2], R.id.picker_search, "Hyderabad");
        pick(third.address_txt[3], R.id.picker_search, "Secunderabad");
        pick(third.college_state_txt[0], R.id.picker_search, "Telangana");
        pick(third.college_txt[0], R.id.picker_search, "Golconda Junior College");
        // toggle_btn[0] brings in the second college row; reading back ll[1] as visible later
        // shows that row was saved.
        third.toggle_btn[0].performClick();
        pick(third.college_state_txt[1], R.id.picker_search, "Telangana");
        third.college_txt[1].performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.picker_search) != null);
        AlertDialog colleges = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SearchView) colleges.findViewById(R.id.picker_search)).setQuery("Osmania Arts College", false);
        colleges.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Wait.until(() -> third.college_txt[1].getText().toString().equals("Osmania Arts College"));
        third.next_btn.performClick();
        FormFourthActivity fourth = (FormFourthActivity) Screens.next();
        pick(fourth.country1_txt, R.id.prefered_country_search, "United Kingdom");
        // Course lists load after a country is picked, and courseModels filling up is the sign
        // that the course picker has rows.
        Wait.until(() -> !fourth.courseModels.isEmpty());
        pick(fourth.course1_txt, R.id.course_search, "Master of Science");
        fourth.toggle1_btn.performClick();
        pick(fourth.country2_txt, R.id.prefered_country_search, "Canada");
        Wait.until(() -> !fourth.courseModels.isEmpty());
        fourth.submit_btn.performClick();
        // Row two has a country but no course, so submit is refused with Select Course on
        // course2_txt.
        assertEquals("Select Course", fourth.course2_txt.getError().toString());
        // Row two is turned off and on again, then toggle2_btn is clicked, and ll3 must stay
        // hidden; row two's country is then picked again.
        fourth.toggle1_btn.performClick();
        fourth.toggle1_btn.performClick();
        fourth.toggle2_btn.performClick();
        assertEquals(View.GONE, fourth.ll3.getVisibility());
        pick(fourth.country2_txt, R.id.prefered_country_search, "Canada");
        Wait.until(() -> !fourth.courseModels.isEmpty());
        pick(fourth.course1_txt, R.id.course_search, "Bachelor of Arts");
        pick(fourth.course2_txt, R.id.course_search, "Postgraduate Diploma in Data Science");
        fourth.submit_btn.performClick();
        // A complete submit goes back to the paid home, AfterRegMainActivity.
        assertEquals(AfterRegMainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        // Each step is reopened on its own, and the values it loads from the backend are compared
        // with what was entered.
        FormFirstActivity first2 = open(FormFirstActivity.class);
        Wait.until(() -> first2.last_name_edt.getText().toString().equals("Verma"));
        FormSecondActivity second2 = open(FormSecondActivity.class);
        Wait.until(() -> second2.nationality_txt.getText().toString().equals("Indian") && second2.female_rb.isChecked());
        FormThirdActivity third2 = open(FormThirdActivity.class);
        Wait.until(() -> third2.address_txt[3].getText().toString().equals("Secunderabad"));
        assertEquals("India", third2.address_txt[0].getText().toString());
        assertEquals("Golconda Junior College", third2.college_txt[0].getText().toString());
        assertEquals("Osmania Arts College", third2.college_txt[1].getText().toString());
        assertEquals(View.VISIBLE, third2.ll[1].getVisibility());
        FormFourthActivity fourth2 = open(FormFourthActivity.class);
        Wait.until(() -> fourth2.course1_txt.getText().toString().equals("Bachelor of Arts"));
        assertEquals("United Kingdom", fourth2.country1_txt.getText().toString());
        assertEquals("Postgraduate Diploma in Data Science", fourth2.course2_txt.getText().toString());

        // Seeds three countries with the courses 4, empty and 10 straight on the backend. The
        // second row then has no course while the third has one.
        Backend.call("updatecountrycourse", Backend.form("student_id", student.id, "country_id", "1,3,5", "course_id", "4,,10"), null);
        FormFourthActivity fourth3 = open(FormFourthActivity.class);
        Wait.until(() -> fourth3.country3_txt.getText().toString().equals("Germany"));
        fourth3.submit_btn.performClick();
        // Only the second row, the one without a course, is refused.
        assertEquals("Select Course", fourth3.course2_txt.getError().toString());
        pick(fourth3.country2_txt, R.id.prefered_country_search, "Canada");
        Wait.until(() -> !fourth3.courseModels.isEmpty());
        pick(fourth3.course2_txt, R.id.course_search, "Diploma in Hospitality");
        fourth3.submit_btn.performClick();
        assertEquals(AfterRegMainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        FormFourthActivity fourth4 = open(FormFourthActivity.class);
        // The third row's seeded course survives the save that fills row two.
        Wait.until(() -> fourth4.course3_txt.getText().toString().equals("Master of Engineering"));
        assertEquals("Diploma in Hospitality", fourth4.course2_txt.getText().toString());
    }

    /** J20: the draft flow, Form2Activity's Next to the address of Form3Activity and on to Form4Activity. */
    @Test
    public void theDraftFlowGoesFromForm2ThroughTheAddressToForm4() {
        Backend.logIn(Backend.newStudent(false));
        Form2Activity form2 = open(Form2Activity.class);
        form2.next_btn.performClick();
        Form3Activity form3 = (Form3Activity) Screens.next();
        // Tapping the state field before a country is chosen must open no picker.
        form3.address_txt[1].performClick();
        assertNull(ShadowDialog.getLatestDialog());
        pick(form3.address_txt[0], R.id.picker_search, "India");
        pick(form3.address_txt[1], R.id.picker_search, "Karnataka");
        pick(form3.address_txt[2], R.id.picker_search, "Bengaluru Urban");
        pick(form3.address_txt[3], R.id.picker_search, "Bengaluru");
        assertEquals("Bengaluru", form3.address_txt[3].getText().toString());
        form3.next_btn.performClick();
        // Form3Activity's Next after a full address starts Form4Activity.
        assertEquals(Form4Activity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    /**
     * Starts the step directly and casts it to its own class so the test can reach its fields.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return type.cast(Screens.start(new Intent(RuntimeEnvironment.getApplication(), type)));
    }

    /** Taps the field, types the name into its picker's search and taps the row that shows it. */
    private static void pick(View field, int search, String name) {
        field.performClick();
        // Waits for the newest dialog to be showing and to hold this picker's search view, so a
        // dialog left over from an earlier pick is not used.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(search) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SearchView) dialog.findViewById(search)).setQuery(name, false);
        ArrayList<View> found = new ArrayList<>();
        Wait.until(() -> {
            found.clear();
            // findViewsWithText matches any text that contains the name, ignoring case. The list
            // is therefore refilled on each try and cut to exact, non-EditText matches, since the
            // search box itself also holds the name.
            dialog.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
            found.removeIf(view -> view instanceof EditText || !((TextView) view).getText().toString().equals(name));
            return !found.isEmpty();
        });
        View row = found.get(0);
        // Climbs from the matching text to the view directly under the RecyclerView, which is the
        // row that gets clicked.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Once the row is clicked, the field must show the picked name.
        assertEquals(name, ((TextView) field).getText().toString());
    }
}
