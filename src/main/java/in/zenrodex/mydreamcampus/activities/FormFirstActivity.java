/*
 * Shows the first step of a student profile form: it loads the stored name, email and phone
 * details from the server, lets the user edit them, and posts them back. onCreate reads the user
 * id and access token from UserSessionManager, binds the views and fonts, then calls getData to
 * fill the fields. Pressing Next runs validate; if every field passes, the trimmed values go out
 * as a JSON POST, and a success status opens FormSecondActivity. Both requests share one
 * ProgressDialog and the same header scheme, and both react to the same status strings, including
 * a session-expiry code that logs the user out.
 */
package in.zenrodex.mydreamcampus.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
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
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as its own click listener, so onClick tells the close icon from the Next button by
 * comparing view references.
 */
public class FormFirstActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView close;

    TextView toolbar_title, profile_txt, name_address_txt;
    Typeface typeface, typeface1;

    private boolean checkInternet;
    ProgressDialog progressDialog;
    Button next_btn;

    UserSessionManager userSessionManager;
    /**
     * Filled once in onCreate; user_id is appended to both request URLs and token is sent as the
     * Authorization-Basic header on both requests.
     */
    String user_id = "", token = "";

    EditText first_name_edt, middle_name_edt, last_name_edt, email_edt, code_edt, mobile_edt;

    TextInputLayout first_name_til, middle_name_til, last_name_til, email_til, code_til, mobile_til;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_first);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());

        // typeface is used for the labels and inputs, and typeface1 (bold) only for the section
        // heading and the Next button.
        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");
        typeface1 = Typeface.createFromAsset(getAssets(), "leelawadeebold.ttf");

        userSessionManager = new UserSessionManager(getApplicationContext());
        HashMap<String, String> userDetails = userSessionManager.getUserDetails();
        user_id = userDetails.get("user_id");
        token = userDetails.get("access_key");

        // The one dialog is shared by the load and submit requests: it is shown before each
        // request is queued and dismissed in every listener branch.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        close = findViewById(R.id.close);
        close.setOnClickListener(this);

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface);

        profile_txt = findViewById(R.id.profile_txt);
        profile_txt.setTypeface(typeface);


        name_address_txt = findViewById(R.id.name_address_txt);
        name_address_txt.setTypeface(typeface1);


        first_name_til = findViewById(R.id.first_name_til);
        first_name_til.setTypeface(typeface);

        middle_name_til = findViewById(R.id.middle_name_til);
        middle_name_til.setTypeface(typeface);

        last_name_til = findViewById(R.id.last_name_til);
        last_name_til.setTypeface(typeface);

        email_til = findViewById(R.id.email_til);
        email_til.setTypeface(typeface);

        code_til = findViewById(R.id.code_til);
        code_til.setTypeface(typeface);

        mobile_til= findViewById(R.id.mobile_til);
        mobile_til.setTypeface(typeface);


        first_name_edt = findViewById(R.id.first_name_edt);
        first_name_edt.setTypeface(typeface);

        middle_name_edt = findViewById(R.id.middle_name_edt);
        middle_name_edt.setTypeface(typeface);

        last_name_edt = findViewById(R.id.last_name_edt);
        last_name_edt.setTypeface(typeface);

        email_edt = findViewById(R.id.email_edt);
        email_edt.setTypeface(typeface);

        code_edt = findViewById(R.id.code_edt);
        code_edt.setTypeface(typeface);

        mobile_edt = findViewById(R.id.mobile_edt);
        mobile_edt.setTypeface(typeface);

        next_btn = findViewById(R.id.next_btn);
        next_btn.setTypeface(typeface1);
        next_btn.setOnClickListener(FormFirstActivity.this);

        // Runs as soon as the views exist, with no connectivity check; offline, the error listener
        // only closes the dialog and the fields stay empty.
        getData();

    }

    /**
     * Fetches this user's saved profile by GET and copies it into the edit fields. Status 10100
     * fills the form, 10200 shows a "No Data Found" snackbar, and 10800 ends the session. Any
     * other status, a parse failure or a network error leaves the fields as they are.
     */
    private void getData() {

        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, AppUrls.BASE_URL + AppUrls.GET_DATA1 + user_id,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("RECEVIEPROFILEONE","RESPONCE "+response);
                            String responceCode = jsonObject.getString("status");
                            if (responceCode.equals("10100")) {

                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                                progressDialog.dismiss();

                                // Loops once per key in "data", but each pass reads the same
                                // getStudentDetails object, so every pass writes the same values.
                                for (int i = 0; i < jsonObject1.length(); i++) {

                                    JSONObject jsonObject2 = jsonObject1.getJSONObject("getStudentDetails");

                                    String id = jsonObject2.getString("id");


                                    String first_name = jsonObject2.getString("first_name");
                                    // org.json's getString turns a JSON null into the text "null",
                                    // so that case is mapped to an empty field instead of showing
                                    // the word.
                                    if (first_name.equals("null"))
                                    {
                                        first_name_edt.setText("");
                                    }
                                    else
                                    {
                                        first_name_edt.setText(first_name);
                                    }

                                    String last_name = jsonObject2.getString("last_name");
                                    if (last_name.equals("null"))
                                    {
                                        last_name_edt.setText("");
                                    } else
                                    {
                                        last_name_edt.setText(last_name);
                                    }


                                    String middle_name = jsonObject2.getString("middle_name");
                                    if (middle_name.equals("null"))
                                    {
                                        middle_name_edt.setText("");
                                    }
                                    else
                                    {
                                        middle_name_edt.setText(middle_name);
                                    }

                                    String email_id = jsonObject2.getString("email_id");
                                    if (email_id.equals("null"))
                                    {
                                        email_edt.setText("");
                                    }
                                    else
                                    {
                                        email_edt.setText(email_id);
                                    }

                                    String mobile = jsonObject2.getString("mobile");
                                    if (mobile.equals("null"))
                                    {
                                        mobile_edt.setText("");
                                    }
                                    else
                                    {
                                        mobile_edt.setText(mobile);
                                    }

                                    String country_code = jsonObject2.getString("country_code");

                                    // An absent or empty code falls back to 91, so the country
                                    // code field always has a value when the response gives one;
                                    // for example, "" or null shows 91, and "44" shows 44.
                                    if (country_code.equals("null") || country_code.equals(""))
                                    {
                                        code_edt.setText("91");
                                    }
                                    else
                                    {
                                        code_edt.setText(country_code);
                                    }
                                }


                            }

                            if (responceCode.equals("10200")) {

                                progressDialog.dismiss();
                                // The snackbar is attached to the window's root view because no
                                // particular view triggered this load. Its text is made white so
                                // it is readable on the snackbar background.
                                Snackbar snack = Snackbar.make(FormFirstActivity.this.getWindow().getDecorView().getRootView(), "No Data Found...!", Snackbar.LENGTH_LONG);
                                View view = snack.getView();
                                TextView tv = view.findViewById(R.id.snackbar_text);
                                tv.setTextColor(Color.WHITE);
                                snack.show();
                            }

                            if (responceCode.equals("10800")) {

                                // Status 10800 clears the stored session and closes this screen,
                                // so the user cannot keep editing with a rejected token.
                                userSessionManager.logoutUser();
                                finish();

                            }

                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // The error types are told apart, but every branch is empty, so for every failure
                // the user only sees the dialog close.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {

                } else if (error instanceof NetworkError) {

                } else if (error instanceof ParseError) {

                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token goes under the custom Authorization-Basic key. Only the key names are
                // logged, which keeps the token out of the log.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization-Basic", token);
                Log.d("RECEVIEPROFILEONE","HEADDER "+headers.keySet().toString());
                return headers;
            }

        };
        NetworkChecking.requestQueue(this).add(stringRequest);

    }


    @Override
    public void onClick(View v) {
        // Clicking the close icon finishes the activity without saving; the Next check below does
        // not match, so nothing else runs.
        if (v == close) {
            finish();
        }
        if (v == next_btn)
        {
            // Connectivity is checked before validation, so offline the user sees only the
            // snackbar and none of the field errors.
            checkInternet = NetworkChecking.isConnected(FormFirstActivity.this);
            if (checkInternet)
            {
                if (validate())
                {
                    progressDialog.show();

                    // The values are trimmed and made final so the anonymous request class can
                    // read them when Volley later calls getBody.
                    final String first_name = first_name_edt.getText().toString().trim();
                    String middle_name = middle_name_edt.getText().toString().trim();

                    if (middle_name.length() == 0)
                    {
                        middle_name = "";
                    }

                    final String last_name = last_name_edt.getText().toString().trim();
                    final String email = email_edt.getText().toString().trim();
                    final String country_code = code_edt.getText().toString().trim();
                    final String mobile = mobile_edt.getText().toString().trim();

                    // middle_name is reassigned above and so is not effectively final; this copy
                    // lets getBody capture it.
                    final String finalMiddle_name = middle_name;
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUrls.BASE_URL + AppUrls.REG_FORM1 + user_id,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    Log.d("SENDPROFILEONE","RESPONCE "+response);
                                    // The dialog is dismissed before parsing, so it closes even if
                                    // the response is not valid JSON.
                                    progressDialog.dismiss();

                                    try {
                                        JSONObject jsonObject = new JSONObject(response);

                                        Log.d("LOGIN", response);

                                        String responceCode = jsonObject.getString("status");




                                        if (responceCode.equalsIgnoreCase("10100")) {

                                            // Only an exact success status moves to the second
                                            // form; this activity is not finished, so Back returns
                                            // to the filled-in fields.
                                            Intent intent = new Intent(FormFirstActivity.this, FormSecondActivity.class);
                                            startActivity(intent);

                                        }
                                        if (responceCode.equals("10200"))
                                        {
                                            progressDialog.dismiss();
                                            Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_SHORT).show();
                                        }

                                        if (responceCode.equals("10800")) {

                                            userSessionManager.logoutUser();
                                            finish();

                                        }


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                            } else if (error instanceof AuthFailureError) {

                            } else if (error instanceof ServerError) {

                            } else if (error instanceof NetworkError) {

                            } else if (error instanceof ParseError) {

                            }

                        }
                    }) {
                        @Override
                        public byte[] getBody() throws AuthFailureError {
                            // The six fields go out as one flat JSON object; an empty middle name
                            // is sent as "" rather than left out.
                            Map<String, String> params = new HashMap<>();
                            params.put("first_name", first_name);
                            params.put("middle_name", finalMiddle_name);
                            params.put("last_name", last_name);
                            params.put("email_id", email);
                            params.put("country_code", country_code);
                            params.put("mobile", mobile);

                            Log.d("SENDPROFILEONE", "BODY "+new JSONObject(params).toString());
                            // getBytes uses the platform default charset to encode the JSON text
                            // that is sent.
                            return new JSONObject(params).toString().getBytes();
                        }


                        // Volley sets the request's Content-Type from this method, so the JSON
                        // body is declared here as well as in getHeaders.
                        @Override
                        public String getBodyContentType() {
                            return "application/json";
                        }

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> headers = new HashMap<>();
                            headers.put("Content-Type", "application/json");
                            headers.put("Authorization-Basic", token);
                            Log.d("SENDPROFILEONE","HEADDER "+headers.keySet().toString());
                            return headers;
                        }


                    };
                    NetworkChecking.requestQueue(FormFirstActivity.this).add(stringRequest);
                }
            }
            else
            {
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Checks every field even after one fails, so all errors show at once, and returns true only
     * if none failed. A field that passes has its TextInputLayout error cleared.
     */
    private boolean validate()
    {


        boolean result = true;

        final String EMAIL_REGEX = Patterns.EMAIL_ADDRESS.pattern();

        String first_name = first_name_edt.getText().toString().trim();

        // A name must be at least 3 characters after trimming and contain only letters, spaces,
        // dots, apostrophes and hyphens. For example, "Jo" fails on length, "Ann2" fails the
        // pattern, and "O'Neil" passes.
        if (first_name != null && !first_name.equals("") && first_name.length() >= 3)
        {
            if (!first_name.matches("^[\\p{L} .'-]+$"))
            {
                first_name_til.setError("Special characters not allowed");
                result = false;
            }
            else
            {
                first_name_til.setErrorEnabled(false);
            }
        }
        else
        {
            // A too-short name gets its error on the EditText, not on the TextInputLayout, so the
            // layout error clearing above does not remove it.
            first_name_edt.setError("Minimum 3 characters required");
            result = false;
        }


        String last_name = last_name_edt.getText().toString().trim();

        if (last_name != null && !last_name.equals("") && last_name.length() >= 3)
        {
            if (!last_name.matches("^[\\p{L} .'-]+$"))
            {
                last_name_til.setError("Special characters not allowed");
                result = false;
            }
            else
            {
                last_name_til.setErrorEnabled(false);
            }
        }
        else
        {
            last_name_edt.setError("Minimum 3 characters required");
            result = false;
        }

        String email = email_edt.getText().toString().trim();
        // Uses Android's built-in email pattern; an empty string does not match, so a blank email
        // is rejected.
        if (!email.matches(EMAIL_REGEX))
        {
            email_til.setError("Invalid Email");
            result = false;
        }
        else
        {
            email_til.setErrorEnabled(false);
        }

        String code = code_edt.getText().toString().trim();
        // Only requires a non-empty code; its length and characters are not checked here.
        if (code == null || code.equals(""))
        {
            code_til.setError("Invalid Country Code");
            result = false;
        }
        else
        {
            code_til.setErrorEnabled(false);
        }

        String mobile = mobile_edt.getText().toString().trim();
        // Only the length is checked here: exactly 10 characters after trimming, so "98765 4321"
        // (10 with the space) passes and "98765" fails.
        if (mobile == null || mobile.equals("") || mobile.length() != 10)
        {
            mobile_til.setError("Invalid MobileNumber");
            result = false;
        }
        else
        {
            mobile_til.setErrorEnabled(false);
        }


        return result;

    }
}
