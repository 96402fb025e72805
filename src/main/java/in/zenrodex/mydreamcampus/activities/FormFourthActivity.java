/*
 * Lets a student pick up to five country and course pairs, one per row, and posts them. onCreate
 * binds the rows and calls getData to refill them from saved preferences. A country tap fetches
 * countries into a dialog; setPreferedCountry records the pick and preloads its courses. A course
 * tap opens the course dialog, and setCourseName records that pick. Row N's ids sit at index N-1
 * of the parallel lists country_id_al and course_id_al, which the toggles trim when rows close.
 * Submit validates the shown rows, posts the ids comma-joined and routes by the returned payment
 * status.
 */
package in.zenrodex.mydreamcampus.activities;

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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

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

import in.zenrodex.mydreamcampus.MainActivity;
import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegMainActivity;
import in.zenrodex.mydreamcampus.adapters.CourseAdapter1;
import in.zenrodex.mydreamcampus.adapters.PreferedCountryAdapter1;
import in.zenrodex.mydreamcampus.models.CourseModel;
import in.zenrodex.mydreamcampus.models.CountryModel;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;
import in.zenrodex.mydreamcampus.utilities.PayMentGateWay;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the click listener for every field, toggle and button it binds. onClick tells
 * them apart by comparing the tapped view against each bound reference in turn.
 */
public class FormFourthActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Country items handed to the country dialog's adapter. preferedCountryList clears this at the
     * start of each call, so a reopened dialog holds the latest response rather than an old list
     * with the new one appended.
     */
    ArrayList<CountryModel> preferedCountryModels = new ArrayList<>();
    ArrayList<String> preferedCountryList = new ArrayList<>();
    /**
     * Course items handed to the course dialog's adapter. courseList clears this before each
     * fetch, so after a successful response it holds just the courses of the country last
     * requested.
     */
    ArrayList<CourseModel> courseModels = new ArrayList<>();
    ArrayList<String> courseList = new ArrayList<>();


    /**
     * typeface is the regular font, used for the toolbar, the row fields, their input layouts and
     * the toggles. typeface1 is the bold font, used for the row titles and the previous and submit
     * buttons.
     */
    Typeface typeface, typeface1;

    ImageView close;
    /**
     * The *_txt fields are tapped rather than typed into. Each holds either the chosen name or a
     * placeholder. Validation reads these texts back, and it treats "Select Course" as meaning no
     * course is chosen.
     */
    TextView toolbar_title, country1_tittle, country1_txt, course1_tittle, course1_txt,
            country2_tittle, country2_txt, course2_tittle, course2_txt, country3_tittle, country3_txt,
            course3_tittle, course3_txt, country4_tittle, country4_txt, course4_tittle, course4_txt,
            country5_tittle, country5_txt, course5_tittle, course5_txt;

    TextInputLayout country1_til, course1_til, country2_til, course2_til,
            country3_til, course3_til, country4_til, course4_til, country5_til, course5_til;

    /**
     * ll2 to ll5 are rows 2 to 5. Each is shown when the toggle before it is turned on with a
     * valid row, and hidden when that toggle or an earlier one is turned off. ll1 is never touched
     * here, so row 1 stays as the layout sets it.
     */
    LinearLayout ll1, ll2, ll3, ll4, ll5;
    /**
     * toggleN_btn controls row N+1. Turning it on needs row N complete, and turning it off clears
     * and hides every row after N.
     */
    ToggleButton toggle1_btn, toggle2_btn, toggle3_btn, toggle4_btn;

    Button previous_btn, submit_btn;

    UserSessionManager userSessionManager;
    ProgressDialog progressDialog;

    PreferedCountryAdapter1 preferedCountryAdapter;
    CourseAdapter1 courseAdapter;

    /**
     * These hold the dialogs built most recently, so setPreferedCountry and setCourseName can
     * dismiss them after a pick. Each field is null until its dialog is first built.
     */
    AlertDialog countrydialog, coursedialog;

    /**
     * course_checkN becomes 1 when a country is picked for row N, and it gates that row's course
     * field. Rows refilled by getData leave it at 0, so their course field answers "Please Select
     * Country" until a country is picked again. Turning a toggle off sets the later rows back to
     * 0.
     */
    int course_check1 = 0, course_check2 = 0, course_check3 = 0, course_check4 = 0, course_check5 = 0;

    /**
     * country_click_type names the country field that asked for the list and is handed to the
     * country adapter. course_click_tv_type names the course field that asked for courses; ""
     * tells courseList not to open the dialog. user_id and token are read from the session in
     * onCreate.
     */
    String country_click_type = "", course_click_tv_type = "", user_id = "", token = "";

    int number_of_values = 0;

    private boolean checkInternet;

    /**
     * Index N-1 holds row N's country id, so the list's size is the number of leading rows with a
     * country. Submit refuses to go on while it is empty.
     */
    ArrayList<String> country_id_al = new ArrayList<>();
    ArrayList<String> country_name_al = new ArrayList<>();
    /**
     * Kept parallel to country_id_al by index: a row without a course holds "" here. The toggle
     * branches remove the same index from both lists.
     */
    ArrayList<String> course_id_al = new ArrayList<>();
    ArrayList<String> course_name_al = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_fourth);

        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());

        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");
        typeface1 = Typeface.createFromAsset(getAssets(), "leelawadeebold.ttf");

        // The session values are read once here. user_id goes into getData's URL and into the
        // posted student_id. token goes into the Authorization-Basic header of each GET request.
        userSessionManager = new UserSessionManager(getApplicationContext());
        HashMap<String, String> userDetails = userSessionManager.getUserDetails();
        user_id = userDetails.get("user_id");
        token=userDetails.get("access_key");
        Log.d("USERRRRRRRRRR", user_id);

        // One progress dialog serves every request on the screen. The country, course and submit
        // calls show it, and their response and error listeners cancel or dismiss it again.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        // The close icon ends the screen without posting anything, whatever the rows hold.
        close = findViewById(R.id.close);
        close.setOnClickListener(this);

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface);

        // Each of the five rows repeats one pattern: a bold title, a field in the regular font,
        // and the activity as its click listener, so onClick can route the tap by view identity.
        country1_tittle = findViewById(R.id.country1_tittle);
        country1_tittle.setTypeface(typeface1);
        country1_txt = findViewById(R.id.country1_txt);
        country1_txt.setTypeface(typeface);
        country1_txt.setOnClickListener(this);
        course1_tittle = findViewById(R.id.course1_tittle);
        course1_tittle.setTypeface(typeface1);
        course1_txt = findViewById(R.id.course1_txt);
        course1_txt.setTypeface(typeface);
        course1_txt.setOnClickListener(this);
        country2_tittle = findViewById(R.id.country2_tittle);
        country2_tittle.setTypeface(typeface1);
        country2_txt = findViewById(R.id.country2_txt);
        country2_txt.setTypeface(typeface);
        country2_txt.setOnClickListener(this);
        course2_tittle = findViewById(R.id.course2_tittle);
        course2_tittle.setTypeface(typeface1);
        course2_txt = findViewById(R.id.course2_txt);
        course2_txt.setTypeface(typeface);
        course2_txt.setOnClickListener(this);
        country3_tittle = findViewById(R.id.country3_tittle);
        country3_tittle.setTypeface(typeface1);
        country3_txt = findViewById(R.id.country3_txt);
        country3_txt.setTypeface(typeface);
        country3_txt.setOnClickListener(this);
        course3_tittle = findViewById(R.id.course3_tittle);
        course3_tittle.setTypeface(typeface1);
        course3_txt = findViewById(R.id.course3_txt);
        course3_txt.setTypeface(typeface);
        course3_txt.setOnClickListener(this);
        country4_tittle = findViewById(R.id.country4_tittle);
        country4_tittle.setTypeface(typeface1);
        country4_txt = findViewById(R.id.country4_txt);
        country4_txt.setTypeface(typeface);
        country4_txt.setOnClickListener(this);
        course4_tittle = findViewById(R.id.course4_tittle);
        course4_tittle.setTypeface(typeface1);
        course4_txt = findViewById(R.id.course4_txt);
        course4_txt.setTypeface(typeface);
        course4_txt.setOnClickListener(this);
        country5_tittle = findViewById(R.id.country5_tittle);
        country5_tittle.setTypeface(typeface1);
        country5_txt = findViewById(R.id.country5_txt);
        country5_txt.setTypeface(typeface);
        country5_txt.setOnClickListener(this);
        course5_tittle = findViewById(R.id.course5_tittle);
        course5_tittle.setTypeface(typeface1);
        course5_txt = findViewById(R.id.course5_txt);
        course5_txt.setTypeface(typeface);
        course5_txt.setOnClickListener(this);

        // The input layouts only receive the regular font; nothing else in the class reads or
        // changes them.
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

        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);
        ll4 = findViewById(R.id.ll4);
        ll5 = findViewById(R.id.ll5);

        // Each toggle routes to onClick, where its checked state has already flipped by the time
        // the handler runs.
        toggle1_btn = findViewById(R.id.toggle1_btn);
        toggle1_btn.setTypeface(typeface);
        toggle1_btn.setOnClickListener(this);
        toggle2_btn = findViewById(R.id.toggle2_btn);
        toggle2_btn.setTypeface(typeface);
        toggle2_btn.setOnClickListener(this);
        toggle3_btn = findViewById(R.id.toggle3_btn);
        toggle3_btn.setTypeface(typeface);
        toggle3_btn.setOnClickListener(this);
        toggle4_btn = findViewById(R.id.toggle4_btn);
        toggle4_btn.setTypeface(typeface);
        toggle4_btn.setOnClickListener(this);

        previous_btn = findViewById(R.id.previous_btn);
        previous_btn.setTypeface(typeface1);
        previous_btn.setOnClickListener(this);
        submit_btn = findViewById(R.id.submit_btn);
        submit_btn.setTypeface(typeface1);
        submit_btn.setOnClickListener(this);
        // Called last because its response writes into the row fields, toggles and containers
        // bound above. Calling it earlier would leave those references null.
        getData();
    }

    private void getData() {
        Log.d("URLRRRR", AppUrls.BASE_URL + AppUrls.GET_DATA4 + user_id);
        // A GET with the user id appended straight to the path. Its response restores rows the
        // student saved before, together with their ids.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, AppUrls.BASE_URL + AppUrls.GET_DATA4 + user_id,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("RESPONCEDATAVELU", response);
                            // "10100" carries the saved rows and "10200" means nothing was saved,
                            // which shows a snackbar. "10800" logs the user out and closes the
                            // screen. Each code has its own if, and any other code leaves the
                            // screen unchanged.
                            String responceCode = jsonObject.getString("status");
                            if (responceCode.equals("10100")) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                progressDialog.cancel();
                                JSONArray jsonArray = jsonObject1.getJSONArray("getStudentPrefer");
                                number_of_values=jsonArray.length();
                                // Fills row i+1 from element i, for up to five elements, and
                                // ignores any elements beyond five. Example: three saved entries
                                // fill rows 1 to 3, check toggle1 and toggle2, show ll2 and ll3,
                                // and leave both id lists at size 3.
                                if (jsonArray.length() != 0) {
                                    if (jsonArray.length()>0) {
                                        JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                        country1_txt.setText(jsonObject2.getString("name"));
                                        country_name_al.add(jsonObject2.getString("name"));
                                        // country_id_al gets one entry per loaded row in order.
                                        // Its indexes therefore match the rows from the start,
                                        // which the toggles and course taps rely on.
                                        country_id_al.add(jsonObject2.getString("country"));
                                        // Android's org.json getString returns a JSON null as the
                                        // text "null", hence the string compare. Such a row gets
                                        // "" as its course id, so every row's course stays at the
                                        // row's index.
                                        if(jsonObject2.getString("course_spl_name").equals("null")){
                                            course1_txt.setText("Select Course");
                                            course_id_al.add("");
                                        }else{
                                            course1_txt.setText(jsonObject2.getString("course_spl_name"));
                                            // course_name_al gains an entry only when a course is
                                            // set, so unlike course_id_al it does not follow row
                                            // indexes.
                                            course_name_al.add(jsonObject2.getString("course_spl_name"));
                                            course_id_al.add(jsonObject2.getString("course"));
                                        }

                                    }
                                    if (1 < jsonArray.length()) {
                                        // setChecked does not fire the click listener. The toggle
                                        // shows as on without running validate1 and without
                                        // touching the lists.
                                        toggle1_btn.setChecked(true);
                                        ll2.setVisibility(View.VISIBLE);
                                        JSONObject jsonObject2 = jsonArray.getJSONObject(1);
                                        // Rows 2 to 5 repeat row 1's steps, each reading its own
                                        // array element and writing its own fields.
                                        country2_txt.setText(jsonObject2.getString("name"));
                                        country_name_al.add(jsonObject2.getString("name"));
                                        country_id_al.add(jsonObject2.getString("country"));
                                        if(jsonObject2.getString("course_spl_name").equals("null")){
                                            course2_txt.setText("Select Course");
                                            course_id_al.add("");
                                        }else{
                                            course2_txt.setText(jsonObject2.getString("course_spl_name"));
                                            course_name_al.add(jsonObject2.getString("course_spl_name"));
                                            course_id_al.add(jsonObject2.getString("course"));
                                        }

                                    }
                                    if (2 < jsonArray.length()) {
                                        toggle2_btn.setChecked(true);
                                        ll3.setVisibility(View.VISIBLE);
                                        JSONObject jsonObject2 = jsonArray.getJSONObject(2);
                                        country3_txt.setText(jsonObject2.getString("name"));
                                        country_name_al.add(jsonObject2.getString("name"));
                                        country_id_al.add(jsonObject2.getString("country"));
                                        if(jsonObject2.getString("course_spl_name").equals("null")){
                                            course3_txt.setText("Select Course");
                                            course_id_al.add("");
                                        }else{
                                            course3_txt.setText(jsonObject2.getString("course_spl_name"));
                                            course_name_al.add(jsonObject2.getString("course_spl_name"));
                                            course_id_al.add(jsonObject2.getString("course"));

                                        }

                                    }
                                    if (3 < jsonArray.length()) {
                                        toggle3_btn.setChecked(true);
                                        ll4.setVisibility(View.VISIBLE);
                                        JSONObject jsonObject2 = jsonArray.getJSONObject(3);
                                        country4_txt.setText(jsonObject2.getString("name"));
                                        country_name_al.add(jsonObject2.getString("name"));
                                        country_id_al.add(jsonObject2.getString("country"));
                                        if(jsonObject2.getString("course_spl_name").equals("null")){
                                            course4_txt.setText("Select Course");
                                            course_id_al.add("");
                                        }else{
                                            course4_txt.setText(jsonObject2.getString("course_spl_name"));
                                            course_name_al.add(jsonObject2.getString("course_spl_name"));
                                            course_id_al.add(jsonObject2.getString("course"));
                                        }


                                    }
                                    if (4 < jsonArray.length()) {
                                        toggle4_btn.setChecked(true);
                                        ll5.setVisibility(View.VISIBLE);
                                        JSONObject jsonObject2 = jsonArray.getJSONObject(4);
                                        country5_txt.setText(jsonObject2.getString("name"));
                                        country_name_al.add(jsonObject2.getString("name"));
                                        country_id_al.add(jsonObject2.getString("country"));
                                        if(jsonObject2.getString("course_spl_name").equals("null")){
                                            course5_txt.setText("Select Course");
                                            course_id_al.add("");
                                        }else{
                                            course5_txt.setText(jsonObject2.getString("course_spl_name"));
                                            course_name_al.add(jsonObject2.getString("course_spl_name"));
                                            course_id_al.add(jsonObject2.getString("course"));
                                        }


                                    }

                                }
                            }
                            if (responceCode.equals("10200")) {
                                progressDialog.cancel();
                                // The snackbar is attached to the window's root view because no
                                // single field caused the message.
                                Snackbar snack = Snackbar.make(getWindow().getDecorView().getRootView(), "No Data Found...!", Snackbar.LENGTH_LONG);
                                View view = snack.getView();
                                // R.id.snackbar_text is the support library's text view inside the
                                // snackbar. Recolouring it keeps the message white.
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
                // The session token goes in the Authorization-Basic header. The same header set is
                // built for the country and course list requests.
                headers.put("Authorization-Basic", token);
                Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet().toString());
               return headers;
            }
        };
        // Volley runs the request off the main thread and delivers the listener callbacks back on
        // it. That is why they can write to views directly.
        NetworkChecking.requestQueue(this).add(stringRequest);

    }

    @Override
    public void onClick(View v) {
        // The checks below are separate ifs, not else-ifs. Only one of them matches, since each
        // compares v against a different view.
        if (v == close) {
            finish();
        }
        if (v == toggle1_btn) {
            if (toggle1_btn.isChecked()) {
                // Turning toggle1 on first checks that row 1 is complete. On failure the toggle is
                // flipped back, so row 2 stays hidden and the fields show their error marks.
                if (validate1()) {
                    ll2.setVisibility(View.VISIBLE);
                    number_of_values++;
                } else {
                    toggle1_btn.setChecked(false);
                }
            } else {
                number_of_values--;
                // Indexes are removed from highest to lowest, because ArrayList.remove shifts
                // later entries down; this order drops exactly rows 2 to 5. Example: at size 5 it
                // removes 4, 3, 2 and 1. At size 3 it skips the first two checks and removes 2,
                // then 1. Either way only row 1's entry remains, in both lists together.
                if (country_id_al.size()==5) {
                    country_id_al.remove(4);
                    course_id_al.remove(4);
                }
                if (country_id_al.size()>3) {
                    country_id_al.remove(3);
                    course_id_al.remove(3);
                }
                if (country_id_al.size()>2) {
                    country_id_al.remove(2);
                    course_id_al.remove(2);
                }
                if (country_id_al.size()>1) {
                    country_id_al.remove(1);
                    course_id_al.remove(1);
                }

                // The placeholders go back into rows 2 to 5, so a row reopened later shows "Select
                // Course" and fails validation until a new course is chosen.
                country2_txt.setText("Search your Country here");
                course2_txt.setText("Select Course");

                country3_txt.setText("Search your Country here");
                course3_txt.setText("Select Course");

                country4_txt.setText("Search your Country here");
                course4_txt.setText("Select Course");

                country5_txt.setText("Search your Country here");
                course5_txt.setText("Select Course");

                // setChecked fires no click, so this branch does the cleanup for rows 3 to 5
                // itself instead of running their own toggle branches.
                toggle4_btn.setChecked(false);
                toggle3_btn.setChecked(false);
                toggle2_btn.setChecked(false);
                // Later rows must have a country picked again before their course fields will
                // open.
                course_check2 = course_check3 = course_check4 = course_check5 = 0;

                ll2.setVisibility(View.GONE);
                ll3.setVisibility(View.GONE);
                ll4.setVisibility(View.GONE);
                ll5.setVisibility(View.GONE);

            }

        }
        if (v == toggle2_btn) {
            if (toggle2_btn.isChecked()) {
                // Row 2 must hold a country and a course before row 3 appears.
                if (validate2()) {
                    ll3.setVisibility(View.VISIBLE);
                    number_of_values++;
                } else {
                    toggle2_btn.setChecked(false);
                }
            } else {
                number_of_values--;
                toggle4_btn.setChecked(false);
                toggle3_btn.setChecked(false);
                course_check3 = course_check4 = course_check5 = 0;

                country3_txt.setText("Search your Country here");
                course3_txt.setText("Select Course");

                country4_txt.setText("Search your Country here");
                course4_txt.setText("Select Course");

                country5_txt.setText("Search your Country here");
                course5_txt.setText("Select Course");

                // Trims both lists to two entries, removing the highest index first, so rows 1 and
                // 2 keep their ids. Example: at size 4, index 3 is removed, then index 2.
                if (country_id_al.size()==5) {
                    country_id_al.remove(4);
                    course_id_al.remove(4);
                }
                if (country_id_al.size()>3) {
                    country_id_al.remove(3);
                    course_id_al.remove(3);
                }
                if (country_id_al.size()>2) {
                    country_id_al.remove(2);
                    course_id_al.remove(2);
                }

                ll3.setVisibility(View.GONE);
                ll4.setVisibility(View.GONE);
                ll5.setVisibility(View.GONE);

            }

        }
        if (v == toggle3_btn) {
            if (toggle3_btn.isChecked()) {
                // Row 3 must be complete before row 4 appears.
                if (validate3()) {
                    number_of_values++;
                    ll4.setVisibility(View.VISIBLE);
                } else {
                    toggle3_btn.setChecked(false);
                }
            } else {
                number_of_values--;
                toggle4_btn.setChecked(false);
                course_check4 = course_check5 = 0;
                country4_txt.setText("Search your Country here");
                course4_txt.setText("Select Course");

                // Trims both lists to three entries. At size 5 it removes 4, then 3; at size 4 it
                // removes 3; at size 3 or less nothing changes.
                if (country_id_al.size()==5) {
                    country_id_al.remove(4);
                    course_id_al.remove(4);
                }
                if (country_id_al.size()>3) {
                    country_id_al.remove(3);
                    course_id_al.remove(3);
                }

                country5_txt.setText("Search your Country here");
                course5_txt.setText("Select Course");

                ll4.setVisibility(View.GONE);
                ll5.setVisibility(View.GONE);

            }

        }
        if (v == toggle4_btn) {
            if (toggle4_btn.isChecked()) {
                // Row 4 must be complete before the last row appears.
                if (validate4()) {
                    number_of_values++;
                    ll5.setVisibility(View.VISIBLE);
                } else {
                    toggle4_btn.setChecked(false);
                }
            } else {
                number_of_values--;
                // Only a fifth entry is dropped, so rows 1 to 4 keep their country and course ids.
                if (country_id_al.size()==5) {
                    country_id_al.remove(4);
                    course_id_al.remove(4);
                }
                country5_txt.setText("Search your Country here");
                course5_txt.setText("Select Course");
                course_check5 = 0;
                ll5.setVisibility(View.GONE);

            }

        }
        if (v == country1_txt) {
            // Each country field checks the connection before fetching. The field's name travels
            // with the request, so the pick later lands in this row.
            checkInternet = NetworkChecking.isConnected(FormFourthActivity.this);
            if (checkInternet) {
                preferedCountryList("country1_txt");
            } else {
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }

        }
        if (v == country2_txt) {
            checkInternet = NetworkChecking.isConnected(FormFourthActivity.this);
            if (checkInternet) {
                preferedCountryList("country2_txt");
            } else {
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }

        }
        if (v == country3_txt) {
            checkInternet = NetworkChecking.isConnected(FormFourthActivity.this);
            if (checkInternet) {
                preferedCountryList("country3_txt");
            } else {
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }

        }
        if (v == country4_txt) {
            checkInternet = NetworkChecking.isConnected(FormFourthActivity.this);
            if (checkInternet) {
                preferedCountryList("country4_txt");
            } else {
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }

        }
        if (v == country5_txt) {
            checkInternet = NetworkChecking.isConnected(FormFourthActivity.this);
            if (checkInternet) {
                preferedCountryList("country5_txt");
            } else {
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }

        }
        // Loads this row's courses and opens the course dialog on them, only after a country was
        // picked for this row (course_check1 == 1) and courses were found for it.
        if (v == course1_txt) {
            checkInternet = NetworkChecking.isConnected(FormFourthActivity.this);
            if (checkInternet) {
                course_click_tv_type = "course1_txt";
                if (course_check1 == 1) {
                    // courseList writes "No Courses Found" when the country has none. Reading that
                    // text back here shows a snackbar instead of fetching the same empty list
                    // again.
                    if (!course1_txt.getText().toString().equals("No Courses Found")) {
                        courseList(country_id_al.get(0), "country1_txt");
                    } else {
                        Snackbar.make(v, "No Courses Found", Snackbar.LENGTH_LONG).show();
                    }

                } else {
                    Snackbar.make(v, "Please Select Country", Snackbar.LENGTH_LONG).show();
                }
            } else {
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }

        }
        // Same flow as row 1. Each row N reads its country id from index N-1 of country_id_al.
        if (v == course2_txt) {
            checkInternet = NetworkChecking.isConnected(FormFourthActivity.this);
            if (checkInternet) {
                course_click_tv_type = "course2_txt";
                if (course_check2 == 1) {
                    if (!course2_txt.getText().toString().equals("No Courses Found")) {
                        courseList(country_id_al.get(1), "country2_txt");
                    } else {
                        Snackbar.make(v, "No Courses Found", Snackbar.LENGTH_LONG).show();
                    }

                } else {
                    Snackbar.make(v, "Please Select Country", Snackbar.LENGTH_LONG).show();
                }
            } else {
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }

        }
        if (v == course3_txt) {
            checkInternet = NetworkChecking.isConnected(FormFourthActivity.this);
            if (checkInternet) {
                course_click_tv_type = "course3_txt";
                if (course_check3 == 1) {
                    if (!course3_txt.getText().toString().equals("No Courses Found")) {
                        courseList(country_id_al.get(2), "country3_txt");
                    } else {
                        Snackbar.make(v, "No Courses Found", Snackbar.LENGTH_LONG).show();
                    }

                } else {
                    Snackbar.make(v, "Please Select Country", Snackbar.LENGTH_LONG).show();
                }
            } else {
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }

        }
        if (v == course4_txt) {
            checkInternet = NetworkChecking.isConnected(FormFourthActivity.this);
            if (checkInternet) {
                // For rows 4 and 5, course_click_tv_type is set only after the country check
                // passes.
                if (course_check4 == 1) {
                    course_click_tv_type = "course4_txt";
                    if (!course4_txt.getText().toString().equals("No Courses Found")) {
                        courseList(country_id_al.get(3), "country4_txt");
                    } else {
                        Snackbar.make(v, "No Courses Found", Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(v, "Please Select Country", Snackbar.LENGTH_LONG).show();
                }
            } else {
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }

        }
        if (v == course5_txt) {
            checkInternet = NetworkChecking.isConnected(FormFourthActivity.this);
            if (checkInternet) {
                if (course_check5 == 1) {
                    course_click_tv_type = "course5_txt";
                    if (!course5_txt.getText().toString().equals("No Courses Found")) {
                        courseList(country_id_al.get(4), "country5_txt");
                    } else {
                        Snackbar.make(v, "No Courses Found", Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(v, "Please Select Country", Snackbar.LENGTH_LONG).show();
                }
            } else {
                Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            }

        }
        // Closes this screen and returns to whatever started it. The rows are not posted.
        if (v == previous_btn) {
            finish();
        }
        // Posting goes through payUser, which validates every shown row.
        if (v == submit_btn) {
            Log.d("ARRAYDATAVELUES",country_id_al.toString()+"\n"+course_id_al.toString());
            // At least one country id is required. payUser then also requires every shown row to
            // hold a chosen country and course.
            if(country_id_al.size()!=0) {
                checkInternet = NetworkChecking.isConnected(FormFourthActivity.this);
                if (checkInternet) {
                    payUser();
                } else {
                    Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
                }
            }else{
                Toast.makeText(this, "Select Atleast One country..!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void trailUser() {
        if (sendValidation()) {
            progressDialog.show();
            final String contry_ids_string = country_id_al.toString().replaceAll("\\[", "").replaceAll("\\]","").replaceAll(" ", "");
            String course_ids_string = course_id_al.toString().replaceAll("\\[", "").replaceAll("\\]","").replaceAll(" ", "");
            StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUrls.BASE_URL + AppUrls.REG_FORM4,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.d("UPDATECOUNTRIES", response);
                                Log.d("SUBMITURL", AppUrls.BASE_URL + AppUrls.REG_FORM4);
                                String responceCode = jsonObject.getString("status");
                                if (responceCode.equalsIgnoreCase("10100")) {
                                    Toast.makeText(getApplicationContext(), "Successfully Submitted..!", Toast.LENGTH_SHORT).show();
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    String user_id = jsonObject1.getString("user_id");
                                    String user_name = jsonObject1.getString("user_name");
                                    String user_phone = jsonObject1.getString("mobile");
                                    String user_email = jsonObject1.getString("email");
                                    String profile_status = jsonObject1.getString("profile_status");
                                    String payment_status = jsonObject1.getString("payment_status");
                                    Log.d("PAYMENTSTATUSSSS", payment_status);

                                    userSessionManager.updateProfile(user_id, user_name, user_phone, user_email, profile_status, payment_status);
                                    if (payment_status.equals("1")) {
                                        Intent intent = new Intent(FormFourthActivity.this, AfterRegMainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(FormFourthActivity.this, MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                                if (responceCode.equals("10200")) {
                                    progressDialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "You Already Selected Same Country and Course..!", Toast.LENGTH_SHORT).show();
                                }
                                if (responceCode.equals("10800")) {
                                    progressDialog.cancel();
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
            }
            ) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("student_id", user_id);
                    params.put("country_id", contry_ids_string);
                    params.put("course_id", course_ids_string);
                    Log.d("dfffffffffffffff", params.toString());
                    return params;
                }
            };
            NetworkChecking.requestQueue(FormFourthActivity.this).add(stringRequest);
         }
    }
    private void payUser() {
        // Row 1 and every shown row after it are checked before posting.
        if (validate1() && sendValidation()) {
            progressDialog.show();
            // ArrayList.toString gives "[4, , 9]" for ["4", "", "9"]. Stripping the brackets and
            // spaces yields "4,,9", so a row without a course keeps an empty slot and the
            // positions still match the country string. The variable is final because the
            // request's inner class reads it.
            final String contry_ids_string = country_id_al.toString().replaceAll("\\[", "").replaceAll("\\]","").replaceAll(" ", "");
            String course_ids_string = course_id_al.toString().replaceAll("\\[", "").replaceAll("\\]","").replaceAll(" ", "");
            // A form-encoded POST whose fields come from getParams below. It carries the student
            // id and both comma-joined id strings.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUrls.BASE_URL + AppUrls.REG_FORM4,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The dialog is dismissed first, so every status path, including a
                            // parse failure, ends with it gone.
                            progressDialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.d("UPDATECOUNTRIES", response);
                                Log.d("SUBMITURL", AppUrls.BASE_URL + AppUrls.REG_FORM4);
                                String responceCode = jsonObject.getString("status");
                                if (responceCode.equalsIgnoreCase("10100")) {
                                    Toast.makeText(getApplicationContext(), "Successfully Submitted..!", Toast.LENGTH_SHORT).show();
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    // This local user_id shadows the field inside the block. The
                                    // server's copy is what the session and the payment screen
                                    // receive.
                                    String user_id = jsonObject1.getString("user_id");
                                    String user_name = jsonObject1.getString("user_name");
                                    String user_phone = jsonObject1.getString("mobile");
                                    String user_email = jsonObject1.getString("email");
                                    String profile_status = jsonObject1.getString("profile_status");
                                    String payment_status = jsonObject1.getString("payment_status");

                                    // The session profile is refreshed before navigating, so the
                                    // next screen reads the new profile and payment status.
                                    userSessionManager.updateProfile(user_id, user_name, user_phone, user_email, profile_status, payment_status);
                                    // "1" opens the post-registration home and closes this screen.
                                    // Any other value opens the payment screen with the user's
                                    // details and leaves this form on the back stack.
                                    if (payment_status.equals("1")) {
                                        Intent intent = new Intent(FormFourthActivity.this, AfterRegMainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(FormFourthActivity.this, PayMentGateWay.class);
                                        intent.putExtra("user_id",user_id);
                                        intent.putExtra("user_name",user_name);
                                        intent.putExtra("user_email",user_email);
                                        intent.putExtra("user_phone",user_phone);
                                        startActivity(intent);
                                    }
                                }
                                // "10200" keeps the user on the form with a message, so the rows
                                // can be changed and submitted again.
                                if (responceCode.equals("10200")) {
                                    progressDialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "You Already Selected Same Country and Course..!", Toast.LENGTH_SHORT).show();
                                }
                                // "10800" clears the session and closes the screen.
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
            }
            ) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("student_id", user_id);
                    Log.d("SENDINGDATA_COUNTRY",contry_ids_string);
                    Log.d("SENDINGDATA_COURSE",course_ids_string);
                    params.put("country_id", contry_ids_string);
                    params.put("course_id", course_ids_string);
                    return params;
                }
            };
            NetworkChecking.requestQueue(FormFourthActivity.this).add(stringRequest);
        }
    }

    /**
     * Old items are cleared first, so the dialog never shows two responses merged. The connection
     * is checked again here as well, since this is the shared entry point for all five country
     * fields.
     */
    private void preferedCountryList(final String click_type) {
        preferedCountryModels.clear();
        checkInternet = NetworkChecking.isConnected(FormFourthActivity.this);
        if (checkInternet) {
            progressDialog.show();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, AppUrls.BASE_URL + AppUrls.COUNTRY_LIST,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("PreferedCountry", AppUrls.BASE_URL + AppUrls.COUNTRY_LIST);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.d("PPPPPP", response);
                                String responceCode = jsonObject.getString("status");
                                // On "10100" the list is built and the dialog opened. On "10200" a
                                // snackbar shows, and on "10800" the user is logged out.
                                if (responceCode.equals("10100")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    progressDialog.cancel();
                                    // The click type is stored only on success, right before the
                                    // dialog is built, so the adapter and setPreferedCountry get
                                    // the field that asked.
                                    country_click_type = click_type;
                                    // Each element becomes a CountryModel holding its id and name;
                                    // the id is what the form later posts.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        CountryModel countryModel = new CountryModel();
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        countryModel.setId(jsonObject1.getString("id"));
                                        String country_name = jsonObject1.getString("name");
                                        countryModel.setName(country_name);
                                        preferedCountryList.add(country_name);
                                        preferedCountryModels.add(countryModel);

                                    }
                                    // The dialog opens only after the whole list is built, and a
                                    // new dialog is made on each call.
                                    preferedCountryDialog();
                                }
                                if (responceCode.equals("10200")) {
                                    progressDialog.cancel();
                                    Snackbar snack = Snackbar.make(getWindow().getDecorView().getRootView(), "No Data Found...!", Snackbar.LENGTH_LONG);
                                    View view = snack.getView();
                                    TextView tv = view.findViewById(R.id.snackbar_text);
                                    tv.setTextColor(Color.WHITE);
                                    snack.show();
                                }
                                if (responceCode.equals("10800")) {
                                    progressDialog.cancel();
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
            NetworkChecking.requestQueue(FormFourthActivity.this).add(stringRequest);
        } else {
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * Builds a fresh dialog around preferedCountryModels and the stored click type. Typing in its
     * SearchView filters the adapter on each keystroke.
     */
    private void preferedCountryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FormFourthActivity.this);
        View dialog_layout = getLayoutInflater().inflate(R.layout.prefered_country_list, null);
        TextView prefered_country_txt = dialog_layout.findViewById(R.id.prefered_country_txt);
        prefered_country_txt.setTypeface(typeface);
        final SearchView prefered_country_search = dialog_layout.findViewById(R.id.prefered_country_search);
        // search_src_text is the EditText inside the SearchView. Setting its font makes the query
        // text match the rest of the screen.
        EditText searchEditText = prefered_country_search.findViewById(R.id.search_src_text);
        searchEditText.setTypeface(typeface);
        RecyclerView prefered_country_recyclerview = dialog_layout.findViewById(R.id.prefered_country_recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(FormFourthActivity.this);
        prefered_country_recyclerview.setLayoutManager(layoutManager);
        preferedCountryAdapter = new PreferedCountryAdapter1(preferedCountryModels, FormFourthActivity.this, R.layout.row_prefered_country, country_click_type);
        prefered_country_recyclerview.setAdapter(preferedCountryAdapter);
        // A tap anywhere on the search view expands it for typing, without needing a tap on the
        // icon.
        prefered_country_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefered_country_search.setIconified(false);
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

        // Kept in a field so setPreferedCountry can dismiss it once a country is picked.
        countrydialog = builder.create();

        prefered_country_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false lets the SearchView handle submit itself; filtering has already
                // happened on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                preferedCountryAdapter.getFilter().filter(s);
                return false;
            }
        });
        countrydialog.show();
    }

    /**
     * Records a country for the row named by country_click_type, resets that row's course text and
     * preloads the country's courses.
     */
    public void setPreferedCountry(String countryName, String countryId, String country_click_type) {
        countrydialog.dismiss();
        preferedCountryAdapter.notifyDataSetChanged();
        // Row N writes index N-1. An existing entry is overwritten; otherwise the country is
        // inserted with "" as its course, so both lists grow together. Example: with empty lists,
        // picking id "7" for row 1 gives ["7"] and [""].
        if (country_click_type.equals("country1_txt")) {
            country1_txt.setText(countryName);
            course_check1 = 1;
            if (country_id_al.size()>0) {
                country_id_al.set(0, countryId);
            }else{
                country_id_al.add(0, countryId);
                course_id_al.add(0, "");
            }
            // Only the text is reset; course_id_al keeps its entry at this index. The "Select
            // Course" text makes validation demand a new course for the row.
            course1_txt.setText("Select Course");
        }
        if (country_click_type.equals("country2_txt")) {
            country2_txt.setText(countryName);
            // Rows 2 to 5 follow the same overwrite-or-insert rule at indexes 1 to 4.
            course_check2 = 1;
            if (country_id_al.size()>1) {
                country_id_al.set(1, countryId);
            }else{
                country_id_al.add(1, countryId);
                course_id_al.add(1, "");
            }

            course2_txt.setText("Select Course");
        }
        if (country_click_type.equals("country3_txt")) {
            country3_txt.setText(countryName);
            course_check3 = 1;
            if (country_id_al.size()>2) {
                country_id_al.set(2, countryId);
            }else{
                country_id_al.add(2, countryId);
                course_id_al.add(2, "");
            }
            course3_txt.setText("Select Course");
        }
        if (country_click_type.equals("country4_txt")) {
            country4_txt.setText(countryName);
            course_check4 = 1;
            if (country_id_al.size()>3) {
                country_id_al.set(3, countryId);
            }else{
                country_id_al.add(3, countryId);
                course_id_al.add(3, "");
            }
            course4_txt.setText("Select Course");
        }
        if (country_click_type.equals("country5_txt")) {
            country5_txt.setText(countryName);
            course_check5 = 1;
            if (country_id_al.size()>4) {
                country_id_al.set(4, countryId);
            }else{
                country_id_al.add(4, countryId);
                course_id_al.add(4, "");
            }
            course5_txt.setText("Select Course");
        }
        // Hides the navigation bar again after the dialog. Android shows it once more on the next
        // user interaction.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Courses are loaded now, so a country without courses shows "No Courses Found" at once.
        // No course field asked for this list, so it opens no dialog.
        course_click_tv_type = "";
        courseList(countryId, country_click_type);
    }

    /**
     * Fetches the courses for one country id. country_type_course names the row that should show
     * "No Courses Found" when the country has none.
     */
    private void courseList(final String countryId, final String country_type_course) {
        courseModels.clear();
        checkInternet = NetworkChecking.isConnected(FormFourthActivity.this);
        if (checkInternet) {
            // The progress dialog is cancelled on the "10100", "10200", "10800" and parse-failure
            // paths, and by the error listener.
            progressDialog.show();
            // The country id is appended straight to the course list path.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, AppUrls.BASE_URL + AppUrls.COURSE_LIST + countryId,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String responceCode = jsonObject.getString("status");
                                // On success the list is filled, and the dialog opens when a tap on
                                // a course field asked for this list.
                                if (responceCode.equals("10100")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    progressDialog.cancel();
                                    // Each element becomes a CourseModel holding its id and name.
                                    // The id is what setCourseName stores for the row.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        CourseModel courseModel = new CourseModel();
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        courseModel.setId(jsonObject1.getString("id"));
                                        String course_name = jsonObject1.getString("name");
                                        courseModel.setName(course_name);
                                        courseList.add(course_name);
                                        courseModels.add(courseModel);

                                    }
                                    if (!course_click_tv_type.equals("")) {
                                        courseDialog();
                                    }
                                }
                                // Writes "No Courses Found" into the row's course field, which the
                                // course tap handlers later read to skip fetching. Example:
                                // picking a country without courses for row 3 sets course3_txt to
                                // that text, and a later tap on course3_txt only shows a snackbar.
                                if (responceCode.equals("10200")) {
                                    progressDialog.cancel();
                                    Log.d("COURSETVID", country_type_course);
                                    if (country_type_course.equals("country1_txt")) {
                                        course1_txt.setText("No Courses Found");
                                    }
                                    if (country_type_course.equals("country2_txt")) {
                                        course2_txt.setText("No Courses Found");
                                    }
                                    if (country_type_course.equals("country3_txt")) {
                                        course3_txt.setText("No Courses Found");
                                    }
                                    if (country_type_course.equals("country4_txt")) {
                                        course4_txt.setText("No Courses Found");
                                    }
                                    if (country_type_course.equals("country5_txt")) {
                                        course5_txt.setText("No Courses Found");
                                    }
                                    Snackbar snack = Snackbar.make(getWindow().getDecorView().getRootView(), "No Data Found...!", Snackbar.LENGTH_LONG);
                                    View view = snack.getView();
                                    TextView tv = view.findViewById(R.id.snackbar_text);
                                    tv.setTextColor(Color.WHITE);
                                    snack.show();
                                }
                                // "10800" ends the session here too, closing the screen even while
                                // a row is half filled.
                                if (responceCode.equals("10800")) {
                                    progressDialog.cancel();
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
            NetworkChecking.requestQueue(FormFourthActivity.this).add(stringRequest);
        } else {
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * Shows whatever courseModels currently holds, which is the list for the tapped row's country.
     */
    private void courseDialog() {
        // Built the same way as the country dialog: a SearchView filtering the adapter, a cancel
        // button, and the dialog kept in a field for setCourseName.
        AlertDialog.Builder builder = new AlertDialog.Builder(FormFourthActivity.this);
        View dialog_layout = getLayoutInflater().inflate(R.layout.course_list, null);
        TextView course_txt = dialog_layout.findViewById(R.id.course_txt);
        course_txt.setTypeface(typeface);
        final SearchView course_search = dialog_layout.findViewById(R.id.course_search);
        EditText searchEditText = course_search.findViewById(R.id.search_src_text);
        searchEditText.setTypeface(typeface);
        RecyclerView course_recyclerview = dialog_layout.findViewById(R.id.course_recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(FormFourthActivity.this);
        course_recyclerview.setLayoutManager(layoutManager);
        // CourseAdapter1 gets no click type, so setCourseName relies on course_click_tv_type to
        // find the row.
        courseAdapter = new CourseAdapter1(courseModels, FormFourthActivity.this, R.layout.row_course_list);
        course_recyclerview.setAdapter(courseAdapter);
        course_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                course_search.setIconified(false);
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
        // Kept in a field so setCourseName can dismiss it after a pick.
        coursedialog = builder.create();
        course_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                courseAdapter.getFilter().filter(s);
                return false;
            }
        });
        coursedialog.show();

    }

    /**
     * Dismisses the course dialog and stores the course id at the index of the row whose course
     * field was tapped.
     */
    public void setCourseName(final String sendCourseName, final String course_id) {
        coursedialog.dismiss();
        courseAdapter.notifyDataSetChanged();
        // The target row comes from course_click_tv_type, the course field that loaded the list
        // and opened the dialog.
        if (course_click_tv_type.equals("course1_txt")) {
            course1_txt.setText(sendCourseName);
            // Overwrites index 0 when it exists, otherwise inserts. Example: with country_id_al
            // ["7"] and course_id_al [""], picking course "12" for row 1 makes course_id_al
            // ["12"].
            if (course_id_al.size()>0) {
                course_id_al.set(0, course_id);
            }else{
                course_id_al.add(0, course_id);
            }
        }
        if (course_click_tv_type.equals("course2_txt")) {
            course2_txt.setText(sendCourseName);
            // Index 1 already exists once a country is picked for row 2, since setPreferedCountry
            // grows both lists together. The same holds for rows 3 to 5.
            if (course_id_al.size()>1) {
                course_id_al.set(1, course_id);
            }else{
                course_id_al.add(1, course_id);
            }
        }
        if (course_click_tv_type.equals("course3_txt")) {
            course3_txt.setText(sendCourseName);
            if (course_id_al.size()>2) {
                course_id_al.set(2, course_id);
            }else{
                course_id_al.add(2, course_id);
            }
        }

        if (course_click_tv_type.equals("course4_txt")) {
            course4_txt.setText(sendCourseName);
            if (course_id_al.size()>3) {
                course_id_al.set(3, course_id);
            }else{
                course_id_al.add(3, course_id);
            }
        }
        if (course_click_tv_type.equals("course5_txt")) {
            course5_txt.setText(sendCourseName);
            if (course_id_al.size()>4) {
                course_id_al.set(4, course_id);
            }else{
                course_id_al.add(4, course_id);
            }
        }

        // Hides the navigation bar again once the course dialog is gone.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);


    }

    /**
     * Checks rows 2 to 5, each only while the toggle that reveals it is on. Every failing field
     * gets an error mark and a toast, and checking carries on, so all bad fields are marked in one
     * pass. The result is false if any of them failed.
     */
    public boolean sendValidation() {
        boolean result = true;

        // Example: toggle1 on with course2_txt still reading "Select Course" marks course2_txt and
        // returns false, even when row 2 has a country.
        if (toggle1_btn.isChecked()) {
            String country2 = country2_txt.getText().toString().trim();
            if (country2 == null || country2.equals("")) {
                country2_txt.setError("Select Country");
                Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
                result = false;
            }
            String course2 = course2_txt.getText().toString().trim();
            if (course2 == null || course2.equals("") || course2.equals("Select Course")) {
                course2_txt.setError("Select Course");
                Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
                result = false;
            }
        }

        // Row 3 is judged only while toggle2 is on, and so on; rows with their toggle off are
        // ignored even if they still hold text.
        if (toggle2_btn.isChecked()) {
            String country3 = country3_txt.getText().toString().trim();
            if (country3 == null || country3.equals("")) {
                country3_txt.setError("Select Country");
                Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
                result = false;
            }
            String course3 = course3_txt.getText().toString().trim();
            if (course3 == null || course3.equals("") || course3.equals("Select Course")) {
                course3_txt.setError("Select Course");
                Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
                result = false;
            }
        }
        if (toggle3_btn.isChecked()) {
            String country4 = country4_txt.getText().toString().trim();
            if (country4 == null || country4.equals("")) {
                country4_txt.setError("Select Country");
                Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
                result = false;
            }
            String course4 = course4_txt.getText().toString().trim();
            if (course4 == null || course4.equals("") || course4.equals("Select Course")) {
                course4_txt.setError("Select Course");
                Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
                result = false;
            }
        }
        if (toggle4_btn.isChecked()) {
            String country5 = country5_txt.getText().toString().trim();
            if (country5 == null || country5.equals("")) {
                country5_txt.setError("Select Country");
                Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
                result = false;
            }
            String course5 = course5_txt.getText().toString().trim();
            if (course5 == null || course5.equals("") || course5.equals("Select Course")) {
                course5_txt.setError("Select Course");
                Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
                result = false;
            }
        }
        return result;
    }

    /**
     * Row 1 rules: the country text must not be empty, and the course text must be neither empty
     * nor "Select Course". toggle1 uses this before showing row 2, and payUser uses it before
     * posting.
     */
    private boolean validate1() {
        boolean result = true;
        String country1 = country1_txt.getText().toString().trim();
        if (country1 == null || country1.equals("")) {
            country1_txt.setError("Select Country");
            Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
            result = false;
        }
        String course1 = course1_txt.getText().toString().trim();
        if (course1 == null || course1.equals("") || course1.equals("Select Course")) {
            course1_txt.setError("Select Course");
            Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
            result = false;
        }
        return result;
    }

    /**
     * The same rules for row 2, checked when toggle2 is turned on.
     */
    private boolean validate2() {
        boolean result = true;
        String country2 = country2_txt.getText().toString().trim();
        if (country2 == null || country2.equals("")) {
            country2_txt.setError("Select Country");
            Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
            result = false;
        }
        String course2 = course2_txt.getText().toString().trim();
        if (course2 == null || course2.equals("") || course2.equals("Select Course")) {
            course2_txt.setError("Select Course");
            Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
            result = false;
        }
        return result;
    }

    /**
     * The same rules for row 3, checked when toggle3 is turned on.
     */
    private boolean validate3() {
        boolean result = true;
        String country3 = country3_txt.getText().toString().trim();
        if (country3 == null || country3.equals("")) {
            country3_txt.setError("Select Country");
            Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
            result = false;
        }
        String course3 = course3_txt.getText().toString().trim();
        if (course3 == null || course3.equals("") || course3.equals("Select Course")) {
            course3_txt.setError("Select Course");
            Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
            result = false;
        }
        return result;
    }

    /**
     * The same rules for row 4, checked when toggle4 is turned on.
     */
    private boolean validate4() {
        boolean result = true;
        String country4 = country4_txt.getText().toString().trim();
        if (country4 == null || country4.equals("")) {
            country4_txt.setError("Select Country");
            Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
            result = false;
        }
        String course4 = course4_txt.getText().toString().trim();
        if (course4 == null || course4.equals("") || course4.equals("Select Course")) {
            course4_txt.setError("Select Course");
            Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
            result = false;
        }
        return result;
    }

    private boolean validate5() {
        boolean result = true;
        String country5 = country5_txt.getText().toString().trim();
        if (country5 == null || country5.equals("")) {
            country5_txt.setError("Select Country");
            Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
            result = false;
        }
        String course5 = course5_txt.getText().toString().trim();
        if (course5 == null || course5.equals("") || course5.equals("Select Course")) {
            course5_txt.setError("Select Course");
            Toast.makeText(FormFourthActivity.this, "Select Country / Course", Toast.LENGTH_SHORT).show();
            result = false;
        }
        return result;
    }

}
