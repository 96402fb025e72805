/*
 * Runs registration and OTP verification on one screen: register_layout holds the sign-up fields,
 * otp_layout holds the OTP field, and showOtp swaps to the second. Each button builds a parameter
 * map in onClick and hands it to post, which sends it and reacts according to the endpoint. The
 * user_id field ties the steps together: it comes from LoginActivity's extra or from the
 * registration answer, and both verify and resend send it. The static check is also used by
 * LoginActivity's validation.
 */
package in.zenrodex.mydreamcampus.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start screen of a logged-out user. It registers a new student, then takes the OTP that the server
 * sent (and can send it again); on success the student is logged in. It links to LoginActivity,
 * which opens it with the extra "user_id" for an account that is not verified yet.
 */
public class StaticActivity extends AppCompatActivity implements View.OnClickListener {
    TextView tittle_txt, resend_txt, login_txt;
    TextInputLayout name_til, email_til, mobile_til, password_til, otp_til;
    EditText name_edt, email_edt, mobile_edt, password_edt, otp_edt;
    Button register_btn, verify_btn;
    LinearLayout register_layout, otp_layout;
    Typeface typeface, typeface2;
    ProgressDialog progressDialog;
    /**
     * Null until set by the "user_id" extra or a successful REGISTRATION answer; the OTP requests
     * send whatever it holds.
     */
    String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_static);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());

        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");
        typeface2 = Typeface.createFromAsset(getAssets(), "leelawadeebold.ttf");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        tittle_txt = findViewById(R.id.tittle_txt);
        tittle_txt.setTypeface(typeface2);
        register_layout = findViewById(R.id.register_layout);
        otp_layout = findViewById(R.id.otp_layout);
        name_til = findViewById(R.id.name_til);
        name_edt = findViewById(R.id.name_edt);
        email_til = findViewById(R.id.email_til);
        email_edt = findViewById(R.id.email_edt);
        mobile_til = findViewById(R.id.mobile_til);
        mobile_edt = findViewById(R.id.mobile_edt);
        password_til = findViewById(R.id.password_til);
        password_edt = findViewById(R.id.password_edt);
        otp_til = findViewById(R.id.otp_til);
        otp_edt = findViewById(R.id.otp_edt);
        for (EditText editText : new EditText[]{name_edt, email_edt, mobile_edt, password_edt, otp_edt}) {
            editText.setTypeface(typeface);
        }
        register_btn = findViewById(R.id.register_btn);
        verify_btn = findViewById(R.id.verify_btn);
        resend_txt = findViewById(R.id.resend_txt);
        login_txt = findViewById(R.id.login_txt);
        // Buttons are TextViews, so one loop gives all four clickable views the font and this
        // listener.
        for (TextView textView : new TextView[]{register_btn, verify_btn, resend_txt, login_txt}) {
            textView.setTypeface(typeface);
            textView.setOnClickListener(this);
        }

        user_id = getIntent().getStringExtra("user_id");
        // When the extra is present, the register form is skipped and the OTP form is shown at
        // once.
        if (user_id != null) {
            showOtp();
        }
    }

    /**
     * Nothing switches back, so after this call the register form stays hidden for the rest of the
     * screen's life.
     */
    private void showOtp() {
        tittle_txt.setText("Verify OTP");
        register_layout.setVisibility(View.GONE);
        otp_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // These are independent ifs; a click matches at most one view.
        if (v == login_txt) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // One map serves whichever branch runs; for the login link it stays empty and unused.
        Map<String, String> params = new HashMap<String, String>();
        if (v == register_btn && validate()) {
            params.put("name", name_edt.getText().toString().trim());
            params.put("email", email_edt.getText().toString().trim());
            params.put("mobile", mobile_edt.getText().toString().trim());
            params.put("password", password_edt.getText().toString().trim());
            post(AppUrls.REGISTRATION, params);
        }
        // Only a non-empty OTP is required; its format is not checked.
        if (v == verify_btn && check(otp_til, !otp_edt.getText().toString().trim().isEmpty(), "Invalid OTP")) {
            params.put("user_id", user_id);
            params.put("otp", otp_edt.getText().toString().trim());
            post(AppUrls.ACCOUNT_VERIFICATION, params);
        }
        // Resend has no check; each tap posts RE_SEND_OTP with the current user_id.
        if (v == resend_txt) {
            params.put("user_id", user_id);
            post(AppUrls.RE_SEND_OTP, params);
        }
    }

    /**
     * Every answer's message is shown, but a verified student's, who goes straight to the home.
     */
    private void post(final String endpoint, Map<String, String> params) {
        // endpoint is final so the listener can compare it with the AppUrls constants. The token
        // is null because no access key exists before login.
        NetworkChecking.send(this, progressDialog, Request.Method.POST, AppUrls.BASE_URL + endpoint, params, null, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Example: a REGISTRATION answer with 10100 shows msg, stores data.user_id and
                    // shows the OTP form. An ACCOUNT_VERIFICATION answer with 10100 starts the
                    // session with no message. Any other status only shows msg.
                    boolean success = jsonObject.getString("status").equals("10100");
                    if (success && endpoint.equals(AppUrls.ACCOUNT_VERIFICATION)) {
                        LoginActivity.startSession(StaticActivity.this, data);
                        // The return skips the toast; startSession has already finished this
                        // screen.
                        return;
                    }
                    Toast.makeText(getApplicationContext(), data.getString("msg"), Toast.LENGTH_SHORT).show();
                    if (success && endpoint.equals(AppUrls.REGISTRATION)) {
                        user_id = data.getString("user_id");
                        showOtp();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every field is checked, so all errors show at once.
     */
    private boolean validate() {
        // & keeps every check running after a failure, where && would stop at the first one.
        boolean result = check(name_til, !name_edt.getText().toString().trim().isEmpty(), "Invalid Name");
        result &= check(email_til, Patterns.EMAIL_ADDRESS.matcher(email_edt.getText().toString().trim()).matches(), "Invalid Email");
        // Exactly ten ASCII digits are needed after trimming: "9876543210" passes, while "98765
        // 43210" and "+919876543210" fail.
        result &= check(mobile_til, mobile_edt.getText().toString().trim().matches("[0-9]{10}"), "Invalid Mobile Number");
        return result & check(password_til, !password_edt.getText().toString().trim().isEmpty(), "Invalid Password");
    }

    /**
     * Shows the error under the field when the value is not valid and clears an earlier one.
     */
    static boolean check(TextInputLayout til, boolean valid, String error) {
        if (valid) {
            // This removes the message left by an earlier failed check.
            til.setErrorEnabled(false);
        } else {
            til.setError(error);
        }
        // Returns the input unchanged so callers can chain checks with &.
        return valid;
    }
}
