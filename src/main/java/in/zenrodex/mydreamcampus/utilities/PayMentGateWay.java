/*
 * Shows a fixed fee with the payer's name, email and phone, then runs a PayU checkout when Pay is
 * tapped. onCreate copies the launching intent's extras into fields, keeps that Bundle, makes a
 * transaction id and reads payment_status from the UserSessionManager session once. onClick uses
 * all of these to choose and fill the next screen's intent. The close icon ends the activity, and
 * so does every Pay tap that gets past the network check, paid or not.
 */
package in.zenrodex.mydreamcampus.utilities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.payu.PayUCheckout;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.RenewalSuccessPageActivity;
import in.zenrodex.mydreamcampus.activities.SuccessesPage;

import java.util.HashMap;

/**
 * Takes the 200 Rs fee through PayU. A student whose session payment_status is not "1" pays the
 * registration fee and goes on to SuccessesPage; a paid student renews and goes on to
 * RenewalSuccessPageActivity, with the course ids that the caller handed in.
 */
public class PayMentGateWay extends AppCompatActivity implements View.OnClickListener {

    /**
     * grand_total is one fixed string used three ways: in amount_txt, as the amount given to
     * PayUCheckout.pay and as an extra for the next screen.
     */
    public String user_id = "", user_name = "", user_email = "", user_phone = "", transaction_id = "", grand_total = "200";
    public String payment_status = "";
    TextView toolbar_title, amount_txt, name_txt, email_txt, phone_txt;
    Button pay_btn;
    ImageView close;
    Typeface typeface, typeface2;
    ProgressDialog progressDialog;
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ment_gate_way);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());

        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");
        typeface2 = Typeface.createFromAsset(getAssets(), "leelawadeebold.ttf");

        // The Bundle is kept as a field because onClick forwards it whole. Every extra the caller
        // put in reaches the next screen, not just the four read here.
        bundle = getIntent().getExtras();
        user_id = bundle.getString("user_id");
        user_name = bundle.getString("user_name");
        user_email = bundle.getString("user_email");
        user_phone = bundle.getString("user_phone");
        // The id is TXN followed by the millisecond clock when the screen is created. It stays
        // fixed for this screen, and a new one is made each time the screen opens.
        transaction_id = "TXN" + System.currentTimeMillis();

        HashMap<String, String> userDetails = new UserSessionManager(getApplicationContext()).getUserDetails();
        // Read once here, so a payment_status change in the session while this screen is open does
        // not reach onClick.
        payment_status = userDetails.get("payment_status");

        progressDialog = new ProgressDialog(this, R.style.DialogTheme);
        progressDialog.setMessage("Please wait......");

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface2);
        amount_txt = findViewById(R.id.amount_txt);
        amount_txt.setTypeface(typeface2);
        amount_txt.setText("Amount : " + grand_total + " Rs");
        name_txt = findViewById(R.id.name_txt);
        name_txt.setTypeface(typeface);
        name_txt.setText(user_name);
        email_txt = findViewById(R.id.email_txt);
        email_txt.setTypeface(typeface);
        email_txt.setText(user_email);
        phone_txt = findViewById(R.id.phone_txt);
        phone_txt.setTypeface(typeface);
        phone_txt.setText(user_phone);

        pay_btn = findViewById(R.id.pay_btn);
        pay_btn.setTypeface(typeface2);
        pay_btn.setOnClickListener(this);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == close) {
            Toast.makeText(getApplicationContext(), "Payment Cancelled...!", Toast.LENGTH_SHORT).show();
            finish();
        }

        if (v == pay_btn) {
            // Without a connection only a snackbar shows; the screen stays open and no payment is
            // attempted.
            if (!NetworkChecking.isConnected(this)) {
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
                return;
            }
            progressDialog.show();
            boolean paid = PayUCheckout.pay(transaction_id, grand_total);
            progressDialog.dismiss();
            if (paid) {
                // A payment_status of "1" chooses RenewalSuccessPageActivity; any other value
                // chooses SuccessesPage.
                Intent intent = new Intent(this, payment_status.equals("1") ? RenewalSuccessPageActivity.class : SuccessesPage.class);
                // A renewal hands on the course ids that its caller put in.
                intent.putExtras(bundle);
                // These putExtra calls come after putExtras(bundle). If the caller's bundle held a
                // key of the same name, such as grand_total or transaction_id, the value set here
                // wins.
                intent.putExtra("name", user_name);
                intent.putExtra("email", user_email);
                intent.putExtra("mobile", user_phone);
                intent.putExtra("transaction_id", transaction_id);
                intent.putExtra("grand_total", grand_total);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "Your Payment Failed...!", Toast.LENGTH_SHORT).show();
            }
            // The activity closes whether the payment succeeded or failed, so a retry starts from
            // a fresh screen with a new transaction id.
            finish();
        }
    }
}
