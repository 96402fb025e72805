/*
 * Shows the courses of one university or college, chosen by the flow_type extra. onCreate reads
 * the ids from the launching intent. It decides which institution the about screen and the adapter
 * refer to, builds a GET URL from one of four course endpoints and calls coursesList. coursesList
 * sends an authenticated Volley request, turns the reply into course models shared with the
 * RecyclerView's adapter, and shows the authorization button when the reply holds a letter path.
 * onClick handles the close, about and authorization views; the authorization view opens pdf_url,
 * which only a successful reply sets.
 */
package in.zenrodex.mydreamcampus.activities;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.squareup.picasso.Picasso;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.adapters.ListofCoursesAdapter;
import in.zenrodex.mydreamcampus.models.AfterRegCPListofCoursesModel;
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

/**
 * The activity is its own click listener for close, about_uni_bt_course and
 * authorization_bt_course, so onClick tells them apart by comparing the clicked view with these
 * fields.
 */
public class ListofCourseActivity extends AppCompatActivity implements View.OnClickListener {
    private boolean checkInternet;
    TextView toolbar_title, about_txt, authorization_txt, title_list_of_courses;
    LinearLayout about_uni_bt_course, authorization_bt_course;
    RecyclerView list_courses_recyclerview;
    ProgressDialog progressDialog;
    Typeface typeface, typeface2;
    ImageView close, university_logo_iv;
    /**
     * onCreate overwrites these defaults from the intent extras. category, country, university and
     * college ids then become the four trailing path segments of url, in that order.
     */
    String category_id = "", country_id = "", university_id = "", university_log_url = "", college_id = "", university_name = "", url = "";
    ListofCoursesAdapter listofCoursesAdapter;
    /**
     * The adapter is built with this same list, so clearing and refilling it in coursesList
     * changes what the adapter shows.
     */
    ArrayList<AfterRegCPListofCoursesModel> listofCoursesModelArrayList = new ArrayList<>();
    int defaultPageNo = 0;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * One of four values: university, college, college_course, university_course. It selects the
     * endpoint, about_type and about_id, and the extras passed to the about screen. Any other
     * value leaves url empty and about_type and about_id null.
     */
    String flow_type = "";
    String about_type;
    String about_id;
    /**
     * Stays empty until a reply with status 10100 sets it. onClick checks its length before
     * opening it.
     */
    String pdf_url = "";
    UserSessionManager session;
    /**
     * The session's access_key, read once in onCreate and sent in the Authorization-Basic header
     * of every course request.
     */
    String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listof_course);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());

        // getExtras returns null when the intent has no extras, so this screen must be started
        // with them. flow_type must be present too, since the equals calls below are made on it.
        Bundle bundle = getIntent().getExtras();
        category_id = bundle.getString("category_id");
        country_id = bundle.getString("country_id");
        university_id = bundle.getString("university_id");
        university_log_url = bundle.getString("university_log_url");
        college_id = bundle.getString("college_id");
        university_name = bundle.getString("university_name");
        flow_type = bundle.getString("flow_type");

        session =new UserSessionManager(this);
        HashMap<String, String> user = session.getUserDetails();
        token = user.get("access_key");



        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");
        typeface2 = Typeface.createFromAsset(getAssets(), "leelawadeebold.ttf");
        about_txt = findViewById(R.id.about_txt);
        about_txt.setTypeface(typeface);
        authorization_txt = findViewById(R.id.authorization_txt);
        authorization_txt.setTypeface(typeface);
        about_uni_bt_course = findViewById(R.id.about_uni_bt_course);
        about_uni_bt_course.setOnClickListener(this);
        authorization_bt_course = findViewById(R.id.authorization_bt_course);
        title_list_of_courses = findViewById(R.id.title_list_of_courses);
        toolbar_title = findViewById(R.id.toolbar_title);
        title_list_of_courses.setTypeface(typeface2);
        toolbar_title.setTypeface(typeface);
        toolbar_title.setText(university_name);
        authorization_bt_course.setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        university_logo_iv = findViewById(R.id.university_logo_iv);
        // The app icon is shown while the logo loads. fit() scales the image to the view's
        // measured size.
        Picasso.with(this).load(university_log_url).placeholder(R.drawable.app_icon).fit().into(university_logo_iv);

        // Each course flow reuses the matching plain flow's values. For example, college_course
        // gives about_type college and about_id college_id, exactly as college does.
        if (flow_type.equals("university")) {
            about_type = "university";
            about_id = university_id;
        } else if (flow_type.equals("college")) {
            about_type = "college";
            about_id = college_id;
        } else if (flow_type.equals("college_course")) {
            about_type = "college";
            about_id = college_id;
        } else if (flow_type.equals("university_course")) {
            about_type = "university";
            about_id = university_id;
        }
        list_courses_recyclerview = findViewById(R.id.list_courses_recyclerview);
        list_courses_recyclerview.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list_courses_recyclerview.setLayoutManager(layoutManager);
        // The adapter takes about_type and about_id by value, so the flow_type block above must
        // run before this line.
        listofCoursesAdapter = new ListofCoursesAdapter(listofCoursesModelArrayList, this, R.layout.row_listof_courses, category_id, university_log_url, about_type, about_id);
        // onLoadMore reads the url field when it is called, not when the listener is built, so
        // assigning url below still reaches later page loads.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                coursesList(page, url);
            }
        };

        // Example: flow university with ids 3, 7, 12 and 5 gives BASE_URL +
        // LIST_OF_UNIVERSITY_COURSES + "/3/7/12/5". All four ids are appended whatever the flow.
        if (flow_type.equals("university")) {
            url = AppUrls.BASE_URL+AppUrls.LIST_OF_UNIVERSITY_COURSES+"/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id;
        } else if (flow_type.equals("college")) {
            url = AppUrls.BASE_URL+AppUrls.LIST_OF_COLLEGE_COURSES+"/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id;
        } else if (flow_type.equals("college_course")) {
            url = AppUrls.BASE_URL+AppUrls.LIST_OF_UNIVERSITY_COLLEGE_COURSES+"/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id;
        } else if (flow_type.equals("university_course")) {
            url = AppUrls.BASE_URL+AppUrls.LIST_OF_COLLEGE_UNIVERSITY_COURSES+"/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id;
        }
        Log.d("Flow_typessssssss", flow_type);
        // The first load uses page 0 from the field.
        coursesList(defaultPageNo, url);
    }

    /**
     * The parameter hides the field of the same name. The list is cleared before the connectivity
     * check, so every call starts empty, and an offline call leaves it empty.
     */
    private void coursesList(int defaultPageNo, String url) {
        listofCoursesModelArrayList.clear();
        String pageNo = String.valueOf(defaultPageNo);
        checkInternet = NetworkChecking.isConnected(this);
        if (checkInternet) {
            // Shown before the request is queued. It is dismissed on a parsed status, on a JSON
            // failure and in the error listener.
            progressDialog.show();
            Log.d("URLFIND", url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        Log.d("LISTOFCOURSES", response);
                        JSONObject jsonObject = new JSONObject(response);
                        String responceCode = jsonObject.getString("status");
                        // A reply without status throws before this line; the catch below
                        // dismisses the dialog in that case.
                        progressDialog.dismiss();
                        // Only this status fills the list; any other
                        // status leaves the list empty and the adapter unbound.
                        if (responceCode.equals("10100")) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            JSONObject jsonObject3 = jsonObject1.getJSONObject("getUniversityRow");
                            // The letter path is appended to BASE_URL. The authorization button is
                            // shown only when the result is non-empty and differs from the bare
                            // BASE_URL (an empty letter).
                            pdf_url = AppUrls.BASE_URL+jsonObject3.getString("letter");
                            Log.d("PDFFFFF", pdf_url);
                            if (pdf_url.length() != 0 && !pdf_url.equals(AppUrls.BASE_URL)) {
                                authorization_bt_course.setVisibility(View.VISIBLE);
                            } else {
                                authorization_bt_course.setVisibility(View.GONE);
                            }
                            // Each records1 entry becomes one model. A missing field throws
                            // JSONException and ends the loop, which keeps the models added so far
                            // and skips setAdapter.
                            JSONArray jsonArray = jsonObject1.getJSONArray("records1");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                AfterRegCPListofCoursesModel courseModel = new AfterRegCPListofCoursesModel();
                                courseModel.setId(jsonObject2.getString("id"));
                                courseModel.setCountry_id(jsonObject2.getString("country_id"));
                                courseModel.setUniversity_id(jsonObject2.getString("university_id"));
                                courseModel.setCollege_id(jsonObject2.getString("college_id"));
                                courseModel.setCourse_types_id(jsonObject2.getString("course_types_id"));
                                courseModel.setCourse_name(jsonObject2.getString("course_name"));
                                listofCoursesModelArrayList.add(courseModel);
                            }
                            // The adapter is attached only after the list is full, so the
                            // RecyclerView reads every parsed course at once.
                            list_courses_recyclerview.setAdapter(listofCoursesAdapter);
                        }
                        // Checked separately from 10100. Status 10800 clears the session through
                        // logoutUser and closes this screen.
                        if (responceCode.equals("10800")){
                            session.logoutUser();
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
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
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet());
                    return headers;
                }
            };

            // The request goes on the queue returned by NetworkChecking.requestQueue. Volley runs
            // the listeners above on the main thread once the reply or error arrives.
            NetworkChecking.requestQueue(this).add(stringRequest);
        } else {
            // Offline, no request is made and the dialog is never shown; only this message
            // appears.
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Separate if statements rather than else-if; a click matches at most one of these fields
        // anyway.
        if (v == close) {
            finish();
        }
        // For the college flows the college id is sent under the university_id key, with
        // type_of_content college; the university flows send the university id with univ. type is
        // always 1.
        if (v == about_uni_bt_course) {
            Intent intent = new Intent(ListofCourseActivity.this, AboutUniversityActivity.class);
            if (flow_type.equals("university")) {
                intent.putExtra("university_id", university_id);
                intent.putExtra("type_of_content", "univ");
            } else if (flow_type.equals("college")) {
                intent.putExtra("university_id", college_id);
                intent.putExtra("type_of_content", "college");
            } else if (flow_type.equals("college_course")) {
                intent.putExtra("university_id", college_id);
                intent.putExtra("type_of_content", "college");
            } else if (flow_type.equals("university_course")) {
                intent.putExtra("university_id", university_id);
                intent.putExtra("type_of_content", "univ");
            }
            intent.putExtra("type", "1");
            intent.putExtra("university_name", university_name);
            startActivity(intent);
        }
        if (v == authorization_bt_course) {
            // Only emptiness is checked here. The button itself stays hidden unless onResponse
            // found a letter path beyond the bare BASE_URL.
            if (pdf_url.length() != 0) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdf_url));
                startActivity(browserIntent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling, which already finishes the activity.
        super.onBackPressed();
        finish();
    }
}
