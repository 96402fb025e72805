/*
 * Shows the first page of a multi-field form (names, contact, nationality, birth date, gender,
 * guardian details) and opens Form2Activity from its next button. The nationality, occupation and
 * guardian income pickers all work the same way. A tap checks connectivity, and a list method
 * sends an authenticated Volley GET. Its success listener fills a model list, then builds a
 * searchable dialog over an adapter given that list and this activity. A public set...Name method
 * then closes the dialog and writes the chosen text. The birth-date field instead uses a
 * DatePickerDialog capped at the current time, and all pickers share one dialog field, which holds
 * whichever picker was built last.
 */
package in.zenrodex.mydreamcampus.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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
import android.widget.TextView;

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
import in.zenrodex.mydreamcampus.adapters.IncomeAdapter;
import in.zenrodex.mydreamcampus.adapters.NationalityAdapter;
import in.zenrodex.mydreamcampus.adapters.OccupationAdapter;
import in.zenrodex.mydreamcampus.models.IncomeModel;
import in.zenrodex.mydreamcampus.models.NationalityModel;
import in.zenrodex.mydreamcampus.models.OccupationModel;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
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
 * Registers itself as the click listener for the close icon, the three picker texts, the date text
 * and the next button, so every click on this screen goes through the single onClick below.
 */
public class Form1Activity extends AppCompatActivity implements View.OnClickListener {

    //Initialise Toolbar widgets
    ImageView close;
    TextView toolbar_title;

    //initialise widgets
    TextView profile_txt, name_address_txt, nationality_tittle, nationality_txt, dob_tittle, dob_txt, gender_txt, guardian_txt, occupation_tittle, occupation_txt, guardian_income_tittle, guardian_income_txt;
    EditText first_name_edt, middle_name_edt, last_name_edt, email_edt, code_edt, mobile_edt,guardian_name_edt;
    /**
     * Wrappers around the inputs and picker texts; this class only sets their typeface.
     */
    TextInputLayout first_name_til, middle_name_til, last_name_til, email_til, code_til, mobile_til, nationality_til, dob_til, guardian_name_til,occupation_til,guardian_income_til;
    RadioButton male_rb, female_rb, other_rb;
    Button next_btn;

    //Check Internet Connection
    private boolean checkInternet;

    //Set Typeface
    Typeface typeface;

    //Access Token
    String token = "";

    //session
    UserSessionManager session;

    //Progress Dialog
    ProgressDialog progressDialog;

    /**
     * Single slot for the picker dialog currently open; nationalityDialog, occupationDialog and
     * incomeDialog each overwrite it, and each set...Name method dismisses whatever it holds at
     * that moment.
     */
    AlertDialog dialog;

    //Nationality variable
    ArrayList<NationalityModel> nationalityModels = new ArrayList<>();
    /**
     * Created anew in nationalityDialog over nationalityModels; setNationalityName calls into it,
     * so that method needs the dialog to have been built first.
     */
    NationalityAdapter nationalityAdapter;
    /**
     * Names appended in the same parsing loop that fills nationalityModels; the dialog's adapter
     * is given the model list, not this one.
     */
    ArrayList<String> nationalityList = new ArrayList<>();

    //Occupation variable
    ArrayList<OccupationModel> occupationModels = new ArrayList<>();
    /**
     * Created anew in occupationDialog over occupationModels and refreshed by setOccupationName.
     */
    OccupationAdapter occupationAdapter;
    ArrayList<String> occupationList = new ArrayList<>();

    //Income variable
    ArrayList<IncomeModel> incomeModels = new ArrayList<>();
    /**
     * Created anew in incomeDialog over incomeModels and refreshed by setIncomeName.
     */
    IncomeAdapter incomeAdapter;
    ArrayList<String> incomeList = new ArrayList<>();

    //date picker
    private int mYear, mMonth, mDay;

    /**
     * Sets up the font, progress dialog, session token and every widget; all click listeners are
     * attached here, so no picker or button can fire before this finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form1);

        //Retrieve class name
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());

        //Set Font
        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");

        //Initialise Progress Dialog
        progressDialog = new ProgressDialog(Form1Activity.this);
        // The same progress dialog instance is reused by all three list requests, shown before
        // each request is queued.
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        //Initialise Toolbar widgets
        close = findViewById(R.id.close);
        // Close icon and the tappable texts register this activity, so their clicks arrive in
        // onClick.
        close.setOnClickListener(this);

        // Session class instance
        session = new UserSessionManager(Form1Activity.this);

        // Reads the stored user details once; the "access_key" entry becomes the token that every
        // list request later sends in its header.
        HashMap<String, String> user = session.getUserDetails();
        token = user.get("access_key");

        //Initialise widgets
        toolbar_title = findViewById(R.id.toolbar_title);
        // Every label, input, radio button and the next button get the same asset font loaded
        // above.
        toolbar_title.setTypeface(typeface);
        profile_txt = findViewById(R.id.profile_txt);
        profile_txt.setTypeface(typeface);
        name_address_txt = findViewById(R.id.name_address_txt);
        name_address_txt.setTypeface(typeface);
        nationality_tittle = findViewById(R.id.nationality_tittle);
        nationality_tittle.setTypeface(typeface);
        nationality_txt = findViewById(R.id.nationality_txt);
        nationality_txt.setTypeface(typeface);
        // The nationality, date, occupation and income texts act as buttons, so they get this
        // activity as click listener rather than accepting typed input.
        nationality_txt.setOnClickListener(this);
        dob_tittle = findViewById(R.id.dob_tittle);
        dob_tittle.setTypeface(typeface);
        dob_txt = findViewById(R.id.dob_txt);
        dob_txt.setTypeface(typeface);
        dob_txt.setOnClickListener(this);
        gender_txt = findViewById(R.id.gender_txt);
        gender_txt.setTypeface(typeface);
        guardian_txt = findViewById(R.id.guardian_txt);
        guardian_txt.setTypeface(typeface);
        occupation_tittle = findViewById(R.id.occupation_tittle);
        occupation_tittle.setTypeface(typeface);
        occupation_txt = findViewById(R.id.occupation_txt);
        occupation_txt.setTypeface(typeface);
        occupation_txt.setOnClickListener(this);
        guardian_income_tittle = findViewById(R.id.guardian_income_tittle);
        guardian_income_tittle.setTypeface(typeface);
        guardian_income_txt = findViewById(R.id.guardian_income_txt);
        guardian_income_txt.setTypeface(typeface);
        guardian_income_txt.setOnClickListener(this);

        //Initialise Edittext's & TextInputLayout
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
        mobile_til = findViewById(R.id.mobile_til);
        mobile_til.setTypeface(typeface);
        nationality_til = findViewById(R.id.nationality_til);
        nationality_til.setTypeface(typeface);
        dob_til = findViewById(R.id.dob_til);
        dob_til.setTypeface(typeface);
        guardian_name_til = findViewById(R.id.guardian_name_til);
        guardian_name_til.setTypeface(typeface);
        occupation_til = findViewById(R.id.occupation_til);
        occupation_til.setTypeface(typeface);
        guardian_income_til = findViewById(R.id.guardian_income_til);
        guardian_income_til.setTypeface(typeface);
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
        guardian_name_edt = findViewById(R.id.guardian_name_edt);
        guardian_name_edt.setTypeface(typeface);
        male_rb = findViewById(R.id.male_rb);
        male_rb.setTypeface(typeface);
        female_rb = findViewById(R.id.female_rb);
        female_rb.setTypeface(typeface);
        other_rb = findViewById(R.id.other_rb);
        other_rb.setTypeface(typeface);

        //Initialize Button
        next_btn = findViewById(R.id.next_btn);
        next_btn.setTypeface(typeface);
        // The next button is the only way forward to the second form page.
        next_btn.setOnClickListener(this);
    }

    /**
     * Compares the clicked view by identity against each field in turn; the checks are separate
     * ifs, but each view matches at most one of them.
     */
    @Override
    public void onClick(View v) {

        //Click Listener for Toolbar
        if (v == close) {
            // Closes this screen; nothing entered so far is saved by this class.
            finish();
        }

        if (v == nationality_txt) {
            //Checking internet connection
            checkInternet = NetworkChecking.isConnected(Form1Activity.this);
            // This check anchors its Snackbar to the tapped view; nationalityList checks
            // connectivity again on its own and anchors to the window root instead.
            if (checkInternet) {
                //Call Nationality List Api
                nationalityList();

            } else {
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }
        }
        if (v == dob_txt){
            // Opens the picker on today's date; mYear, mMonth and mDay hold only this starting
            // point, never the date the user picks.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(Form1Activity.this, R.style.DialogTheme,new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The parse re-reads the picked values in day/month/year form; if it
                        // throws ParseException the catch prints the trace and the field keeps its
                        // old text.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        try {
                            // monthOfYear from the picker is zero-based, so one is added: picking
                            // 5 March 2001 gives monthOfYear 2 and the parsed string "5/3/2001".
                            Date c = sdf.parse(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                            int month = (monthOfYear + 1);
                            String strMonth;
                            if (month < 10) {
                                // A char plus a String concatenates as text, so month 3 becomes
                                // "03" rather than a numeric sum.
                                strMonth = '0' + String.valueOf(month);
                            } else {
                                strMonth = String.valueOf(month);
                            }
                            String strDay;
                            if (dayOfMonth < 10) {
                                strDay = '0' + String.valueOf(dayOfMonth);
                            } else {
                                strDay = String.valueOf(dayOfMonth);
                            }

                            // Continuing 5 March 2001, the field shows "05 - 03 - 2001", with
                            // spaces around each dash, which differs from the slash format used
                            // for parsing.
                            String date_of_birth_string = strDay + " - " + strMonth + " - " + year;
                            dob_txt.setText(date_of_birth_string);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
            }, mYear, mMonth, mDay);
            // Capping the picker at the current time keeps future birth dates from being chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        if (v == occupation_txt) {
            //Checking internet connection
            checkInternet = NetworkChecking.isConnected(Form1Activity.this);
            if (checkInternet) {
                //Call Occupation List Api
                occupationList();

            } else {
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }
        }
        if (v==guardian_income_txt){
            //Checking internet connection
            checkInternet = NetworkChecking.isConnected(Form1Activity.this);
            if (checkInternet) {
                //Call Income List Api
                incomeList();

            } else {
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }
        }

        if (v==next_btn){
            // Starts Form2Activity without reading or passing any field values; this activity is
            // not finished, so it stays on the back stack.
            Intent intent = new Intent(Form1Activity.this,Form2Activity.class);
            startActivity(intent);
        }

    }
    /**
     * Fetches the country list with a GET to AppUrls.BASE_URL plus COUNTRY_LIST; the response
     * arrives later on Volley's listener, so this method returns right after queueing and the
     * dialog opens only from the success branch.
     */
    private void nationalityList() {

        // Clearing first means a second tap replaces the earlier countries instead of adding a
        // second copy of each to the list the dialog shows.
        nationalityModels.clear();

        checkInternet = NetworkChecking.isConnected(Form1Activity.this);

        if (checkInternet) {

            // Shown before queueing; the response branches and the error listener cancel or
            // dismiss it.
            progressDialog.show();

            StringRequest stringRequest = new StringRequest(Request.Method.GET, AppUrls.BASE_URL + AppUrls.COUNTRY_LIST,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                // The body must be a JSON object with a string "status"; anything
                                // else throws JSONException and lands in the catch, which cancels
                                // the spinner.
                                JSONObject jsonObject = new JSONObject(response);
                                String responceCode = jsonObject.getString("status");
                                // The three status checks are separate ifs, but the status can
                                // equal only one code, so at most one branch runs; only "10100"
                                // reads the "data" array.
                                if (responceCode.equals("10100")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                                    // Cancelled before the loop so the spinner is gone even if an
                                    // item fails to parse and the catch takes over.
                                    progressDialog.cancel();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        NationalityModel nationalityModel = new NationalityModel();
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        // Each item must carry id, name, country_iso_code and
                                        // country_isd_code; a missing key makes getString throw,
                                        // ending the loop with only the items parsed so far and
                                        // skipping the dialog.
                                        nationalityModel.setId(jsonObject1.getString("id"));
                                        String countryname = jsonObject1.getString("name");
                                        nationalityModel.setName(countryname);
                                        nationalityModel.setCountry_iso_code(jsonObject1.getString("country_iso_code"));
                                        nationalityModel.setCountry_isd_code(jsonObject1.getString("country_isd_code"));

                                        nationalityList.add(countryname);
                                        nationalityModels.add(nationalityModel);
                                    }
                                    // Built only after the whole array is read, so the adapter
                                    // starts with the complete list.
                                    nationalityDialog();
                                }
                                if (responceCode.equals("10200")) {
                                    progressDialog.cancel();
                                    // Anchored to the window's root view because no clicked view
                                    // is at hand inside the callback; the snackbar_text lookup
                                    // recolours the message to white.
                                    Snackbar snack = Snackbar.make(Form1Activity.this.getWindow().getDecorView().getRootView(), "No Data Found...!", Snackbar.LENGTH_LONG);
                                    View view = snack.getView();
                                    TextView tv = view.findViewById(R.id.snackbar_text);
                                    tv.setTextColor(Color.WHITE);
                                    snack.show();
                                }
                                if (responceCode.equals("10800")) {
                                    progressDialog.cancel();
                                    // Ends the stored session and closes this screen when the
                                    // server answers with this status.
                                    session.logoutUser();
                                    finish();
                                }

                            } catch (JSONException e) {
                                progressDialog.cancel();
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Dismisses the spinner for every failure type before the instanceof
                            // checks run.
                            progressDialog.dismiss();
                            if (error instanceof TimeoutError) {

                            } else if (error instanceof NoConnectionError) {

                            } else if (error instanceof AuthFailureError) {

                            } else if (error instanceof ServerError) {

                            } else if (error instanceof NetworkError) {

                            } else if (error instanceof ParseError) {

                            }
                        }
                    })

            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);

                    // Logs only the header names, not the token value.
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet().toString());
                    return headers;
                }
            };

            // Queued on the request queue that NetworkChecking supplies for this activity.
            NetworkChecking.requestQueue(Form1Activity.this).add(stringRequest);
        } else {

            Snackbar.make(Form1Activity.this.getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();

        }
    }

    /**
     * Builds a searchable list dialog over nationalityModels and stores it in the shared dialog
     * field, where setNationalityName later finds it to close it.
     */
    private void nationalityDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Form1Activity.this);

        LayoutInflater layoutInflaterAndroid = getLayoutInflater();
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView; root layout parameters in the layout file are therefore not applied.
        final View dialog_layout = layoutInflaterAndroid.inflate(R.layout.nationality_list, null);

        // This local shadows the activity field of the same name; it is the heading inside the
        // dialog, not the form field that was tapped.
        TextView nationality_txt = dialog_layout.findViewById(R.id.nationality_txt);
        nationality_txt.setTypeface(typeface);

        final SearchView nationality_search = dialog_layout.findViewById(R.id.nationality_search);
        // search_src_text is the EditText inside the SearchView, reached here only to apply the
        // custom font to the typed query.
        EditText searchEditText = nationality_search.findViewById(R.id.search_src_text);
        searchEditText.setTypeface(typeface);

        final RecyclerView nationality_recyclerview = dialog_layout.findViewById(R.id.nationality_recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(Form1Activity.this);
        nationality_recyclerview.setLayoutManager(layoutManager);
        // The adapter receives the same list object that nationalityList just filled, plus this
        // activity and the row layout.
        nationalityAdapter = new NationalityAdapter(nationalityModels, Form1Activity.this, R.layout.row_nationality);
        nationality_recyclerview.setAdapter(nationalityAdapter);

        // Tapping anywhere on the collapsed search view expands it for typing, so the user need
        // not hit the icon itself.
        nationality_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nationality_search.setIconified(false);
            }
        });

        builder.setView(dialog_layout)
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Also dismisses the progress dialog, which the success path has already
                        // cancelled before this dialog appears.
                        progressDialog.dismiss();
                        dialogInterface.dismiss();
                    }
                });
        dialog = builder.create();

        // Filtering runs on each change of the query text; returning false in both callbacks
        // leaves the SearchView's own default handling in place.
        nationality_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                Form1Activity.this.nationalityAdapter.getFilter().filter(query);
                return false;
            }
        });

        dialog.show();
    }

    /**
     * Public so code holding this activity can report the chosen country; it needs
     * nationalityDialog to have run, since otherwise dialog and nationalityAdapter are still null.
     */
    public void setNationalityName(String countryName) {
        dialog.dismiss();
        nationalityAdapter.notifyDataSetChanged();
        // Writes into the activity's nationality field, not the dialog heading that shadows it
        // inside nationalityDialog.
        nationality_txt.setText(countryName);

        // Hides the navigation bar after the dialog closes; with this flag alone, the next touch
        // brings the bar back.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Same request pattern as nationalityList, sent to OCCUPATION_LIST, with the same status
     * handling and spinner rules.
     */
    private void occupationList() {

        // Cleared so reopening the picker shows only the latest response rather than duplicates.
        occupationModels.clear();

        checkInternet = NetworkChecking.isConnected(Form1Activity.this);

        if (checkInternet) {

            progressDialog.show();

            StringRequest stringRequest = new StringRequest(Request.Method.GET, AppUrls.BASE_URL + AppUrls.OCCUPATION_LIST,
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
                                        OccupationModel occupationModel = new OccupationModel();
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        // Only id and name are read from each item; a missing key
                                        // throws and skips the dialog.
                                        occupationModel.setId(jsonObject1.getString("id"));
                                        String occupationName = jsonObject1.getString("name");
                                        occupationModel.setName(occupationName);
                                        occupationList.add(occupationName);
                                        occupationModels.add(occupationModel);
                                    }
                                    // Opened only after every item is parsed and only for the
                                    // "10100" status.
                                    occupationDialog();
                                }
                                if (responceCode.equals("10200")) {
                                    progressDialog.cancel();
                                    Snackbar snack = Snackbar.make(Form1Activity.this.getWindow().getDecorView().getRootView(), "No Data Found...!", Snackbar.LENGTH_LONG);
                                    View view = snack.getView();
                                    TextView tv = view.findViewById(R.id.snackbar_text);
                                    tv.setTextColor(Color.WHITE);
                                    snack.show();
                                }
                                if (responceCode.equals("10800")) {
                                    progressDialog.cancel();
                                    session.logoutUser();
                                    finish();
                                }

                            } catch (JSONException e) {
                                progressDialog.cancel();
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            if (error instanceof TimeoutError) {

                            } else if (error instanceof NoConnectionError) {

                            } else if (error instanceof AuthFailureError) {

                            } else if (error instanceof ServerError) {

                            } else if (error instanceof NetworkError) {

                            } else if (error instanceof ParseError) {

                            }
                        }
                    })

            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);

                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet().toString());
                    return headers;
                }
            };

            NetworkChecking.requestQueue(Form1Activity.this).add(stringRequest);
        } else {

            Snackbar.make(Form1Activity.this.getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();

        }
    }

    /**
     * Mirrors nationalityDialog over occupationModels; it overwrites the shared dialog field, so
     * only the most recently built picker can be closed through it.
     */
    private void occupationDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Form1Activity.this);

        LayoutInflater layoutInflaterAndroid = getLayoutInflater();
        final View dialog_layout = layoutInflaterAndroid.inflate(R.layout.occupation_list, null);

        // Shadows the activity field of the same name; this is the dialog's heading text.
        TextView occupation_txt = dialog_layout.findViewById(R.id.occupation_txt);
        occupation_txt.setTypeface(typeface);

        final SearchView occupation_search = dialog_layout.findViewById(R.id.occupation_search);
        EditText searchEditText = occupation_search.findViewById(R.id.search_src_text);
        searchEditText.setTypeface(typeface);

        final RecyclerView occupation_recyclerview = dialog_layout.findViewById(R.id.occupation_recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(Form1Activity.this);
        occupation_recyclerview.setLayoutManager(layoutManager);
        // Given the same occupationModels list that occupationList filled, so filtering works over
        // that data.
        occupationAdapter = new OccupationAdapter(occupationModels, Form1Activity.this, R.layout.row_occupation);
        occupation_recyclerview.setAdapter(occupationAdapter);

        occupation_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                occupation_search.setIconified(false);
            }
        });

        builder.setView(dialog_layout)
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        progressDialog.dismiss();
                        dialogInterface.dismiss();
                    }
                });
        dialog = builder.create();

        occupation_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // Each query change filters the occupation rows; returning false keeps the
                // SearchView's default behaviour.
                Form1Activity.this.occupationAdapter.getFilter().filter(query);
                return false;
            }
        });

        dialog.show();
    }

    /**
     * Public entry for the chosen occupation; it dismisses whatever the shared dialog field holds
     * and refreshes occupationAdapter, so occupationDialog must have run first.
     */
    public void setOccupationName(String occupationName) {
        dialog.dismiss();
        occupationAdapter.notifyDataSetChanged();
        // Writes into the activity's occupation field, the one tapped to open the picker.
        occupation_txt.setText(occupationName);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Same request pattern as nationalityList, sent to INCOME_LIST; success opens incomeDialog
     * with the parsed entries.
     */
    private void incomeList() {

        // Cleared so each request replaces the earlier income entries instead of appending to
        // them.
        incomeModels.clear();

        checkInternet = NetworkChecking.isConnected(Form1Activity.this);

        if (checkInternet) {

            progressDialog.show();

            StringRequest stringRequest = new StringRequest(Request.Method.GET, AppUrls.BASE_URL + AppUrls.INCOME_LIST,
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
                                        IncomeModel incomeModel = new IncomeModel();
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        // Each item needs string id and name keys; a missing one
                                        // throws, leaving the spinner cancelled and no dialog
                                        // shown.
                                        incomeModel.setId(jsonObject1.getString("id"));
                                        String incomeName = jsonObject1.getString("name");
                                        incomeModel.setName(incomeName);
                                        incomeList.add(incomeName);
                                        incomeModels.add(incomeModel);
                                    }
                                    // Opened only after the loop completes for the "10100" status.
                                    incomeDialog();
                                }
                                if (responceCode.equals("10200")) {
                                    progressDialog.cancel();
                                    Snackbar snack = Snackbar.make(Form1Activity.this.getWindow().getDecorView().getRootView(), "No Data Found...!", Snackbar.LENGTH_LONG);
                                    View view = snack.getView();
                                    TextView tv = view.findViewById(R.id.snackbar_text);
                                    tv.setTextColor(Color.WHITE);
                                    snack.show();
                                }
                                if (responceCode.equals("10800")) {
                                    progressDialog.cancel();
                                    session.logoutUser();
                                    finish();
                                }

                            } catch (JSONException e) {
                                progressDialog.cancel();
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            if (error instanceof TimeoutError) {

                            } else if (error instanceof NoConnectionError) {

                            } else if (error instanceof AuthFailureError) {

                            } else if (error instanceof ServerError) {

                            } else if (error instanceof NetworkError) {

                            } else if (error instanceof ParseError) {

                            }
                        }
                    })

            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);

                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet().toString());
                    return headers;
                }
            };

            NetworkChecking.requestQueue(Form1Activity.this).add(stringRequest);
        } else {

            Snackbar.make(Form1Activity.this.getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();

        }
    }

    /**
     * Mirrors nationalityDialog over incomeModels and stores the result in the shared dialog field
     * that setIncomeName dismisses.
     */
    private void incomeDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Form1Activity.this);

        LayoutInflater layoutInflaterAndroid = getLayoutInflater();
        final View dialog_layout = layoutInflaterAndroid.inflate(R.layout.income_list, null);

        // Unlike the other two dialogs, this heading name does not shadow a field; the form's own
        // field is guardian_income_txt.
        TextView income_txt = dialog_layout.findViewById(R.id.income_txt);
        income_txt.setTypeface(typeface);

        final SearchView income_search = dialog_layout.findViewById(R.id.income_search);
        EditText searchEditText = income_search.findViewById(R.id.search_src_text);
        searchEditText.setTypeface(typeface);

        final RecyclerView income_recyclerview = dialog_layout.findViewById(R.id.income_recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(Form1Activity.this);
        income_recyclerview.setLayoutManager(layoutManager);
        // Adapter built over the same incomeModels list that incomeList filled, plus this activity
        // and the row layout.
        incomeAdapter = new IncomeAdapter(incomeModels, Form1Activity.this, R.layout.row_income);
        income_recyclerview.setAdapter(incomeAdapter);

        income_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                income_search.setIconified(false);
            }
        });

        builder.setView(dialog_layout)
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        progressDialog.dismiss();
                        dialogInterface.dismiss();
                    }
                });
        dialog = builder.create();

        income_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // Each query change filters the income rows through the adapter's filter.
                Form1Activity.this.incomeAdapter.getFilter().filter(query);
                return false;
            }
        });

        dialog.show();
    }

    /**
     * Public entry for the chosen income entry; it needs incomeDialog to have run, since it
     * dismisses the shared dialog and refreshes incomeAdapter.
     */
    public void setIncomeName(String income) {
        dialog.dismiss();
        incomeAdapter.notifyDataSetChanged();
        // The chosen text goes into guardian_income_txt, the field tapped to open this picker.
        guardian_income_txt.setText(income);

        // Hides the navigation bar again once the picker has closed, as the other two set...Name
        // methods do.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
