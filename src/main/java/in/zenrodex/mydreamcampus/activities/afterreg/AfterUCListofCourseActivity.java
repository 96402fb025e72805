/*
 * Shows one university or college: its logo, the list of its courses, a button that opens its
 * about screen, and an authorization letter link when the server sends one. onCreate reads the
 * country, university and college ids and the logo URL from the intent, sets up the views and
 * calls coursesList once. coursesList builds its request from coursesUrl() and, on a successful
 * status, stores the letter URL in pdf_url, shows or hides the letter button, fills the shared
 * list from the array named by rowsKey(), and attaches rowsAdapter(). onClick later uses pdf_url
 * and the ids to decide which screen to open.
 */
package in.zenrodex.mydreamcampus.activities.afterreg;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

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
import com.squareup.picasso.Picasso;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.AboutUniversityActivity;
import in.zenrodex.mydreamcampus.adapters.AfterUCListofCoursesAdapter;
import in.zenrodex.mydreamcampus.models.AfterRegUCListofSpecializationsModel;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.EndlessRecyclerViewScrollListener;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AfterUCListofCourseActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView list_courses_recyclerview;
    ImageView close, university_logo_iv;
    Button about_uni_bt_course, authorization_bt_course;
    ProgressDialog progressDialog;
    UserSessionManager session;
    private boolean checkInternet;
    private EndlessRecyclerViewScrollListener scrollListener;
    Typeface typeface;
    AfterUCListofCoursesAdapter listofCoursesAdapter;
    /**
     * Filled from the intent extras in onCreate and used to build the request URL and the
     * about-screen intent.
     */
    String university_log_url = "", country_id = "", university_id = "", college_id = "";
    ArrayList<AfterRegUCListofSpecializationsModel> listofCoursesModelArrayList = new ArrayList<>();
    int defaultPageNo = 0;
    /**
     * Empty until a successful response. It is then BASE_URL plus the "letter" path, which makes
     * it equal to BASE_URL alone when the letter is empty.
     */
    String pdf_url = "";
    String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_uclistof_course);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
        Bundle bundle = getIntent().getExtras();
        country_id = bundle.getString("country_id");
        university_id = bundle.getString("university_id");
        university_log_url = bundle.getString("university_log_url");
        college_id = bundle.getString("college_id");
        Log.d("RECEVINGDATA", country_id + " " + university_id + " " + university_log_url + " " + college_id);

        // The font is loaded from the app's assets and applied to the two action buttons.
        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");
        session = new UserSessionManager(AfterUCListofCourseActivity.this);
        // The session's "access_key" is sent as the Authorization-Basic header in getHeaders.
        token = session.getUserDetails().get("access_key");

        about_uni_bt_course = findViewById(R.id.about_uni_bt_course);
        about_uni_bt_course.setTypeface(typeface);
        about_uni_bt_course.setOnClickListener(this);

        authorization_bt_course = findViewById(R.id.authorization_bt_course);
        authorization_bt_course.setTypeface(typeface);
        authorization_bt_course.setOnClickListener(this);

        progressDialog = new ProgressDialog(AfterUCListofCourseActivity.this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        close = findViewById(R.id.close);
        close.setOnClickListener(this);

        university_logo_iv = findViewById(R.id.university_logo_iv);
        // Picasso shows the app icon until the logo URL from the intent loads, and fit() scales
        // the image to the view's size.
        Picasso.with(AfterUCListofCourseActivity.this).load(university_log_url).placeholder(R.drawable.app_icon).fit().into(university_logo_iv);


        list_courses_recyclerview = findViewById(R.id.list_courses_recyclerview);
        list_courses_recyclerview.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(AfterUCListofCourseActivity.this);
        list_courses_recyclerview.setLayoutManager(layoutManager);

        // The adapter gets the same list that coursesList fills, plus the logo URL for the rows.
        listofCoursesAdapter = new AfterUCListofCoursesAdapter(listofCoursesModelArrayList,
                AfterUCListofCourseActivity.this, R.layout.row_listof_courses, university_log_url);

        // The list is loaded once, when the screen is created.
        coursesList(defaultPageNo);


    }

    private void coursesList(int defaultPageNo) {
        // The list is emptied before each request, so it holds only the rows of the latest
        // response.
        listofCoursesModelArrayList.clear();
        checkInternet = NetworkChecking.isConnected(this);
        if (checkInternet) {
            progressDialog.show();

            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    coursesUrl(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.d("MYDATA", response);
                                String responceCode = jsonObject.getString("status");
                                progressDialog.dismiss();
                                if (responceCode.equals("10100")) {

                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    JSONObject jsonObject3 = jsonObject1.getJSONObject("getUniversityRow");
                                    // "letter" comes back as a path relative to BASE_URL, empty when
                                    // there is no letter.
                                    pdf_url = AppUrls.BASE_URL + jsonObject3.getString("letter");

                                    // The button is shown only when "letter" added something after
                                    // BASE_URL. Example: an empty letter leaves pdf_url equal to
                                    // BASE_URL, so the button is hidden.
                                    if (pdf_url.length() != 0 && !pdf_url.equals(AppUrls.BASE_URL)) {
                                        authorization_bt_course.setVisibility(View.VISIBLE);
                                    } else {
                                        authorization_bt_course.setVisibility(View.GONE);

                                    }
                                    // The courses are read from "getPointCourses" in the same data
                                    // object as the university row (the specializations, on that
                                    // screen, from "getPointSpecializations").
                                    JSONArray jsonArray = jsonObject1.getJSONArray(rowsKey());

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                        AfterRegUCListofSpecializationsModel qm = new AfterRegUCListofSpecializationsModel();

                                        qm.setUniversity_id(jsonObject2.getString("university_id"));
                                        qm.setUniversity_name(jsonObject2.getString("university_name"));
                                        qm.setCountry_id(jsonObject2.getString("country_id"));
                                        qm.setCollege_id(jsonObject2.getString("college_id"));
                                        qm.setCollege_name(jsonObject2.getString("college_name"));
                                        qm.setCourse_types_id(jsonObject2.getString("course_types_id"));
                                        qm.setCourse_name(jsonObject2.getString("course_name"));
                                        // The first seven keys are required, and getString throws
                                        // if one is missing, which ends in the catch block without
                                        // the adapter being set. These last three use optString
                                        // and become empty strings when absent.
                                        qm.setId(jsonObject2.optString("id"));
                                        qm.setCourse_details_id(jsonObject2.optString("course_details_id"));
                                        qm.setSpl_name(jsonObject2.optString("spl_name"));

                                        listofCoursesModelArrayList.add(qm);
                                    }
                                    // The adapter is attached only after the rows are parsed, so
                                    // until then the list shows nothing.
                                    list_courses_recyclerview.setAdapter(rowsAdapter());

                                }

                                // For this status the session is logged out and the screen closes.
                                // Other statuses only clear the dialog.
                                if (responceCode.equals("10800")) {
                                    session.logoutUser();
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Every error type only dismisses the dialog. The list stays empty,
                            // and there is no retry.
                            progressDialog.dismiss();
                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {


                            } else if (error instanceof AuthFailureError) {

                            } else if (error instanceof ServerError) {

                            } else if (error instanceof NetworkError) {

                            } else if (error instanceof ParseError) {

                            }
                        }
                    }) {
                // Volley calls this when it sends the request. The header names and token match
                // those of the search screen's requests.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet().toString());

                    return headers;

                }
            };
            NetworkChecking.requestQueue(AfterUCListofCourseActivity.this).add(stringRequest);
        } else {
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }


    /**
     * The list's request, the array its rows come in and their adapter: the courses here,
     * AfterRegUCListofSpecilizationActivity lists the specializations of a course with them.
     */
    String coursesUrl() {
        // The ids are joined as path segments in the order country, university, college, without
        // encoding.
        return AppUrls.BASE_URL + AppUrls.AFTER_REG_SEARCH_KEY_COURSE + "/" + country_id + "/" + university_id + "/" + college_id;
    }

    String rowsKey() {
        return "getPointCourses";
    }

    RecyclerView.Adapter rowsAdapter() {
        return listofCoursesAdapter;
    }

    @Override
    public void onClick(View v) {
        if (v == close) {
            finish();
        }

        if (v == about_uni_bt_course) {
            Intent intent = new Intent(AfterUCListofCourseActivity.this, AboutUniversityActivity.class);

            // A university id of "0" marks an entry that is a college, so the college id is sent
            // under the "university_id" key with type "0" and content "college".
            if (university_id.equals("0")) {
                intent.putExtra("university_id", college_id);
                intent.putExtra("type", "0");
                intent.putExtra("type_of_content", "college");
            } else {
                intent.putExtra("university_id", university_id);
                intent.putExtra("type", "1");
                intent.putExtra("type_of_content", "University");
            }

            startActivity(intent);
        }
        if (v == authorization_bt_course) {
            // Before a successful response pdf_url is empty and the tap does nothing. Otherwise
            // the letter URL is handed to whatever app handles ACTION_VIEW.
            if (pdf_url.length() != 0) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdf_url));
                startActivity(browserIntent);
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
