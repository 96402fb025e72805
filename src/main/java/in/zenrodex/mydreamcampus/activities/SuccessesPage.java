/*
 * Records a completed first-time payment with the server and then moves the student on. onCreate
 * reads the payment details from intent extras and the profile_status, payment_status and
 * access_key from UserSessionManager. It then posts student_id, amount, txnid and payment_type
 * "payu" to the payment-register URL with a long timeout. Status "10100" updates the session and
 * opens FormFirstActivity, and status "10800" logs the user out and closes the page. The close and
 * back actions route on the profile_status read in onCreate.
 */
package in.zenrodex.mydreamcampus.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegMainActivity;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SuccessesPage extends AppCompatActivity implements View.OnClickListener {
    public String user_id = "", name = "", email = "", mobile = "", transaction_id = "",token = "", grand_total = "";
    ProgressDialog progressDialog;
    public String profile_status = "", payment_status = "";
    ImageView close;
    TextView success_txt, order_info;
    UserSessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successes_page);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());

        close = findViewById(R.id.close);

        // Extras are required here; a missing key leaves its field null, and that null is later
        // sent in the request parameters.
        final Bundle bundle = getIntent().getExtras();
        user_id = bundle.getString("user_id");
        name = bundle.getString("name");
        email = bundle.getString("email");
        mobile = bundle.getString("mobile");
        transaction_id = bundle.getString("transaction_id");
        grand_total = bundle.getString("grand_total");
        session = new UserSessionManager(getApplicationContext());
        HashMap<String, String> userDetails = session.getUserDetails();
        profile_status = userDetails.get("profile_status");
        // Snapshots of the session taken once; the success path updates the session but not these
        // fields.
        payment_status = userDetails.get("payment_status");
        token = userDetails.get("access_key");

        success_txt = findViewById(R.id.success_txt);
        order_info = findViewById(R.id.order_info);

        close.setOnClickListener(this);
        // Shown until the response, a JSON failure or a network error cancels or dismisses it.
        progressDialog = new ProgressDialog(this, R.style.DialogTheme);
        progressDialog.setMessage("Please wait......");
        progressDialog.show();

        sendingToServerData();

    }

    private void sendingToServerData() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUrls.BASE_URL + AppUrls.PYAMENT_REGISTER,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("SUCCESSPAYMENT", "RESPONCE " + response);
                            String statusCode = jsonObject.getString("status");
                            // Two independent checks on one status string, so at most one branch
                            // runs; any other status only closes the dialog.
                            if (statusCode.equals("10100")) {
                                progressDialog.cancel();

                                // Passes "1" as the last two arguments before the form screen
                                // opens, so that screen sees the updated session.
                                session.updateProfile(user_id, name, mobile, email, "1", "1");
                                Toast.makeText(SuccessesPage.this, "Your Order Successfully Completed..!", Toast.LENGTH_SHORT).show();
                                order_info.setText(" Your Transaction is : " + transaction_id);

                                // This page is not finished here, so it stays on the back stack
                                // beneath FormFirstActivity.
                                Intent intent = new Intent(SuccessesPage.this, FormFirstActivity.class);
                                startActivity(intent);

                            }
                            if (statusCode.equals("10800")) {

                                // The session is logged out and the page closes without opening
                                // another screen from here.
                                session.logoutUser();
                                finish();

                            }

                            progressDialog.cancel();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.cancel();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        // Any Volley failure, whatever its type, closes the dialog and shows the
                        // same retry hint.
                        Toast.makeText(SuccessesPage.this, "Try Again", Toast.LENGTH_SHORT).show();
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
                Map<String, String> params = new HashMap<>();
                params.put("student_id", user_id);
                params.put("amount", grand_total);
                // The transaction id goes under "txnid" here, and payment_type is always "payu".
                params.put("txnid", transaction_id);
                params.put("payment_type", "payu");
                Log.d("SUCCESSPAYMENT", "params " + params.toString());

                return params;

            }
        };
        // The initial timeout is 50 × 10000 = 500,000 ms (about 8.3 minutes), with Volley's
        // default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50 * 10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    public void onClick(View view) {
        if (view == close) {
            // Two separate checks: "0" opens the form, "1" opens AfterRegMainActivity, and any
            // other value leaves the close button doing nothing.
            if (profile_status.equals("0")) {
                Intent intent = new Intent(SuccessesPage.this, FormFirstActivity.class);
                startActivity(intent);
                finish();
            }

            if (profile_status.equals("1")) {
                Intent intent = new Intent(SuccessesPage.this, AfterRegMainActivity.class);
                startActivity(intent);
                finish();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, "1" goes to AfterRegMainActivity and every other value,
        // null excluded, goes to FormFirstActivity.
        super.onBackPressed();
        if (profile_status.equals("1")) {
            Intent intent = new Intent(SuccessesPage.this, AfterRegMainActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(SuccessesPage.this, FormFirstActivity.class);
            startActivity(intent);
            finish();
        }

    }
}
