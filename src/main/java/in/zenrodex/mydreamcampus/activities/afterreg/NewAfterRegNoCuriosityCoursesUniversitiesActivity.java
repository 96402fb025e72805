/*
 * Shows the colleges listed under one university, page by page, along with that university's logo
 * and name and buttons for its about page, its authorization letter and its course list. onCreate
 * reads the ids from the intent extras, sets up the list and requests page 1. The scroll listener
 * requests later pages when the last row comes into view. afterRegListOfUniversities fetches one
 * page with the session token, appends its records to collegeModels and attaches the adapter
 * again. The scroll listener and the response handlers share the flags loading and userScrolled,
 * the page counter defaultPageNo and total_number_of_items. The scroll listener clears both flags
 * before it asks for a page, so no second request starts until a response, an error or a new drag
 * sets them again.
 */
package in.zenrodex.mydreamcampus.activities.afterreg;

import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.RelativeLayout;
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
import com.squareup.picasso.Picasso;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.AboutUniversityActivity;
import in.zenrodex.mydreamcampus.adapters.NewAfterRegNoCoursesUniversityAdapter;
import in.zenrodex.mydreamcampus.models.NewCoursesUniversitiesCollegesModel;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewAfterRegNoCuriosityCoursesUniversitiesActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView aft_reg_list_universities_recyclerview;
    NewAfterRegNoCoursesUniversityAdapter collegeAdapter;
    RelativeLayout bottomLayout;
    LinearLayoutManager layoutManager;
    /**
     * Page number of the latest request. It starts at 1 and is raised before each further page. It
     * is lowered again when that page request fails or finds no connection, so the same page is
     * asked for next time.
     */
    int defaultPageNo = 1;
    String category_id = "";
    ProgressDialog progressDialog;
    UserSessionManager session;
    String token = "";
    Button authorization_bt_course, about_uni;
    TextView toolbar_title, courses;
    ImageView close, expandedImage;
    String country_id = "";
    String college_id = "";
    String university_id = "";
    String logo_url = "";
    String pdf_url = "";
    private boolean checkInternet;
    ArrayList<NewCoursesUniversitiesCollegesModel> collegeModels = new ArrayList<>();
    /**
     * True while another page may be requested. The scroll listener clears it before a request. A
     * successful response sets it from the record count, and a failed or offline page request sets
     * it back to true.
     */
    private boolean loading = true;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Holds total_college_cnt from the last successful response. The scroll listener compares the
     * adapter's row count against it to decide between requesting a page and showing the
     * end-of-results toast.
     */
    int total_number_of_items = 0;
    private boolean userScrolled = true;
    /**
     * 0 while the first page loads, which shows the full-screen progress dialog. The scroll
     * listener sets it to 1, and nothing sets it back, so every later request uses the bottom
     * loading bar and the rollback paths instead.
     */
    int type_of_request = 0;
    /**
     * First visible row recorded while scrolling down, used after each page to restore the list
     * position. Because it is static, the value outlives this activity instance and is shared by
     * all instances of the class.
     */
    private static int displayedposition = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_after_reg_no_curiosity_courses_universities);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
        toolbar_title=findViewById(R.id.toolbar_title);
        courses=findViewById(R.id.courses);
        close=findViewById(R.id.close);
        expandedImage = findViewById(R.id.university_logo_iv);
        about_uni=findViewById(R.id.about_uni_bt_course);
        about_uni.setOnClickListener(this);
        courses.setOnClickListener(this);
        authorization_bt_course=findViewById(R.id.authorization_bt_course);
        authorization_bt_course.setOnClickListener(this);
        // The extras bundle must be present. Every id read here is put into the request URL path
        // and passed on to the screens this one opens.
        category_id=getIntent().getExtras().getString("category_id");
        country_id=getIntent().getExtras().getString("country_id");
        college_id=getIntent().getExtras().getString("college_id");
        university_id=getIntent().getExtras().getString("university_id");
        logo_url=getIntent().getExtras().getString("university_log_url");
        bottomLayout = findViewById(R.id.loadItemsLayout_recyclerView);
        // The app icon is shown until the logo loads, and fit() scales the image to the size of
        // the ImageView.
        Picasso.with(this).load(logo_url)
                .placeholder(R.drawable.app_icon)
                .fit().into(expandedImage);
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);
        session=new UserSessionManager(this);
        // Session access key, sent with every page request as the Authorization-Basic header.
        token = session.getUserDetails().get("access_key");
        aft_reg_list_universities_recyclerview=findViewById(R.id.aft_reg_list_universities_recyclerview);
        aft_reg_list_universities_recyclerview.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(this);
        aft_reg_list_universities_recyclerview.setLayoutManager(layoutManager);
        // The adapter wraps the same collegeModels list that the response handler appends to. It
        // is attached only after a page with status 10100 has arrived.
        collegeAdapter=new NewAfterRegNoCoursesUniversityAdapter(collegeModels,this,R.layout.new_row_after_reg_no_condition_courses_universities,category_id);
        toolbar_title.setText(getIntent().getExtras().getString("university_name"));
        courses.setText("List of Courses In "+getIntent().getExtras().getString("university_name"));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The first request runs with type_of_request still 0, so it shows the progress dialog
        // rather than the bottom bar.
        afterRegListOfUniversities(defaultPageNo);
        aft_reg_list_universities_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked, so scrolling up never triggers a page load.
                if(dy >0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    displayedposition = pastVisiblesItems;
                    Log.v("SDFASFAFAFAF", "Last Item Wow !" +  pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);
                    // Both flags must be true to ask for a page. Dragging sets userScrolled again,
                    // and a response that still has records left, or a failed page request, sets
                    // loading again.
                    if (loading && userScrolled) {
                        // Condition To load More Request From Server.

                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            userScrolled = false;
                            Log.v("SDFASFAFAFAF", "Last Item Wow !" +  pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);
                            // The page number is raised even when no request follows. On the
                            // end-of-results path, loading stays false, so no more pages are
                            // requested after the toast.
                            defaultPageNo = defaultPageNo + 1;
                            // A request is made only while the rows shown are fewer than the
                            // server's total. For example, 20 rows shown against a total of 20
                            // gives the toast instead.
                            if (totalItemCount < total_number_of_items) {
                                type_of_request = 1;
                                afterRegListOfUniversities(defaultPageNo);
                            } else {
                                Toast.makeText(NewAfterRegNoCuriosityCoursesUniversitiesActivity.this, R.string.end_of_results, Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { //user started dragging the list
                    userScrolled = true;
                }
            }
        });
    }
    /**
     * Builds a GET URL from the page size, the requested page and the country, university and
     * college ids. Both listeners run on the main thread and change the shared paging fields.
     */
    private void afterRegListOfUniversities(int dPageNo) {
        checkInternet = NetworkChecking.isConnected(this);
        if (checkInternet)
        {
            // A first-page load blocks the screen with the dialog. Later pages show only the bar
            // at the bottom of the list.
            if (type_of_request == 0){
                progressDialog.show();
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
            String url = AppUrls.BASE_URL + AppUrls.UNIVERSITY_UNDER_COLLEGE_FOR_SEARCH+"/"+AppUrls.PAGE_SIZE+"/"+dPageNo+"/"+country_id+"/"+university_id+"/"+college_id;
            Log.d("URLCHECKONE",url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.d("RESPONCEVALEUCHECK", response);
                        String responceCode = jsonObject.getString("status");
                        // Both indicators are hidden as soon as the JSON parses, whatever the
                        // status is.
                        progressDialog.dismiss();
                        bottomLayout.setVisibility(View.GONE);
                        // Status 10100 is the only one that fills the list and touches the loading
                        // flag. Any other status except 10800 leaves the list as it is.
                        if (responceCode.equals("10100")) {
                            JSONObject jsonObject21=jsonObject.getJSONObject("data");
                            //------------------------ GETHER THE JSONOBJECT FOR UNIVESITIES & COURSES-------------//
                            String jsonObjectfortotalcoursecount=jsonObject21.getString("total_course_cnt");
                            String jsonObjectfortotalCollegescount=jsonObject21.getString("total_college_cnt");
                            //------------------------ GETHER THE JSONOBJECT FOR UNIVESITIES & COURSES-------------//
                            JSONObject jsonObject3=jsonObject21.getJSONObject("getUniversityRow");
                            // The server gives a relative letter path, so the base URL is put in
                            // front of it.
                            pdf_url=AppUrls.BASE_URL+jsonObject3.getString("letter");
                            // The authorization button is shown only when there is a letter: an
                            // empty "letter" leaves the built URL as the bare BASE_URL.
                            if (pdf_url.length()!=0&&!pdf_url.equals(AppUrls.BASE_URL)) {
                                authorization_bt_course.setVisibility(View.VISIBLE);
                            } else {
                                authorization_bt_course.setVisibility(View.GONE);
                            }

                            //to make endles scroll
                            int total_numberof_records = Integer.valueOf(jsonObject21.getString("total_college_cnt"));
                            total_number_of_items = total_numberof_records;
                            Log.d("LOADSTATUS","OUTER "+loading +"  "+total_numberof_records);
                            if (total_numberof_records > collegeModels.size()) {
                                loading = true;
                                Log.d("LOADSTATUS","INNER "+loading +"  "+total_numberof_records);
                            } else {
                                loading = false;
                            }
                            Log.d("countofunivandcourse",jsonObjectfortotalcoursecount+" - "+jsonObjectfortotalCollegescount);
                            try {
                                // The counts are compared as strings against exactly "0". Colleges
                                // without courses show only the list. Courses without colleges
                                // hide the list and open the course screen. Both nonzero shows the
                                // list and the courses link. Both zero changes no visibility.
                                if(jsonObjectfortotalcoursecount.equals("0")&&!jsonObjectfortotalCollegescount.equals("0")) {
                                    courses.setVisibility(View.GONE);
                                    aft_reg_list_universities_recyclerview.setVisibility(View.VISIBLE);
                                }else if(!jsonObjectfortotalcoursecount.equals("0")&&jsonObjectfortotalCollegescount.equals("0")) {
                                    courses.setVisibility(View.VISIBLE);
                                    aft_reg_list_universities_recyclerview.setVisibility(View.GONE);
                                    // These extras match the ones sent by the courses link in
                                    // onClick, so both routes open the same course listing for
                                    // this university.
                                    Intent intent=new Intent(NewAfterRegNoCuriosityCoursesUniversitiesActivity.this, AfterRegCPListOfCourseActivity.class);
                                    intent.putExtra("university_log_url",logo_url);
                                    intent.putExtra("activity_name", "no_curiosity");
                                    intent.putExtra("type", "univ");
                                    intent.putExtra("country_id", country_id);
                                    intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));
                                    intent.putExtra("university_id", university_id);
                                    intent.putExtra("college_id", college_id);
                                    intent.putExtra("category_id", "0");
                                    intent.putExtra("activity_comming_from", "activity");
                                    intent.putExtra("url_condition", "no_cur_college_univeristy");
                                    startActivity(intent);
                                }else if(!jsonObjectfortotalcoursecount.equals("0")&&!jsonObjectfortotalCollegescount.equals("0")) {
                                    courses.setVisibility(View.VISIBLE);
                                    aft_reg_list_universities_recyclerview.setVisibility(View.VISIBLE);
                                }
                            }catch (Exception e){

                            }
                            // Each element of records1 becomes one row model. A missing key throws
                            // JSONException, which reaches the outer catch, and the rows already
                            // added from this page stay in the list.
                            JSONArray jsonArray = jsonObject21.getJSONArray("records1");
                            for (int i=0;i<jsonArray.length();i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                NewCoursesUniversitiesCollegesModel qm = new NewCoursesUniversitiesCollegesModel();
                                qm.setName(jsonObject1.getString("name"));
                                qm.setWhich_one_first(jsonObject1.getString("which_one_first"));
                                qm.setUniversity_id(jsonObject1.getString("university_id"));
                                qm.setCollege_id(jsonObject1.getString("college_id"));
                                qm.setCountry_name(jsonObject1.getString("country_name"));
                                qm.setCountry_id(jsonObject1.getString("country_id"));
                                qm.setCurrency(jsonObject1.getString("currency"));
                                qm.setMin_price(jsonObject1.getString("min_price"));
                                qm.setMax_price(jsonObject1.getString("max_price"));
                                // Logo paths are relative as well, so the base URL is put in front
                                // of each one.
                                qm.setLogo(AppUrls.BASE_URL + jsonObject1.getString("logo"));
                                Log.d("image", AppUrls.BASE_URL + jsonObject1.getString("logo"));
                                collegeModels.add(qm);
                            }
                            //to load the items in the recycleview by default
                            layoutManager.scrollToPositionWithOffset( displayedposition, collegeModels.size());
                            aft_reg_list_universities_recyclerview.setAdapter(collegeAdapter);
                            bottomLayout.setVisibility(View.GONE);
                        }
                        // Status 10800 ends the session and closes this screen.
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
                    // A failed page is asked for again on the next scroll.
                    if (type_of_request == 1) {
                        bottomLayout.setVisibility(View.GONE);
                        loading = true;
                        defaultPageNo = defaultPageNo - 1;
                    }
                    Toast.makeText(NewAfterRegNoCuriosityCoursesUniversitiesActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                    } else if (error instanceof AuthFailureError) {

                    } else if (error instanceof ServerError) {

                    } else if (error instanceof NetworkError) {

                    } else if (error instanceof ParseError) {

                    }
                }
            }) {
                // Every page request carries the session token read in onCreate under the custom
                // Authorization-Basic header.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.toString());
                    return headers;
                }
            };
            // The request runs through the shared queue from NetworkChecking, and the listeners
            // above handle the result later.
            NetworkChecking.requestQueue(this).add(stringRequest);
        } else {
            // Offline works like a failed page: the page number is lowered again and loading is
            // restored, so the next downward scroll to the end asks for the same page.
            if (type_of_request == 1) {
                loading = true;
                defaultPageNo = defaultPageNo - 1;
            }
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Dispatches the about, letter and courses buttons by comparing the clicked view with the
     * stored references.
     */
    @Override
    public void onClick(View view) {
        if (view==close){
            finish();
        }
        if (view==about_uni){
            // The about screen is opened with type "1" and the content label "University" for this
            // university's id.
            Intent intent=new Intent(this, AboutUniversityActivity.class);
            intent.putExtra("university_id", university_id);
            intent.putExtra("type", "1");
            intent.putExtra("type_of_content", "University");
            intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));
            startActivity(intent);
        }
        if (view==authorization_bt_course){
            // The button is visible only when the letter path was not empty. The URL is then
            // handed to whatever app handles ACTION_VIEW for it.
            if (pdf_url.length()!=0){
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdf_url));
                startActivity(browserIntent);
            }
        }
        // The same course-listing intent that the response handler starts when the university has
        // courses but no colleges.
        if (view==courses) {
            Intent intent=new Intent(this, AfterRegCPListOfCourseActivity.class);
            intent.putExtra("university_log_url",logo_url);
            intent.putExtra("activity_name", "no_curiosity");
            intent.putExtra("type", "univ");
            intent.putExtra("country_id", country_id);
            intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));
            intent.putExtra("university_id", university_id);
            intent.putExtra("college_id", college_id);
            intent.putExtra("category_id", "0");
            intent.putExtra("activity_comming_from", "activity");
            intent.putExtra("url_condition", "no_cur_college_univeristy");
            startActivity(intent);
        }
    }
}
