/*
 * Shows a paged list of specializations for one course, fetched with Volley from one of four
 * endpoints chosen by the from_activity extra, with buttons for an about screen and an
 * authorization letter. onCreate reads the intent extras, binds the views, asks specializationList
 * for page 1 and then adds a scroll listener that asks for the next page when the last row comes
 * into view. specializationList builds the URL for a page and sends a GET with the session token
 * as a header. On success it appends that page's records to afterRegCPListofSpecializationsModels
 * and binds a fresh adapter over the whole list. The scroll listener and the response and error
 * handlers share loading, userScrolled, defaultPageNo and total_number_of_items, and these fields
 * together decide when another page may be asked for.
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
import in.zenrodex.mydreamcampus.adapters.AfterRegCPListofSpecializationsAdapter;
import in.zenrodex.mydreamcampus.models.AfterRegUCListofSpecializationsModel;
import in.zenrodex.mydreamcampus.utilities.EndlessRecyclerViewScrollListener;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static in.zenrodex.mydreamcampus.utilities.AppUrls.AFTER_REG_CP_SPECIALIZATION;
import static in.zenrodex.mydreamcampus.utilities.AppUrls.AFTER_REG_CP_UNIV_CLG_SPECIALIZATION;
import static in.zenrodex.mydreamcampus.utilities.AppUrls.AFTER_REG_NO_CP_SPECIALIZATION;
import static in.zenrodex.mydreamcampus.utilities.AppUrls.AFTER_REG_NO_CP_UNIV_CLG_SPECIALIZATION;
import static in.zenrodex.mydreamcampus.utilities.AppUrls.BASE_URL;
import static in.zenrodex.mydreamcampus.utilities.AppUrls.PAGE_SIZE;

/**
 * Acts as the click listener for the close button and the authorization button; the about button
 * gets its own listener in onCreate.
 */
public class AfterRegCPListOfSpecializationActivity extends AppCompatActivity implements View.OnClickListener{
    RecyclerView after_reg_list_specilization_recyclerview;
    AfterRegCPListofSpecializationsAdapter afterRegCPListofSpecializationsAdapter;
    LinearLayout after_reg_authorization_specilization_bt;
    LinearLayout after_reg_about_uni_specilization_bt;
    ImageView after_reg_university_logo_iv;
    ImageView close;
    TextView toolbar_title;
    TextView title_list_of_courses;
    TextView about_txt;
    TextView authorization_txt;
    Typeface typeface;
    Typeface typeface2;
    UserSessionManager session;
    String category_id = "";
    String country_id = "";
    String university_id = "";
    String course_id = "";
    String course_name = "";
    String university_log_url = "";
    String college_id = "";
    String college_id_about = "";
    String university_id_about = "";
    String about_id = "";
    String about_type = "";
    /**
     * Set to 0 when the last success response carried getUniversityRow, and to 1 when it carried
     * getCollegeRow.
     */
    int cl_uni_check;
    RelativeLayout bottomLayout;
    /**
     * Every page's records are appended here and none are removed, so its size is the count of
     * rows loaded so far. Each new adapter is built over this same list.
     */
    ArrayList<AfterRegUCListofSpecializationsModel> afterRegCPListofSpecializationsModels = new ArrayList<>();
    /**
     * Page number of the latest page asked for, starting at 1. The scroll listener adds 1 before
     * each request. The error and offline paths set it to one less than the page that failed, so
     * the next request asks for that page again.
     */
    int defaultPageNo = 1;
    LinearLayoutManager layoutManager;
    /**
     * First visible row at the last downward scroll, used when each page is bound. Being static,
     * it keeps its value across instances of this activity in the same process, so a newly opened
     * screen starts from the value the previous one left until it is scrolled.
     */
    private static int displayedposition = 0;
    ProgressDialog progressDialog;
    String pdf_url = "";
    String token = "";
    String url = "";
    private EndlessRecyclerViewScrollListener scrollListener;
    private boolean checkInternet;
    /**
     * Gate for the scroll listener: when true, the next time the list end is reached a page
     * request is made.
     */
    private boolean loading = true;
    /**
     * 0 for the first request, which shows the blocking progress dialog. The scroll listener sets
     * it to 1 before any later page, which then shows bottomLayout instead. Nothing sets it back
     * to 0.
     */
    int type_of_request = 0;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    String spl_name = "";
    /**
     * total_records from the latest success response; 0 until the first one arrives.
     */
    int total_number_of_items = 0;
    /**
     * Starts true; afterwards only SCROLL_STATE_DRAGGING sets it, so scrolling that continues
     * after a request, such as a fling, cannot trigger another request.
     */
    private boolean userScrolled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_reg_cplist_of_specialization);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
        Bundle bundle = getIntent().getExtras();
        category_id = bundle.getString("category_id");
        country_id = bundle.getString("country_id");
        university_id = bundle.getString("university_id");
        course_id = bundle.getString("course_id");
        course_name = bundle.getString("course_name");
        college_id = bundle.getString("college_id");
        university_log_url = bundle.getString("university_log_url");
        college_id_about = bundle.getString("college_id_about");
        university_id_about = bundle.getString("university_id_about");
        about_id = bundle.getString("about_id");
        about_type = bundle.getString("about_type");
        bottomLayout = findViewById(R.id.loadItemsLayout_recyclerView);
        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");
        typeface2 = Typeface.createFromAsset(getAssets(), "leelawadeebold.ttf");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);
        session = new UserSessionManager(this);
        // access_key from the stored session, read once here and sent as the Authorization-Basic
        // header on every request.
        token = session.getUserDetails().get("access_key");
        close = findViewById(R.id.close);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setTypeface(typeface);
        toolbar_title.setText(course_name);
        title_list_of_courses = findViewById(R.id.title_list_of_courses);
        title_list_of_courses.setTypeface(typeface2);
        // The heading uses the name extra, while the toolbar shows course_name.
        title_list_of_courses.setText("Specializations in "+ bundle.getString("name"));
        close.setOnClickListener(this);
        about_txt = findViewById(R.id.about_txt);
        about_txt.setTypeface(typeface);
        authorization_txt = findViewById(R.id.authorization_txt);
        authorization_txt.setTypeface(typeface);
        after_reg_authorization_specilization_bt = findViewById(R.id.after_reg_authorization_specilization_bt);
        after_reg_authorization_specilization_bt.setOnClickListener(this);
        after_reg_about_uni_specilization_bt = findViewById(R.id.after_reg_about_uni_specilization_bt);
        after_reg_university_logo_iv = findViewById(R.id.after_reg_university_logo_iv);
        // Loads the logo from university_log_url, showing app_icon until it arrives, scaled to fit
        // the view.
        Picasso.with(this).load(university_log_url).placeholder(R.drawable.app_icon).fit().into(after_reg_university_logo_iv);
        after_reg_list_specilization_recyclerview = findViewById(R.id.after_reg_list_specilization_recyclerview);
        after_reg_list_specilization_recyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        after_reg_list_specilization_recyclerview.setLayoutManager(layoutManager);


        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                specializationList(page);
            }
        };

        // The two no_cur_ values use the CP endpoints with country, university, college and course
        // ids. The two cur_ values use the NO_CP endpoints and also put category_id before
        // country_id. All four put PAGE_SIZE and the page number first, and all four set the same
        // about-button listener. specializationList rebuilds this URL before each request.
        if (getIntent().getExtras().getString("from_activity").equals("no_cur_univeristy_collage")) {
            url = BASE_URL + AFTER_REG_CP_SPECIALIZATION + "/" + PAGE_SIZE + "/" + defaultPageNo + "/" + country_id + "/" + university_id + "/" + college_id + "/" + course_id;
            // Opens AboutUniversityActivity with type 1, about_id as university_id, about_type as
            // type_of_content, and the university_name extra passed on unchanged.
            after_reg_about_uni_specilization_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AfterRegCPListOfSpecializationActivity.this, AboutUniversityActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("university_id", about_id);
                    intent.putExtra("type_of_content", about_type);
                    intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));
                    startActivity(intent);
                }
            });
        }
        if (getIntent().getExtras().getString("from_activity").equals("no_cur_college_univeristy")) {
            url = BASE_URL + AFTER_REG_CP_UNIV_CLG_SPECIALIZATION + "/" + PAGE_SIZE + "/" + defaultPageNo + "/" + country_id + "/" + university_id + "/" + college_id + "/" + course_id;
            after_reg_about_uni_specilization_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AfterRegCPListOfSpecializationActivity.this, AboutUniversityActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("university_id", about_id);
                    intent.putExtra("type_of_content", about_type);
                    intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));
                    startActivity(intent);
                }
            });
        }
        if (getIntent().getExtras().getString("from_activity").equals("cur_univeristy_collage")) {
            url = BASE_URL + AFTER_REG_NO_CP_SPECIALIZATION + "/" + PAGE_SIZE + "/" + defaultPageNo + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id + "/" + course_id;
            after_reg_about_uni_specilization_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AfterRegCPListOfSpecializationActivity.this, AboutUniversityActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("university_id", about_id);
                    intent.putExtra("type_of_content", about_type);
                    intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));
                    startActivity(intent);
                }
            });
        }
        if (getIntent().getExtras().getString("from_activity").equals("cur_college_univeristy")) {
            url = BASE_URL + AFTER_REG_NO_CP_UNIV_CLG_SPECIALIZATION + "/" + PAGE_SIZE + "/" + defaultPageNo + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id + "/" + course_id;
            after_reg_about_uni_specilization_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AfterRegCPListOfSpecializationActivity.this, AboutUniversityActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("university_id", about_id);
                    intent.putExtra("type_of_content", about_type);
                    intent.putExtra("university_name", getIntent().getExtras().getString("university_name"));
                    startActivity(intent);
                }
            });
        }


        // Asks for page 1 while type_of_request is still 0, so the progress dialog is shown.
        specializationList(defaultPageNo);



        // On each downward scroll, decides whether the last loaded row is on screen and another
        // page should be asked for.
        after_reg_list_specilization_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls, and the dy of 0 reported after layout passes, are ignored.
                if (dy > 0 ) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    displayedposition = pastVisiblesItems;

                    Log.v("SDFASFAFAFAF", "Last Item Wow !" + pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);
                    // loading is cleared here and set back to true by a response only when more
                    // records remain, or when the page could not be had. userScrolled is re-armed
                    // only by a new drag. Together they allow at most one page request per drag.
                    if (loading && userScrolled) {
                        // True once the last row is at least partly visible. For example, with 20
                        // rows loaded, the first visible row at 15 and 5 rows on screen, 15 + 5 =
                        // 20 >= 20, so the next page is considered.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            userScrolled = false;
                            Log.v("SDFASFAFAFAF", "Last Item Wow !" + pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);

                            //Do pagination.. i.e. fetch new data
                            defaultPageNo = defaultPageNo + 1;
                            // Compares the rows held with total_records from the last response.
                            // With 20 loaded and 20 in total, the end toast is shown and loading
                            // stays false, so this screen makes no further page request.
                            if (totalItemCount < total_number_of_items) {
                                type_of_request = 1;
                                specializationList(defaultPageNo);

                            } else {
                                Toast.makeText(AfterRegCPListOfSpecializationActivity.this, R.string.end_of_results, Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }
        });

    }

    /**
     * Fetches one page of specializations and merges it into the list. The parameter shadows the
     * defaultPageNo field, so the field changes here only on the failure paths below.
     */
    private void specializationList(int defaultPageNo) {
        checkInternet = NetworkChecking.isConnected(this);
        if (checkInternet) {
            // The first load blocks the screen with the dialog; later pages show only the loading
            // strip at the bottom of the list.
            if (type_of_request == 0) {
                progressDialog.show();
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }

            // Same URLs as in onCreate, but with the page number passed in, so each request
            // carries its own page.
            if (getIntent().getExtras().getString("from_activity").equals("no_cur_univeristy_collage")) {
                url = BASE_URL + AFTER_REG_CP_SPECIALIZATION + "/" + PAGE_SIZE + "/" + defaultPageNo + "/" + country_id + "/" + university_id + "/" + college_id + "/" + course_id;
            }
            if (getIntent().getExtras().getString("from_activity").equals("no_cur_college_univeristy")) {
                url = BASE_URL + AFTER_REG_CP_UNIV_CLG_SPECIALIZATION + "/" + PAGE_SIZE + "/" + defaultPageNo + "/" + country_id + "/" + university_id + "/" + college_id + "/" + course_id;
            }
            if (getIntent().getExtras().getString("from_activity").equals("cur_univeristy_collage")) {
                url = BASE_URL + AFTER_REG_NO_CP_SPECIALIZATION + "/" + PAGE_SIZE + "/" + defaultPageNo + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id + "/" + course_id;
            }
            if (getIntent().getExtras().getString("from_activity").equals("cur_college_univeristy")) {
                url = BASE_URL + AFTER_REG_NO_CP_UNIV_CLG_SPECIALIZATION + "/" + PAGE_SIZE + "/" + defaultPageNo + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id + "/" + course_id;
            }

            Log.d("urlssssssssss", url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String responceCode = jsonObject.getString("status");
                        // Every status closes the dialog and the bottom layout. "10100" means
                        // success. "10800" logs the user out. Any other status changes nothing
                        // else on screen.
                        progressDialog.dismiss();
                        bottomLayout.setVisibility(View.GONE);
                        if (responceCode.equals("10100")) {
                            progressDialog.dismiss();
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            // A university listing carries getUniversityRow and a college listing
                            // carries getCollegeRow; the letter from either row becomes pdf_url.
                            // If the row or its letter is missing, the exception is caught without
                            // action, leaving pdf_url and the button as an earlier response left
                            // them.
                            if (jsonObject1.has("getUniversityRow")) {
                                try {
                                    JSONObject jsonObject3 = jsonObject1.getJSONObject("getUniversityRow");
                                    cl_uni_check = 0;
                                    pdf_url = BASE_URL+jsonObject3.getString("letter");

                                    // The authorization button is hidden when the link is empty or
                                    // equals the bare BASE_URL (an empty letter).
                                    if (pdf_url.length() != 0
                                            && !pdf_url.equals(BASE_URL)) {
                                        after_reg_authorization_specilization_bt.setVisibility(View.VISIBLE);
                                    } else {
                                        after_reg_authorization_specilization_bt.setVisibility(View.GONE);
                                    }

                                } catch (Exception ex) {

                                }
                            } else {
                                try {
                                    JSONObject jsonObject3 = jsonObject1.getJSONObject("getCollegeRow");
                                    cl_uni_check = 1;
                                    pdf_url = BASE_URL+jsonObject3.getString("letter");
                                    if (pdf_url.length() != 0
                                            && !pdf_url.equals(BASE_URL)) {
                                        after_reg_authorization_specilization_bt.setVisibility(View.VISIBLE);
                                    } else {
                                        after_reg_authorization_specilization_bt.setVisibility(View.GONE);
                                    }
                                } catch (Exception ex) {

                                }
                            }
                            JSONArray jsonArray = jsonObject1.getJSONArray("records");
                            int total_numberof_records = Integer.valueOf(jsonObject1.getString("total_records"));
                            total_number_of_items = total_numberof_records;
                            Log.d("LOADSTATUS", "OUTER " + loading +"  "+ total_numberof_records);
                            // The comparison uses the list size before this page's records are
                            // appended, so loading is still set true after the last page arrives.
                            // For example, with 25 in total, 20 held and 5 arriving, 25 > 20. The
                            // scroll listener's own check against total_number_of_items then shows
                            // the end toast instead of asking again.
                            if(total_numberof_records > afterRegCPListofSpecializationsModels.size()) {
                                loading = true;
                                Log.d("LOADSTATUS", "INNER " + loading + "  " + total_numberof_records);
                            }else {
                                loading = false;
                            }

                            // Each record becomes one model, with all eight fields copied as
                            // strings. getString throws if a key is missing. That ends the loop:
                            // the records added before it stay in the list, but they are not
                            // rebound until a later page succeeds.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                AfterRegUCListofSpecializationsModel qm = new AfterRegUCListofSpecializationsModel();
                                qm.setUniversity_id(jsonObject2.getString("university_id"));
                                qm.setId(jsonObject2.getString("id"));
                                qm.setCountry_id(jsonObject2.getString("country_id"));
                                qm.setCollege_id(jsonObject2.getString("college_id"));
                                qm.setCourse_types_id(jsonObject2.getString("course_types_id"));
                                qm.setCourse_name(jsonObject2.getString("course_name"));
                                qm.setCourse_details_id(jsonObject2.getString("course_details_id"));
                                qm.setSpl_name(jsonObject2.getString("spl_name"));
                                afterRegCPListofSpecializationsModels.add(qm);

                            }
                            // Points the layout manager at displayedposition, the first row
                            // visible at the last downward scroll, passing the list size as the
                            // offset in pixels, before the fresh adapter below is bound.
                            layoutManager.scrollToPositionWithOffset(displayedposition, afterRegCPListofSpecializationsModels.size());
                            // Each success replaces the old adapter with a new one over the whole,
                            // growing list. The new adapter also receives the current pdf_url,
                            // about_type and about_id, so rows see the values from the latest
                            // response.
                            afterRegCPListofSpecializationsAdapter = new AfterRegCPListofSpecializationsAdapter(afterRegCPListofSpecializationsModels, AfterRegCPListOfSpecializationActivity.this, R.layout.row_after_reg_listof_specialization,category_id,university_log_url,pdf_url,about_type,about_id);
                            after_reg_list_specilization_recyclerview.setAdapter(afterRegCPListofSpecializationsAdapter);
                            bottomLayout.setVisibility(View.GONE);
                        }
                        // Status 10800 clears the stored session through logoutUser and closes
                        // this screen.
                        if (responceCode.equals("10800")) {
                            session.logoutUser();
                            finish();
                        }

                    } catch (JSONException e) {
                        // Reached for a body that is not JSON, or that lacks status, data,
                        // records, total_records or a record key. Only the dialog is closed here,
                        // and loading keeps whatever value it had.
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every error type is handled the same way: the dialog and the bottom layout
                    // close, and the next scroll asks for the same page again.
                    progressDialog.dismiss();
                    bottomLayout.setVisibility(View.GONE);
                    loading = true;
                    // The parameter defaultPageNo shadows the field, so this sets the field to one
                    // less than the page that failed. For example, if page 3 times out, the field
                    // becomes 2, and the next triggering scroll adds 1 and asks for page 3 again.
                    AfterRegCPListOfSpecializationActivity.this.defaultPageNo = defaultPageNo - 1;
                    Toast.makeText(AfterRegCPListOfSpecializationActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                    } else if (error instanceof AuthFailureError) {

                    } else if (error instanceof ServerError) {

                    } else if (error instanceof NetworkError) {

                    } else if (error instanceof ParseError) {

                    }
                }
            }) {
                // Sends a JSON content type and the session token read in onCreate with each
                // request.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.toString());
                    return headers;
                }
            };

            // Queued on the request queue that NetworkChecking provides. The response and error
            // listeners run later on the main thread, so onCreate has already added the scroll
            // listener when the first page arrives.
            NetworkChecking.requestQueue(this).add(stringRequest);
        } else {
            // When offline, no request is sent: the snackbar is shown, and the next scroll asks
            // for the same page again.
            loading = true;
            // Same shadowing as in the error handler. For example, being offline when page 2 is
            // asked for leaves the field at 1, so the next triggering scroll asks for page 2
            // again.
            this.defaultPageNo = defaultPageNo - 1;
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * close finishes this screen. The authorization button hands pdf_url to any app that can view
     * it, and does nothing while pdf_url is empty.
     */
    @Override
    public void onClick(View v) {
        if (v == close) {
            finish();
        }
        if (v == after_reg_authorization_specilization_bt) {
            if (pdf_url.length() != 0) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdf_url));
                startActivity(browserIntent);
            }

        }
    }

    /**
     * Ends this activity, returning to the screen that started it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();


    }

}
