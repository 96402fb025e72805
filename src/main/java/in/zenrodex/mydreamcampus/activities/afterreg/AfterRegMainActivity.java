/*
 * Reuses MainActivity for the paid home. It changes only the layout, through the layout()
 * override, and adds a My Requests menu item that opens MyRequestFormActivity.
 */
package in.zenrodex.mydreamcampus.activities.afterreg;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import in.zenrodex.mydreamcampus.MainActivity;
import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.MyRequestFormActivity;

/**
 * Home of a paid student: AfterRegHomeFragment (in activity_after_reg_main) with the menu of
 * MainActivity and My Requests.
 */
public class AfterRegMainActivity extends MainActivity {

    @Override
    protected int layout() {
        return R.layout.activity_after_reg_main;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The parent's menu is built first so the my_requests item exists to be found and shown.
        super.onCreateOptionsMenu(menu);
        menu.findItem(R.id.my_requests).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.my_requests) {
            startActivity(new Intent(this, MyRequestFormActivity.class));
            return true;
        }
        // Any other item keeps MainActivity's handling.
        return super.onOptionsItemSelected(item);
    }
}
