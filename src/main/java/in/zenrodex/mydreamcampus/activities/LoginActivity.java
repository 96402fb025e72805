/*
 * Handles both sign-in and the OTP password reset on one screen, switching between them with
 * showForm. A click on the login or reset button runs validate, then posts the trimmed fields
 * through NetworkChecking.send and reads the JSON answer's status and data. A login status of
 * 10100 hands data to startSession, which stores the student and replaces the task with a home
 * screen. StaticActivity is used in both directions: its static check marks field errors here, it
 * verifies accounts that LOGIN answers with 10300, and it calls startSession after a successful
 * verification.
 */
package in.zenrodex.mydreamcampus.activities;

import android.app.Activity;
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
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;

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

/**
 * Logs a student in with email and password, and links to ForgotActivity. Started by ForgotActivity
 * with the extra "email", it first takes the OTP that was sent and a new password.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    TextView tittle_txt, forgot_txt;
    TextInputLayout email_til, password_til, otp_til;
    EditText email_edt, password_edt, otp_edt;
    Button login_btn, reset_btn;
    Typeface typeface, typeface2;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());

        // Both fonts come from the app's assets; typeface2 is used only for the title.
        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");
        typeface2 = Typeface.createFromAsset(getAssets(), "leelawadeebold.ttf");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        tittle_txt = findViewById(R.id.tittle_txt);
        tittle_txt.setTypeface(typeface2);
        email_til = findViewById(R.id.email_til);
        email_til.setTypeface(typeface);
        email_edt = findViewById(R.id.email_edt);
        email_edt.setTypeface(typeface);
        password_til = findViewById(R.id.password_til);
        password_til.setTypeface(typeface);
        password_edt = findViewById(R.id.password_edt);
        password_edt.setTypeface(typeface);
        otp_til = findViewById(R.id.otp_til);
        otp_til.setTypeface(typeface);
        otp_edt = findViewById(R.id.otp_edt);
        otp_edt.setTypeface(typeface);
        login_btn = findViewById(R.id.login_btn);
        login_btn.setTypeface(typeface);
        login_btn.setOnClickListener(this);
        reset_btn = findViewById(R.id.reset_btn);
        reset_btn.setTypeface(typeface);
        reset_btn.setOnClickListener(this);
        forgot_txt = findViewById(R.id.forgot_txt);
        forgot_txt.setTypeface(typeface);
        forgot_txt.setOnClickListener(this);

        // With ForgotActivity's extra, the screen goes straight to the reset form with the email
        // filled in. Without it, showForm is never called here and the layout's own visibility
        // stands.
        String email = getIntent().getStringExtra("email");
        if (email != null) {
            email_edt.setText(email);
            showForm(true);
        }
    }

    /**
     * The reset form adds the OTP and asks for the new password in the password field.
     */
    private void showForm(boolean reset) {
        // Each switch empties the password field, so a password typed for one form is never sent
        // by the other; the email and OTP text are kept.
        tittle_txt.setText(reset ? "Reset Password" : "Login");
        password_til.setHint(reset ? "New Password" : "Password");
        password_edt.setText("");
        otp_til.setVisibility(reset ? View.VISIBLE : View.GONE);
        reset_btn.setVisibility(reset ? View.VISIBLE : View.GONE);
        login_btn.setVisibility(reset ? View.GONE : View.VISIBLE);
        forgot_txt.setVisibility(reset ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The three checks are independent ifs, but a click comes from one view, so at most one
        // branch runs.
        if (v == forgot_txt) {
            startActivity(new Intent(this, ForgotActivity.class));
        }
        // Because of &&, no request is made while any field fails validate(false).
        if (v == login_btn && validate(false)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("email", email_edt.getText().toString().trim());
            params.put("password", password_edt.getText().toString().trim());
            // Sent with a null token: the user has no access key until this answer gives one.
            NetworkChecking.send(this, progressDialog, Request.Method.POST, AppUrls.BASE_URL + AppUrls.LOGIN, params, null, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        JSONObject data = jsonObject.getJSONObject("data");
                        // data is read before the branch, so an answer without a data object, or a
                        // failure answer without msg, throws a JSONException that is only logged,
                        // and the user sees nothing.
                        if (status.equals("10100")) {
                            startSession(LoginActivity.this, data);
                        } else {
                            Toast.makeText(getApplicationContext(), data.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                        // Not verified yet: the server has sent a new OTP, which StaticActivity takes.
                        if (status.equals("10300")) {
                            startActivity(new Intent(LoginActivity.this, StaticActivity.class).putExtra("user_id", data.getString("user_id")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Reset sends the email, the OTP and the new password from the password field together;
        // validate(true) also requires a non-empty OTP.
        if (v == reset_btn && validate(true)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("email", email_edt.getText().toString().trim());
            params.put("otp", otp_edt.getText().toString().trim());
            params.put("password", password_edt.getText().toString().trim());
            NetworkChecking.send(this, progressDialog, Request.Method.POST, AppUrls.BASE_URL + AppUrls.RESET_PASSWORD, params, null, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The message is shown for every answer, success or not. Only status 10100
                        // returns to the login form, with the password cleared and the email still
                        // filled in for sign-in.
                        Toast.makeText(getApplicationContext(), jsonObject.getJSONObject("data").getString("msg"), Toast.LENGTH_SHORT).show();
                        if (jsonObject.getString("status").equals("10100")) {
                            showForm(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private boolean validate(boolean reset) {
        // & is used rather than && so every check runs and each field's error is set or cleared in
        // one pass. Example: a bad email and an empty password both show errors. In login mode
        // !reset is true, so || skips the OTP check and otp_til is left untouched.
        boolean result = StaticActivity.check(email_til, Patterns.EMAIL_ADDRESS.matcher(email_edt.getText().toString().trim()).matches(), "Invalid Email");
        result &= StaticActivity.check(password_til, !password_edt.getText().toString().trim().isEmpty(), "Invalid Password");
        return result & (!reset || StaticActivity.check(otp_til, !otp_edt.getText().toString().trim().isEmpty(), "Invalid OTP"));
    }

    /**
     * Stores the student that LOGIN or ACCOUNT_VERIFICATION answers and opens the home that the
     * payment status selects, as SplashScreenActivity does, in place of the screens before it.
     */
    public static void startSession(Activity activity, JSONObject data) throws JSONException {
        // All nine keys are read before createUserLoginSession is called. If data lacks any of
        // them, a JSONException is thrown before anything is stored or opened, and both callers
        // catch it.
        new UserSessionManager(activity.getApplicationContext()).createUserLoginSession(data.getString("access_key"), data.getString("user_id"),
                data.getString("user_name"), data.getString("mobile"), data.getString("email"), data.getString("profile_pic"),
                data.getString("login_type"), data.getString("profile_status"), data.getString("payment_status"));
        // A payment_status of "1" opens the paid home AfterRegMainActivity; any other value opens
        // MainActivity.
        Intent intent = new Intent(activity, data.getString("payment_status").equals("1") ? AfterRegMainActivity.class : MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity below, so Back from the home cannot return
        // to the login, reset or OTP screens; finish also closes the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
