/*
 * Runs the forgot-password screen: a single email field whose submit button, after a non-empty
 * check and a connectivity check, POSTs the trimmed email to the forgot-password endpoint through
 * Volley. onCreate must run first because it binds the views and registers this activity as the
 * button's click listener. The shared progress dialog and the button's clickable flag bracket each
 * request: onClick shows the dialog and disables the button, and the response and error callbacks
 * dismiss and restore them. A "10100" status forwards the server's email to LoginActivity and
 * closes this screen, while "10200" keeps the user here to try again.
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

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotActivity extends AppCompatActivity implements View.OnClickListener {
    TextView tittle_txt;
    TextInputLayout email_til;
    EditText email_edt;
    Button submit_btn;
    Typeface typeface;
    /**
     * Holds the connectivity result of the latest submit tap and is read only right after being
     * set in onClick.
     */
    private boolean checkInternet;
    /**
     * Created once in onCreate and reused for every request, so the callbacks dismiss the same
     * instance that onClick showed.
     */
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());

        // Loaded from the app's assets once and applied to every view bound below.
        typeface= Typeface.createFromAsset(getAssets(), "leelawad.ttf");

        //Progress Dialog Code Here
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        tittle_txt=findViewById(R.id.tittle_txt);
        tittle_txt.setTypeface(typeface);

        email_til=findViewById(R.id.email_til);
        email_til.setTypeface(typeface);

        email_edt=findViewById(R.id.email_edt);
        email_edt.setTypeface(typeface);

        submit_btn=findViewById(R.id.submit_btn);
        submit_btn.setTypeface(typeface);
        // Only this button registers the activity as listener, so onClick receives no other view.
        submit_btn.setOnClickListener(this);

    }


    @Override
    public void onClick(final View v) {
        if (v == submit_btn) {
            // validate runs before the network check, so an empty field shows its inline error
            // even when the device is offline.
            if (validate()) {
                checkInternet = NetworkChecking.isConnected(ForgotActivity.this);
                if (checkInternet) {
                    // Disabled until a reply arrives so repeated taps cannot queue duplicate OTP
                    // requests. It is re-enabled on status "10200", on a reply that cannot be read
                    // and on any Volley error, while the success path closes the screen instead.
                    submit_btn.setClickable(false);
                    progressDialog.show();
                    // The URL is the base plus the forgot-password path, and the body comes from
                    // getParams below rather than from this constructor.
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUrls.BASE_URL + AppUrls.FORGOT_PASSWORD,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    Log.d("FORGOTLOGGG", "RESPONCE " + response);
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // status is compared as a string; a reply that is not JSON
                                        // or lacks the key throws here and lands in the catch
                                        // below.
                                        String successResponceCodeForget = jsonObject.getString("status");
                                        if (successResponceCodeForget.equals("10100")) {
                                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                            // The email passed on to LoginActivity is the one the
                                            // server returns inside data, not the text typed into
                                            // the field.
                                            String email = jsonObject1.getString("email");
                                            jsonObject1.getString("msg");
                                            progressDialog.dismiss();
                                            Toast.makeText(getApplicationContext(), "Your OTP sent Your registered email/Mobile...!", Toast.LENGTH_SHORT).show();
                                            Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                                            loginIntent.putExtra("email", email);
                                            startActivity(loginIntent);
                                            // finish removes this screen, so pressing back from
                                            // LoginActivity does not return here.
                                            finish();
                                        }
                                        if (successResponceCodeForget.equals("10200")) {
                                            progressDialog.dismiss();
                                            submit_btn.setClickable(true);
                                            Toast.makeText(getApplicationContext(), "OTP sending failed", Toast.LENGTH_SHORT).show();

                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        progressDialog.dismiss();
                                        submit_btn.setClickable(true);
                                    }

                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // Whatever the error type, the dialog is dismissed and the button
                            // re-enabled first, so the user can tap again.
                            progressDialog.dismiss();
                            submit_btn.setClickable(true);
                            if (error instanceof TimeoutError) {
                            } else if (error instanceof NoConnectionError) {
                            } else if (error instanceof AuthFailureError) {
                            } else if (error instanceof ServerError) {
                            } else if (error instanceof NetworkError) {
                            } else if (error instanceof ParseError) {
                            }
                        }
                    }
                    ) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<String, String>();
                            // Volley calls getParams when it encodes the form body, so the field
                            // is read at that point and trimmed the same way validate checks it.
                            params.put("email", email_edt.getText().toString().trim());
                            Log.d("FORGOTLOGGG","SENDINMG "+params.toString());
                            return params;
                        }
                    };
                    // With a 500000 ms timeout, one retry and multiplier 1.0, Volley adds timeout
                    // times multiplier after a failure, so the retry waits 1000000 ms and the
                    // request can take up to 1500 s in total.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                            1,
                            1.0f));
                    NetworkChecking.requestQueue(getApplicationContext()).add(stringRequest);
                } else {
                    // When offline, the button stays clickable and no dialog appears, because both
                    // are changed only on the online path.
                    Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();

                }

            }
        }
    }





    /**
     * Returns false only when the trimmed email is empty: for example "   " trims to "" and shows
     * "Invalid details". Any other text passes without a format check and clears an earlier error.
     */
    private boolean validate() {
        boolean all_validate = true;

        String forgot_email = email_edt.getText().toString().trim();
        if (forgot_email.isEmpty()) {
            email_til.setError("Invalid details");
            all_validate = false;
        } else {
            email_til.setErrorEnabled(false);
        }

        return all_validate;
    }

}
