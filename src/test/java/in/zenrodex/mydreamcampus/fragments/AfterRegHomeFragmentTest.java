/*
 * Checks AfterRegHomeFragment on the paid home. One test stores a preferred country through the
 * backend, launches, and checks the preferred and country lists, a pager of five pages, a recycled
 * points row rebinding, and the banner changing after 3 s. It then checks that a spoken key is
 * searched and that the My requests menu item opens MyRequestFormActivity. The other test starts
 * the home with no network, restores it, taps the dialog's positive button and expects the country
 * list to load.
 */
package in.zenrodex.mydreamcampus.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.MyRequestFormActivity;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegMainActivity;
import in.zenrodex.mydreamcampus.adapters.QuestionsAfterRegAdapter;
import in.zenrodex.mydreamcampus.holders.QuestionsAfterRegHolder;
import in.zenrodex.mydreamcampus.testing.Backend;
import in.zenrodex.mydreamcampus.testing.Screens;
import in.zenrodex.mydreamcampus.testing.Wait;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AfterRegHomeFragmentTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Gives the resource id the banner's current drawable was made from, so two calls compare
     * which image is shown.
     */
    private static int banner(Activity home) {
        return shadowOf(((ImageView) home.findViewById(R.id.banner_slider)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsPointsCountriesPreferredCountriesAndBannersAndSearchesASpokenKey() throws Exception {
        Backend.Student student = Backend.logIn(Backend.newStudent(true));
        // Stores country 3 with course 1 for the student before launch, so the home's first load
        // already lists Canada as preferred.
        Backend.call("updatecountrycourse", Backend.form("student_id", student.id, "country_id", "3", "course_id", "1"), null);
        Screens.launch();
        Activity home = Screens.next();

        assertEquals("Canada", text(Screens.row(home, R.id.prefered_countries_recyclerview, 0), R.id.country_name_tv));
        assertEquals("United Kingdom", text(Screens.row(home, R.id.aft_reg_list_countries_recyclerview, 0), R.id.after_reg_county_name));
        ViewPager pager = home.findViewById(R.id.viewpager);
        Wait.until(() -> pager.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getCount());
        // The holder that showed point 0, bound again to point 1 as a scrolled list does.
        Screens.row(home, R.id.questions_after_reg_recyclerview, 0);
        RecyclerView points = (RecyclerView) home.findViewById(R.id.questions_after_reg_recyclerview);
        QuestionsAfterRegHolder recycled = (QuestionsAfterRegHolder) points.findViewHolderForAdapterPosition(0);
        ((QuestionsAfterRegAdapter) points.getAdapter()).onBindViewHolder(recycled, 1);
        // Point 1 needs do_txt hidden and non-white button text; these asserts catch a bind that
        // leaves either as point 0 set it.
        assertEquals(View.GONE, recycled.do_txt.getVisibility());
        assertNotEquals(Color.WHITE, recycled.question_after_reg_btn.getCurrentTextColor());
        int shown = banner(home);
        // Idling the main looper 3 s runs the slider's timed change, after which the drawable's
        // resource id must differ.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(shown, banner(home));

        home.findViewById(R.id.mike_icon).performClick();
        // The mic starts speech recognition for a result. receiveResult returns "Westbridge" as
        // the one phrase, which search_bt then searches.
        Intent speech = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        shadowOf(home).receiveResult(speech, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("Westbridge"))));
        home.findViewById(R.id.search_bt).performClick();
        Activity results = Screens.next();
        // The results screen gets the spoken key as its search_key extra and lists the matching
        // university first.
        assertEquals("Westbridge", results.getIntent().getStringExtra("search_key"));
        assertEquals("University of Westbridge", text(Screens.row(results, R.id.after_reg_universies_colleges_recyclerview, 0), R.id.university_name_tv));

        shadowOf(home).clickMenuItem(R.id.my_requests);
        assertEquals(MyRequestFormActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @Test
    public void retryAfterStartingOfflineLoadsTheHome() {
        Backend.logIn(Backend.newStudent(true));
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // Clearing the active network before start makes the home find no connection. Restoring it
        // before the positive button is tapped lets the retry load the lists.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity home = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AfterRegMainActivity.class));
        shadowOf(network).setActiveNetworkInfo(online);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("United Kingdom", text(Screens.row(home, R.id.aft_reg_list_countries_recyclerview, 0), R.id.after_reg_county_name));
    }
}
