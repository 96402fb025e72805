/*
 * Builds the screen from whatever layout() returns, sets up the toolbar and one wait dialog, then
 * routes the toolbar menu. Three items open other screens, one of them carrying the stored payment
 * status. Logout posts the stored user id, with the stored access key, through
 * NetworkChecking.send. The session is cleared and the screen closed only when the answer's status
 * is one of two codes; any other answer, or a body that is not JSON, leaves both in place.
 */
package in.zenrodex.mydreamcampus;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.android.volley.Request;
import com.android.volley.Response;

import in.zenrodex.mydreamcampus.activities.ChangePasswordActivity;
import in.zenrodex.mydreamcampus.activities.ContactUsActivity;
import in.zenrodex.mydreamcampus.activities.MyPayments;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home of a logged-in student who has not paid: HomeFragment (in activity_main) under a Toolbar
 * whose menu opens the account screens and logs out. AfterRegMainActivity, the paid home, is this
 * screen with its own fragment.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Queried through getUserDetails at each use rather than copied into fields.
     */
    UserSessionManager session;
    /**
     * Built once here and handed to NetworkChecking.send for the logout request.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses override layout() to swap the content; whatever it returns must hold a view
        // with id toolbar, which the line below looks up.
        setContentView(layout());
        // getClass() gives the runtime class, so a subclass logs its own name.
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        session = new UserSessionManager(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);
    }

    protected int layout() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each handled item falls through to return true; ids not listed go to the superclass.
        if (id == R.id.my_payments) {
            startActivity(new Intent(this, MyPayments.class));
        } else if (id == R.id.change_password) {
            // The status is read from the session at the moment of the tap, and is null if the map
            // has no such entry.
            startActivity(new Intent(this, ChangePasswordActivity.class).putExtra("payment_status", session.getUserDetails().get("payment_status")));
        } else if (id == R.id.contact_us) {
            startActivity(new Intent(this, ContactUsActivity.class));
        } else if (id == R.id.logout) {
            // The request is asynchronous, so the screen stays open until its answer arrives.
            logout();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * After LOGOUT, or when the key had already expired, the session is cleared and StaticActivity
     * opens.
     */
    private void logout() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", session.getUserDetails().get("user_id"));
        NetworkChecking.send(this, progressDialog, Request.Method.POST, AppUrls.BASE_URL + AppUrls.LOGOUT, params,
                session.getUserDetails().get("access_key"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A body without a status throws JSONException, which is only printed,
                            // so the user stays logged in.
                            String status = new JSONObject(response).getString("status");
                            if (status.equals("10100") || status.equals("10800")) {
                                session.logoutUser();
                                // Removes this screen once the session is cleared, so Back does
                                // not return to it.
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
