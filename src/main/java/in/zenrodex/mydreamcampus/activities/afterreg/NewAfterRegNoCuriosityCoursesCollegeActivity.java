/*
 * Shows the colleges under one university as a paged list fetched from the server, with links to
 * that university's course list, its about page and its authorization letter. onCreate reads the
 * ids, logo URL and name from the intent extras, sets up the views and requests page 1. The scroll
 * listener then asks afterRegListOfUniversities for later pages when the last row comes into view.
 * The response handler appends records to the shared list, resets the loading flag, toggles the
 * letter button, and may forward to the course list when there are courses but no colleges. The
 * scroll listener and the network callbacks coordinate only through the defaultPageNo, loading,
 * userScrolled, type_of_request and total_number_of_items fields.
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
import android.widget.AbsListView;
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
import in.zenrodex.mydreamcampus.adapters.NewAfterRegNoCoursesCollegeAdapter;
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

public class NewAfterRegNoCuriosityCoursesCollegeActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView close,expandedImage;
    TextView courses,toolbar_title;
    Button about_uni,authorization_bt_course;
    /**
     * category_id, country_id, college_id, university_id and logo_url come from the intent extras
     * in onCreate. token comes from the session, and pdf_url is set from each successful response.
     */
    String category_id = "";
    String token = "";
    String country_id = "";
    String college_id = "";
    String university_id = "";
    String logo_url = "";
    String pdf_url="";
    UserSessionManager session;
    RecyclerView aft_reg_list_universities_recyclerview;
    /**
     * The one list the adapter was built over. Each successful response appends to it, and nothing
     * in this class removes entries, so later pages add to earlier ones.
     */
    ArrayList<NewCoursesUniversitiesCollegesModel> newafterRegconditionCourseUniversitiesModels = new ArrayList<>();
    NewAfterRegNoCoursesCollegeAdapter newafterRegconditionCourseUniversitiesAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Static, so the value outlives a single instance of this activity within the process. It
     * holds the first visible position from the last downward scroll and is used to place the list
     * after new rows are added.
     */
    private static int displayedposition = 0;
    int pastVisiblesItems;
    ProgressDialog progressDialog;
    int totalItemCount;
    RelativeLayout bottomLayout;
    int visibleItemCount;
    /**
     * Page number of the latest request. The scroll listener raises it before asking for the next
     * page, and a failed or offline request lowers it again.
     */
    int defaultPageNo = 1;
    /**
     * True while another page may be requested. Successful responses set it by comparing the
     * server total with the list size, and failed requests set it back to true.
     */
    private boolean loading = true;
    /**
     * Server total taken from total_univercity_cnt, compared against the adapter's item count
     * before a further page is requested.
     */
    int total_number_of_items = 0;
    private boolean userScrolled = true;
    private boolean checkInternet;
    /**
     * 0 for the first load, which shows the blocking progress dialog, and 1 for scroll-driven
     * pages, which show the bottom loading bar. Once set to 1 it stays 1 in this class.
     */
    int type_of_request = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_after_reg_no_curiosity_courses_college);

        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
        toolbar_title=findViewById(R.id.toolbar_title);
        courses=findViewById(R.id.courses);
        close = findViewById(R.id.close);
        expandedImage = findViewById(R.id.university_logo_iv);
        about_uni = findViewById(R.id.about_uni_bt_course);
        about_uni.setOnClickListener(this);
        courses.setOnClickListener(this);
        authorization_bt_course = findViewById(R.id.authorization_bt_course);
        authorization_bt_course.setOnClickListener(this);
        // All extras are read from one bundle, so the activity expects to be started with an
        // extras bundle carrying these keys.
        category_id = getIntent().getExtras().getString("category_id");
        country_id = getIntent().getExtras().getString("country_id");
        college_id = getIntent().getExtras().getString("college_id");
        university_id=getIntent().getExtras().getString("university_id");
        logo_url = getIntent().getExtras().getString("university_log_url");
        bottomLayout=findViewById(R.id.loadItemsLayout_recyclerView);

        // The logo is loaded asynchronously, with the app icon shown until it arrives. fit()
        // scales it to the ImageView's measured size.
        Picasso.with(NewAfterRegNoCuriosityCoursesCollegeActivity.this).load(logo_url).placeholder(R.drawable.app_icon).fit().into(expandedImage);

        progressDialog = new ProgressDialog(NewAfterRegNoCuriosityCoursesCollegeActivity.this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        session = new UserSessionManager(NewAfterRegNoCuriosityCoursesCollegeActivity.this);
        // Sent with every list request as the Authorization-Basic header.
        token = session.getUserDetails().get("access_key");
        aft_reg_list_universities_recyclerview = findViewById(R.id.aft_reg_list_universities_recyclerview);
        aft_reg_list_universities_recyclerview.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(NewAfterRegNoCuriosityCoursesCollegeActivity.this);
        aft_reg_list_universities_recyclerview.setLayoutManager(layoutManager);
        // The adapter receives the list object itself, so rows appended later show up once it is
        // set on the RecyclerView again.
        newafterRegconditionCourseUniversitiesAdapter = new NewAfterRegNoCoursesCollegeAdapter(newafterRegconditionCourseUniversitiesModels, NewAfterRegNoCuriosityCoursesCollegeActivity.this, R.layout.new_row_after_reg_no_condition_courses_colleges, category_id);
        toolbar_title.setText(getIntent().getExtras().getString("university_name"));
        courses.setText("List of Courses In "+getIntent().getExtras().getString("university_name"));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // type_of_request is still 0 here, so this first page shows the full-screen progress
        // dialog.
        afterRegListOfUniversities(defaultPageNo);
        aft_reg_list_universities_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (positive dy) can trigger a page request.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    displayedposition = pastVisiblesItems;

                    Log.v("SDFASFAFAFAF", "Last Item Wow !" + pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);

                    if (loading && userScrolled) {
                        // Fires when the last row is on screen. For example, with 10 rows loaded
                        // and 5 visible starting at position 5, 5 + 5 >= 10 is true.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Both flags are cleared so further scroll events cannot request the
                            // same page twice. loading is set again only by a successful response
                            // that still has records left or by a failed page request, and
                            // userScrolled only by a new touch drag.
                            loading = false;
                            userScrolled = false;
                            Log.v("SDFASFAFAFAF", "Last Item Wow !" + pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);
                            // Do pagination.. i.e. fetch new data
                            defaultPageNo = defaultPageNo + 1;

                            // A further page is requested only while fewer rows are loaded than
                            // the server total. For example, with 20 loaded out of 25 it asks for
                            // page 3; with 25 of 25 it shows the end-of-results toast instead.
                            if (totalItemCount < total_number_of_items) {
                                type_of_request = 1;
                                afterRegListOfUniversities(defaultPageNo);
                            } else {
                                Toast.makeText(NewAfterRegNoCuriosityCoursesCollegeActivity.this, R.string.end_of_results, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //If scroll state is touch scroll then set userScrolled
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }
        });

    }

    /**
     * Requests one page of colleges and appends it to the list. The progress UI depends on
     * type_of_request. Without a connection, a snackbar is shown, no request is made and a scroll's
     * page is asked for again on the next scroll.
     */
    private void afterRegListOfUniversities(int dPageNo) {
        final String pageno = String.valueOf(dPageNo);
        checkInternet = NetworkChecking.isConnected(NewAfterRegNoCuriosityCoursesCollegeActivity.this);


        if (checkInternet) {
            if (type_of_request == 0) {
                progressDialog.show();
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }

            // Path segments in order: page size, page number, country, university, college. For
            // example, page 2 produces BASE_URL + endpoint + "/" + PAGE_SIZE + "/2/" + country_id
            // + "/" + university_id + "/" + college_id.
            String url = AppUrls.BASE_URL + AppUrls.COLLEGE_UNDER_UNIVERSITY_FOR_SEARCH + "/" + AppUrls.PAGE_SIZE +"/"+ pageno+"/"+ country_id+"/"+ university_id+"/"+ college_id;
            Log.d("URLCHECKONE", url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.d("RESPONCEVALEUCHECK", response);
                        String responceCode = jsonObject.getString("status");
                        // Both progress indicators are cleared before the status is checked, so
                        // any status value removes them.
                        progressDialog.dismiss();
                        bottomLayout.setVisibility(View.GONE);
                        // Only status "10100" fills the list and "10800" logs the user out. Any
                        // other status only clears the progress UI.
                        if (responceCode.equals("10100")) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");

                            String jsonObjectfortotalcoursecount = dataObject.getString("total_course_cnt");
                            String jsonObjectfortotalUniversitiescount = dataObject.getString("total_univercity_cnt");

                            JSONObject universityObject=dataObject.getJSONObject("getUniversityRow");
                            // An empty "letter" (no letter) leaves pdf_url as the bare BASE_URL.
                            pdf_url=AppUrls.BASE_URL+universityObject.getString("letter");
                            // The letter button is shown only when the response's letter value is
                            // non-empty, which makes pdf_url longer than BASE_URL.
                            if (pdf_url.length()!=0 && !pdf_url.equals(AppUrls.BASE_URL)){
                                authorization_bt_course.setVisibility(View.VISIBLE);
                            }else {
                                authorization_bt_course.setVisibility(View.GONE);
                            }

                            int total_numberof_records = Integer.valueOf(dataObject.getString("total_univercity_cnt"));
                            total_number_of_items = total_numberof_records;
                            Log.d("LOADSTATUS", "OUTER " + loading + "  " + total_numberof_records);

                            // The comparison uses the list size from before this page's records
                            // are appended. For example, with a total of 25 and 20 rows already
                            // held, loading becomes true even though this page brings the count to
                            // 25. The totalItemCount check in the scroll listener then stops the
                            // next request.
                            if (total_numberof_records > newafterRegconditionCourseUniversitiesModels.size()) {
                                loading = true;
                                Log.d("LOADSTATUS", "INNER " + loading + "  " + total_numberof_records);
                            } else {
                                loading = false;
                            }

                            Log.d("countofunivandcourse",jsonObjectfortotalcoursecount+" - "+jsonObjectfortotalUniversitiescount);
                            try {
                                // Only colleges hides the courses link. Only courses forwards to
                                // the course list. Both shows both. When both counts are "0", no
                                // branch matches and the visibilities stay as they were.
                                if(jsonObjectfortotalcoursecount.equals("0") && !jsonObjectfortotalUniversitiescount.equals("0")){
                                    courses.setVisibility(View.GONE);
                                    aft_reg_list_universities_recyclerview.setVisibility(View.VISIBLE);
                                }else if (!jsonObjectfortotalcoursecount.equals("0") && jsonObjectfortotalUniversitiescount.equals("0")){

                                    courses.setVisibility(View.VISIBLE);
                                    aft_reg_list_universities_recyclerview.setVisibility(View.GONE);

                                    Intent intent=new Intent(NewAfterRegNoCuriosityCoursesCollegeActivity.this, AfterRegCPListOfCourseActivity.class);
                                    intent.putExtra("url_condition","no_cur_univeristy_collage");
                                    intent.putExtra("university_log_url", logo_url);
                                    intent.putExtra("activity_name", "no_curiosity");
                                    intent.putExtra("type", "college");
                                    intent.putExtra("country_id", country_id);
                                    intent.putExtra("university_name",getIntent().getExtras().getString("university_name"));
                                    intent.putExtra("university_id",university_id);
                                    intent.putExtra("college_id",college_id);
                                    intent.putExtra("category_id","0");
                                    intent.putExtra("activity_comming_from","activity");
                                    startActivity(intent);
                                    // Finishing removes this screen from the back stack, so Back
                                    // from the course list does not return to an empty college
                                    // list.
                                    finish();
                                }else if(!jsonObjectfortotalcoursecount.equals("0") && !jsonObjectfortotalUniversitiescount.equals("0")){
                                    courses.setVisibility(View.VISIBLE);
                                    aft_reg_list_universities_recyclerview.setVisibility(View.VISIBLE);
                                }
                            }catch (Exception e){

                            }

                            // Each record becomes one model. The logo path is prefixed with
                            // BASE_URL so the adapter gets a full URL.
                            JSONArray jsonArray = dataObject.getJSONArray("records1");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject recordObject = jsonArray.getJSONObject(i);
                                NewCoursesUniversitiesCollegesModel model = new NewCoursesUniversitiesCollegesModel();
                                model.setName(recordObject.getString("name"));
                                model.setWhich_one_first(recordObject.getString("which_one_first"));
                                model.setUniversity_id(recordObject.getString("university_id"));
                                model.setCollege_id(recordObject.getString("college_id"));
                                model.setCountry_name(recordObject.getString("country_name"));
                                model.setCountry_id(recordObject.getString("country_id"));
                                model.setCurrency(recordObject.getString("currency"));
                                model.setMin_price(recordObject.getString("min_price"));
                                model.setMax_price(recordObject.getString("max_price"));
                                model.setLogo(AppUrls.BASE_URL+recordObject.getString("logo"));
                                Log.d("image",AppUrls.BASE_URL+recordObject.getString("logo"));
                                newafterRegconditionCourseUniversitiesModels.add(model);
                            }
                            // Moves the list back to the first visible position from the last
                            // downward scroll. The adapter is then set again, which rebinds every
                            // row, including the ones just appended.
                            layoutManager.scrollToPositionWithOffset(displayedposition, newafterRegconditionCourseUniversitiesModels.size());
                            aft_reg_list_universities_recyclerview.setAdapter(newafterRegconditionCourseUniversitiesAdapter);
                            bottomLayout.setVisibility(View.GONE);
                        }

                        if (responceCode.equals("10800")) {
                            // Clears the stored session and closes this screen.
                            session.logoutUser();
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On malformed JSON only the dialog is dismissed; no rows are added and
                        // the loading flag is not changed.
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
                        // Undoes the scroll listener's increment. For example, a failed page 3
                        // puts defaultPageNo back to 2, so the next trigger adds 1 and asks for 3
                        // again.
                        defaultPageNo = defaultPageNo - 1;
                    }
                    Toast.makeText(NewAfterRegNoCuriosityCoursesCollegeActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
                    if (error instanceof TimeoutError) {
                    } else if (error instanceof NoConnectionError) {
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
                    // The session token is sent under this header name on every list request.
                    headers.put("Authorization-Basic", token);
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet().toString());
                    return headers;
                }
            };
            NetworkChecking.requestQueue(NewAfterRegNoCuriosityCoursesCollegeActivity.this).add(stringRequest);
        } else {
            if (type_of_request == 1) {
                loading = true;
                // Offline, the same undo applies, so no page number is skipped while there is no
                // connection.
                defaultPageNo = defaultPageNo - 1;
            }
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }


    @Override
    public void onClick(View v) {
        if (v==close){
            finish();
        }

        if (v==about_uni){
            Intent intent = new Intent(NewAfterRegNoCuriosityCoursesCollegeActivity.this, AboutUniversityActivity.class);
            // The college id is passed under the key "university_id", and type_of_content
            // "college" marks it as a college.
            intent.putExtra("university_id", college_id);
            intent.putExtra("type","1");
            intent.putExtra("type_of_content","college");
            intent.putExtra("university_name",getIntent().getExtras().getString("university_name"));
            startActivity(intent);
        }

        if (v==authorization_bt_course){
            if (pdf_url.length()!=0){
                // Hands the letter URL to whichever app handles ACTION_VIEW for it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdf_url));
                startActivity(browserIntent);
            }
        }

        if (v==courses){
            // Same extras as the automatic forward in the response handler, but this screen stays
            // open, so Back returns here.
            Intent intent=new Intent(NewAfterRegNoCuriosityCoursesCollegeActivity.this, AfterRegCPListOfCourseActivity.class);
            intent.putExtra("url_condition","no_cur_univeristy_collage");
            intent.putExtra("university_log_url", logo_url);
            intent.putExtra("activity_name", "no_curiosity");
            intent.putExtra("type", "college");
            intent.putExtra("country_id", country_id);
            intent.putExtra("university_name",getIntent().getExtras().getString("university_name"));
            intent.putExtra("university_id",university_id);
            intent.putExtra("college_id",college_id);
            intent.putExtra("category_id","0");
            intent.putExtra("activity_comming_from","activity");
            startActivity(intent);
        }
    }
}
