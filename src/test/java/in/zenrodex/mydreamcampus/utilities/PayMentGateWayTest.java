/*
 * Tests paying fees through PayMentGateWay against the replacement backend, with PayUCheckout's
 * static paid flag deciding each payment. The first test opens a fee-locked university, sees the
 * payment refused while the flag is false, then pays once against a failing backend and once
 * against a working one, and checks the backend's record and the screen the next launch leads to.
 * The second records five applications directly through the backend, then requests a sixth from a
 * course-detail screen and pays the renewal. AppUrls.BASE_URL and the paid flag are shared static
 * state, restored by Backend.start() and the After method.
 */
package in.zenrodex.mydreamcampus.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.payu.PayUCheckout;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.FormFirstActivity;
import in.zenrodex.mydreamcampus.activities.ListofUniversitiesActivity;
import in.zenrodex.mydreamcampus.activities.RenewalSuccessPageActivity;
import in.zenrodex.mydreamcampus.activities.SuccessesPage;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegMainActivity;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegUCCompleteUnivesityCourseInfoActivity;
import in.zenrodex.mydreamcampus.testing.Backend;
import in.zenrodex.mydreamcampus.testing.Screens;
import in.zenrodex.mydreamcampus.testing.Wait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PayMentGateWayTest {

    /**
     * Runs after each test so a paid flag set here does not carry into the next test in the same
     * process.
     */
    @After
    public void shipTheStandInAgain() {
        PayUCheckout.setPaid(false);
    }

    /**
     * Reads payment_status from the app's stored session, the copy Backend.logIn wrote, not the
     * backend's record.
     */
    private static String paymentStatus() {
        return new UserSessionManager(RuntimeEnvironment.getApplication()).getUserDetails().get("payment_status");
    }

    /** Taps the second (locked) university, which asks for the fee; Continue opens the payment. */
    private static PayMentGateWay continueToPay(RecyclerView rows) {
        // Needs row 1 already bound; findViewHolderForAdapterPosition gives null otherwise and the
        // click would throw, so callers wait for it first.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button opens the gateway; Screens.next then starts it, and the cast fails
        // if any other activity starts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return (PayMentGateWay) Screens.next();
    }

    /** Pays on the gateway while every request answers 404: the success page says so and closes its dialog. */
    private static void payWhileTheBackendFails(PayMentGateWay pay) {
        // Set after Backend.start(), which resets BASE_URL itself, so every request goes under
        // flags/.
        AppUrls.BASE_URL = Backend.start().url() + "flags/";
        pay.findViewById(R.id.pay_btn).performClick();
        // Starts the success page that the gateway opened after the paid checkout.
        Screens.next();
        Wait.until(() -> "Try Again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Points BASE_URL back at the server root before the next payment.
        Backend.start();
    }

    @Test
    public void registrationFeeIsRefusedAsShippedAndRecordedOncePaid() throws Exception {
        Backend.Student student = Backend.logIn(Backend.newStudent(false));
        // The list is built straight from an intent for category "1" and country "1" instead of
        // browsing to it.
        ListofUniversitiesActivity list = Robolectric.buildActivity(ListofUniversitiesActivity.class,
                new Intent().putExtra("category_id", "1").putExtra("country_id", "1")).setup().visible().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.list_universies_recyclerview);
        // First wait for the backend's list to arrive with at least two places, then for row 1 to
        // be laid out.
        Wait.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        Wait.until(() -> rows.findViewHolderForAdapterPosition(1) != null);

        PayMentGateWay pay = continueToPay(rows);
        assertEquals(student.email, ((TextView) pay.findViewById(R.id.email_txt)).getText().toString());
        pay.findViewById(R.id.pay_btn).performClick();
        // With the flag false, its value after the After method, the gateway toasts a failure,
        // finishes and starts nothing, and the session keeps payment_status "0".
        assertEquals("Your Payment Failed...!", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("0", paymentStatus());

        PayUCheckout.setPaid(true);
        // The first paid attempt meets a failing backend; the next one, through a new gateway,
        // meets the working backend.
        payWhileTheBackendFails(continueToPay(rows));
        pay = continueToPay(rows);
        pay.findViewById(R.id.pay_btn).performClick();
        assertTrue(Screens.next() instanceof SuccessesPage);
        // nextIntent only reads the intent the success page started, FormFirstActivity, without
        // starting it.
        assertEquals(FormFirstActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        // Asks the backend itself through userlogin, so this check does not depend on the app's
        // stored session.
        assertEquals("1", Backend.call("userlogin", Backend.form("email", student.email, "password", Backend.PASSWORD), null)
                .getJSONObject("data").getString("payment_status"));

        Screens.launch();
        // After the recorded payment, a fresh launch leads to AfterRegMainActivity.
        assertEquals(AfterRegMainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @Test
    public void renewalAfterFiveApplicationsShowsTheOrderId() throws Exception {
        // Paid at registration, so the stored session already holds payment_status "1", which the
        // last assertion expects.
        Backend.Student student = Backend.logIn(Backend.newStudent(true));
        for (int spec = 1; spec <= 5; spec++) {
            // Five applications to university 1, with course details 501 to 505 and info ids 1 to
            // 5: for spec 3 the body carries "503" and "3". Each is sent with the student's access
            // key.
            Backend.call("sendrequestapplication1", "{\"country_id\":\"1\",\"university_id\":\"1\",\"college_id\":\"0\",\"course_types_id\":\"1\","
                    + "\"course_details_id\":\"50" + spec + "\",\"university_info_id\":\"" + spec + "\",\"student_id\":\"" + student.id + "\"}", student.accessKey);
        }
        PayUCheckout.setPaid(true);
        // The detail screen is for course detail 506, a sixth application beyond the five above.
        AfterRegUCCompleteUnivesityCourseInfoActivity detail = Robolectric.buildActivity(AfterRegUCCompleteUnivesityCourseInfoActivity.class,
                new Intent().putExtra("from_activity", "no_cur_univeristy_collage").putExtra("category_id", "1").putExtra("id", "6")
                        .putExtra("country_id", "1").putExtra("university_id", "1").putExtra("college_id", "0").putExtra("course_id", "1")
                        .putExtra("course_detail_id", "506").putExtra("url_pdf", "").putExtra("university_log_url", AppUrls.BASE_URL + "uploads/logos/university.png")).setup().get();
        TextView request = (TextView) detail.findViewById(R.id.request_txt);
        TextView levels = (TextView) detail.findViewById(R.id.type_of_course_content);
        // The course levels come from the backend, so this waits until the screen has loaded.
        Wait.until(() -> levels.getText().length() > 0);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the device has been up past Request's 5 s debounce
        request.performClick();
        // The first request goes through the gateway to a failing backend.
        payWhileTheBackendFails((PayMentGateWay) Screens.next());
        // Moves the clock 6 s, past the 5 s debounce again, so the second tap also counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        request.performClick();
        PayMentGateWay pay = (PayMentGateWay) Screens.next();
        pay.findViewById(R.id.pay_btn).performClick();
        RenewalSuccessPageActivity renewal = (RenewalSuccessPageActivity) Screens.next();
        // The course detail id 506 is carried from the detail screen through the gateway to the
        // renewal page.
        assertEquals("506", renewal.course_details_id);
        TextView order = (TextView) renewal.findViewById(R.id.order_info);
        // The order id text is filled from a backend answer, so poll for it.
        Wait.until(() -> order.getText().toString().contains("Your Order Id : "));
        assertEquals("1", paymentStatus());
    }
}
