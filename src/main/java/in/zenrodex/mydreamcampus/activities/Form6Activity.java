/*
 * Lets the user pick up to five country and course pairs, one row each, and shows the choices in
 * tappable text fields. A tap on a row's country field fetches the country list from the server
 * and opens a searchable dialog; the pick comes back through setPreferedCountry, which fills the
 * row, allows course picks for it and fetches that country's courses ahead of time. A tap on a
 * course field fetches that row's courses and opens a searchable course dialog, whose pick comes
 * back through setCourseName. Because each fetch answers later, the row a dialog serves is carried
 * in the string tags country_click_type and course_click_tv_type. Both requests send the session
 * token and read a "status" code: 10100 carries data, 10200 means none, and 10800 logs the user
 * out.
 */
package in.zenrodex.mydreamcampus.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import in.zenrodex.mydreamcampus.adapters.CourseAdapter;
import in.zenrodex.mydreamcampus.adapters.PreferedCountryAdapter;
import in.zenrodex.mydreamcampus.models.CourseModel;
import in.zenrodex.mydreamcampus.models.CountryModel;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every click registered in onCreate through one onClick, which tells the sources apart by
 * comparing the clicked view with the stored fields.
 */
public class Form6Activity extends AppCompatActivity implements View.OnClickListener {

    ImageView close;
    TextView toolbar_title;
    /**
     * The *_txt views are both the tap targets and part of the state: their text is read back in
     * onClick, where "No Courses Found" blocks a course fetch.
     */
    TextView country1_tittle, course1_tittle, country1_txt, course1_txt;
    TextView country2_tittle, course2_tittle, country2_txt, course2_txt;
    TextView country3_tittle, course3_tittle, country3_txt, course3_txt;
    TextView country4_tittle, course4_tittle, country4_txt, course4_txt;
    TextView country5_tittle, course5_tittle, country5_txt, course5_txt;
    /**
     * The TextInputLayouts only get the typeface here; no other code in the class reads them.
     */
    TextInputLayout country1_til, course1_til;
    TextInputLayout country2_til, course2_til;
    TextInputLayout country3_til, course3_til;
    TextInputLayout country4_til, course4_til;
    TextInputLayout country5_til, course5_til;
    Button add1_btn, add2_btn, add3_btn, add4_btn, previous_btn, submit_btn;
    /**
     * Supplies the access key in onCreate and performs the logout when a response carries status
     * 10800.
     */
    UserSessionManager session;
    /**
     * Filled by preferedCountryList and passed as is to PreferedCountryAdapter, so the dialog
     * lists what the last successful country fetch parsed.
     */
    ArrayList<CountryModel> preferedCountryModels = new ArrayList<>();
    PreferedCountryAdapter preferedCountryAdapter;
    ArrayList<String> preferedCountryList = new ArrayList<>();
    /**
     * Hold the last built dialogs so setPreferedCountry and setCourseName can dismiss them; each
     * is null until its dialog has been built once.
     */
    AlertDialog countrydialog, coursedialog;

    /**
     * All five rows share this list. It holds only the courses of the last fetch, because
     * courseList clears it before every fetch; a tap on a row's course field fetches that row's.
     */
    ArrayList<CourseModel> courseModels = new ArrayList<>();
    CourseAdapter courseAdapter;
    ArrayList<String> courseList = new ArrayList<>();
    /**
     * Per row: 0 until a country has been picked for that row, then 1; no code here sets it back
     * to 0.
     */
    int course_check1 = 0, course_check2 = 0, course_check3 = 0, course_check4 = 0, course_check5 = 0;
    /**
     * Per row: the id of the picked country, empty until a pick; onClick passes it to courseList
     * to build the course URL.
     */
    String country_id1 = "", country_id2 = "", country_id3 = "", country_id4 = "", country_id5 = "";
    /**
     * Row tags such as "country3_txt" and "course3_txt"; an empty course_click_tv_type means no
     * course dialog is wanted.
     */
    String country_click_type = "", course_click_tv_type = "";


    /**
     * Overwritten before each use, so it only holds the result of the latest connectivity check.
     */
    private boolean checkInternet;
    ProgressDialog progressDialog;
    /**
     * Session access key, read once in onCreate and sent as a header on every request.
     */
    String token = "";

    Typeface typeface;


    /**
     * Binds every field, applies the font and registers this activity as click listener; the
     * session token is loaded here, so requests made later depend on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form6);

        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());

        // One Typeface loaded from the app's assets and reused for every text view, input layout,
        // button and dialog search field.
        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");

        // One progress dialog shared by both requests: shown when a request starts and closed on a
        // handled status, a Volley error or a JSON failure.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);


        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        session = new UserSessionManager(this);

        HashMap<String, String> user = session.getUserDetails();
        // The value stored under "access_key" in the session map becomes the Authorization-Basic
        // header in both getHeaders overrides.
        token = user.get("access_key");

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface);

        // Each of the five rows repeats one pattern: title and field get the font, and only the
        // field gets this activity as click listener.
        country1_tittle = findViewById(R.id.country1_tittle);
        country1_tittle.setTypeface(typeface);
        country1_txt = findViewById(R.id.country1_txt);
        country1_txt.setTypeface(typeface);
        country1_txt.setOnClickListener(this);

        course1_tittle = findViewById(R.id.course1_tittle);
        course1_tittle.setTypeface(typeface);
        course1_txt = findViewById(R.id.course1_txt);
        course1_txt.setTypeface(typeface);
        course1_txt.setOnClickListener(this);

        country2_tittle = findViewById(R.id.country2_tittle);
        country2_tittle.setTypeface(typeface);
        country2_txt = findViewById(R.id.country2_txt);
        country2_txt.setTypeface(typeface);
        country2_txt.setOnClickListener(this);

        course2_tittle = findViewById(R.id.course2_tittle);
        course2_tittle.setTypeface(typeface);
        course2_txt = findViewById(R.id.course2_txt);
        course2_txt.setTypeface(typeface);
        course2_txt.setOnClickListener(this);

        country3_tittle = findViewById(R.id.country3_tittle);
        country3_tittle.setTypeface(typeface);
        country3_txt = findViewById(R.id.country3_txt);
        country3_txt.setTypeface(typeface);
        country3_txt.setOnClickListener(this);

        course3_tittle = findViewById(R.id.course3_tittle);
        course3_tittle.setTypeface(typeface);
        course3_txt = findViewById(R.id.course3_txt);
        course3_txt.setTypeface(typeface);
        course3_txt.setOnClickListener(this);

        country4_tittle = findViewById(R.id.country4_tittle);
        country4_tittle.setTypeface(typeface);
        country4_txt = findViewById(R.id.country4_txt);
        country4_txt.setTypeface(typeface);
        country4_txt.setOnClickListener(this);

        course4_tittle = findViewById(R.id.course4_tittle);
        course4_tittle.setTypeface(typeface);
        course4_txt = findViewById(R.id.course4_txt);
        course4_txt.setTypeface(typeface);
        course4_txt.setOnClickListener(this);

        country5_tittle = findViewById(R.id.country5_tittle);
        country5_tittle.setTypeface(typeface);
        country5_txt = findViewById(R.id.country5_txt);
        country5_txt.setTypeface(typeface);
        country5_txt.setOnClickListener(this);

        course5_tittle = findViewById(R.id.course5_tittle);
        course5_tittle.setTypeface(typeface);
        course5_txt = findViewById(R.id.course5_txt);
        course5_txt.setTypeface(typeface);
        course5_txt.setOnClickListener(this);

        // The layouts wrapping each field get the same font so their hint text matches the fields.
        country1_til = findViewById(R.id.country1_til);
        country1_til.setTypeface(typeface);
        course1_til = findViewById(R.id.course1_til);
        course1_til.setTypeface(typeface);

        country2_til = findViewById(R.id.country2_til);
        country2_til.setTypeface(typeface);
        course2_til = findViewById(R.id.course2_til);
        course2_til.setTypeface(typeface);

        country3_til = findViewById(R.id.country3_til);
        country3_til.setTypeface(typeface);
        course3_til = findViewById(R.id.course3_til);
        course3_til.setTypeface(typeface);

        country4_til = findViewById(R.id.country4_til);
        country4_til.setTypeface(typeface);
        course4_til = findViewById(R.id.course4_til);
        course4_til.setTypeface(typeface);

        country5_til = findViewById(R.id.country5_til);
        country5_til.setTypeface(typeface);
        course5_til = findViewById(R.id.course5_til);
        course5_til.setTypeface(typeface);

        // The add, previous and submit buttons get the font and this listener like the fields.
        add1_btn = findViewById(R.id.add1_btn);
        add1_btn.setTypeface(typeface);
        add1_btn.setOnClickListener(this);

        add2_btn = findViewById(R.id.add2_btn);
        add2_btn.setTypeface(typeface);
        add2_btn.setOnClickListener(this);

        add3_btn = findViewById(R.id.add3_btn);
        add3_btn.setTypeface(typeface);
        add3_btn.setOnClickListener(this);

        add4_btn = findViewById(R.id.add4_btn);
        add4_btn.setTypeface(typeface);
        add4_btn.setOnClickListener(this);

        previous_btn = findViewById(R.id.previous_btn);
        previous_btn.setTypeface(typeface);
        previous_btn.setOnClickListener(this);

        submit_btn = findViewById(R.id.submit_btn);
        submit_btn.setTypeface(typeface);
        submit_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // The close icon ends the activity with no prompt.
        if(view==close){
            finish();
        }

        // The tag passed on names the row, and it travels with the request until the reply
        // arrives.
        if(view==country1_txt){
            // Connectivity is checked here for the Snackbar, and checked again inside
            // preferedCountryList before the request is sent.
            checkInternet = NetworkChecking.isConnected(Form6Activity.this);
            if (checkInternet) {
                preferedCountryList("country1_txt");
            } else {
                Snackbar.make(view, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }
        }
        if(view==country2_txt){
            checkInternet = NetworkChecking.isConnected(Form6Activity.this);
            if (checkInternet) {
                preferedCountryList("country2_txt");
            } else {
                Snackbar.make(view, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }
        }
        if(view==country3_txt){
            checkInternet = NetworkChecking.isConnected(Form6Activity.this);
            if (checkInternet) {
                preferedCountryList("country3_txt");
            } else {
                Snackbar.make(view, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }
        }
        if(view==country4_txt){
            checkInternet = NetworkChecking.isConnected(Form6Activity.this);
            if (checkInternet) {
                preferedCountryList("country4_txt");
            } else {
                Snackbar.make(view, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }
        }
        if(view==country5_txt){
            checkInternet = NetworkChecking.isConnected(Form6Activity.this);
            if (checkInternet) {
                preferedCountryList("country5_txt");
            } else {
                Snackbar.make(view, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }
        }

        // A course can only be picked once a country has been chosen for that row
        if(view==course1_txt){
            checkInternet = NetworkChecking.isConnected(Form6Activity.this);
            if (checkInternet) {
                // Storing the course tag before the fetch lets the response open the dialog and
                // tells setCourseName which field to fill; for example, a tap here makes a later
                // pick land in course1_txt.
                course_click_tv_type="course1_txt";
                if(course_check1==1){
                    // That text is written by courseList when the server answers 10200 for this
                    // row's country, so a tap skips a request already known to return nothing.
                    if(!course1_txt.getText().toString().equals("No Courses Found")){
                        // The country tag is passed, not the course tag, because the 10200 branch
                        // of courseList matches on country tags.
                        courseList(country_id1, "country1_txt");
                    }else {
                        Snackbar.make(view, "No Courses Found", Snackbar.LENGTH_LONG).show();
                    }
                }
                else {
                    Snackbar.make(view, "Please Select Country", Snackbar.LENGTH_LONG).show();
                }
            } else {
                Snackbar.make(view, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }
        }
        if(view==course2_txt){
            checkInternet = NetworkChecking.isConnected(Form6Activity.this);
            if (checkInternet) {
                course_click_tv_type="course2_txt";
                if(course_check2==1){
                    if(!course2_txt.getText().toString().equals("No Courses Found")){
                        courseList(country_id2, "country2_txt");
                    }else {
                        Snackbar.make(view, "No Courses Found", Snackbar.LENGTH_LONG).show();
                    }
                }
                else {
                    Snackbar.make(view, "Please Select Country", Snackbar.LENGTH_LONG).show();
                }
            } else {
                Snackbar.make(view, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }
        }
        if(view==course3_txt){
            checkInternet = NetworkChecking.isConnected(Form6Activity.this);
            if (checkInternet) {
                course_click_tv_type="course3_txt";
                if(course_check3==1){
                    if(!course3_txt.getText().toString().equals("No Courses Found")){
                        courseList(country_id3, "country3_txt");
                    }else {
                        Snackbar.make(view, "No Courses Found", Snackbar.LENGTH_LONG).show();
                    }
                }
                else {
                    Snackbar.make(view, "Please Select Country", Snackbar.LENGTH_LONG).show();
                }
            } else {
                Snackbar.make(view, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }
        }
        if(view==course4_txt){
            checkInternet = NetworkChecking.isConnected(Form6Activity.this);
            if (checkInternet) {

                if(course_check4==1){
                    course_click_tv_type="course4_txt";
                    if(!course4_txt.getText().toString().equals("No Courses Found")){
                        courseList(country_id4, "country4_txt");
                    }else {
                        Snackbar.make(view, "No Courses Found", Snackbar.LENGTH_LONG).show();
                    }
                }
                else {
                    Snackbar.make(view, "Please Select Country", Snackbar.LENGTH_LONG).show();
                }
            } else {
                Snackbar.make(view, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }
        }
        if(view==course5_txt){
            checkInternet = NetworkChecking.isConnected(Form6Activity.this);
            if (checkInternet) {
                if(course_check5==1){
                    course_click_tv_type="course5_txt";
                    if(!course5_txt.getText().toString().equals("No Courses Found")){
                        courseList(country_id5, "country5_txt");
                    }else {
                        Snackbar.make(view, "No Courses Found", Snackbar.LENGTH_LONG).show();
                    }
                }
                else {
                    Snackbar.make(view, "Please Select Country", Snackbar.LENGTH_LONG).show();
                }
            } else {
                Snackbar.make(view, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Fetches the full country list, parses it into CountryModel objects and, on status 10100,
     * opens the country dialog for the row named by click_type.
     */
    private void preferedCountryList(final String click_type) {

        // Emptied before the request so the dialog never shows countries from an earlier fetch
        // twice.
        preferedCountryModels.clear();
        checkInternet = NetworkChecking.isConnected(Form6Activity.this);
        if (checkInternet) {
            progressDialog.show();
            // GET to the country endpoint; the response listener and error listener share the
            // progress dialog shown just above.
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    AppUrls.BASE_URL + AppUrls.COUNTRY_LIST, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The "status" value is a string code, so each branch compares text rather
                        // than numbers.
                        String responceCode = jsonObject.getString("status");

                        if (responceCode.equals("10100")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // The progress dialog is closed before the country dialog opens so the
                            // two do not overlap.
                            progressDialog.cancel();
                            // The row tag is stored only once a request succeeds and before
                            // preferedCountryDialog reads it, so a failed fetch leaves the
                            // previous tag unchanged.
                            country_click_type = click_type;
                            // Each element of "data" must have id, name, country_iso_code and
                            // country_isd_code; a missing key throws JSONException and the catch
                            // below closes the progress dialog.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                CountryModel countryModel = new CountryModel();
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                countryModel.setId(jsonObject1.getString("id"));
                                String country_name = jsonObject1.getString("name");

                                countryModel.setName(country_name);
                                countryModel.setCountry_iso_code(jsonObject1.getString("country_iso_code"));
                                countryModel.setCountry_isd_code(jsonObject1.getString("country_isd_code"));

                                preferedCountryList.add(country_name);
                                preferedCountryModels.add(countryModel);

                            }

                            // Built only after the loop, so the adapter starts with the full
                            // parsed list.
                            preferedCountryDialog();
                        }

                        // Status 10200 means no countries: no dialog, only a Snackbar.
                        if (responceCode.equals("10200")) {
                            progressDialog.cancel();
                            // The callback holds no reference to the tapped view, so the Snackbar
                            // is anchored to the window's root view, and its text is set to white
                            // before showing.
                            Snackbar snack = Snackbar.make(getWindow().getDecorView().getRootView(), "No Data Found...!", Snackbar.LENGTH_LONG);
                            View view = snack.getView();
                            TextView tv = view.findViewById(R.id.snackbar_text);
                            tv.setTextColor(Color.WHITE);
                            snack.show();

                        }

                        // 10800: log the user out and go back to the start screen
                        if (responceCode.equals("10800")) {
                            session.logoutUser();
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
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet());
                    return headers;
                }
            };
            // The request goes onto the queue returned by NetworkChecking.requestQueue; Volley
            // delivers its replies on the main thread, so the listeners may touch views.
            NetworkChecking.requestQueue(this).add(stringRequest);

        } else {
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Builds and shows the searchable country dialog over preferedCountryModels, handing the
     * adapter the row tag stored at fetch time.
     */
    private void preferedCountryDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Form6Activity.this);

        View dialog_layout = getLayoutInflater().inflate(R.layout.prefered_country_list, null);

        TextView prefered_country_txt = dialog_layout.findViewById(R.id.prefered_country_txt);
        prefered_country_txt.setTypeface(typeface);

        final SearchView prefered_country_search = dialog_layout.findViewById(R.id.prefered_country_search);
        // search_src_text is the id of the EditText inside the support SearchView, found so its
        // typing field gets the same font.
        EditText searchEditText = prefered_country_search.findViewById(R.id.search_src_text);
        searchEditText.setTypeface(typeface);
        RecyclerView prefered_country_recyclerview = dialog_layout.findViewById(R.id.prefered_country_recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        prefered_country_recyclerview.setLayoutManager(layoutManager);
        // The adapter gets the model list itself and country_click_type, which set the row when
        // the response succeeded.
        preferedCountryAdapter = new PreferedCountryAdapter(preferedCountryModels, this, R.layout.row_prefered_country, country_click_type);
        prefered_country_recyclerview.setAdapter(preferedCountryAdapter);

        // A tap anywhere on the SearchView expands it, not only a tap on its search icon.
        prefered_country_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefered_country_search.setIconified(false);
            }
        });

        // Cancel closes the dialog and the progress dialog and leaves the row as it was.
        builder.setView(dialog_layout).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                progressDialog.dismiss();
                dialogInterface.dismiss();

            }
        });


        // Kept in countrydialog so setPreferedCountry can close it after a pick.
        countrydialog = builder.create();
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // Filtering is left to the adapter's Filter on each keystroke; returning false
                // lets the SearchView keep its default handling.
                preferedCountryAdapter.getFilter().filter(query);
                return false;
            }
        };
        prefered_country_search.setOnQueryTextListener(queryTextListener);

        countrydialog.show();

    }

    /**
     * Public entry for a country pick; it dismisses countrydialog and notifies
     * preferedCountryAdapter, so it must only run after preferedCountryDialog has built both.
     */
    public void setPreferedCountry(String countryName, String countryId, String country_click_type) {

        countrydialog.dismiss();
        preferedCountryAdapter.notifyDataSetChanged();

        // Only the row whose tag matches is updated; an unknown tag changes no row but still
        // starts the course fetch below.
        if (country_click_type.equals("country1_txt")) {
            country1_txt.setText(countryName);
            // Setting the flag is what later allows onClick to fetch courses for this row.
            course_check1=1;
            country_id1 = countryId;
            // Resetting the course text also clears an earlier "No Courses Found", so a new
            // country unblocks the course field; it also drops a course picked for the old
            // country.
            course1_txt.setText("Select Course");
        }
        if (country_click_type.equals("country2_txt")) {
            country2_txt.setText(countryName);
            course_check2=1;
            country_id2 = countryId;
            course2_txt.setText("Select Course");
        }
        if (country_click_type.equals("country3_txt")) {
            country3_txt.setText(countryName);
            course_check3=1;
            country_id3 = countryId;
            course3_txt.setText("Select Course");
        }
        if (country_click_type.equals("country4_txt")) {
            country4_txt.setText(countryName);
            course_check4=1;
            country_id4 = countryId;
            course4_txt.setText("Select Course");
        }
        if (country_click_type.equals("country5_txt")) {
            country5_txt.setText(countryName);
            course_check5=1;
            country_id5 = countryId;
            course5_txt.setText("Select Course");
        }
        // The navigation bar is hidden again after the dialog closes.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // No course field asked for this fetch, so it opens no dialog.
        course_click_tv_type = "";
        // Fetched ahead so a country with no courses is found at once; for example, if row 2 gets
        // 10200 here, course2_txt reads "No Courses Found" and a later tap shows only a Snackbar.
        courseList(countryId, country_click_type);

    }

    /**
     * Fetches the courses of one country. On 10100 it fills courseModels and opens the course
     * dialog if a course field asked; on 10200 it marks the row named by country_type_course as
     * having no courses.
     */
    private void courseList(final String countryId, final String country_type_course) {

        courseModels.clear();
        checkInternet = NetworkChecking.isConnected(Form6Activity.this);
        if (checkInternet) {
            progressDialog.show();

            // countryId is appended straight onto the course endpoint path, with no separator or
            // encoding added here.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, AppUrls.BASE_URL +
                    AppUrls.COURSE_LIST+countryId, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String responceCode = jsonObject.getString("status");

                        // On success the courses are stored here, and the dialog opens when a
                        // tap on a row's course field asked for them.
                        if (responceCode.equals("10100")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            progressDialog.cancel();
                            // Each element needs "id" and "name"; a missing key throws
                            // JSONException and the catch below closes the progress dialog.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                CourseModel courseModel = new CourseModel();
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                courseModel.setId(jsonObject1.getString("id"));
                                String course_name = jsonObject1.getString("name");

                                courseModel.setName(course_name );
                                courseModel.setName(jsonObject1.getString("name"));

                                courseList.add(course_name);
                                courseModels.add(courseModel);
                            }
                            // An empty tag means the fetch came from setPreferedCountry, so the
                            // courses are only stored; a tag set by a course-field tap opens the
                            // dialog.
                            if (!course_click_tv_type.equals("")) {
                                courseDialog();
                            }
                        }

                        // The row is found by its country tag; for example, country_type_course
                        // "country4_txt" sets course4_txt to "No Courses Found", which onClick
                        // then checks.
                        if (responceCode.equals("10200")) {
                            progressDialog.cancel();
                            Log.d("COURSETVID",country_type_course);
                            if(country_type_course.equals("country1_txt")){
                                course1_txt.setText("No Courses Found");
                            }
                            if(country_type_course.equals("country2_txt")){
                                course2_txt.setText("No Courses Found");
                            }
                            if(country_type_course.equals("country3_txt")){
                                course3_txt.setText("No Courses Found");
                            }
                            if(country_type_course.equals("country4_txt")){
                                course4_txt.setText("No Courses Found");
                            }
                            if(country_type_course.equals("country5_txt")){
                                course5_txt.setText("No Courses Found");
                            }
                            Snackbar snack = Snackbar.make(getWindow().getDecorView().getRootView(), "No Data Found...!", Snackbar.LENGTH_LONG);
                            View view = snack.getView();
                            TextView tv = view.findViewById(R.id.snackbar_text);
                            tv.setTextColor(Color.WHITE);
                            snack.show();
                        }
                        // As in the country fetch, 10800 logs out and closes this screen.
                        if (responceCode.equals("10800")) {
                            session.logoutUser();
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
                    // As in the country fetch, any Volley failure only closes the progress dialog.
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
                    // Same headers as the country request, built when Volley sends it.
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet());
                    return headers;
                }
            };
            // Same queue as the country request, so both reply on the main thread.
            NetworkChecking.requestQueue(this).add(stringRequest);

        } else {
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }

    }


    /**
     * Builds and shows the searchable course dialog over courseModels, the shared list filled by
     * the latest course fetch.
     */
    private void courseDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialog_layout = getLayoutInflater().inflate(R.layout.course_list, null);
        TextView course_txt = dialog_layout.findViewById(R.id.course_txt);
        course_txt.setTypeface(typeface);

        final SearchView course_search = dialog_layout.findViewById(R.id.course_search);
        EditText searchEditText = course_search.findViewById(R.id.search_src_text);
        searchEditText.setTypeface(typeface);
        RecyclerView course_recyclerview = dialog_layout.findViewById(R.id.course_recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        course_recyclerview.setLayoutManager(layoutManager);
        // Unlike the country adapter, CourseAdapter gets no row tag; the target row comes from
        // course_click_tv_type when setCourseName runs.
        courseAdapter = new CourseAdapter(courseModels, this, R.layout.row_course_list);
        course_recyclerview.setAdapter(courseAdapter);

        course_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                course_search.setIconified(false);
            }
        });


        // Cancel closes the dialog and the progress dialog and leaves the course field unchanged.
        builder.setView(dialog_layout).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                progressDialog.dismiss();
                dialogInterface.dismiss();

            }
        });


        // Kept in coursedialog so setCourseName can close it after a pick.
        coursedialog = builder.create();
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // Each keystroke is passed to the course adapter's Filter; returning false keeps
                // the SearchView's default handling.
                courseAdapter.getFilter().filter(query);
                return false;
            }
        };
        course_search.setOnQueryTextListener(queryTextListener);

        coursedialog.show();
    }


    /**
     * Closes the course dialog, writes the chosen course name into the tapped course field, and
     * then hides the navigation bar again.
     */
    public void setCourseName(String courseName) {

        // Dereferences coursedialog and courseAdapter, so it must only run after courseDialog has
        // built them.
        coursedialog.dismiss();
        courseAdapter.notifyDataSetChanged();

        // The field is chosen by course_click_tv_type, set in onClick when the course field was
        // tapped; an empty tag changes no field.
        if(course_click_tv_type.equals("course1_txt")){
            course1_txt.setText(courseName);
        }
        if(course_click_tv_type.equals("course2_txt")){
            course2_txt.setText(courseName);
        }
        if(course_click_tv_type.equals("course3_txt")){
            course3_txt.setText(courseName);
        }
        if(course_click_tv_type.equals("course4_txt")){
            course4_txt.setText(courseName);
        }
        if(course_click_tv_type.equals("course5_txt")){
            course5_txt.setText(courseName);
        }

        // Hides the navigation bar again after the course dialog closes, as setPreferedCountry
        // does.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

    }
}
