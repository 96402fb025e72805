/*
 * Shows a paged list of courses for one university or college, fetched from one of eight server
 * endpoints. onCreate reads the Intent extras, picks the endpoint from either
 * activity_comming_from with url_condition or activity_name with type, points the about button at
 * AboutUniversityActivity, and requests page one. coursesList rebuilds the URL for a given page,
 * sends a Volley GET with the session access key in a header, and appends the parsed rows to the
 * list the adapter shows. The scroll listener asks for each later page, gated by the loading and
 * userScrolled flags. Error and offline paths step defaultPageNo back so the same page is asked
 * for again.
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
import in.zenrodex.mydreamcampus.adapters.AfterRegCPListofCoursesAdapter;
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
 * The activity is its own click listener for the close and authorization buttons; the about button
 * gets a separate anonymous listener in onCreate.
 */
public class AfterRegCPListOfCourseActivity extends AppCompatActivity implements View.OnClickListener {
    TextView about_txt, authorization_txt, title_list_of_courses, toolbar_title;
    String url;
    ImageView close, after_reg_university_logo_iv;
    ProgressDialog progressDialog;
    UserSessionManager session;
    /**
     * The empty defaults are replaced by Intent extras in onCreate. activity_comming_from must be
     * present, since equals is called on it directly; url_condition is tested only when it is
     * "adapter", and activity_name and type only otherwise.
     */
    String category_id = "", country_id = "", university_id = "", university_log_url = "", college_id = "", activity_name = "", type = "", url_condition = "", activity_comming_from = "";
    private boolean checkInternet;
    /**
     * Backing list shared with the adapter; every successful response appends to it, and nothing
     * here clears it, so it holds all pages loaded so far.
     */
    ArrayList<AfterRegCPListofCoursesModel> afterRegCPListofCoursesModels = new ArrayList<>();
    AfterRegCPListofCoursesAdapter afterRegCPListofCoursesAdapter;
    Typeface typeface, typeface2;
    /**
     * Page to request next: starts at 1, is raised before a scroll-triggered request, and is
     * lowered again when a request fails or the device is offline.
     */
    int defaultPageNo = 1;
    RecyclerView after_reg_list_courses_recyclerview;
    LinearLayout after_reg_about_uni_bt_course, after_reg_authorization_bt_course;
    LinearLayoutManager layoutManager;
    String pdf_url = "", token = "";
    /**
     * Gate for the scroll trigger: cleared when a page request starts and set again from
     * total_records, or reset to true on failure.
     */
    private boolean loading = true;
    /**
     * total_number_of_items holds the server's total_records, against which the adapter's item
     * count is compared before asking for more.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount, total_number_of_items = 0;
    /**
     * First visible position at the last downward scroll, used to put the list back in place after
     * each page is bound. Being static, it is shared by every instance of this activity.
     */
    private static int displayedposition = 0;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Makes the trigger wait for a new finger drag after each page request, so one fling cannot
     * fire several requests.
     */
    private boolean userScrolled = true;
    RelativeLayout bottomLayout;
    /**
     * 0 shows the full-screen progress dialog (first load); 1 shows the bottom spinner (later
     * pages). It is set to 1 by the scroll listener and never set back.
     */
    int type_of_request = 0;
    /**
     * Passed to the adapter so its rows know whether they belong to a university or a college, and
     * which id.
     */
    String about_type = "", about_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_reg_cplist_of_course);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
        // Both fonts come from the app's assets; the regular one is used for labels and the bold
        // one for the list title.
        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");
        typeface2 = Typeface.createFromAsset(getAssets(), "leelawadeebold.ttf");
        Bundle bundle = getIntent().getExtras();
        category_id = bundle.getString("category_id");
        country_id = bundle.getString("country_id");
        university_id = bundle.getString("university_id");
        university_log_url = bundle.getString("university_log_url");
        college_id = bundle.getString("college_id");
        activity_name = bundle.getString("activity_name");
        type = bundle.getString("type");
        url_condition = bundle.getString("url_condition");
        activity_comming_from = bundle.getString("activity_comming_from");

        about_txt = findViewById(R.id.about_txt);
        about_txt.setTypeface(typeface);
        authorization_txt = findViewById(R.id.authorization_txt);
        authorization_txt.setTypeface(typeface);
        title_list_of_courses = findViewById(R.id.title_list_of_courses);
        title_list_of_courses.setTypeface(typeface2);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface);
        // The toolbar title comes straight from the university_name extra, which is also forwarded
        // by every about-button listener.
        toolbar_title.setText(getIntent().getExtras().getString("university_name"));
        Log.d("college_id", college_id + "," + university_id + ", " + activity_comming_from);

        bottomLayout = findViewById(R.id.loadItemsLayout_recyclerView);
        session = new UserSessionManager(this);
        // Access key from the stored session, sent with every course request in getHeaders.
        token = session.getUserDetails().get("access_key");
        after_reg_about_uni_bt_course = findViewById(R.id.after_reg_about_uni_bt_course);
        after_reg_authorization_bt_course = findViewById(R.id.after_reg_authorization_bt_course);
        // The about button is not wired here; each endpoint branch below gives it its own
        // listener. If no branch matches, url stays unset and the about button gets no listener.
        after_reg_authorization_bt_course.setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        after_reg_university_logo_iv = findViewById(R.id.after_reg_university_logo_iv);
        // Picasso shows the app icon until the logo loads and scales the image to the view's
        // measured size.
        Picasso.with(this).load(university_log_url).placeholder(R.drawable.app_icon).fit().into(after_reg_university_logo_iv);
        // Entry from an adapter: url_condition picks the endpoint. For example
        // "cur_univeristy_collage" builds BASE_URL + CUR_UNIVERSITIES_COLLEGE__COURSES + "/" +
        // PAGE_SIZE + "/1/" + category_id + "/" + country_id + "/" + university_id + "/" +
        // college_id; the two "no_cur" variants leave category_id out.
        if (activity_comming_from.equals("adapter")) {
            if (url_condition.equals("no_cur_univeristy_collage")) {
                url = AppUrls.BASE_URL + AppUrls.NO_CUR_UNIVERSITIES_COLLEGE__COURSES + "/" + AppUrls.PAGE_SIZE + "/" + defaultPageNo + "/" + country_id + "/" + university_id + "/" + college_id;
                // University variants pair about_type "University" with university_id; college
                // variants pair "college" with college_id.
                about_type = "University";
                about_id = university_id;
                after_reg_about_uni_bt_course.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AfterRegCPListOfCourseActivity.this, AboutUniversityActivity.class);
                        intent.putExtra("university_id", university_id);
                        intent.putExtra("type", "1");
                        intent.putExtra("type_of_content", "University");
                        intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));
                        startActivity(intent);
                    }
                });

            } else if (url_condition.equals("no_cur_college_univeristy")) {
                url = AppUrls.BASE_URL + AppUrls.NO_CUR_COLLEGE_UNIVERSITIES_COURSES + "/" + AppUrls.PAGE_SIZE + "/" + defaultPageNo + "/" + country_id + "/" + university_id + "/" + college_id;
                about_type = "college";
                about_id = college_id;
                after_reg_about_uni_bt_course.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AfterRegCPListOfCourseActivity.this, AboutUniversityActivity.class);
                        // The college id travels under the "university_id" key; only
                        // type_of_content "college" tells AboutUniversityActivity it is a college.
                        intent.putExtra("university_id", college_id);
                        intent.putExtra("type", "1");
                        intent.putExtra("type_of_content", "college");
                        intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));
                        startActivity(intent);
                    }
                });
            } else if (url_condition.equals("cur_univeristy_collage")) {
                url = AppUrls.BASE_URL + AppUrls.CUR_UNIVERSITIES_COLLEGE__COURSES + "/" + AppUrls.PAGE_SIZE + "/" + defaultPageNo + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id;

                about_type = "University";
                about_id = university_id;
                after_reg_about_uni_bt_course.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AfterRegCPListOfCourseActivity.this, AboutUniversityActivity.class);
                        intent.putExtra("university_id", university_id);
                        intent.putExtra("type", "1");
                        intent.putExtra("type_of_content", "University");
                        intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));
                        startActivity(intent);
                    }
                });
            } else if (url_condition.equals("cur_college_univeristy")) {
                url = AppUrls.BASE_URL + AppUrls.CUR_COLLEGE_UNIVERSITIES_COURSES + "/" + AppUrls.PAGE_SIZE + "/" + defaultPageNo + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id;
                about_type = "college";
                about_id = college_id;
                after_reg_about_uni_bt_course.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AfterRegCPListOfCourseActivity.this, AboutUniversityActivity.class);
                        intent.putExtra("university_id", college_id);
                        intent.putExtra("type", "1");
                        intent.putExtra("type_of_content", "college");
                        intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));
                        startActivity(intent);
                    }
                });
            }
        } else if (activity_name.equals("no_curiosity") && type.equals("univ")) {

            // Example with page 1: BASE_URL + AFTER_REG_NO_CP_COURSES + "/" + PAGE_SIZE + "/1/" +
            // country_id + "/" + university_id + "/" + college_id.
            url = AppUrls.BASE_URL + AppUrls.AFTER_REG_NO_CP_COURSES + "/" + AppUrls.PAGE_SIZE + "/" + defaultPageNo + "/" + country_id + "/" + university_id + "/" + college_id;
            about_type = "University";
            about_id = university_id;
            after_reg_about_uni_bt_course.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AfterRegCPListOfCourseActivity.this, AboutUniversityActivity.class);
                    intent.putExtra("university_id", university_id);
                    intent.putExtra("type", "1");
                    intent.putExtra("type_of_content", "University");
                    intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));
                    startActivity(intent);
                }
            });
        } else if (activity_name.equals("no_curiosity") && type.equals("college")) {
            url = AppUrls.BASE_URL + AppUrls.AFTER_REG_NO_CP_COURSES_COLLEGE + "/" + AppUrls.PAGE_SIZE + "/" + defaultPageNo + "/" + country_id + "/" + university_id + "/" + college_id;
            about_type = "college";
            about_id = college_id;
            after_reg_about_uni_bt_course.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AfterRegCPListOfCourseActivity.this, AboutUniversityActivity.class);
                    intent.putExtra("university_id", college_id);
                    intent.putExtra("type", "1");
                    intent.putExtra("type_of_content", "college");
                    intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));
                    startActivity(intent);
                }
            });
        } else if (activity_name.equals("curiosity") && type.equals("univ")) {
            url = AppUrls.BASE_URL + AppUrls.AFTER_REG_CP_COURSES + "/" + AppUrls.PAGE_SIZE + "/" + defaultPageNo + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id;
            about_type = "University";
            about_id = university_id;
            after_reg_about_uni_bt_course.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AfterRegCPListOfCourseActivity.this, AboutUniversityActivity.class);
                    intent.putExtra("university_id", university_id);
                    intent.putExtra("type", "1");
                    intent.putExtra("type_of_content", "University");
                    intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));
                    startActivity(intent);
                }
            });
        } else if (activity_name.equals("curiosity") && type.equals("college")) {
            url = AppUrls.BASE_URL + AppUrls.AFTER_REG_CP_COURSES_COLLEGE + "/" + AppUrls.PAGE_SIZE + "/" + defaultPageNo + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id;
            about_type = "college";
            about_id = college_id;
            after_reg_about_uni_bt_course.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AfterRegCPListOfCourseActivity.this, AboutUniversityActivity.class);
                    intent.putExtra("university_id", college_id);
                    intent.putExtra("type", "1");
                    intent.putExtra("type_of_content", "college");
                    intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));
                    startActivity(intent);
                }
            });
        }

        // The adapter is built over the shared list now but is attached only in onResponse, after
        // the first page has arrived.
        after_reg_list_courses_recyclerview = findViewById(R.id.after_reg_list_courses_recyclerview);
        after_reg_list_courses_recyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        after_reg_list_courses_recyclerview.setLayoutManager(layoutManager);
        afterRegCPListofCoursesAdapter = new AfterRegCPListofCoursesAdapter(afterRegCPListofCoursesModels, this, R.layout.row_after_reg_listof_courses, category_id, university_log_url, about_type, about_id);

        // First request: type_of_request is still 0, so the progress dialog is shown rather than
        // the bottom spinner.
        coursesList(defaultPageNo);
        after_reg_list_courses_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                                    @Override
                                                                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                                        // Only downward scrolls (positive dy) update the
                                                                        // counters and can trigger a load.
                                                                        if (dy > 0) {
                                                                            visibleItemCount = layoutManager.getChildCount();
                                                                            totalItemCount = layoutManager.getItemCount();
                                                                            pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                                                                            displayedposition = pastVisiblesItems;
                                                                            Log.v("SDFASFAFAFAF", "Last Item Wow !" + pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);
                                                                            // Load the next page once the end of the list is reached
                                                                            if (loading && userScrolled) {
                                                                                // The end is reached when the first visible position
                                                                                // plus the visible child count covers the item
                                                                                // count. Example: first visible 14, 6 visible, 20
                                                                                // items gives 20 >= 20, so the next page is
                                                                                // considered.
                                                                                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                                                                    // Clearing both flags stops later onScrolled calls
                                                                                    // from sending duplicate requests; loading is
                                                                                    // restored by the response, and userScrolled only by
                                                                                    // the next drag.
                                                                                    loading = false;
                                                                                    userScrolled = false;
                                                                                    Log.v("SDFASFAFAFAF", "Last Item Wow !" + pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);
                                                                                    // The page number is raised before the total check,
                                                                                    // so on the end-of-results path it also moves on,
                                                                                    // with no request sent.
                                                                                    defaultPageNo = defaultPageNo + 1;
                                                                                    // Example: 20 rows shown and total_records 45 gives
                                                                                    // 20 < 45, so page 2 is requested; at 45 of 45 the
                                                                                    // end-of-results toast appears instead.
                                                                                    if (totalItemCount < total_number_of_items) {
                                                                                        // Later pages show the bottom spinner rather than
                                                                                        // the blocking dialog.
                                                                                        type_of_request = 1;
                                                                                        coursesList(defaultPageNo);
                                                                                    } else {
                                                                                        Toast.makeText(AfterRegCPListOfCourseActivity.this, R.string.end_of_results, Toast.LENGTH_SHORT).show();
                                                                                    }
                                                                                }
                                                                            }

                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                                        super.onScrollStateChanged(recyclerView, newState);
                                                                        // A new drag re-arms the trigger that was cleared
                                                                        // when the last page was requested.
                                                                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                                                            userScrolled = true;
                                                                        }
                                                                    }
                                                                }
        );
    }

    /**
     * Fetches one page and appends its rows. The parameter shadows the field of the same name: it
     * builds the URL and, on failure, sets the field to one less than itself.
     */
    private void coursesList(int defaultPageNo) {
        // Connectivity is checked before each request; the offline branch at the end handles the
        // negative case.
        checkInternet = NetworkChecking.isConnected(this);
        if (checkInternet) {
            // Only the first load blocks the screen with the dialog; paging shows the spinner at
            // the bottom of the list.
            if (type_of_request == 0) {
                progressDialog.show();
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
            // The URL is rebuilt with the passed page number on every entry path, as in onCreate.
            if (activity_comming_from.equals("adapter")) {
                if (url_condition.equals("no_cur_univeristy_collage")) {
                    url = AppUrls.BASE_URL + AppUrls.NO_CUR_UNIVERSITIES_COLLEGE__COURSES + "/" + AppUrls.PAGE_SIZE + "/" + defaultPageNo + "/" + country_id + "/" + university_id + "/" + college_id;
                } else if (url_condition.equals("no_cur_college_univeristy")) {
                    url = AppUrls.BASE_URL + AppUrls.NO_CUR_COLLEGE_UNIVERSITIES_COURSES + "/" + AppUrls.PAGE_SIZE + "/" + defaultPageNo + "/" + country_id + "/" + university_id + "/" + college_id;
                } else if (url_condition.equals("cur_univeristy_collage")) {
                    url = AppUrls.BASE_URL + AppUrls.CUR_UNIVERSITIES_COLLEGE__COURSES + "/" + AppUrls.PAGE_SIZE + "/" + defaultPageNo + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id;
                } else if (url_condition.equals("cur_college_univeristy")) {
                    url = AppUrls.BASE_URL + AppUrls.CUR_COLLEGE_UNIVERSITIES_COURSES + "/" + AppUrls.PAGE_SIZE + "/" + defaultPageNo + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id;
                }
            } else if (activity_name.equals("no_curiosity") && type.equals("univ")) {
                url = AppUrls.BASE_URL + AppUrls.AFTER_REG_NO_CP_COURSES + "/" + AppUrls.PAGE_SIZE + "/" + defaultPageNo + "/" + country_id + "/" + university_id + "/" + college_id;
            } else if (activity_name.equals("no_curiosity") && type.equals("college")) {
                url = AppUrls.BASE_URL + AppUrls.AFTER_REG_NO_CP_COURSES_COLLEGE + "/" + AppUrls.PAGE_SIZE + "/" + defaultPageNo + "/" + country_id + "/" + university_id + "/" + college_id;
            } else if (activity_name.equals("curiosity") && type.equals("univ")) {
                url = AppUrls.BASE_URL + AppUrls.AFTER_REG_CP_COURSES + "/" + AppUrls.PAGE_SIZE + "/" + defaultPageNo + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id;
            } else if (activity_name.equals("curiosity") && type.equals("college")) {
                url = AppUrls.BASE_URL + AppUrls.AFTER_REG_CP_COURSES_COLLEGE + "/" + AppUrls.PAGE_SIZE + "/" + defaultPageNo + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id;
            }
            Log.d("RESPONCEVALUE", url);
            // Volley runs the request off the main thread and delivers onResponse or
            // onErrorResponse on the main thread, so the views can be touched directly in both
            // callbacks.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.d("hRESPONCEVALUErrrrr", response);
                        // The body carries a string status. 10100 parses and appends the data,
                        // 10200 shows a "No Courses found" toast, and 10800 logs the user out and
                        // closes the screen. Any other value only hides the progress views.
                        String responceCode = jsonObject.getString("status");
                        if (responceCode.equals("10100")) {
                            progressDialog.dismiss();
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            // total_records arrives as a string and is parsed to an int; it drives
                            // both the loading flag and the scroll listener's end check.
                            int total_numberof_records = Integer.valueOf(jsonObject1.getString("total_records"));
                            total_number_of_items = total_numberof_records;
                            Log.d("LOADSTATUS", "OUTER " + loading + "  " + total_numberof_records);
                            // The list size is read before this page's rows are appended. Example:
                            // total 45 with 20 rows already held sets loading to true while page 2
                            // is being added.
                            if (total_numberof_records > afterRegCPListofCoursesModels.size()) {
                                loading = true;
                                Log.d("LOADSTATUS", "INNER " + loading + "  " + total_numberof_records);
                            } else {
                                loading = false;
                            }
                            // The university row's letter path gives the authorization document,
                            // opened in onClick.
                            JSONObject jsonObject3 = jsonObject1.getJSONObject("getUniversityRow");
                            // BASE_URL is always prepended, so an empty letter leaves pdf_url as
                            // the bare base address, which hides the button.
                            pdf_url = AppUrls.BASE_URL + jsonObject3.getString("letter");
                            if (pdf_url.length() == 0 || pdf_url.equals(AppUrls.BASE_URL)) {
                                after_reg_authorization_bt_course.setVisibility(View.GONE);
                            } else {
                                after_reg_authorization_bt_course.setVisibility(View.VISIBLE);
                            }

                            // Each record in records1 becomes one model holding its ids and course
                            // name, appended after the rows already loaded.
                            JSONArray jsonArray = jsonObject1.getJSONArray("records1");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                AfterRegCPListofCoursesModel qm = new AfterRegCPListofCoursesModel();
                                qm.setId(jsonObject2.getString("id"));
                                qm.setCountry_id(jsonObject2.getString("country_id"));
                                qm.setUniversity_id(jsonObject2.getString("university_id"));
                                qm.setCollege_id(jsonObject2.getString("college_id"));
                                qm.setCourse_types_id(jsonObject2.getString("course_types_id"));
                                qm.setCourse_name(jsonObject2.getString("course_name"));
                                afterRegCPListofCoursesModels.add(qm);
                            }
                            // Returns the list to the first position seen at the last scroll, so
                            // attaching the adapter below does not leave the reader at the top.
                            layoutManager.scrollToPositionWithOffset(displayedposition, afterRegCPListofCoursesModels.size());
                            // The same adapter is attached again after every page, which makes the
                            // list read the shared list's new size.
                            after_reg_list_courses_recyclerview.setAdapter(afterRegCPListofCoursesAdapter);
                            bottomLayout.setVisibility(View.GONE);

                        }
                        if (responceCode.equals("10200")) {
                            Toast.makeText(AfterRegCPListOfCourseActivity.this, "No Courses found", Toast.LENGTH_SHORT).show();
                            progressDialog.cancel();
                        }
                        if (responceCode.equals("10800")) {
                            // The session is cleared and the screen closed; the shared cleanup
                            // lines below still run.
                            session.logoutUser();
                            finish();
                        }
                        // Runs for every parsed status, so the dialog and the bottom spinner do
                        // not stay open after a response that parses.
                        progressDialog.cancel();
                        bottomLayout.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The next scroll asks for the same page again.
                    progressDialog.dismiss();
                    bottomLayout.setVisibility(View.GONE);
                    loading = true;
                    // The captured parameter is the page that failed, so the field is set one
                    // below it. Example: page 3 fails, the field becomes 2, and the next trigger
                    // raises it back to 3.
                    AfterRegCPListOfCourseActivity.this.defaultPageNo = defaultPageNo - 1;
                    Toast.makeText(AfterRegCPListOfCourseActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
                    if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof AuthFailureError || error instanceof ServerError || error instanceof NetworkError) {


                    } else if (error instanceof ParseError) {

                    }

                }
            }) {
                // Every request carries a JSON Content-Type and the session access key in an
                // "Authorization-Basic" header.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.toString());
                    return headers;
                }
            };
            // The request is sent through the queue that NetworkChecking.requestQueue returns for
            // this context.
            NetworkChecking.requestQueue(this).add(stringRequest);

        } else {
            // When offline, nothing is requested: a snackbar is shown, and the next scroll asks
            // for the same page again.
            loading = true;
            // Same step back as the error listener: the field is set one below the page that could
            // not be asked for.
            this.defaultPageNo = defaultPageNo - 1;
            // The snackbar is attached to the window's root view, so it appears whatever layout is
            // showing.
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }


    /**
     * Handles only the close button and the authorization button; the about button uses the
     * listener set in onCreate.
     */
    @Override
    public void onClick(View v) {
        if (v == close) {
            finish();
        }

        // pdf_url starts empty and is set only by a successful response, so a tap before then
        // opens nothing. Otherwise the document address is handed to any app that can view it.
        if (v == after_reg_authorization_bt_course && pdf_url.length() != 0) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdf_url));
            startActivity(browserIntent);
        }
    }

    /**
     * Back behaves like the close button: the activity finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
