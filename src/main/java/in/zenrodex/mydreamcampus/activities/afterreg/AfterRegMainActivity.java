package in.zenrodex.mydreamcampus.activities.afterreg;

import in.zenrodex.mydreamcampus.MainActivity;
import in.zenrodex.mydreamcampus.R;

/**
 * Home of a paid student: AfterRegHomeFragment (in activity_after_reg_main) with the menu of
 * MainActivity.
 */
public class AfterRegMainActivity extends MainActivity {

    @Override
    protected int layout() {
        return R.layout.activity_after_reg_main;
    }
}
