/*
 * Lets a signed-in user change their password. onCreate loads user_id and token from the session
 * and payment_status from the launching intent, then styles the fields and sets both buttons to
 * call onClick. Pressing change runs validate and checks connectivity. It then posts the trimmed
 * old and new passwords with user_id as form parameters. The response listener turns the returned
 * status string into a toast. On success it sends the user to one of two home screens chosen by
 * payment_status. One status logs the session out and closes the screen. A progress dialog covers
 * the request and is dismissed on each handled status, on parse failure and on network error.
 */
package in.zenrodex.mydreamcampus.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import in.zenrodex.mydreamcampus.MainActivity;
import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegMainActivity;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {

    TextView tittle_txt, toolbar_title;
    Typeface typeface;
    EditText new_password_edt, current_password_edt;
    TextInputLayout new_password_til, current_password_til;
    Button change_password_btn;
    ImageView close_btn;

    /**
     * user_id is sent as a form parameter with every change request. token is loaded from the
     * session alongside it.
     */
    public String user_id = "", token = "";
    ProgressDialog progressDialog;
    private boolean checkInternet;
    UserSessionManager userSessionManager;

    /**
     * Read from the launching intent. "1" routes a successful change to AfterRegMainActivity, and
     * any other value routes it to MainActivity.
     */
    public String payment_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        //==================================================================
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
        //==================================================================

        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");

        Bundle bundle = getIntent().getExtras();
        // The launching intent must supply payment_status, because the value is logged right away
        // and compared with "1" on success.
        payment_status = bundle.getString("payment_status");

        Log.d("PPPPPPPP",payment_status);


        //=======================================================
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);
        //=========================================================

        //=======================================================
        userSessionManager = new UserSessionManager(getApplicationContext());
        HashMap<String, String> userDetails = userSessionManager.getUserDetails();
        user_id = userDetails.get("user_id");
        token = userDetails.get("access_key");
        // user_id must be present in the session, since it is logged here and later sent as a form
        // parameter.
        Log.d("USERIDASDA", user_id);
        //=========================================================

        //==========================================================
        tittle_txt = findViewById(R.id.tittle_txt);
        tittle_txt.setTypeface(typeface);
        //=============================================================

        //==========================================================
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface);
        //=============================================================

        //==========================================================
        current_password_til = findViewById(R.id.current_password_til);
        current_password_til.setTypeface(typeface);
        //===========================================================

        //==========================================================
        new_password_til = findViewById(R.id.new_password_til);
        new_password_til.setTypeface(typeface);
        //===========================================================

        //============================================================
        new_password_edt = findViewById(R.id.new_password_edt);
        new_password_edt.setTypeface(typeface);
        //===========================================================

        //=============================================================
        current_password_edt = findViewById(R.id.current_password_edt);
        current_password_edt.setTypeface(typeface);
        //============================================================

        //===========================================================
        change_password_btn = findViewById(R.id.change_password_btn);
        change_password_btn.setTypeface(typeface);

        // Both buttons use this activity as their listener, and onClick tells them apart by
        // comparing view references.
        change_password_btn.setOnClickListener(this);
        //=====================================================

        //================================================
        close_btn = findViewById(R.id.close_btn);
        close_btn.setOnClickListener(this);

    }//ENS OF CREATEVIEW

    @Override
    public void onClick(View v) {

        // Close and change are checked with separate ifs, so a click on any other view does
        // nothing.
        if (v == close_btn) {
            finish();
        }

        if (v == change_password_btn) {
            // validate runs before the connectivity check, so empty fields are flagged even when
            // offline.
            if (validate()) {

                checkInternet = NetworkChecking.isConnected(this);
                //================================================
                if (checkInternet) {

                    //=================================================
                    progressDialog.show();
                    //=================================================

                    final String currentPassword = current_password_edt.getText().toString().trim();
                    final String newPassword = new_password_edt.getText().toString().trim();

                    // StringRequest sends the map from getParams as a form-encoded POST body to
                    // BASE_URL + CHANGE_PASSWORD.
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUrls.BASE_URL + AppUrls.CHANGE_PASSWORD,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    Log.d("RESSSSSS", response);
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);

                                        String successResponceCode = jsonObject.getString("status");
                                        // Each known status has its own if and dismisses the
                                        // dialog itself. At most one branch runs, because status
                                        // is a single string.
                                        if (successResponceCode.equals("10100")) {
                                            progressDialog.dismiss();

                                            //==================================================
                                            Toast.makeText(getApplicationContext(), "Your Password Successfully Changed...!", Toast.LENGTH_SHORT).show();
                                            //==================================================

                                            //==========================================
                                            if (payment_status.equals("1")){
                                                Intent intent = new Intent(ChangePasswordActivity.this, AfterRegMainActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                progressDialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "You Logged in Successfully...!", Toast.LENGTH_SHORT).show();
                                            }else {
                                                Intent intent = new Intent(ChangePasswordActivity.this, MainActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                progressDialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "You Logged in Successfully...!", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        if (successResponceCode.equals("10200")) {
                                            progressDialog.dismiss();

                                            //===========================================
                                            Toast.makeText(getApplicationContext(), "Old Password Wrong...!", Toast.LENGTH_SHORT).show();
                                        }

                                        if (successResponceCode.equals("10300")) {
                                            progressDialog.dismiss();
                                            //===========================================
                                            Toast.makeText(getApplicationContext(), "Update Failed...!", Toast.LENGTH_SHORT).show();
                                        }

                                        if (successResponceCode.equals("10400")) {
                                            progressDialog.dismiss();
                                            //===========================================
                                            Toast.makeText(getApplicationContext(), "All Fields Required...!", Toast.LENGTH_SHORT).show();
                                        }

                                        if (successResponceCode.equals("10500")) {
                                            progressDialog.dismiss();
                                            //===========================================
                                            Toast.makeText(getApplicationContext(), "Invalid Details...!", Toast.LENGTH_SHORT).show();
                                        }

                                        if (successResponceCode.equals("10800")) {
                                            progressDialog.dismiss();
                                            // Clears the stored session through
                                            // UserSessionManager, then closes this screen.
                                            userSessionManager.logoutUser();
                                            finish();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        progressDialog.dismiss();
                                        // A body that is not JSON, or has no status, ends up here
                                        // and gets the same "Try Again" toast as a network
                                        // failure.
                                        Toast.makeText(ChangePasswordActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Any Volley failure, including the timeout set below, dismisses the
                            // dialog and shows the generic retry toast.
                            progressDialog.dismiss();
                            Toast.makeText(ChangePasswordActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                            } else if (error instanceof AuthFailureError) {
                            } else if (error instanceof ServerError) {
                            } else if (error instanceof NetworkError) {
                            } else if (error instanceof ParseError) {
                            }
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("user_id", user_id);
                            params.put("old_pass", currentPassword);
                            params.put("new_pass", newPassword);


                            Log.d("CHECKKKKKKKKKKKKK",user_id);
                            return params;
                        }
                    };
                    // The initial timeout is 500000 ms, about 8.3 minutes, with Volley's default
                    // retry count and backoff multiplier. A stalled request can therefore keep the
                    // dialog up for that long per attempt.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                    // Each click adds a request to the app's one queue, so repeated taps each send
                    // a separate request.
                    NetworkChecking.requestQueue(this).add(stringRequest);
                    //================================================
                } else {

                    // Offline, the Snackbar is anchored to the tapped button, and no request or
                    // dialog is started.
                    Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();

                }
                //=================================================
            }
        }

    }

    /**
     * Checks both fields on every call instead of stopping at the first, so both errors can show
     * at once. trim makes whitespace-only input count as empty. For current "abc" and new "   ",
     * only new_password_til shows Invalid Password and the result is false.
     */
    private boolean validate() {
        boolean result = true;

        String currentPassword = current_password_edt.getText().toString().trim();
        if (currentPassword.isEmpty()) {
            current_password_til.setError("Invalid Password");
            result = false;
        } else {
            // Turning the error off clears a message left by an earlier failed attempt.
            current_password_til.setErrorEnabled(false);
        }

        String newPassword = new_password_edt.getText().toString().trim();
        if (newPassword.isEmpty()) {
            new_password_til.setError("Invalid Password");
            result = false;
        } else {
            new_password_til.setErrorEnabled(false);
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    //=============== END OF ACTIVITY ============================
}
