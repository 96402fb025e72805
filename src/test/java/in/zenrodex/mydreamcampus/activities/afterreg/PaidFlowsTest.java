/*
 * Walks the screens a paid student reaches from AfterRegMainActivity against the test Backend:
 * browsing lists down to a course detail, keyword search, the search screen's suggestions,
 * requesting an application form, managing requests, and paged lists recovering after offline or
 * failed pages. The @Before method logs in a new paid student and opens the home that every test
 * starts from. The helpers rows, tap and drag wait on the main looper for list contents, open rows
 * and simulate finger scrolling, and Screens.next gives each screen a tap opens. AppUrls.BASE_URL
 * is static. Any test that points it at a none/ or flags/ path calls Backend.start() again before
 * later steps need normal answers.
 */
package in.zenrodex.mydreamcampus.activities.afterreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.MyRequestFormActivity;
import in.zenrodex.mydreamcampus.adapters.AfterRegCPListofCoursesAdapter;
import in.zenrodex.mydreamcampus.adapters.MyRequestAdapter;
import in.zenrodex.mydreamcampus.holders.MyRequestHolder;
import in.zenrodex.mydreamcampus.testing.Backend;
import in.zenrodex.mydreamcampus.testing.Screens;
import in.zenrodex.mydreamcampus.testing.Wait;
import in.zenrodex.mydreamcampus.utilities.AppUrls;

import com.android.volley.NetworkDispatcher;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The paid flows (J14 to J18), each from the paid home of a student who has paid. */
@RunWith(RobolectricTestRunner.class)
public class PaidFlowsTest {

    /**
     * The logged-in student; its id and accessKey let a test send requests straight to the
     * backend.
     */
    private Backend.Student student;
    /**
     * The paid home, opened fresh before each test and used by the tests to type and tap.
     */
    private Activity home;

    @Before
    public void paidStudentAtHome() {
        student = Backend.logIn(Backend.newStudent(true));
        home = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AfterRegMainActivity.class));
    }

    /** The list of that id, once it shows more than count rows. */
    private static RecyclerView rows(Activity screen, int listId, int count) {
        // Polls, idling the main looper 20 ms per try so posted work and response callbacks run,
        // until the adapter is set and holds more than count items. Because count is an index,
        // rows(screen, id, 9) waits for at least 10 rows.
        final RecyclerView list = (RecyclerView) screen.findViewById(listId);
        Wait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getAdapter() != null && list.getAdapter().getItemCount() > count;
        });
        return list;
    }

    /** Taps row position of the list once it shows, and returns the screen that this opens. */
    private static Activity tap(Activity screen, int listId, int position) {
        // Waiting for more than position rows ensures the row exists in the adapter. Scrolling to
        // it and idling lets it be laid out, because findViewHolderForAdapterPosition gives null
        // for a position with no bound view.
        RecyclerView list = rows(screen, listId, position);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Screens.next();
    }

    private static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    /**
     * Casts without a check, so the view must be a TextView or the test fails with
     * ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void browsesByCuriosityPointToTheCourseDetail() {
        // Row 0 of the points list opens the countries, and row 0 of those opens that country's
        // universities and colleges.
        Activity countries = tap(home, R.id.questions_after_reg_recyclerview, 0);
        Activity places = tap(countries, R.id.aft_reg_list_countries_recyclerview, 0);
        // The first page holds exactly 10 rows. Scrolling far down asks for the next page, and
        // waiting for more than 10 proves it arrived.
        RecyclerView list = rows(places, R.id.after_reg_list_universies_recyclerview, 9);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 10000);
        rows(places, R.id.after_reg_list_universies_recyclerview, 10);

        // Row 6 must open the college course screen rather than the university one, and on it the
        // authorization button is visible.
        Activity college = tap(places, R.id.after_reg_list_universies_recyclerview, 6);
        assertTrue(college instanceof NewAfterRegConditionCoursesCollegeActivity);
        rows(college, R.id.aft_reg_list_universities_recyclerview, 0);
        assertEquals(View.VISIBLE, college.findViewById(R.id.authorization_bt_course).getVisibility());
        // Tapping places again works because that screen is still alive; its row 0 is a university
        // whose list holds three entries.
        Activity university = tap(places, R.id.after_reg_list_universies_recyclerview, 0);
        assertEquals("University of Westbridge", text(university, R.id.toolbar_title));
        assertEquals(3, rows(university, R.id.aft_reg_list_universities_recyclerview, 2).getAdapter().getItemCount());
        university.findViewById(R.id.courses).performClick();
        Activity courses = Screens.next();
        RecyclerView courseList = rows(courses, R.id.after_reg_list_courses_recyclerview, 9);
        // This list reaches its next page through a touch drag rather than scrollBy; the 11th
        // item, index 10, is then checked by course name.
        drag(courseList);
        rows(courses, R.id.after_reg_list_courses_recyclerview, 10);
        assertEquals(11, courseList.getAdapter().getItemCount());
        assertEquals("Bachelor of Business Administration",
                ((AfterRegCPListofCoursesAdapter) courseList.getAdapter()).afterRegCPListofCoursesModels.get(10).getCourse_name());
        Activity specializations = tap(courses, R.id.after_reg_list_courses_recyclerview, 0);
        Activity detail = tap(specializations, R.id.after_reg_list_specilization_recyclerview, 0);
        // The detail loads after the screen opens, so the final check waits for its course type
        // text.
        Wait.until(() -> "Undergraduate".equals(text(detail, R.id.type_of_course_content)));
    }

    /** A finger drags the list up to its end, as a user does to see more rows. */
    private static void drag(RecyclerView list) {
        long now = SystemClock.uptimeMillis();
        // All four events share one time stamp. The finger goes down at y 3000 and moves 100 px,
        // beyond the touch slop, so the list starts dragging; the jump to y 0 then scrolls it by
        // the rest before the finger lifts.
        int[][] steps = {{MotionEvent.ACTION_DOWN, 3000}, {MotionEvent.ACTION_MOVE, 2900}, {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}};
        for (int[] step : steps) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], 10, step[1], 0));
        }
    }

    @Test
    public void searchesByKeyToTheCourseDetailAndAnswersNoMatch() {
        // A key with no match still opens the results screen, which then shows the no-result
        // toast.
        Screens.type(home, R.id.autoComplete, "zzz");
        home.findViewById(R.id.search_bt).performClick();
        Screens.next();
        Wait.until(() -> "No Universities/Colleges found".equals(ShadowToast.getTextOfLatestToast()));

        Screens.type(home, R.id.autoComplete, "Westbridge College");
        home.findViewById(R.id.search_bt).performClick();
        Activity colleges = Screens.next();
        // The college key gives two results, and the first row's price line must read exactly
        // "21554 to 21805".
        assertEquals(2, rows(colleges, R.id.after_reg_universies_colleges_recyclerview, 1).getAdapter().getItemCount());
        assertEquals("21554 to 21805", text(Screens.row(colleges, R.id.after_reg_universies_colleges_recyclerview, 0).findViewById(R.id.price_limit_tv)));

        Screens.type(home, R.id.autoComplete, "Westbridge");
        home.findViewById(R.id.search_bt).performClick();
        Activity results = Screens.next();
        // In the broad results, row 1 opens the no-curiosity college screen and row 0 a
        // university, whose courses lead to the same detail as the browse path.
        assertTrue(tap(results, R.id.after_reg_universies_colleges_recyclerview, 1) instanceof NewAfterRegNoCuriosityCoursesCollegeActivity);
        Activity university = tap(results, R.id.after_reg_universies_colleges_recyclerview, 0);
        university.findViewById(R.id.courses).performClick();
        Activity specializations = tap(Screens.next(), R.id.after_reg_list_courses_recyclerview, 0);
        Activity detail = tap(specializations, R.id.after_reg_list_specilization_recyclerview, 0);
        Wait.until(() -> "Undergraduate".equals(text(detail, R.id.type_of_course_content)));
    }

    /** The search screen: a key, its first suggestion, its first course and first specialization. */
    private Activity detailFromSearchScreen(String key) {
        // search_btn opens the separate search screen, unlike search_bt, which searches with the
        // home's own box.
        home.findViewById(R.id.search_btn).performClick();
        Activity search = Screens.next();
        final AutoCompleteTextView box = (AutoCompleteTextView) search.findViewById(R.id.autoComplete);
        box.setText(key);
        // Suggestions come from the backend, so the click waits until the adapter has one; calling
        // the listener with position 0 stands for picking the first suggestion.
        Wait.until(() -> box.getAdapter().getCount() > 0);
        box.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Activity courses = Screens.next();
        Activity specializations = tap(courses, R.id.list_courses_recyclerview, 0);
        assertEquals(View.VISIBLE, courses.findViewById(R.id.authorization_bt_course).getVisibility());
        // The specialization screen uses the same list id, list_courses_recyclerview, on its own
        // layout.
        return tap(specializations, R.id.list_courses_recyclerview, 0);
    }

    @Test
    public void searchScreenLeadsFromASuggestionToTheCourseDetail() {
        // Westbridge leads to a university course, so About opens with "University" as its
        // type_of_content extra.
        Activity detail = detailFromSearchScreen("Westbridge");
        assertTrue(detail instanceof AfterRegUCCompleteUnivesityCourseInfoActivity);
        Wait.until(() -> "Undergraduate".equals(text(detail, R.id.type_of_course_content)));
        detail.findViewById(R.id.about_uni_bt).performClick();
        Intent about = Screens.next().getIntent();
        assertEquals("University", about.getStringExtra("type_of_content"));
    }

    @Test
    public void searchScreenShowsACollegeCourseWithItsSpecializationAndTheCollegeOnAbout() {
        // Medicine leads to a college course. The toolbar shows the specialization, and About gets
        // the lowercase "college" and loads the college's name.
        Activity detail = detailFromSearchScreen("Medicine");
        assertEquals("Psychology", text(detail, R.id.toolbar_title));
        detail.findViewById(R.id.about_uni_bt).performClick();
        Activity about = Screens.next();
        assertEquals("college", about.getIntent().getStringExtra("type_of_content"));
        Wait.until(() -> "Lakeshore College of Medicine".equals(text(about, R.id.name_university_tv)));
    }

    /** Taps Request once the detail has loaded (its taps count after 5 s of uptime). */
    private static Activity request(Activity detail) {
        Wait.until(() -> "Undergraduate".equals(text(detail, R.id.type_of_course_content)));
        // Six seconds clears the 5 s threshold with margin; a shorter idle would leave the tap
        // ignored and no screen opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        detail.findViewById(R.id.request_txt).performClick();
        return Screens.next();
    }

    @Test
    public void requestsAnApplicationFormOnceAndListsIt() {
        Activity detail = detailFromSearchScreen("Westbridge");
        Activity requests = request(detail);
        // The request list holds just the one request made, named after its university.
        RecyclerView list = rows(requests, R.id.list_countries_recyclerview, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("University of Westbridge", text(requests, R.id.my_request_university_name_txt));

        // Reopening the same detail from its intent shows the request is remembered. The button
        // text changes, and a tap still opens the request list.
        Activity again = Screens.start(detail.getIntent());
        Wait.until(() -> "You have already requested".equals(text(again, R.id.request_txt)));
        assertTrue(request(again) instanceof MyRequestFormActivity);
    }

    @Test
    public void listsRequestsShowsTheirMessagesAndDeletesOne() throws Exception {
        // Two requests, for course details 501 and 502, are sent straight to the backend with the
        // student's key, so the list has two rows without walking the screens.
        for (String detail : new String[]{"501", "502"}) {
            Backend.call("sendrequestapplication1", "{\"country_id\":\"1\",\"university_id\":\"1\",\"college_id\":\"0\","
                    + "\"course_types_id\":\"1\",\"course_details_id\":\"" + detail + "\",\"student_id\":\"" + student.id + "\"}",
                    student.accessKey);
        }
        shadowOf(home).clickMenuItem(R.id.my_requests);
        Activity requests = Screens.next();
        RecyclerView list = rows(requests, R.id.list_countries_recyclerview, 1);
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_btn).performClick();
        Wait.until(() -> {
            // The progress dialog is the latest one until the messages arrive.
            View messages = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.text_data);
            return messages != null && text(messages).contains("Mechanical Engineering");
        });
        // Counts Volley NetworkDispatcher threads before and after three more taps. Equal counts
        // mean viewing messages reuses one queue, since each new queue would start dispatchers of
        // its own.
        long threads = dispatchers();
        for (int tap = 0; tap < 3; tap++) {
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_btn).performClick();
        }
        assertEquals("no new queue per tap", threads, dispatchers());

        // A holder that showed a request in another status, recycled for one just sent (status 1).
        MyRequestAdapter adapter = (MyRequestAdapter) list.getAdapter();
        MyRequestHolder recycled = adapter.onCreateViewHolder(list, 0);
        // Status 2 is bound first so whatever visibility it sets stays on the holder; the rebind
        // with status 1 must then set upload_btn to GONE itself.
        adapter.myRequestModels.get(1).setStatus_id("2");
        adapter.onBindViewHolder(recycled, 1);
        adapter.myRequestModels.get(1).setStatus_id("1");
        adapter.onBindViewHolder(recycled, 1);
        assertEquals(View.GONE, recycled.upload_btn.getVisibility());

        // Deleting row 0 opens the list again as a new screen, which then holds one row.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_btn).performClick();
        Activity after = Screens.next();
        assertEquals("Application Deleted Successfully..!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(after, R.id.list_countries_recyclerview, 0).getAdapter().getItemCount());
    }

    @Test
    public void aCollegeWithNoLetterAndNoPricesShowsNoLetterButtonAndNoNull() {
        Activity countries = tap(home, R.id.questions_after_reg_recyclerview, 0);
        Activity places = tap(countries, R.id.aft_reg_list_countries_recyclerview, 0);
        RecyclerView list = rows(places, R.id.after_reg_list_universies_recyclerview, 9);
        // Scrolling to the end loads the second page so that position 11 exists. That row has no
        // prices, and its price text must be empty rather than show null.
        list.scrollBy(0, 10000);
        Activity college = tap(places, R.id.after_reg_list_universies_recyclerview, 11);
        assertEquals("", text(list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.after_reg_price_limit_tv)));
        // The next started screen after the college is its course list. Both authorization buttons
        // are hidden for this college.
        Activity courses = Screens.next();
        assertEquals(View.GONE, college.findViewById(R.id.authorization_bt_course).getVisibility());
        rows(courses, R.id.after_reg_list_courses_recyclerview, 0);
        assertEquals(View.GONE, courses.findViewById(R.id.after_reg_authorization_bt_course).getVisibility());
    }

    @Test
    public void browsePagesAgainAfterAFailedPageOnOneQueueAndEveryAnswerClosesTheDialog() {
        Activity countries = tap(home, R.id.questions_after_reg_recyclerview, 0);
        // The same failure and recovery runs on each paged list in turn: countries, places,
        // courses, then specializations.
        pagesAfterFailures(countries, R.id.aft_reg_list_countries_recyclerview);
        Activity places = tap(countries, R.id.aft_reg_list_countries_recyclerview, 0);
        pagesAfterFailures(places, R.id.after_reg_list_universies_recyclerview);
        tap(places, R.id.after_reg_list_universies_recyclerview, 0).findViewById(R.id.courses).performClick();
        Activity courses = Screens.next();
        pagesAfterFailures(courses, R.id.after_reg_list_courses_recyclerview);
        // Dispatcher counts around the specialization list show that its paging, failures
        // included, starts no new Volley threads.
        long dispatchers = dispatchers();
        Activity specializations = tap(courses, R.id.after_reg_list_courses_recyclerview, 0);
        pagesAfterFailures(specializations, R.id.after_reg_list_specilization_recyclerview);
        assertEquals(dispatchers, dispatchers());

        // With the none/ path, each screen restarted from its intent shows a progress dialog, and
        // that dialog must close once the answer arrives.
        AppUrls.BASE_URL = Backend.start().url() + "none/";
        for (Activity screen : new Activity[]{countries, places, specializations}) {
            Screens.start(screen.getIntent());
            Dialog progress = ShadowDialog.getLatestDialog();
            Wait.until(() -> !progress.isShowing());
        }
        // Calling Backend.start() again keeps later tests from inheriting the none/ path.
        Backend.start();
    }

    @Test
    public void aRequestTapBeforeTheDetailIsKnownDoesNothing() {
        Activity detail = detailFromSearchScreen("Westbridge");
        // A fresh copy of the detail, started against the none/ path, never learns its course.
        // After the 6 s idle, its Request tap must start nothing.
        AppUrls.BASE_URL = Backend.start().url() + "none/";
        Activity unknown = Screens.start(detail.getIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        unknown.findViewById(R.id.request_txt).performClick();
        // The backend is restored before the assert; a null next started activity shows the tap
        // had no effect.
        Backend.start();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Live Volley network threads. */
    private static long dispatchers() {
        // Counts threads of that type across the whole JVM, so the value is only compared before
        // and after steps within one test.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    /** Page 2 of the list, asked for offline, then failing, then had on the next drag from the top. */
    private static void pagesAfterFailures(Activity screen, int listId) {
        // The list must already show its first page of 10 rows before page 2 is tried.
        RecyclerView list = rows(screen, listId, 9);
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the drag asks for page 2 offline. The saved NetworkInfo is put
        // back right after so later requests can go out.
        shadowOf(network).setActiveNetworkInfo(null);
        drag(list);
        shadowOf(network).setActiveNetworkInfo(online);
        // The flags/ path makes the next page request fail. Resetting toasts first ensures the
        // "Try Again" seen comes from this failure and not an older one.
        AppUrls.BASE_URL = Backend.start().url() + "flags/";
        ShadowToast.reset();
        // Scrolling back to the top and idling before each drag gives the drag its full length
        // again, so it reaches the end.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        drag(list);
        Wait.until(() -> "Try Again".equals(ShadowToast.getTextOfLatestToast()));
        // With normal answers back, the third drag must load page 2, so the list ends with more
        // than 10 rows.
        Backend.start();
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        drag(list);
        rows(screen, listId, 10);
    }

    @Test
    public void searchResultsAskAgainForAPageThatFailed() {
        Screens.type(home, R.id.autoComplete, "University");
        home.findViewById(R.id.search_bt).performClick();
        Activity results = Screens.next();
        RecyclerView list = rows(results, R.id.after_reg_universies_colleges_recyclerview, 9);
        // The first page is already shown, so only the drag's page 2 request meets the flags/ path
        // and fails.
        AppUrls.BASE_URL = Backend.start().url() + "flags/";
        drag(list);
        Wait.until(() -> "Try Again".equals(ShadowToast.getTextOfLatestToast()));
        Backend.start();
        // After the failure the loading footer must be hidden, not left showing while no page is
        // on its way.
        assertEquals(View.GONE, results.findViewById(R.id.loadItemsLayout_recyclerView).getVisibility());
        // Scrolling up 300 px gives the next drag room to reach the end again; the retried page
        // brings the count to exactly 20.
        list.scrollBy(0, -300);
        drag(list);
        assertEquals(20, rows(results, R.id.after_reg_universies_colleges_recyclerview, 19).getAdapter().getItemCount());
    }

    @Test
    public void courseListsDismissTheirDialogOnEveryAnswer() {
        // Both course list screens are started directly with country 1, university 1 and college 0
        // against the none/ path, and each must close its dialog on that answer.
        AppUrls.BASE_URL = Backend.start().url() + "none/";
        for (Class<?> screen : new Class<?>[]{AfterUCListofCourseActivity.class, NewAfterRegNoCuriosityCoursesUniversitiesActivity.class}) {
            Screens.start(new Intent(home, screen).putExtra("country_id", "1").putExtra("university_id", "1").putExtra("college_id", "0"));
            final Dialog dialog = ShadowDialog.getLatestDialog();
            Wait.until(() -> !dialog.isShowing());
        }
        Backend.start();
    }
}
