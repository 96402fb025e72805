/*
 * Shows the splash layout for 1.5 seconds and then picks the first screen from the stored session.
 * The stored flags are read once in onCreate. When the delay ends, a true result from
 * session.checkLogin just finishes this activity; otherwise a stored payment_status of "1" opens
 * AfterRegMainActivity and any other value opens MainActivity.
 */
package in.zenrodex.mydreamcampus.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import in.zenrodex.mydreamcampus.MainActivity;
import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegMainActivity;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.HashMap;

public class SplashScreenActivity extends Activity {
    String profile_status, payment_status;
    /**
     * Delay in milliseconds passed to postDelayed, so 1500 gives 1.5 seconds.
     */
    private static int SPLASH_TIME_OUT = 1500;
    UserSessionManager session;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());

        session = new UserSessionManager(getApplicationContext());
        HashMap<String, String> userDetails = session.getUserDetails();
        profile_status = userDetails.get("profile_status");
        payment_status = userDetails.get("payment_status");

        // A Handler built with no arguments binds to the main thread's looper here, so run
        // executes on the UI thread after the delay.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                    /*Runs once the splash delay is over and opens the next screen*/
                if (session.checkLogin()) {
                    finish();
                } else if (payment_status.equals("1")) {
                    Intent i = new Intent(SplashScreenActivity.this, AfterRegMainActivity.class);
                    startActivity(i);
                    finish();
                }else {
                    Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();
                }

            }
        }, SPLASH_TIME_OUT);
    }
}
