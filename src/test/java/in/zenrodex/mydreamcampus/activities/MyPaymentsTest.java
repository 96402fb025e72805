/*
 * Robolectric tests of the my_payments screen, opened from the home screen each kind of student
 * lands on. A paid student sees one payment row. An unpaid student gets a no-payments dialog,
 * whose positive button closes the screen.
 */
package in.zenrodex.mydreamcampus.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.MainActivity;
import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegMainActivity;
import in.zenrodex.mydreamcampus.testing.Backend;
import in.zenrodex.mydreamcampus.testing.Screens;
import in.zenrodex.mydreamcampus.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyPaymentsTest {

    /**
     * Starts the given home activity, taps its my_payments item and returns the activity that tap
     * starts.
     */
    private static Activity paymentsFrom(Class<? extends Activity> home) {
        shadowOf(Screens.start(new Intent(RuntimeEnvironment.getApplication(), home))).clickMenuItem(R.id.my_payments);
        return Screens.next();
    }

    @Test
    public void listsThePaymentsOfAPaidStudent() {
        Backend.logIn(Backend.newStudent(true));
        Activity payments = paymentsFrom(AfterRegMainActivity.class);
        RecyclerView list = (RecyclerView) payments.findViewById(R.id.list_countries_recyclerview);
        // The list fills asynchronously, so the test waits for both an adapter and exactly one
        // laid-out row.
        Wait.until(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("Amount : \u20B9 500", ((TextView) list.getChildAt(0).findViewById(R.id.county_name)).getText().toString());
    }

    @Test
    public void saysThereAreNoPaymentsAndCloses() {
        Backend.logIn(Backend.newStudent(false));
        Activity payments = paymentsFrom(MainActivity.class);
        // The dialog is awaited by type and visibility, because it appears only after the empty
        // answer arrives.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have No Payments", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(payments::isFinishing);
    }
}
