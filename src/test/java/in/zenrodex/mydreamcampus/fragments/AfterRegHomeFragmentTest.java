package in.zenrodex.mydreamcampus.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.MyRequestFormActivity;
import in.zenrodex.mydreamcampus.testing.Backend;
import in.zenrodex.mydreamcampus.testing.Screens;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AfterRegHomeFragmentTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int banner(Activity home) {
        return shadowOf(((ImageView) home.findViewById(R.id.banner_slider)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsPointsCountriesPreferredCountriesAndBannersAndSearchesASpokenKey() throws Exception {
        Backend.Student student = Backend.logIn(Backend.newStudent(true));
        Backend.call("updatecountrycourse", Backend.form("student_id", student.id, "country_id", "3", "course_id", "1"), null);
        Screens.launch();
        Activity home = Screens.next();

        assertEquals("Canada", text(Screens.row(home, R.id.prefered_countries_recyclerview, 0), R.id.country_name_tv));
        assertEquals("United Kingdom", text(Screens.row(home, R.id.aft_reg_list_countries_recyclerview, 0), R.id.after_reg_county_name));
        assertEquals(5, ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
        int shown = banner(home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(shown, banner(home));

        home.findViewById(R.id.mike_icon).performClick();
        Intent speech = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        shadowOf(home).receiveResult(speech, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("Westbridge"))));
        home.findViewById(R.id.search_bt).performClick();
        Activity results = Screens.next();
        assertEquals("Westbridge", results.getIntent().getStringExtra("search_key"));
        assertEquals("University of Westbridge", text(Screens.row(results, R.id.after_reg_universies_colleges_recyclerview, 0), R.id.university_name_tv));

        shadowOf(home).clickMenuItem(R.id.my_requests);
        assertEquals(MyRequestFormActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }
}
