/*
 * Shows a paged list of course and college rows for the ids passed in the launching intent,
 * fetched page by page from a server endpoint. onCreate reads those ids, the logo URL and the name
 * from the intent extras, sets up the views, requests page 1, and adds a scroll listener that asks
 * for the next page when the last row comes into view. Each successful response appends its
 * records to one list that the adapter holds, and stores the server's course total that decides
 * whether more pages exist. The response also shows or hides the authorization button and may hand
 * over to the course list screen. The fields loading, userScrolled, defaultPageNo and
 * total_number_of_items are state shared between the scroll listener and the network callbacks.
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
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import in.zenrodex.mydreamcampus.adapters.NewAfterRegConditionCoursesCollegeAdapter;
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

/**
 * Handles clicks for the about, authorization and courses views. The close icon gets its own
 * listener in onCreate.
 */
public class NewAfterRegConditionCoursesCollegeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The ids come from the intent extras and become URL path segments. pdf_url stays empty until
     * a successful response sets it, so the authorization click does nothing before then.
     */
    String category_id = "", token = "", country_id = "", college_id = "", university_id = "", Logo_url = "", pdf_url = "";
    private boolean checkInternet;
    TextView about_txt, authorization_txt, toolbar_title, courses;

    ImageView close, expandedImage;

    LinearLayout about_uni, authorization_bt_course;
    ProgressDialog progressDialog;
    UserSessionManager session;
    RecyclerView aft_reg_list_universities_recyclerview;
    LinearLayoutManager layoutManager;
    /**
     * Layout metrics, rewritten on each downward scroll and used only for the end-of-list test.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Rows of every loaded page, in arrival order. The adapter is built on this same list, and
     * nothing clears it, so pages accumulate.
     */
    ArrayList<NewCoursesUniversitiesCollegesModel> newafterRegconditionCourseUniversitiesModels = new ArrayList<NewCoursesUniversitiesCollegesModel>();
    NewAfterRegConditionCoursesCollegeAdapter newafterRegconditionCourseUniversitiesAdapter;
    /**
     * True while another page may be requested; cleared when a request starts and set again from
     * the server total, or when the page could not be had.
     */
    private boolean loading = true;
    /**
     * Totals kept as the server's strings. The visibility logic compares them to "0" as text.
     */
    String courses_count = "", universities_count = "";
    /**
     * Course total from the latest successful response. The scroll listener compares the number of
     * rows held against it to decide whether another page exists.
     */
    int total_number_of_items = 0;

    /**
     * Cleared when a page request fires and set again only when a new touch drag starts, so one
     * drag triggers at most one request.
     */
    private boolean userScrolled = true;
    /**
     * 0 for the first load, which shows the blocking dialog. It is set to 1 before later pages so
     * they use the bottom strip instead, and it is never reset.
     */
    int type_of_request = 0;
    Typeface typeface;
    RelativeLayout bottomLayout;
    /**
     * Static, so it is shared by all instances and outlives this activity. It holds the first
     * visible position recorded while scrolling and is used to restore the position after a page
     * is appended.
     */
    private static int displayedposition = 0;
    /**
     * Pages start at 1. The number is incremented before a request and stepped back when the
     * request fails or cannot be sent.
     */
    int defaultPageNo = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_after_reg_condition_courses_college);

        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());

        toolbar_title = findViewById(R.id.toolbar_title);

        courses = findViewById(R.id.courses);
        courses.setTypeface(typeface);

        close = findViewById(R.id.close);

        expandedImage = findViewById(R.id.university_logo_iv);

        about_uni = findViewById(R.id.about_uni_bt_course);
        about_uni.setOnClickListener(this);
        courses.setOnClickListener(this);

        about_txt = findViewById(R.id.about_txt);
        about_txt.setTypeface(typeface);
        authorization_txt = findViewById(R.id.authorization_txt);
        authorization_txt.setTypeface(typeface);

        authorization_bt_course = findViewById(R.id.authorization_bt_course);

        bottomLayout = findViewById(R.id.loadItemsLayout_recyclerView);

        authorization_bt_course.setOnClickListener(this);

        // The launching intent must carry extras, because getExtras() returns null without them. A
        // missing key gives null, which would then appear in the URL path.
        category_id = getIntent().getExtras().getString("category_id");
        country_id = getIntent().getExtras().getString("country_id");
        college_id = getIntent().getExtras().getString("college_id");
        university_id = getIntent().getExtras().getString("university_id");
        Logo_url = getIntent().getExtras().getString("university_log_url");

        // Shows the app icon until the logo loads, scaled to fit the view's bounds.
        Picasso.with(this).load(Logo_url).placeholder(R.drawable.app_icon).fit().into(expandedImage);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);
        session = new UserSessionManager(this);
        // The token is read once here and sent as a header with every page request.
        token = session.getUserDetails().get("access_key");

        aft_reg_list_universities_recyclerview = findViewById(R.id.aft_reg_list_universities_recyclerview);
        aft_reg_list_universities_recyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        aft_reg_list_universities_recyclerview.setLayoutManager(layoutManager);
        // The adapter is attached to the RecyclerView only inside the response handler, after rows
        // have been added.
        newafterRegconditionCourseUniversitiesAdapter = new NewAfterRegConditionCoursesCollegeAdapter(newafterRegconditionCourseUniversitiesModels, this, R.layout.new_row_after_reg_condition_courses_colleges, category_id);
        toolbar_title.setText(getIntent().getExtras().getString("university_name"));
        courses.setText("List of Courses In " + getIntent().getExtras().getString("university_name"));

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // type_of_request is still 0 here, so this first request uses the blocking dialog.
        afterRegListOfUniversities(defaultPageNo);


        // loads the next page once the user scrolls to the end of the list
        aft_reg_list_universities_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView,
                                   int dx, int dy) {

                // Only downward scrolls are checked for reaching the end.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager
                            .findFirstVisibleItemPosition();
                    displayedposition = pastVisiblesItems;

                    Log.v("SDFASFAFAFAF", "Last Item Wow !" + pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);


                    if (loading && userScrolled)
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            userScrolled = false;
                            Log.v("SDFASFAFAFAF", "Last Item Wow !" + pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);
                            // The page number advances before the totals check. On the
                            // end-of-results branch, loading stays false, so scrolling sends no
                            // further requests.
                            defaultPageNo = defaultPageNo + 1;
                            // For example, 20 rows held out of a server total of 45 requests the
                            // next page. 45 of 45 shows the end-of-results toast instead.
                            if (totalItemCount < total_number_of_items) {
                                type_of_request = 1;
                                afterRegListOfUniversities(defaultPageNo);
                            } else {
                                Toast.makeText(NewAfterRegConditionCoursesCollegeActivity.this, R.string.end_of_results, Toast.LENGTH_SHORT).show();
                            }
                        }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // AbsListView's touch-scroll constant has the value 1, the same as RecyclerView's
                // dragging state, so this fires when the user starts a drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }
        });

    }

    /**
     * Requests one page and appends its records. The blocking dialog is used for the first load
     * and the bottom strip for later ones. With no connection it shows a snackbar and leaves the
     * page to be asked for again.
     */
    private void afterRegListOfUniversities(final int dPageNo) {
        // The page number goes into the URL path as text.
        final String pageno = String.valueOf(dPageNo);
        checkInternet = NetworkChecking.isConnected(NewAfterRegConditionCoursesCollegeActivity.this);
        if (checkInternet) {
            if (type_of_request == 0) {
                progressDialog.show();
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }


            // The path segments go in a fixed order: page size, page number, category, country,
            // university, college.
            String url = AppUrls.BASE_URL + AppUrls.COLLEGE_UNDER_UNIVERSITY + "/" + AppUrls.PAGE_SIZE + "/" + pageno + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id;
            Log.d("3434URLCHECKONE", url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.d("6666RESPONCEVALEUCHECK", response);
                                // A missing status makes getString throw JSONException. The catch
                                // below then dismisses the dialog, and the bottom strip stays
                                // visible.
                                String responceCode = jsonObject.getString("status");
                                // Every status closes the dialog and the bottom strip; only status
                                // 10100 fills the list.
                                progressDialog.dismiss();
                                bottomLayout.setVisibility(View.GONE);
                                if (responceCode.equals("10100")) {
                                    progressDialog.dismiss();
                                    // The data object carries the two totals, the university row
                                    // with the letter path, and the records array.
                                    JSONObject jsonObjectfortotalcountvaleues = jsonObject.getJSONObject("data");

                                    String jsonObjectfortotalUniversitiescount = jsonObjectfortotalcountvaleues.getString("total_univercity_cnt");
                                    String jsonObjectfortotalcoursecount = jsonObjectfortotalcountvaleues.getString("total_course_cnt");
                                    courses_count = jsonObjectfortotalcoursecount;
                                    universities_count = jsonObjectfortotalUniversitiescount;
                                    Log.d("countofunivandcourse", courses_count + " - " + universities_count);
                                    JSONObject jsonObjectfortheguide = jsonObjectfortotalcountvaleues.getJSONObject("getUniversityRow");
                                    pdf_url = AppUrls.BASE_URL + jsonObjectfortheguide.getString("letter");
                                    // The authorization button's visibility is decided from the
                                    // letter URL of each response: an empty letter leaves the bare
                                    // BASE_URL, which hides it.
                                    if (pdf_url.length() != 0 && !pdf_url.equals(AppUrls.BASE_URL)) {
                                        authorization_bt_course.setVisibility(View.VISIBLE);
                                    } else {
                                        authorization_bt_course.setVisibility(View.GONE);
                                    }

                                    Log.d("logdata", jsonObjectfortotalUniversitiescount);
                                    // Only the course total drives paging; the university total is
                                    // used only for the visibility cases below.
                                    int total_numberof_records = Integer.valueOf(jsonObjectfortotalcoursecount);

                                    total_number_of_items = total_numberof_records;


                                    Log.d("LOADSTATUS", "OUTER " + loading + "  " + total_numberof_records);
                                    // The comparison uses the list size from before this page's
                                    // records are appended below. For example, on the first page
                                    // the list is empty, so a total of 25 sets loading to true.
                                    if (total_numberof_records > newafterRegconditionCourseUniversitiesModels.size()) {
                                        loading = true;
                                        Log.d("LOADSTATUS", "INNER " + loading + "  " + total_numberof_records);
                                    } else {
                                        loading = false;
                                    }

                                    try {
                                        // There are three cases. Courses "0" with universities
                                        // non-zero shows only the list. Courses non-zero with
                                        // universities "0" shows the courses text and jumps to the
                                        // course list screen. Both non-zero shows both. Both "0"
                                        // matches none, and visibility stays as it was.
                                        if (jsonObjectfortotalcoursecount.equals("0") && !jsonObjectfortotalUniversitiescount.equals("0")) {
                                            courses.setVisibility(View.GONE);
                                            aft_reg_list_universities_recyclerview.setVisibility(View.VISIBLE);
                                        } else if (!jsonObjectfortotalcoursecount.equals("0") && jsonObjectfortotalUniversitiescount.equals("0")) {
                                            courses.setVisibility(View.VISIBLE);
                                            aft_reg_list_universities_recyclerview.setVisibility(View.GONE);
                                            // Carries the same extras as the courses click handler
                                            // in onClick.
                                            Intent intent = new Intent(NewAfterRegConditionCoursesCollegeActivity.this, AfterRegCPListOfCourseActivity.class);
                                            intent.putExtra("university_log_url", Logo_url);
                                            intent.putExtra("activity_name", "curiosity");
                                            intent.putExtra("type", "college");
                                            intent.putExtra("country_id", country_id);
                                            intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));
                                            intent.putExtra("university_id", university_id);
                                            intent.putExtra("college_id", college_id);
                                            intent.putExtra("category_id", category_id);
                                            intent.putExtra("activity_comming_from", "activity");
                                            intent.putExtra("url_condition", "cur_univeristy_collage");

                                            startActivity(intent);
                                            // finish() does not leave this callback, so the
                                            // records below are still parsed and appended.
                                            finish();
                                        } else if (!jsonObjectfortotalcoursecount.equals("0") && !jsonObjectfortotalUniversitiescount.equals("0")) {
                                            courses.setVisibility(View.VISIBLE);
                                            aft_reg_list_universities_recyclerview.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                    }

                                    // A missing records1 array throws JSONException, which skips
                                    // the append and the adapter update.
                                    JSONArray records = jsonObjectfortotalcountvaleues.getJSONArray("records1");

                                    for (int i = 0; i < records.length(); i++) {
                                        JSONObject currentTodo = records.getJSONObject(i);
                                        NewCoursesUniversitiesCollegesModel qm = new NewCoursesUniversitiesCollegesModel();

                                        // Each field is copied only when the record has it; absent
                                        // fields keep the model's defaults.
                                        if (currentTodo.has("name")) {
                                            qm.setName(currentTodo.getString("name"));
                                        }
                                        if (currentTodo.has("which_one_first")) {
                                            qm.setWhich_one_first(currentTodo.getString("which_one_first"));
                                        }
                                        if (currentTodo.has("university_id")) {
                                            qm.setUniversity_id(currentTodo.getString("university_id"));
                                        }
                                        if (currentTodo.has("college_id")) {
                                            qm.setCollege_id(currentTodo.getString("college_id"));
                                        }
                                        if (currentTodo.has("country_name")) {
                                            qm.setCountry_name(currentTodo.getString("country_name"));
                                        }
                                        if (currentTodo.has("country_id")) {
                                            qm.setCountry_id(currentTodo.getString("country_id"));
                                        }
                                        if (currentTodo.has("currency")) {
                                            qm.setCurrency(currentTodo.getString("currency"));
                                        }
                                        if (currentTodo.has("min_price")) {
                                            qm.setMin_price(currentTodo.getString("min_price"));
                                        }
                                        if (currentTodo.has("max_price")) {
                                            qm.setMax_price(currentTodo.getString("max_price"));
                                        }
                                        if (currentTodo.has("logo")) {
                                            // The server sends a relative logo path, which is
                                            // prefixed with BASE_URL to make a loadable URL.
                                            qm.setLogo(AppUrls.BASE_URL + currentTodo.getString("logo"));
                                            Log.d("image", AppUrls.BASE_URL + currentTodo.getString("logo"));
                                        }
                                        newafterRegconditionCourseUniversitiesModels.add(qm);
                                    }
                                    // Moves back to the first visible row recorded by the scroll
                                    // listener before the adapter is set again.
                                    layoutManager.scrollToPositionWithOffset(displayedposition, newafterRegconditionCourseUniversitiesModels.size());
                                    // Setting the adapter again after each page rebinds the whole
                                    // list, which is why the position is restored just above.
                                    aft_reg_list_universities_recyclerview.setAdapter(newafterRegconditionCourseUniversitiesAdapter);
                                    bottomLayout.setVisibility(View.GONE);
                                }
                                // Checked apart from 10100. Status 10800 clears the session and
                                // closes the screen; the dialog was already dismissed above.
                                if (responceCode.equals("10800")) {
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
                    // Every error type dismisses the dialog and hides the bottom strip, and the
                    // next scroll asks for the same page again; the branches below do nothing
                    // further.
                    progressDialog.dismiss();
                    bottomLayout.setVisibility(View.GONE);
                    loading = true;
                    // For example, if page 3 fails, defaultPageNo becomes 2, and the next
                    // qualifying scroll increments it back to 3.
                    defaultPageNo = dPageNo - 1;
                    Toast.makeText(NewAfterRegConditionCoursesCollegeActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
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
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet().toString());
                    return headers;

                }
            };
            // Volley runs the request off the main thread and delivers both callbacks on the main
            // thread, so they can touch views directly.
            NetworkChecking.requestQueue(this).add(stringRequest);
        } else {
            // Nothing was sent, so the next scroll asks for the same page again.
            loading = true;
            defaultPageNo = dPageNo - 1;
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }


    @Override
    public void onClick(View view) {
        if (view == close) {
            finish();
        }

        if (view == about_uni) {
            // Opens the about screen with type "1" and type_of_content "college", passing the name
            // from this activity's extras.
            Intent intent = new Intent(NewAfterRegConditionCoursesCollegeActivity.this, AboutUniversityActivity.class);
            intent.putExtra("university_id", college_id);
            intent.putExtra("type", "1");
            intent.putExtra("type_of_content", "college");
            intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));

            startActivity(intent);
        }

        if (view == authorization_bt_course) {
            // pdf_url is empty until a successful response, so early taps are ignored. After that
            // it is BASE_URL plus the letter path, opened by whatever app handles the view action.
            if (pdf_url.length() != 0) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdf_url));
                startActivity(browserIntent);
            }
        }

        // Opens the course list screen with the same extras as the automatic hand-over, but this
        // screen stays open underneath.
        if (view == courses) {
            Intent intent = new Intent(NewAfterRegConditionCoursesCollegeActivity.this, AfterRegCPListOfCourseActivity.class);
            intent.putExtra("university_log_url", Logo_url);
            intent.putExtra("activity_name", "curiosity");
            intent.putExtra("type", "college");
            intent.putExtra("country_id", country_id);
            intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));
            intent.putExtra("university_id", university_id);
            intent.putExtra("college_id", college_id);
            intent.putExtra("category_id", category_id);
            intent.putExtra("activity_comming_from", "activity");
            intent.putExtra("url_condition", "cur_univeristy_collage");

            startActivity(intent);

        }
    }
}
