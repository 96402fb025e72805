/*
 * Second step of a profile form: on start it GETs the signed-in user's saved answers and fills the
 * IELTS, nationality, date-of-birth, gender and passport controls. The radio-group listener and
 * the date picker keep string fields in step with the widgets. Nationality is picked from a
 * searchable dialog that a second GET fills, and setNationalityName records the pick and closes
 * the dialog. Next POSTs a JSON body built from the checked buttons and stored fields, then opens
 * FormThirdActivity on status "10100". All three requests send the session's access key as a
 * header, and status "10800" logs the user out and closes the screen.
 */
package in.zenrodex.mydreamcampus.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import in.zenrodex.mydreamcampus.adapters.NationalityAdapter1;
import in.zenrodex.mydreamcampus.models.NationalityModel;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.DateTime;
import in.zenrodex.mydreamcampus.utilities.DateTimePicker;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity acts as click listener for the form views, checked-change listener for all three
 * radio groups, and DateTimePicker listener.
 */
public class FormSecondActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, DateTimePicker.OnDateTimeSetListener {
    TextView toolbar_title, ielts_txt, dob_tittle, dob_txt, nationality_txt, nationality_tittle, gender_txt, passport_txt;
    TextInputLayout dob_til, nationality_til;
    RadioButton passport_yes_rb, passport_no_rb, male_rb, female_rb, other_rb, ielts_yes_rb, ielts_no_rb;
    RadioGroup ielts_radio_group, gender_rg, passport_rg;
    EditText passport_number_edt;
    /**
     * ielts_status is written only by onCheckedChanged; Next refuses to submit while it is empty.
     * A setChecked call from GetData also fires that listener, so a loaded profile fills it
     * without a tap.
     */
    String user_id = "", ielts_status = "", token = "";
    ImageView close;
    Button previous_btn, next_btn, change_date_but;
    private boolean checkInternet;
    TextView display_txt;
    /**
     * Today's date, read again each time the date field is tapped and used as the picker's
     * starting day.
     */
    private int mYear, mMonth, mDay;
    public static final int Date_dialog_id = 1;
    AlertDialog dialog;
    /**
     * send_dob and send_nationality_id go into the POST body as they stand, so they must stay in
     * the server's format. The body takes gender and passport status from the checked buttons, not
     * from send_gender_status or send_passport_status.
     */
    String send_nationality_id = "", send_dob = "", send_gender_status = "", send_passport_status = "", send_nationality_name = "";
    /**
     * nationalityModels is emptied before each nationality fetch and is the list the dialog's
     * adapter shows and filters.
     */
    ArrayList<NationalityModel> nationalityModels = new ArrayList<>();
    ArrayList<String> nationalityList = new ArrayList<>();
    Typeface typeface, typeface1;
    UserSessionManager userSessionManager;
    ProgressDialog progressDialog;
    NationalityAdapter1 nationalityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_second);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");
        typeface1 = Typeface.createFromAsset(getAssets(), "leelawadeebold.ttf");

        userSessionManager = new UserSessionManager(getApplicationContext());
        // user_id is appended to the request URLs and token goes out as the Authorization-Basic
        // header. Both stay as read here for the life of the activity.
        HashMap<String, String> userDetails = userSessionManager.getUserDetails();
        user_id = userDetails.get("user_id");
        token = userDetails.get("access_key");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        close = findViewById(R.id.close);
        close.setOnClickListener(this);

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface);
        ielts_txt = findViewById(R.id.ielts_txt);
        ielts_txt.setTypeface(typeface1);
        nationality_tittle = findViewById(R.id.nationality_tittle);
        nationality_tittle.setTypeface(typeface1);
        nationality_txt = findViewById(R.id.nationality_txt);
        nationality_txt.setTypeface(typeface);
        nationality_txt.setOnClickListener(this);
        dob_tittle = findViewById(R.id.dob_tittle);
        dob_tittle.setTypeface(typeface1);
        dob_txt = findViewById(R.id.dob_txt);
        dob_txt.setTypeface(typeface);
        dob_txt.setOnClickListener(this);
        gender_txt = findViewById(R.id.gender_txt);
        gender_txt.setTypeface(typeface1);
        passport_txt = findViewById(R.id.passport_txt);
        passport_txt.setTypeface(typeface1);

        nationality_til = findViewById(R.id.nationality_til);
        nationality_til.setTypeface(typeface);
        dob_til = findViewById(R.id.dob_til);
        dob_til.setTypeface(typeface);
        passport_number_edt = findViewById(R.id.passport_number_edt);
        passport_number_edt.setTypeface(typeface);

        ielts_radio_group = findViewById(R.id.ielts_radio_group);
        ielts_radio_group.setOnCheckedChangeListener(this);
        passport_rg = findViewById(R.id.passport_rg);
        passport_rg.setOnCheckedChangeListener(this);
        gender_rg = findViewById(R.id.gender_rg);
        gender_rg.setOnCheckedChangeListener(this);

        passport_yes_rb = findViewById(R.id.passport_yes_rb);
        passport_yes_rb.setTypeface(typeface);
        passport_no_rb = findViewById(R.id.passport_no_rb);
        passport_no_rb.setTypeface(typeface);
        male_rb = findViewById(R.id.male_rb);
        male_rb.setTypeface(typeface);
        female_rb = findViewById(R.id.female_rb);
        female_rb.setTypeface(typeface);
        other_rb = findViewById(R.id.other_rb);
        other_rb.setTypeface(typeface);
        ielts_yes_rb = findViewById(R.id.ielts_yes_rb);
        ielts_yes_rb.setTypeface(typeface);
        ielts_no_rb = findViewById(R.id.ielts_no_rb);
        ielts_no_rb.setTypeface(typeface);

        previous_btn = findViewById(R.id.previous_btn);
        previous_btn.setTypeface(typeface1);
        previous_btn.setOnClickListener(this);
        next_btn = findViewById(R.id.next_btn);
        next_btn.setTypeface(typeface1);
        next_btn.setOnClickListener(this);
        // The profile load starts only after every view is bound and every listener is set, so the
        // response can fill the controls and fire the group listeners.
        GetData();
    }

    /**
     * GET of the saved profile for user_id. Statuses are compared one by one, so a status other
     * than the three handled leaves the form as it was. A malformed body is caught and only
     * cancels the progress dialog.
     */
    private void GetData() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, AppUrls.BASE_URL + AppUrls.GET_DATA2 + user_id,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("FORM2", response);
                            String responceCode = jsonObject.getString("status");
                            if (responceCode.equals("10100")) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                progressDialog.cancel();
                                JSONArray jsonArray = jsonObject1.getJSONArray("getStudentProfile");
                                // Each entry of getStudentProfile writes the same controls, so if
                                // several come back, the last one's values are what stay on
                                // screen.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                    String ielts = jsonObject2.getString("ielts");
                                    // Any ielts value other than "1", including an empty one,
                                    // checks No.
                                    if (ielts.equals("1")) {
                                        ielts_yes_rb.setChecked(true);
                                    } else {
                                        ielts_no_rb.setChecked(true);
                                    }

                                    String nationality_name = jsonObject2.getString("natinality_name");
                                    nationality_txt.setText(nationality_name);

                                    // The id and dob are kept exactly as received, so an unchanged
                                    // form posts them back as they came. The dob is shown
                                    // unformatted, unlike the dd-MM-yyyy text the picker writes.
                                    send_nationality_id = jsonObject2.getString("nationality_id");
                                    send_nationality_name = nationality_name;
                                    send_dob = jsonObject2.getString("dob");
                                    dob_txt.setText(send_dob);

                                    // Only "F", "M" and "O" are matched; any other value leaves
                                    // the gender group unchecked, and the POST body then has no
                                    // gender key.
                                    String g_status = jsonObject2.getString("gender");
                                    if (g_status.equals("F")) {
                                        female_rb.setChecked(true);
                                    }
                                    if (g_status.equals("M")) {
                                        male_rb.setChecked(true);
                                    }
                                    if (g_status.equals("O")) {
                                        other_rb.setChecked(true);
                                    }

                                    String pass_satus = jsonObject2.getString("passport_status");
                                    // Only "0" means no passport and hides the number field; any
                                    // other value checks Yes.
                                    if (pass_satus.equals("0")) {
                                        passport_number_edt.setVisibility(View.GONE);
                                        passport_no_rb.setChecked(true);
                                    } else {
                                        // Checking Yes already fires onCheckedChanged, which shows
                                        // the number field. The saved number is copied in only
                                        // when it is not empty.
                                        passport_yes_rb.setChecked(true);
                                        String p_number = jsonObject2.getString("passport_no");
                                        if (p_number.length() != 0) {
                                            passport_number_edt.setVisibility(View.VISIBLE);
                                            passport_number_edt.setText(p_number);
                                        }
                                    }
                                }
                            }
                            if (responceCode.equals("10200")) {
                                progressDialog.cancel();
                                // The snackbar is attached to the window's root view and its text
                                // is forced to white.
                                Snackbar snack = Snackbar.make(getWindow().getDecorView().getRootView(), "No Data Found...!", Snackbar.LENGTH_LONG);
                                View view = snack.getView();
                                TextView tv = view.findViewById(R.id.snackbar_text);
                                tv.setTextColor(Color.WHITE);
                                snack.show();
                            }
                            if (responceCode.equals("10800")) {
                                // The session is logged out and the screen closed without
                                // cancelling the progress dialog.
                                userSessionManager.logoutUser();
                                finish();
                            }
                        } catch (JSONException e) {
                            progressDialog.cancel();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any transport error only dismisses the progress dialog; the controls keep
                // whatever they showed.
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
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization-Basic", token);
                Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet().toString());
                return headers;
            }
        };
        NetworkChecking.requestQueue(this).add(stringRequest);
    }

    @Override
    public void onClick(View v) {
        // The checks below are separate ifs compared by view identity, so exactly the one branch
        // for the tapped view runs.
        if (v == dob_txt) {
            // The picker opens on today, and setMaxDate below stops a future date from being
            // chosen.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR); // current year
            mMonth = c.get(Calendar.MONTH); // current month
            mDay = c.get(Calendar.DAY_OF_MONTH); // current day
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            try {
                                sdf.parse(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                                // monthOfYear is zero-based. Picking 5 March 2001 gives
                                // monthOfYear 2, so month is 3 and is padded to "03", and the day
                                // is padded to "05". That stores send_dob "2001-03-05" and shows
                                // "05-03-2001".
                                int month = monthOfYear + 1;
                                String strMonth;
                                if (month < 10) {
                                    strMonth = "0" + month;
                                } else {
                                    strMonth = month + "";
                                }
                                String strDay;
                                if (dayOfMonth < 10) {
                                    strDay = "0" + dayOfMonth;
                                } else {
                                    strDay = dayOfMonth + "";
                                }

                                send_dob = year + "-" + strMonth + "-" + strDay;
                                dob_txt.setText(strDay + "-" + strMonth + "-" + year);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if (v == nationality_txt) {
            // Connectivity is checked here to pick the snackbar; nationalityList checks it again
            // before it sends anything.
            checkInternet = NetworkChecking.isConnected(this);
            if (checkInternet) {
                nationalityList();
            } else {
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }
        }
        if (v == close) {
            // Close and Previous only finish this activity; nothing typed on this page is sent.
            finish();
        }
        if (v == previous_btn) {
            finish();
        }
        // Submitting needs a connection and a chosen IELTS answer. No other field is checked here,
        // so an empty dob or nationality id is posted as "".
        if (v == next_btn) {
            checkInternet = NetworkChecking.isConnected(this);
            if (checkInternet) {
                if (!ielts_status.equals("")) {
                    progressDialog.show();
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUrls.BASE_URL + AppUrls.REG_FORM2 + user_id,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    Log.d("PROFILESECONDPAGE", "RESPONCE " + response);

                                    // The dialog is dismissed before parsing, so it closes even
                                    // when the body is not valid JSON.
                                    progressDialog.dismiss();
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        String responceCode = jsonObject.getString("status");
                                        // FormThirdActivity is started without finishing this one,
                                        // so Back returns to this page with its state intact.
                                        if (responceCode.equalsIgnoreCase("10100")) {
                                            Intent intent = new Intent(FormSecondActivity.this, FormThirdActivity.class);
                                            startActivity(intent);
                                        }
                                        if (responceCode.equals("10200")) {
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

                            Map<String, String> params = new HashMap<String, String>();

                            if (ielts_yes_rb.isChecked()) {
                                params.put("ielts", "1");
                            } else {
                                params.put("ielts", "0");
                            }
                            params.put("dob", send_dob);
                            params.put("nationality_id", send_nationality_id);

                            // The three gender buttons share one group, so at most one key value
                            // is written. If none is checked, the gender key is left out.
                            if (male_rb.isChecked()) {
                                params.put("gender", "M");
                            }
                            if (female_rb.isChecked()) {
                                params.put("gender", "F");
                            }
                            if (other_rb.isChecked()) {
                                params.put("gender", "O");
                            }
                            // If neither passport button is checked, both passport keys are left
                            // out. No always sends an empty passport_no.
                            if (passport_yes_rb.isChecked()) {
                                params.put("passport_status", "1");
                                params.put("passport_no", passport_number_edt.getText().toString().trim());
                            }
                            if (passport_no_rb.isChecked()) {
                                params.put("passport_status", "0");
                                params.put("passport_no", "");
                            }

                            Log.d("PROFILESECONDPAGE", "SENDDATA " + new JSONObject(params).toString());
                            return new JSONObject(params).toString().getBytes();
                        }

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> headers = new HashMap<String, String>();
                            headers.put("Content-Type", "application/json");
                            headers.put("Authorization-Basic", token);
                            return headers;
                        }
                    };
                    NetworkChecking.requestQueue(this).add(stringRequest);
                } else {
                    Snackbar.make(v, "Please select all fields", Snackbar.LENGTH_LONG).show();
                }
            } else {
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Fetches the nationality list, turns each entry into a NationalityModel with only id and name
     * set, and opens the picker dialog once parsing finishes. Other statuses show a snackbar or
     * log the user out, and no dialog appears.
     */
    private void nationalityList() {
        nationalityModels.clear();
        checkInternet = NetworkChecking.isConnected(this);
        if (checkInternet) {
            progressDialog.show();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, AppUrls.BASE_URL + AppUrls.GET_NATIONALITIES,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String responceCode = jsonObject.getString("status");
                                if (responceCode.equals("10100")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    progressDialog.cancel();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        NationalityModel nationalityModel = new NationalityModel();
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        nationalityModel.setId(jsonObject1.getString("id"));
                                        String country_name = jsonObject1.getString("name");
                                        nationalityModel.setName(country_name);
                                        nationalityModel.setCountry_iso_code("");
                                        nationalityModel.setCountry_isd_code("");
                                        nationalityList.add(country_name);
                                        nationalityModels.add(nationalityModel);
                                    }
                                    // The dialog is built only after the loop, so the adapter gets
                                    // the full list in a single pass.
                                    nationalityDialog();
                                }

                                if (responceCode.equals("10200")) {
                                    progressDialog.cancel();
                                    Snackbar snack = Snackbar.make(FormSecondActivity.this.getWindow().getDecorView().getRootView(), "No Data Found...!", Snackbar.LENGTH_LONG);
                                    View view = snack.getView();
                                    TextView tv = view.findViewById(R.id.snackbar_text);
                                    tv.setTextColor(Color.WHITE);
                                    snack.show();
                                }
                                if (responceCode.equals("10800")) {
                                    userSessionManager.logoutUser();
                                    finish();
                                }
                            } catch (JSONException e) {
                                progressDialog.cancel();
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
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet().toString());
                    return headers;
                }
            };
            NetworkChecking.requestQueue(this).add(stringRequest);
        } else {
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the searchable nationality picker over nationalityModels. The dialog and the adapter
     * are stored in fields because setNationalityName and the search listener both need them after
     * this method returns.
     */
    private void nationalityDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialog_layout = inflater.inflate(R.layout.nationality_list, null);
        // This local nationality_txt shadows the field: it styles the title inside the dialog
        // layout, not the form's nationality text.
        TextView nationality_txt = dialog_layout.findViewById(R.id.nationality_txt);
        nationality_txt.setTypeface(typeface);
        final SearchView nationality_search = dialog_layout.findViewById(R.id.nationality_search);
        // search_src_text is the SearchView's inner text box; it is looked up only so the app font
        // can be applied to it.
        EditText searchEditText = nationality_search.findViewById(R.id.search_src_text);
        searchEditText.setTypeface(typeface);
        RecyclerView nationality_recyclerview = dialog_layout.findViewById(R.id.nationality_recyclerview);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        nationality_recyclerview.setLayoutManager(layoutManager);
        nationalityAdapter = new NationalityAdapter1(nationalityModels, this, R.layout.row_nationality);
        nationality_recyclerview.setAdapter(nationalityAdapter);

        nationality_search.setOnClickListener(new View.OnClickListener() {
            // A tap anywhere on the search view expands it for typing, not only a tap on its icon.
            @Override
            public void onClick(View view) {
                nationality_search.setIconified(false);
            }
        });
        builder.setView(dialog_layout).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel also dismisses the progress dialog in case it is still showing.
                progressDialog.dismiss();
                dialogInterface.dismiss();
            }
        });
        dialog = builder.create();
        nationality_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke runs the adapter's filter over the list; returning false leaves
                // the SearchView's own handling in place.
                nationalityAdapter.getFilter().filter(newText);
                return false;
            }
        });

        dialog.show();
    }

    //set nationality in textview
    public void setNationalityName(String nationalityName, String nationalityId) {
        // nationalityDialog must already have run, since it sets dialog and nationalityAdapter.
        // Only the id and the visible text are updated; send_nationality_name keeps its loaded
        // value.
        dialog.dismiss();
        nationalityAdapter.notifyDataSetChanged();
        send_nationality_id = nationalityId;
        nationality_txt.setText(nationalityName);
        // The navigation bar is hidden again after the picker closes.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (group == ielts_radio_group) {
            View radioButton = ielts_radio_group.findViewById(checkedId);
            int index = ielts_radio_group.indexOfChild(radioButton);
            switch (index) {
                case 0:
                    ielts_status = "1";
                    break;
                case 1:
                    ielts_status = "0";
                    break;
            }
        }
        if (group == gender_rg) {
            View radioButton = gender_rg.findViewById(checkedId);
            int index = gender_rg.indexOfChild(radioButton);
            switch (index) {
                case 0:
                    send_gender_status = "M";
                    break;
                case 1:
                    send_gender_status = "F";
                    break;
                case 2:
                    send_gender_status = "O";
                    break;
            }
        }

        if (group == passport_rg) {
            View radioButton = passport_rg.findViewById(checkedId);
            int index = passport_rg.indexOfChild(radioButton);
            switch (index) {
                // The first passport child means Yes ("1") and shows the number field. The second
                // means No ("0"), hides it and also clears any typed number.
                case 0:
                    passport_number_edt.setVisibility(View.VISIBLE);
                    send_passport_status = "1";
                    break;
                case 1:
                    passport_number_edt.setVisibility(View.GONE);
                    send_passport_status = "0";
                    passport_number_edt.setText("");
                    break;
            }
        }
    }

    //validations for registration details
    private boolean mainValidation() {
        // Each check runs even after an earlier one fails, so every missing field shows its own
        // toast. The result is true only when nationality, dob, gender and passport status are all
        // set.
        boolean result = true;
        if (send_nationality_id.length() == 0) {
            Toast.makeText(this, "Please select Nationality", Toast.LENGTH_SHORT).show();
            result = false;
        }
        if (send_dob.length() == 0) {
            Toast.makeText(this, "Please select DOB", Toast.LENGTH_SHORT).show();
            result = false;
        }
        // getCheckedRadioButtonId is -1 when nothing is checked. No view is found for it, so the
        // index is -1 and the gender check fails.
        int index = gender_rg.indexOfChild(findViewById(gender_rg.getCheckedRadioButtonId()));
        if (index < 0) {
            Toast.makeText(this, "Select Gender", Toast.LENGTH_SHORT).show();
            result = false;
        }
        int index1 = passport_rg.indexOfChild(findViewById(passport_rg.getCheckedRadioButtonId()));
        if (index1 < 0) {
            Toast.makeText(this, "Select Passport Status", Toast.LENGTH_SHORT).show();
            result = false;
        }
        return result;
    }

    @Override
    public void DateTimeSet(Date date) {
        DateTime mDateTime;
        mDateTime = new DateTime(date);
        Log.v("TEST_TAG", "Date and Time selected: " + mDateTime.getDateString());
    }
}
