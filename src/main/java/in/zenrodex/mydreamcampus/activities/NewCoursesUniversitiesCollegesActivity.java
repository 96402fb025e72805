/*
 * Shows a paged list of universities or colleges offered under one course category, with a header
 * logo and name plus buttons for the course list, an about screen and an authorization letter.
 * onCreate reads the filters and header values from the launching Intent, binds an adapter to a
 * shared model list and requests page 1. A scroll listener asks for later pages while fewer rows
 * are loaded than the server's total. beforeRegCoursesUnicollages builds the URL from flow_type
 * and the filters and sends a Volley GET with the session token. Its response appends rows and
 * updates the paging flags, the header visibility and the letter URL that onClick later opens.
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
import in.zenrodex.mydreamcampus.adapters.NewCoursesUniversitiesCollegesAdapter;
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

public class NewCoursesUniversitiesCollegesActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView before_reg_list_universities_clg_recyclerview;
    NewCoursesUniversitiesCollegesAdapter newCoursesUniversitiesCollegesAdapter;
    TextView toolbar_title, courses,about_txt,authorization_txt;
    LinearLayout authorization_bt_course, about_uni;
    /**
     * Filter ids are replaced from Intent extras in onCreate. pdf_url stays empty until the first
     * successful response, so the authorization button does nothing before then.
     */
    String category_id = "", token = "", country_id = "", college_id = "", university_id = "",Logo_url="",pdf_url="",courses_count="",universities_count="";
    ProgressDialog progressDialog;
Typeface typeface;
    UserSessionManager session;
    /**
     * flow_type picks the endpoint, the count field read from the response and the extras passed
     * on; equals is called on it, so the launching Intent must supply it.
     */
    String flow_type="",logo_headder="",name_headder="",flow_type1="";
    ImageView expandedImage,close;
    /**
     * The adapter is given this same list, so rows appended in onResponse are what it shows.
     */
    ArrayList<NewCoursesUniversitiesCollegesModel> newCoursesUniversitiesCollegesModelArrayList = new ArrayList<>();
    LinearLayoutManager layoutManager;
    /**
     * True when the scroll listener may request another page. The listener clears it before
     * sending; the response, a failed request or the offline path set it again.
     */
    private boolean loading = true;
    private boolean checkInternet;
    /**
     * total_number_of_items starts at 0 and is set from each response's listed count.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount, total_number_of_items = 0;
    RelativeLayout bottomLayout;
    /**
     * Static, so the value survives across instances of this activity. It holds the first visible
     * position from the last downward scroll and is used to restore the scroll position after each
     * page.
     */
    private static int displayedposition = 0;
    /**
     * Starts true and is re-armed only by a finger drag, so one drag can trigger at most one page
     * request.
     */
    private boolean userScrolled = true;
    /**
     * 0 means the full-screen dialog is shown for a request; the scroll listener sets 1 so later
     * pages use the bottom loader instead. Nothing shown resets it to 0.
     */
    int type_of_request = 0;
    /**
     * Page number of the latest request; a failure or the offline path moves it back one.
     */
    int  defaultPageNo=1;
    public String url ="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_courses_universities_colleges);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
        // The font asset is loaded once and applied to the about and authorization labels.
        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");
        toolbar_title = findViewById(R.id.toolbar_title);
        courses = findViewById(R.id.courses);
        about_txt= findViewById(R.id.about_txt);
        about_txt.setTypeface(typeface);
        authorization_txt= findViewById(R.id.authorization_txt);
        authorization_txt.setTypeface(typeface);
        close= findViewById(R.id.close);
        expandedImage  = findViewById(R.id.university_logo_iv);
        about_uni= findViewById(R.id.about_uni_bt_course);
        about_uni.setOnClickListener(this);
        courses.setOnClickListener(this);
        authorization_bt_course = findViewById(R.id.authorization_bt_course);
        bottomLayout = findViewById(R.id.loadItemsLayout_recyclerView);
        authorization_bt_course.setOnClickListener(this);
        // getExtras() must not be null here; any missing extra leaves its field null.
        flow_type=getIntent().getExtras().getString("flow_type");
        flow_type1=getIntent().getExtras().getString("flow_type1");
        logo_headder=getIntent().getExtras().getString("logo_headder");
        name_headder=getIntent().getExtras().getString("name_headder");
        country_id = getIntent().getExtras().getString("country_id");
        university_id = getIntent().getExtras().getString("university_id");
        college_id = getIntent().getExtras().getString("college_id");
        category_id = getIntent().getExtras().getString("category_id");

        // Picasso shows the app icon while the header logo URL loads into the expanded image.
        Picasso.with(this).load(logo_headder).placeholder(R.drawable.app_icon).fit().into(expandedImage);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        session = new UserSessionManager(this);
        // The session's access_key value is sent with each list request as the Authorization-Basic
        // header.
        token = session.getUserDetails().get("access_key");
        before_reg_list_universities_clg_recyclerview = findViewById(R.id.before_reg_list_universities_clg_recyclerview);
        before_reg_list_universities_clg_recyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        before_reg_list_universities_clg_recyclerview.setLayoutManager(layoutManager);
        // The adapter is attached to the RecyclerView only after a successful response, so the
        // list stays empty until page 1 arrives.
        newCoursesUniversitiesCollegesAdapter = new NewCoursesUniversitiesCollegesAdapter(newCoursesUniversitiesCollegesModelArrayList, this, R.layout.row_listof_course_uni_clg, category_id);
        toolbar_title.setText(name_headder);
        courses.setText("List of Courses In "+name_headder);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // First request, with type_of_request still 0, so the full-screen dialog is shown.
        beforeRegCoursesUnicollages(defaultPageNo);

        // Loads the next page when the user scrolls to the end of the list
        before_reg_list_universities_clg_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's touch-scroll constant and RecyclerView's dragging state share the
                // value 1, so this matches a finger drag.
                if(newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls and layout passes with dy of 0 are ignored.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    displayedposition = pastVisiblesItems;
                    Log.v("SDFASFAFAFAF", "Last Item Wow !" + pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);

                    // Fires when the last row is on screen: with the first visible at 6, 4 rows
                    // visible and 10 loaded, 6+4 >= 10. Both flags are cleared before the request
                    // goes out, so further scroll events cannot queue a second request for the
                    // same page. "loading" is set again by the response, or when the request
                    // fails or cannot be sent.
                    if (loading&&userScrolled&&(visibleItemCount+pastVisiblesItems) >= totalItemCount) {
                        loading = false;
                        userScrolled = false;
                        Log.v("SDFASFAFAFAF", "Last Item Wow !" + pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);
                        // The page number goes up before the totals check. In the else branch
                        // loading stays false, so the end toast shows once and no later scroll
                        // sends a request.
                        defaultPageNo =    defaultPageNo+ 1;

                        // Compares the rows the adapter holds with the server total: with 20
                        // loaded and a total of 35, page 3 is requested.
                        if (totalItemCount < total_number_of_items) {
                            type_of_request = 1;
                            beforeRegCoursesUnicollages(defaultPageNo);

                        } else {
                            Toast.makeText(NewCoursesUniversitiesCollegesActivity.this, R.string.end_of_results, Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            }
        });

    }



    /**
     * Fetches course rows for the current filters, appends them to the shared list and updates the
     * header buttons. When offline it shows a Snackbar and sets the paging state back, so the next
     * scroll asks for the same page again.
     */
    private void beforeRegCoursesUnicollages(int defaultPageNo) {
        {
            // The parameter shadows the field of the same name; only the failure paths write the
            // field back.
            String currentpageno=String.valueOf(defaultPageNo);
            // The URL path is the endpoint, a fixed 10, the page, then category, country,
            // university and college ids; page 2 gives
            // ".../10/2/<category>/<country>/<university>/<college>".
            if (flow_type.equals("universities_under_course_clg")) {
                url = AppUrls.BASE_URL + AppUrls.BEFORE_REG_UNIVERSITIES_COURSES_COLLEGES + "/10/"+currentpageno+ "/" + category_id + "/" + country_id+"/"+university_id+ "/" + college_id;
            } else {
                url = AppUrls.BASE_URL + AppUrls.BEFORE_REG_COLLEGES_COURSES_UNIVERSITIES + "/10/"+currentpageno+ "/" + category_id + "/" + country_id+"/"+university_id+ "/" + college_id;
            }

            // Connectivity is checked first; the offline branch sends no request and shows neither
            // loader.
            checkInternet = NetworkChecking.isConnected(this);
            if (checkInternet) {

                // Page 1 blocks the screen with the dialog, and later pages only show the bottom
                // loader.
                if (type_of_request == 0) {
                    progressDialog.show();
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                Log.d("3434URLCHECKONE", url);
                // Volley delivers both callbacks on the main thread, so they can touch views and
                // the paging fields directly.
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    Log.d("6666RESPONCEVALEUCHECK", response);
                                    // A missing key anywhere in the parse throws JSONException,
                                    // which goes to the catch below and skips the remaining
                                    // updates.
                                    String responceCode = jsonObject.getString("status");
                                    // Both loaders are cleared for any parsed response, whatever
                                    // its status code.
                                    progressDialog.dismiss();
                                    bottomLayout.setVisibility(View.GONE);
                                    // Rows, counts and header state are updated only for status
                                    // 10100.
                                    if (responceCode.equals("10100")) {


                                        JSONObject jsonObject21 = jsonObject.getJSONObject("data");
                                        String listedCount="";

                                        // The universities flow reads total_college_cnt; the other
                                        // flow reads total_univercity_cnt.
                                        if (flow_type.equals("universities_under_course_clg")) {
                                            listedCount = jsonObject21.getString("total_college_cnt");
                                        }
                                        else{
                                            listedCount = jsonObject21.getString("total_univercity_cnt");

                                        }
                                            String courseCount = jsonObject21.getString("total_course_cnt");
                                        courses_count = courseCount;
                                        universities_count = listedCount;

                                        Log.d("countofunivandcourse", courses_count+" - "+universities_count);
                                        JSONObject jsonObject3 = jsonObject21.getJSONObject("getUniversityRow");

                                         // The letter path is appended to BASE_URL, so an empty
                                         // letter leaves exactly BASE_URL and the check below
                                         // hides the button.
                                         pdf_url = AppUrls.BASE_URL + jsonObject3.getString("letter");
                                        Log.d("FINALLLLLL",pdf_url);
                                        if ((pdf_url.length()!=0)&&!(pdf_url.equals(AppUrls.BASE_URL))) {
                                            authorization_bt_course.setVisibility(View.VISIBLE);
                                        } else {
                                            authorization_bt_course.setVisibility(View.GONE);

                                        }

                                        Log.d("logdata", listedCount);
                                        int total_numberof_records =Integer.valueOf(listedCount);
                                        // The paging limit is the count of the listed rows, the
                                        // university or college count read above.
                                        total_number_of_items = total_numberof_records;
                                        Log.d("LOADSTATUS", "OUTER " + loading + "  " + total_numberof_records);
                                        // The list size is taken before this page's rows are
                                        // appended. After page 1 with a total of 15 it is 15 > 0,
                                        // so loading is true, and the check at the scroll listener
                                        // then chooses between another request and the end toast.
                                        if ((total_numberof_records > newCoursesUniversitiesCollegesModelArrayList.size())){
                                            loading = true;
                                            Log.d("LOADSTATUS", "INNER " + loading + "  " + total_numberof_records);

                                        } else {
                                            loading = false;

                                        }
                                        try {
                                            // Counts are compared as strings. When both are "0" no
                                            // branch matches and visibility is left unchanged.
                                            if (courseCount.equals("0")&&!listedCount.equals("0")){
                                                courses.setVisibility(View.GONE);
                                                before_reg_list_universities_clg_recyclerview.setVisibility(View.VISIBLE);

                                            }
                                            else if (!courseCount.equals("0")&&listedCount.equals("0")){
                                                courses.setVisibility(View.VISIBLE);
                                                before_reg_list_universities_clg_recyclerview.setVisibility(View.GONE);
                                                Intent intent = new Intent(NewCoursesUniversitiesCollegesActivity.this, ListofCourseActivity.class);
                                                intent.putExtra("university_log_url", logo_headder);
                                                intent.putExtra("country_id", country_id);
                                                intent.putExtra("university_name", name_headder);
                                                intent.putExtra("university_id", university_id);
                                                intent.putExtra("college_id", college_id);
                                                intent.putExtra("category_id", category_id);
                                                if (flow_type.equals("universities_under_course_clg")) {
                                                    intent.putExtra("flow_type", "university");
                                                } else {
                                                    intent.putExtra("flow_type", "college");
                                                }
                                                startActivity(intent);
                                               // After finish the rest of this response still runs
                                               // on the closing activity.
                                               finish();


                                            }

                                            else if (!courseCount.equals("0")&&!listedCount.equals("0")){
                                                courses.setVisibility(View.VISIBLE);
                                                before_reg_list_universities_clg_recyclerview.setVisibility(View.VISIBLE);

                                            }
                                        }
                                        catch (Exception e){

                                        }
                                        // Each record copies only the keys it has, so absent
                                        // fields keep the model's defaults.
                                        JSONArray jsonArray = jsonObject21.getJSONArray("records1");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            NewCoursesUniversitiesCollegesModel universityModel = new NewCoursesUniversitiesCollegesModel();
                                            if (jsonObject1.has("name")) {
                                                universityModel.setName(jsonObject1.getString("name"));
                                            }
                                            if (jsonObject1.has("which_one_first")) {
                                                universityModel.setWhich_one_first(jsonObject1.getString("which_one_first"));
                                            }
                                            if (jsonObject1.has("university_id")) {
                                                universityModel.setUniversity_id(jsonObject1.getString("university_id"));
                                            }
                                            if (jsonObject1.has("college_id")) {
                                                universityModel.setCollege_id(jsonObject1.getString("college_id"));
                                            }
                                            if (jsonObject1.has("country_name")) {
                                                universityModel.setCountry_name(jsonObject1.getString("country_name"));
                                            }
                                            if (jsonObject1.has("country_id")) {
                                                universityModel.setCountry_id(jsonObject1.getString("country_id"));
                                            }
                                            if (jsonObject1.has("currency")) {
                                                universityModel.setCurrency(jsonObject1.getString("currency"));
                                            }
                                            if (jsonObject1.has("min_price")) {
                                                universityModel.setMin_price(jsonObject1.getString("min_price"));
                                            }
                                            if (jsonObject1.has("max_price")) {
                                                universityModel.setMax_price(jsonObject1.getString("max_price"));
                                            }
                                            if (jsonObject1.has("logo")) {
                                                // Logo paths are relative and get the BASE_URL
                                                // prefix, like the letter.
                                                universityModel.setLogo(AppUrls.BASE_URL +jsonObject1.getString("logo"));
                                                Log.d("image",AppUrls.BASE_URL +jsonObject1.getString("logo"));
                                            }
                                            newCoursesUniversitiesCollegesModelArrayList.add(universityModel);
                                        }
                                        // Restores the scroll position recorded by the scroll
                                        // listener before the adapter is set again.
                                        layoutManager.scrollToPositionWithOffset(displayedposition, newCoursesUniversitiesCollegesModelArrayList.size());
                                        // Set again after every page; it holds the same list, so
                                        // earlier and new rows both appear.
                                        before_reg_list_universities_clg_recyclerview.setAdapter(newCoursesUniversitiesCollegesAdapter);


                                    }
                                    // A separate check, not an else: status 10800 ends the session
                                    // through UserSessionManager and closes this screen.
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
                        // Every error type dismisses the dialog and hides the bottom loader, and
                        // the next scroll asks for the same page again. The branches below take no
                        // further action.
                        progressDialog.dismiss();
                        bottomLayout.setVisibility(View.GONE);
                        loading = true;
                        // The captured page parameter is used, so a failed page 3 sets the field
                        // to 2 and the next scroll asks for page 3 again.
                        NewCoursesUniversitiesCollegesActivity.this.defaultPageNo = defaultPageNo - 1;
                        Toast.makeText(NewCoursesUniversitiesCollegesActivity.this, "Try Again", Toast.LENGTH_SHORT).show();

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
                        // Built for each request; it carries the token read in onCreate.
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Authorization-Basic", token);
                        Log.d("SENDADSSAFSAF", "HEADDER " + headers.toString());
                        return headers;
                    }
                };
                // NetworkChecking supplies the queue that runs the request.
                NetworkChecking.requestQueue(this).add(stringRequest);

            } else {
                // Shown on the window's root view. The two lines below restore paging like the
                // error listener, so a later scroll retries the same page.
                Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
                loading = true;
                this.defaultPageNo = defaultPageNo - 1;

            }

        }

    }

    /**
     * Dispatches by view identity for the courses, about and authorization views; close has its
     * own listener.
     */
    @Override
    public void onClick(View view) {

        Intent intent;

        if (view == courses) {
            // Uses the same extras as the automatic jump in the response handler, with flow_type
            // mapped to "university" or "college".
            intent = new Intent(this, ListofCourseActivity .class);

            intent.putExtra("university_log_url", logo_headder);
            intent.putExtra("country_id", country_id);
            intent.putExtra("university_name", name_headder);
            intent.putExtra("university_id", university_id);
            intent.putExtra("college_id", college_id);
            intent.putExtra("category_id", category_id);

           if (flow_type.equals("universities_under_course_clg")) {
                intent.putExtra("flow_type", "university");
            } else {
                intent.putExtra("flow_type", "college");
            }
            startActivity(intent);

        }
        if (view == about_uni) {
            intent = new Intent(this, AboutUniversityActivity .class);
            // In the college flow the college id is sent under the "university_id" key, and
            // type_of_content tells the about screen which kind it is.
            if (flow_type.equals("universities_under_course_clg")) {
               intent.putExtra("university_id",university_id);
               intent.putExtra("type_of_content","univ");
            }else{
                intent.putExtra("university_id",college_id);
                intent.putExtra("type_of_content","college");
            }
            intent.putExtra("type","1");
            // Read from the Intent again; it is the same value as name_headder.
            intent.putExtra("university_name", getIntent().getExtras().getString("name_headder"));
            startActivity(intent);

        }
        if (view == authorization_bt_course) {
          // Empty until a successful response sets it. It then holds at least BASE_URL, and
          // ACTION_VIEW opens it in any app that handles the URL.
          if(!(pdf_url.length()==0)){
              Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pdf_url));
              startActivity(browserIntent);
          }
                }



    }


}
