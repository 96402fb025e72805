/*
 * Shows one step of a multi-screen form with yes/no radio buttons and text fields for passport,
 * aadhar, ielts, tofel, gre, gmat and sat entries. onCreate binds every view, gives each the asset
 * typeface and registers this activity as click listener on close, previous_btn and next_btn only.
 * onClick either finishes this screen or, when the device is online, opens Form3Activity on top of
 * it. No field or radio choice is read in this file, so nothing entered here is checked or sent
 * from it.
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
import android.widget.RadioButton;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;

public class Form2Activity extends AppCompatActivity implements View.OnClickListener {

    Typeface typeface;
    TextView toolbar_title;
    ImageView close;
    TextView passport_txt,aadhar_txt,ielts_txt,tofel_txt,gre_txt,gmat_txt,sat_txt;
    TextInputLayout aadhar_til;
    EditText aadhar_edt,ielts_edt,tofel_edt,gre_edt,gmat_edt,sat_edt;
    RadioButton passport_yes_rb,passport_no_rb,ielts_yes_rb,ielts_no_rb,tofel_yes_rb,tofel_no_rb,gre_yes_rb,gre_no_rb,gmat_yes_rb,gmat_no_rb,sat_yes_rb,sat_no_rb;
    Button next_btn,previous_btn;
    /**
     * Connectivity result of the latest next tap, set and read only in onClick.
     */
    private boolean checkInternet;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form2);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());

        // Loaded once and shared by every text view, edit text, radio button and button bound
        // below.
        typeface= Typeface.createFromAsset(getAssets(), "leelawad.ttf");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        // close, previous_btn and next_btn are the only views wired to onClick; the radio buttons
        // and edit texts only receive the typeface.
        close = findViewById(R.id.close);
        close.setOnClickListener(this);

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface);

        passport_txt = findViewById(R.id.passport_txt);
        passport_txt.setTypeface(typeface);

        aadhar_txt = findViewById(R.id.aadhar_txt);
        aadhar_txt.setTypeface(typeface);

        ielts_txt = findViewById(R.id.ielts_txt);
        ielts_txt.setTypeface(typeface);

        tofel_txt = findViewById(R.id.tofel_txt);
        tofel_txt.setTypeface(typeface);

        gre_txt = findViewById(R.id.gre_txt);
        gre_txt.setTypeface(typeface);

        gmat_txt = findViewById(R.id.gmat_txt);
        gmat_txt.setTypeface(typeface);

        sat_txt = findViewById(R.id.sat_txt);
        sat_txt.setTypeface(typeface);

        aadhar_til = findViewById(R.id.aadhar_til);
        aadhar_til.setTypeface(typeface);

        aadhar_edt = findViewById(R.id.aadhar_edt);
        aadhar_edt.setTypeface(typeface);

        ielts_edt = findViewById(R.id.ielts_edt);
        ielts_edt.setTypeface(typeface);

        tofel_edt = findViewById(R.id.tofel_edt);
        tofel_edt.setTypeface(typeface);

        gre_edt = findViewById(R.id.gre_edt);
        gre_edt.setTypeface(typeface);

        gmat_edt = findViewById(R.id.gmat_edt);
        gmat_edt.setTypeface(typeface);

        sat_edt = findViewById(R.id.sat_edt);
        sat_edt.setTypeface(typeface);

        // Each yes/no pair is looked up by id only, and no code here links a yes button to its
        // matching no button.
        passport_yes_rb = findViewById(R.id.passport_yes_rb);
        passport_yes_rb.setTypeface(typeface);

        passport_no_rb = findViewById(R.id.passport_no_rb);
        passport_no_rb.setTypeface(typeface);

        ielts_yes_rb = findViewById(R.id.ielts_yes_rb);
        ielts_yes_rb.setTypeface(typeface);

        ielts_no_rb = findViewById(R.id.ielts_no_rb);
        ielts_no_rb.setTypeface(typeface);

        tofel_yes_rb = findViewById(R.id.tofel_yes_rb);
        tofel_yes_rb.setTypeface(typeface);

        tofel_no_rb = findViewById(R.id.tofel_no_rb);
        tofel_no_rb.setTypeface(typeface);

        gre_yes_rb = findViewById(R.id.gre_yes_rb);
        gre_yes_rb.setTypeface(typeface);

        gre_no_rb = findViewById(R.id.gre_no_rb);
        gre_no_rb.setTypeface(typeface);

        gmat_yes_rb = findViewById(R.id.gmat_yes_rb);
        gmat_yes_rb.setTypeface(typeface);

        gmat_no_rb = findViewById(R.id.gmat_no_rb);
        gmat_no_rb.setTypeface(typeface);

        sat_yes_rb = findViewById(R.id.sat_yes_rb);
        sat_yes_rb.setTypeface(typeface);

        sat_no_rb = findViewById(R.id.sat_no_rb);
        sat_no_rb.setTypeface(typeface);

        previous_btn = findViewById(R.id.previous_btn);
        previous_btn.setTypeface(typeface);
        previous_btn.setOnClickListener(this);

        next_btn = findViewById(R.id.next_btn);
        next_btn.setTypeface(typeface);
        next_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(final View v) {
        // close and previous_btn both call finish, which returns to the activity below this one on
        // the back stack.
        if(v == close)
        {
            finish();
        }

        if(v == previous_btn)
        {
            finish();
        }
        if(v == next_btn)
        {
            // Connectivity is checked at tap time even though no request is made here, so
            // Form3Activity opens only when the device is online.
            checkInternet = NetworkChecking.isConnected(Form2Activity.this);
            if(checkInternet){
                // Started without finish and without extras, so this screen stays below
                // Form3Activity and pressing back returns here.
                Intent form3_intent = new Intent(this,Form3Activity.class);
                startActivity(form3_intent);
            }
            else{
                // When offline, the user stays on this screen and a long Snackbar is anchored to
                // the tapped button.
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();

            }

        }

    }
}
