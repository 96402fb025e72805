/*
 * Shows the full details of one course for the logged-in student and lets them ask for an
 * application form, open a brochure or an authorization letter, or go to payment. onCreate reads
 * course ids from the launching Intent and user details from UserSessionManager, binds and styles
 * the views, and picks a detail endpoint from the "from_activity" extra. It then queues two Volley
 * GETs, findRequestStatus and setCompleteDate, whose responses fill the screen and set the fields
 * that onClick later reads: application_cnt, getApplicationsCount, uni_info_id and brochure. Every
 * request sends the session access key as an "Authorization-Basic" header, and a "10800" status
 * logs the user out and closes the screen.
 */
package in.zenrodex.mydreamcampus.activities.afterreg;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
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
import in.zenrodex.mydreamcampus.activities.MyRequestFormActivity;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;
import in.zenrodex.mydreamcampus.utilities.PayMentGateWay;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for brochure_txt, request_txt, close and
 * authorization_bt, while about_uni_bt gets an anonymous listener in onCreate, and only when
 * from_activity matches one of the four known values.
 */
public class AfterRegUCCompleteUnivesityCourseInfoActivity extends AppCompatActivity implements View.OnClickListener {

    TextView brochure_txt;
    TextView request_txt;
    /**
     * Used only in the "_CUR" detail URLs, where it is the first path segment after the endpoint
     * name.
     */
    String category_id = "";
    Typeface typeface;
    /**
     * A value of "0" makes onCreate use college_id as send_university_id instead.
     */
    String university_id = "";
    String country_id = "";
    String college_id = "";
    String course_id = "";
    String course_detail_id = "";
    String university_log_url = "";
    String user_id = "";
    String user_name = "";
    String user_email = "";
    String user_phone = "";
    /**
     * Set in onCreate to college_id or university_id, and only logged afterwards.
     */
    String send_university_id = "";
    /**
     * Overwritten by each of the three request methods just before it decides whether to queue its
     * request.
     */
    private boolean checkInternet;
    /**
     * Built in onCreate; each error listener dismisses it.
     */
    ProgressDialog progressDialog;
    UserSessionManager userSessionManager;
    String profile_status = "";
    /**
     * Sent as the last-but-one segment of the detail URL, just before user_id.
     */
    String id = "";
    String application_cnt = "";
    String specialization_name = "";
    /**
     * Filled from getPointFullDetails.id in the detail response and sent as "university_info_id"
     * to both the request form and the payment screen; it stays empty until that response is
     * parsed.
     */
    String uni_info_id = "";

    TextView about_txt;
    TextView accomodation_content;
    TextView accomodation_head;
    TextView application_reg_fee_content;
    TextView application_reg_fee_head;
    LinearLayout authorization_bt;
    TextView authorization_txt;
    TextView course_description_head;
    /**
     * Opened as given by the authorization button, with no BASE_URL prefix, unlike brochure.
     */
    String url_pdf = "";
    /**
     * Length of the getApplicationsCount array from the detail response; it stays 0 until that
     * response arrives and, together with application_cnt, decides what a request tap does.
     */
    int getApplicationsCount;
    /**
     * Receives the course description HTML with JavaScript turned off.
     */
    WebView webView;
    TextView course_description_contnet;
    TextView eligible_percentage_content;
    TextView eligible_percentage_head;
    TextView full_time_content;
    TextView full_time_head;
    TextView gmat_band_content;
    TextView gmat_band_head;
    TextView gmat_yes_no_content;
    TextView gmat_yes_no_head;
    TextView gre_band_content;
    TextView gre_band_head;
    TextView gre_yes_no_content;
    TextView gre_yes_no_head;
    TextView ielts_band_content;
    TextView ielts_band_head;
    TextView ielts_yes_no_content;
    TextView ielts_yes_no_head;
    TextView installments_content;
    TextView installments_head;
    TextView intake_content;
    TextView intake_head;
    TextView international_fee_content;
    TextView international_fee_head;
    TextView national_fee_content;
    TextView national_fee_head;
    TextView no_of_levels_content;
    TextView no_of_levels_head;
    TextView no_of_semesters_content;
    TextView no_of_semesters_head;
    TextView part_time_content;
    TextView part_time_head;
    TextView qualification_percentage_content;
    TextView qualification_percentage_head;
    TextView scholarship_education_content;
    TextView scholarship_education_head;
    TextView scholarship_eligible_content;
    TextView scholarship_eligible_head;
    TextView scholarships_content;
    TextView scholarships_head;
    TextView scholarship_description_content;
    TextView scholarship_description_head;
    TextView sat_band_content;
    TextView sat_band_head;
    TextView sat_yes_no_content;
    TextView sat_yes_no_head;
    TextView time_details_head;
    TableLayout time_table;
    TextView toefl_band_content;
    TextView toefl_band_head;
    TextView toefl_yes_no_content;
    TextView toefl_yes_no_head;
    TextView type_of_course_content;
    TextView type_of_course_head;
    TextView toolbar_title;
    TextView other_details_head;
    ImageView university_iv;
    LinearLayout about_uni_bt;
    ImageView close;
    /**
     * The session's access key, copied into every request's "Authorization-Basic" header.
     */
    String token = "";
    /**
     * about_type and about_id come from the launching Intent and are only passed on to
     * AboutUniversityActivity.
     */
    String about_type = "";
    String about_id = "";
    String course_name = "";

    /**
     * Path relative to AppUrls.BASE_URL; an empty value hides brochure_txt and makes a brochure
     * tap do nothing.
     */
    String brochure = "";


    /**
     * The detail endpoint chosen in onCreate from from_activity; if no branch matches, it stays
     * empty and setCompleteDate is still called with it.
     */
    String url = "";

    /**
     * Holds the last description HTML that was loaded into the WebView.
     */
    String data;

    /**
     * Time of the last request tap that got past the debounce check, from
     * SystemClock.elapsedRealtime; 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every view lookup below needs the layout set first, since findViewById returns null
        // before setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_reg_uccomplete_univesity_course_info);

        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());

        // getExtras must not be null and must carry the id keys used here; a missing
        // "university_id" leaves a null that the equals check just below throws on.
        Bundle bundle = getIntent().getExtras();
        university_id = bundle.getString("university_id");
        country_id = bundle.getString("country_id");
        college_id = bundle.getString("college_id");
        course_id = bundle.getString("course_id");
        course_detail_id = bundle.getString("course_detail_id");
        university_log_url = bundle.getString("university_log_url");
        url_pdf = bundle.getString("url_pdf");
        course_name = bundle.getString("course_name");
        specialization_name = bundle.getString("specialization_name");
        id = bundle.getString("id");
        category_id = bundle.getString("category_id");

        about_type = bundle.getString("about_type");
        about_id = bundle.getString("about_id");


        // A university id of "0" marks a course listed under a college only, so the college id is
        // used instead; for example university "0" and college "12" give send_university_id "12".
        if (university_id.equals("0")) {

            send_university_id = college_id;
        } else {
            send_university_id = university_id;
        }

        Log.d("GGGGGGG", send_university_id);

        // Created here so that every request's error listener can dismiss it.
        progressDialog = new ProgressDialog(AfterRegUCCompleteUnivesityCourseInfoActivity.this);
        progressDialog.setMessage("Please wait......");
        // Passes a style resource id where ProgressDialog expects a progress style constant.
        progressDialog.setProgressStyle(R.style.DialogTheme);


        // font style
        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");

        // Reads the session map once; "user_mobile" is stored under user_phone and "access_key"
        // becomes the request token.
        userSessionManager = new UserSessionManager(getApplicationContext());
        HashMap<String, String> userDetails = userSessionManager.getUserDetails();
        user_id = userDetails.get("user_id");
        user_name = userDetails.get("user_name");
        user_email = userDetails.get("user_email");
        user_phone = userDetails.get("user_mobile");
        token = userDetails.get("access_key");
        profile_status = userDetails.get("profile_status");


        // Each view below is looked up once and given the shared leelawad typeface before any
        // response can write into it.
        time_table = findViewById(R.id.time_table);
        time_details_head = findViewById(R.id.time_details_head);
        time_details_head.setTypeface(typeface);
        full_time_head = findViewById(R.id.full_time_head);
        full_time_head.setTypeface(typeface);

        webView = findViewById(R.id.webView);





        about_txt = findViewById(R.id.about_txt);
        // The toolbar title comes from the Intent's specialization_name, not from the detail
        // response.
        toolbar_title = findViewById(R.id.toolbar_title);
        about_txt.setTypeface(typeface);
        toolbar_title.setTypeface(typeface);
        toolbar_title.setText(specialization_name);

        authorization_txt = findViewById(R.id.authorization_txt);
        authorization_txt.setTypeface(typeface);

        request_txt = findViewById(R.id.request_txt);
        request_txt.setTypeface(typeface);
        // request_txt starts with its layout label; findRequestStatus may later swap it for "You
        // have already requested", which onClick matches on.
        request_txt.setOnClickListener(this);


        full_time_content = findViewById(R.id.full_time_content);
        full_time_content.setTypeface(typeface);
        no_of_semesters_head = findViewById(R.id.no_of_semesters_head);
        no_of_semesters_head.setTypeface(typeface);
        no_of_semesters_content = findViewById(R.id.no_of_semesters_content);
        no_of_semesters_content.setTypeface(typeface);
        application_reg_fee_head = findViewById(R.id.application_reg_fee_head);
        application_reg_fee_head.setTypeface(typeface);
        application_reg_fee_content = findViewById(R.id.application_reg_fee_content);
        application_reg_fee_content.setTypeface(typeface);
        international_fee_head = findViewById(R.id.international_fee_head);
        international_fee_head.setTypeface(typeface);
        international_fee_content = findViewById(R.id.international_fee_content);
        international_fee_content.setTypeface(typeface);
        intake_head = findViewById(R.id.intake_head);
        intake_head.setTypeface(typeface);
        intake_content = findViewById(R.id.intake_content);
        intake_content.setTypeface(typeface);
        no_of_levels_head = findViewById(R.id.no_of_levels_head);
        no_of_levels_head.setTypeface(typeface);
        no_of_levels_content = findViewById(R.id.no_of_levels_content);
        no_of_levels_content.setTypeface(typeface);
        national_fee_head = findViewById(R.id.national_fee_head);
        national_fee_head.setTypeface(typeface);
        national_fee_content = findViewById(R.id.national_fee_content);
        national_fee_content.setTypeface(typeface);
        installments_head = findViewById(R.id.installments_head);
        installments_head.setTypeface(typeface);
        installments_content = findViewById(R.id.installments_content);
        installments_content.setTypeface(typeface);
        other_details_head = findViewById(R.id.other_details_head);
        other_details_head.setTypeface(typeface);
        accomodation_head = findViewById(R.id.accomodation_head);
        accomodation_head.setTypeface(typeface);
        accomodation_content = findViewById(R.id.accomodation_content);
        accomodation_content.setTypeface(typeface);
        scholarships_head = findViewById(R.id.scholarships_head);
        scholarships_head.setTypeface(typeface);
        scholarships_content = findViewById(R.id.scholarships_content);
        scholarships_content.setTypeface(typeface);
        scholarship_eligible_head = findViewById(R.id.scholarship_eligible_head);
        scholarship_eligible_head.setTypeface(typeface);
        scholarship_eligible_content = findViewById(R.id.scholarship_eligible_content);
        scholarship_eligible_content.setTypeface(typeface);
        qualification_percentage_head = findViewById(R.id.qualification_percentage_head);
        qualification_percentage_head.setTypeface(typeface);
        qualification_percentage_content = findViewById(R.id.qualification_percentage_content);
        qualification_percentage_content.setTypeface(typeface);

        ielts_yes_no_head = findViewById(R.id.ielts_yes_no_head);
        ielts_yes_no_head.setTypeface(typeface);
        ielts_yes_no_content = findViewById(R.id.ielts_yes_no_content);
        ielts_yes_no_content.setTypeface(typeface);
        toefl_yes_no_head = findViewById(R.id.toefl_yes_no_head);
        toefl_yes_no_head.setTypeface(typeface);
        toefl_yes_no_content = findViewById(R.id.toefl_yes_no_content);
        toefl_yes_no_content.setTypeface(typeface);
        gre_yes_no_head = findViewById(R.id.gre_yes_no_head);
        gre_yes_no_head.setTypeface(typeface);
        gre_yes_no_content = findViewById(R.id.gre_yes_no_content);
        gre_yes_no_content.setTypeface(typeface);
        gmat_yes_no_head = findViewById(R.id.gmat_yes_no_head);
        gmat_yes_no_head.setTypeface(typeface);
        gmat_yes_no_content = findViewById(R.id.gmat_yes_no_content);
        gmat_yes_no_content.setTypeface(typeface);
        sat_yes_no_head = findViewById(R.id.sat_yes_no_head);
        sat_yes_no_head.setTypeface(typeface);
        sat_yes_no_content = findViewById(R.id.sat_yes_no_content);
        sat_yes_no_content.setTypeface(typeface);
        ielts_band_head = findViewById(R.id.ielts_band_head);
        ielts_band_head.setTypeface(typeface);
        ielts_band_content = findViewById(R.id.ielts_band_content);
        ielts_band_content.setTypeface(typeface);
        eligible_percentage_head = findViewById(R.id.eligible_percentage_head);
        eligible_percentage_head.setTypeface(typeface);
        eligible_percentage_content = findViewById(R.id.eligible_percentage_content);
        eligible_percentage_content.setTypeface(typeface);
        course_description_head = findViewById(R.id.course_description_head);
        course_description_head.setTypeface(typeface);
        course_description_contnet = findViewById(R.id.course_description_contnet);
        course_description_contnet.setTypeface(typeface);


        // The WebView keeps its own settings object, so font and JavaScript options are set on the
        // object returned here.
        WebSettings webSettings = webView.getSettings();


        webSettings.setFixedFontFamily(String.valueOf(typeface));


        toefl_band_head = findViewById(R.id.toefl_band_head);
        toefl_band_head.setTypeface(typeface);
        toefl_band_content = findViewById(R.id.toefl_band_content);
        toefl_band_content.setTypeface(typeface);
        gre_band_head = findViewById(R.id.gre_band_head);
        gre_band_head.setTypeface(typeface);
        gre_band_content = findViewById(R.id.gre_band_content);
        gre_band_content.setTypeface(typeface);
        gmat_band_head = findViewById(R.id.gmat_band_head);
        gmat_band_head.setTypeface(typeface);
        gmat_band_content = findViewById(R.id.gmat_band_content);
        gmat_band_content.setTypeface(typeface);
        sat_band_head = findViewById(R.id.sat_band_head);
        sat_band_head.setTypeface(typeface);
        sat_band_content = findViewById(R.id.sat_band_content);
        sat_band_content.setTypeface(typeface);
        part_time_head = findViewById(R.id.part_time_head);
        part_time_head.setTypeface(typeface);
        part_time_content = findViewById(R.id.part_time_content);
        part_time_content.setTypeface(typeface);


        scholarship_description_head = findViewById(R.id.scholarship_description_head);
        scholarship_description_head.setTypeface(typeface);
        scholarship_description_content = findViewById(R.id.scholarship_description_content);
        scholarship_description_content.setTypeface(typeface);

        brochure_txt = findViewById(R.id.brochure_txt);
        brochure_txt.setTypeface(typeface);
        // Tapping brochure_txt opens BASE_URL plus the brochure path, once the detail response has
        // set it.
        brochure_txt.setOnClickListener(this);

        type_of_course_head = findViewById(R.id.type_of_course_head);
        type_of_course_head.setTypeface(typeface);
        type_of_course_content = findViewById(R.id.type_of_course_content);
        type_of_course_content.setTypeface(typeface);

        scholarship_education_head = findViewById(R.id.scholarship_education_head);
        scholarship_education_head.setTypeface(typeface);
        scholarship_education_content = findViewById(R.id.scholarship_education_content);
        scholarship_education_content.setTypeface(typeface);


        close = findViewById(R.id.close);
        // Tapping close just finishes the activity.
        close.setOnClickListener(this);

        university_iv = findViewById(R.id.university_iv);
        // Picasso shows the app icon until the logo loads, and fit() scales the image to the
        // ImageView's measured size.
        Picasso.with(AfterRegUCCompleteUnivesityCourseInfoActivity.this).load(university_log_url).placeholder(R.drawable.app_icon).fit().into(university_iv);

        // No listener is set on about_uni_bt here; one of the four from_activity branches below
        // adds it.
        about_uni_bt = findViewById(R.id.about_uni_bt);
        authorization_bt = findViewById(R.id.authorization_bt);
        // The authorization button's visibility is set further down from url_pdf.
        authorization_bt.setOnClickListener(this);


        // The four from_activity checks are separate ifs, and their string values differ, so at
        // most one runs; a missing "from_activity" extra makes equals throw a
        // NullPointerException.
        if (getIntent().getExtras().getString("from_activity").equals("no_cur_univeristy_collage")) {

            // Seven path segments follow the endpoint; for example country 3, university 0,
            // college 12, course 5, detail 7, id 9 and user 42 give BASE_URL +
            // AFTER_REG_SEARCH_KEY_SPECIALIZATION_INFO + "/3/0/12/5/7/9/42".
            url = AppUrls.BASE_URL + AppUrls.AFTER_REG_SEARCH_KEY_SPECIALIZATION_INFO + "/" + country_id + "/" + university_id + "/" + college_id + "/" + course_id + "/" + course_detail_id + "/" + id + "/" + user_id;
            about_uni_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // about_id goes under the "university_id" key and about_type under
                    // "type_of_content", with type fixed at "1"; university_name is read from this
                    // activity's Intent when the button is tapped.
                    Intent intent = new Intent(AfterRegUCCompleteUnivesityCourseInfoActivity.this, AboutUniversityActivity.class);
                    intent.putExtra("university_id", about_id);
                    intent.putExtra("type_of_content", about_type);
                    intent.putExtra("type", "1");
                    intent.putExtra("university_name",getIntent().getExtras().getString("university_name"));

                    startActivity(intent);
                }
            });
        }
        // Builds the same seven-segment URL and the same about listener as the branch above.
        if (getIntent().getExtras().getString("from_activity").equals("no_cur_college_univeristy")) {
            url = AppUrls.BASE_URL + AppUrls.AFTER_REG_SEARCH_KEY_SPECIALIZATION_INFO + "/" + country_id + "/" + university_id + "/" + college_id + "/" + course_id + "/" + course_detail_id + "/" + id + "/" + user_id;
            about_uni_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AfterRegUCCompleteUnivesityCourseInfoActivity.this, AboutUniversityActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("university_id", about_id);
                    intent.putExtra("type_of_content", about_type);
                    intent.putExtra("university_name",getIntent().getExtras().getString("university_name"));
                    startActivity(intent);
                }
            });
        }

        // The "_CUR" endpoint takes category_id first, so with category 2 and the same ids as
        // above the path is "/2/3/0/12/5/7/9/42".
        if (getIntent().getExtras().getString("from_activity").equals("cur_college_univeristy")) {

            url = AppUrls.BASE_URL + AppUrls.AFTER_REG_SEARCH_KEY_SPECIALIZATION_INFO_CUR + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id + "/" + course_id + "/" + course_detail_id + "/" + id + "/" + user_id;
            about_uni_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AfterRegUCCompleteUnivesityCourseInfoActivity.this, AboutUniversityActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("university_id", about_id);
                    intent.putExtra("type_of_content", about_type);
                    intent.putExtra("university_name",getIntent().getExtras().getString("university_name"));
                    startActivity(intent);
                }
            });
        }
        // Builds the same "_CUR" URL and the same about listener as the branch above.
        if (getIntent().getExtras().getString("from_activity").equals("cur_univeristy_collage")) {
            url = AppUrls.BASE_URL + AppUrls.AFTER_REG_SEARCH_KEY_SPECIALIZATION_INFO_CUR + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id + "/" + course_id + "/" + course_detail_id + "/" + id + "/" + user_id;
            about_uni_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AfterRegUCCompleteUnivesityCourseInfoActivity.this, AboutUniversityActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("university_id", about_id);
                    intent.putExtra("type_of_content", about_type);
                    intent.putExtra("university_name",getIntent().getExtras().getString("university_name"));
                    startActivity(intent);
                }
            });
        }

        // The authorization button appears only for a non-empty url_pdf that differs from the
        // bare BASE_URL (an empty letter). url_pdf must not be null, since length() is called on
        // it.
        if (url_pdf.length() != 0 && !url_pdf.equals(AppUrls.BASE_URL)) {
            authorization_bt.setVisibility(View.VISIBLE);
        } else {
            authorization_bt.setVisibility(View.GONE);
        }


        // Both requests go on the shared queue, so their responses can arrive in either order;
        // they write to different views, and only findRequestStatus touches request_txt.
        findRequestStatus();

        // Passes the URL chosen above; if no from_activity branch matched, it is the empty string.
        setCompleteDate(url);


    }

    //For Details
    private void setCompleteDate(String url) {
        // Fetches the course details with a GET and fills every detail view from the response;
        // without a connection it only shows a Snackbar, so the fields onClick relies on keep
        // their initial values.
        checkInternet = NetworkChecking.isConnected(AfterRegUCCompleteUnivesityCourseInfoActivity.this);
        if (checkInternet) {
            Log.d("URLINFO", url);
            // The response arrives on the main thread, so the listener below can update views
            // directly.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @RequiresApi(api = Build.VERSION_CODES.N)
                        @Override
                        public void onResponse(String response) {

                            try {
                                // Any getString or getJSONObject below throws JSONException when
                                // its key is missing, which jumps to the catch and leaves every
                                // later view and field as it was.
                                JSONObject jsonObject = new JSONObject(response);
                                String responceCode = jsonObject.getString("status");

                                // "10100" is handled as success; "10200" does nothing and "10800"
                                // ends the session, each checked in turn below.
                                if (responceCode.equals("10100")) {

                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                                    // The returned object is not kept; the call only makes a
                                    // missing "getUniversityRow" key stop the parse here.
                                    jsonObject1.getJSONObject("getUniversityRow");

                                    JSONObject jsonObject5 = jsonObject1.getJSONObject("getStudentDetails");


                                    // None of these values are stored, but each key must be
                                    // present, or parsing stops before application_cnt is set and
                                    // request taps stay ignored.
                                    jsonObject5.getString("id");
                                    jsonObject5.getString("provider");
                                    jsonObject5.getString("identifier");
                                    jsonObject5.getString("student_id");
                                    jsonObject5.getString("role_id");
                                    jsonObject5.getString("first_name");
                                    jsonObject5.getString("last_name");
                                    jsonObject5.getString("middle_name");
                                    jsonObject5.getString("email_id");
                                    jsonObject5.getString("password");
                                    jsonObject5.getString("email_verify_code");
                                    jsonObject5.getString("email_verify_status");
                                    jsonObject5.getString("country_code");
                                    jsonObject5.getString("mobile");
                                    jsonObject5.getString("mobile_verify_code");
                                    jsonObject5.getString("mobile_verify_status");
                                    jsonObject5.getString("apk_version");
                                    jsonObject5.getString("key");
                                    jsonObject5.getString("token");
                                    jsonObject5.getString("status");
                                    jsonObject5.getString("is_online");
                                    jsonObject5.getString("is_login");
                                    jsonObject5.getString("login_count");
                                    jsonObject5.getString("login_type");
                                    jsonObject5.getString("last_loginfailed_dt");
                                    jsonObject5.getString("last_pwd_changed_dt");
                                    jsonObject5.getString("last_access_dt");
                                    jsonObject5.getString("current_session_id");
                                    jsonObject5.getString("profile_status");
                                    jsonObject5.getString("payment_status");
                                    jsonObject5.getString("renewal_cnt");
                                    jsonObject5.getString("created_date");
                                    jsonObject5.getString("updated_date");
                                    // application_cnt is kept as text and compared with 5 in
                                    // onClick. Before this response arrives it is still the empty
                                    // initial value, and onClick ignores a request tap.
                                    application_cnt = jsonObject5.getString("application_cnt");
                                    Log.d("application_cnt", application_cnt);


                                    // Only the array's length is kept; for example three entries
                                    // make getApplicationsCount 3, which sends request taps to
                                    // MyRequestFormActivity while application_cnt is below 5.
                                    JSONArray jsonArray2 = jsonObject1.getJSONArray("getApplicationsCount");
                                    getApplicationsCount = jsonArray2.length();
                                    Log.d("COUNTSIZE", jsonArray2.length() + "");


                                    // This object supplies the course row: its id, the yes/no
                                    // flags, test bands, brochure, percentages and HTML texts.
                                    JSONObject jsonObject21 = jsonObject1.getJSONObject("getPointFullDetails");

                                    Log.d("DATACABLE", jsonObject21.toString());


                                    // Set before the flags are read, so a later missing key still
                                    // leaves uni_info_id usable by the request form.
                                    uni_info_id = jsonObject21.getString("id");


                                    String accomodation = jsonObject21.getString("accomodation");
                                    String scholarships = jsonObject21.getString("scholarships");
                                    String ielts = jsonObject21.getString("ielts");
                                    String toefl = jsonObject21.getString("toefl");
                                    String gre = jsonObject21.getString("gre");
                                    String gmat = jsonObject21.getString("gmat");
                                    String sat = jsonObject21.getString("sat");

                                    // Stored before the visibility check so that a brochure tap
                                    // opens the same path that decided whether the button is
                                    // shown.
                                    brochure = jsonObject21.getString("brochure");


                                    // Only the exact empty string hides the button; any other
                                    // text, including "null", leaves it visible.
                                    if (brochure.equals("")) {
                                        brochure_txt.setVisibility(View.GONE);
                                    } else {
                                        brochure_txt.setVisibility(View.VISIBLE);
                                    }

                                    Log.d("BROWWWWWWWWWW", brochure);


                                    // type_of_course_content shows the row's no_of_levels value.
                                    type_of_course_content.setText(jsonObject21.getString("no_of_levels"));

                                    // Only "1" counts as yes; any other value hides both the
                                    // heading and the content, and the "No" text is set on the
                                    // hidden view.
                                    if (accomodation.equals("1")) {
                                        accomodation_content.setText("Yes");
                                    } else {
                                        accomodation_head.setVisibility(View.GONE);
                                        accomodation_content.setVisibility(View.GONE);
                                        accomodation_content.setText("No");
                                    }


                                    // Same rule as accommodation: "1" shows "Yes", anything else
                                    // hides the scholarships rows.
                                    if (scholarships.equals("1")) {
                                        scholarships_content.setText("Yes");
                                    } else {
                                        scholarships_head.setVisibility(View.GONE);
                                        scholarships_content.setVisibility(View.GONE);
                                        scholarships_content.setText("No");
                                    }

                                    // Shown whatever the scholarships flag is, so it can still
                                    // appear when the scholarships rows are hidden.
                                    scholarship_eligible_content.setText(jsonObject21.getString("scholarships_education"));

                                    // For each test flag, "1" shows "Yes" plus the band value; any
                                    // other value hides both the yes/no row and the band row,
                                    // though the band text is still set.
                                    if (ielts.equals("1")) {
                                        ielts_yes_no_content.setText("Yes");
                                        ielts_band_content.setText(jsonObject21.getString("ielts_band"));
                                    } else {
                                        ielts_band_head.setVisibility(View.GONE);
                                        ielts_band_content.setVisibility(View.GONE);

                                        ielts_yes_no_head.setVisibility(View.GONE);
                                        ielts_yes_no_content.setVisibility(View.GONE);
                                        ielts_yes_no_content.setText("No");
                                        ielts_band_content.setText(jsonObject21.getString("ielts_band"));
                                    }


                                    // TOEFL follows the same show-or-hide rule as IELTS.
                                    if (toefl.equals("1")) {
                                        toefl_yes_no_content.setText("Yes");
                                        toefl_band_content.setText(jsonObject21.getString("toefl_band"));
                                    } else {
                                        toefl_band_head.setVisibility(View.GONE);
                                        toefl_band_content.setVisibility(View.GONE);

                                        toefl_yes_no_head.setVisibility(View.GONE);
                                        toefl_yes_no_content.setVisibility(View.GONE);
                                        toefl_yes_no_content.setText("No");
                                        toefl_band_content.setText(jsonObject21.getString("toefl_band"));
                                    }


                                    // GRE follows the same show-or-hide rule as IELTS.
                                    if (gre.equals("1")) {
                                        gre_yes_no_content.setText("Yes");
                                        gre_band_content.setText(jsonObject21.getString("gre_band"));
                                    } else {
                                        gre_band_head.setVisibility(View.GONE);
                                        gre_band_content.setVisibility(View.GONE);

                                        gre_yes_no_head.setVisibility(View.GONE);
                                        gre_yes_no_content.setVisibility(View.GONE);
                                        gre_yes_no_content.setText("No");
                                        gre_band_content.setText(jsonObject21.getString("gre_band"));
                                    }


                                    // GMAT follows the same show-or-hide rule as IELTS.
                                    if (gmat.equals("1")) {
                                        gmat_yes_no_content.setText("Yes");
                                        gmat_band_content.setText(jsonObject21.getString("gmat_band"));
                                    } else {
                                        gmat_band_head.setVisibility(View.GONE);
                                        gmat_band_content.setVisibility(View.GONE);

                                        gmat_yes_no_head.setVisibility(View.GONE);
                                        gmat_yes_no_content.setVisibility(View.GONE);
                                        gmat_yes_no_content.setText("No");
                                        gmat_band_content.setText(jsonObject21.getString("gmat_band"));
                                    }

                                    // SAT follows the same show-or-hide rule as IELTS.
                                    if (sat.equals("1")) {
                                        sat_yes_no_content.setText("Yes");
                                        sat_band_content.setText(jsonObject21.getString("sat_band"));
                                    } else {
                                        sat_band_head.setVisibility(View.GONE);
                                        sat_band_content.setVisibility(View.GONE);

                                        sat_yes_no_head.setVisibility(View.GONE);
                                        sat_yes_no_content.setVisibility(View.GONE);
                                        sat_yes_no_content.setText("No");
                                        sat_band_content.setText(jsonObject21.getString("sat_band"));
                                    }


                                    // Keys "1" to "8" each choose a level label placed before both
                                    // percentages; for example key "3" with percentage "60" shows
                                    // "Bachelor of Degree - 60". Any other key leaves both views
                                    // with their layout text.
                                    String edu_key_str = jsonObject21.getString("education_key");

                                    if (edu_key_str.equals("1")) {
                                        eligible_percentage_content.setText("SSC - " + jsonObject21.getString("percentage"));
                                        scholarship_education_content.setText("SSC - " + jsonObject21.getString("scholarships_percentage"));
                                    }
                                    if (edu_key_str.equals("2")) {
                                        eligible_percentage_content.setText("Intermediate - " + jsonObject21.getString("percentage"));
                                        scholarship_education_content.setText("Intermediate - " + jsonObject21.getString("scholarships_percentage"));
                                    }
                                    if (edu_key_str.equals("3")) {
                                        eligible_percentage_content.setText("Bachelor of Degree - " + jsonObject21.getString("percentage"));
                                        scholarship_education_content.setText("Bachelor of Degree - " + jsonObject21.getString("scholarships_percentage"));
                                    }
                                    if (edu_key_str.equals("4")) {
                                        eligible_percentage_content.setText("Masters - " + jsonObject21.getString("percentage"));
                                        scholarship_education_content.setText("Masters - " + jsonObject21.getString("scholarships_percentage"));
                                    }
                                    if (edu_key_str.equals("5")) {
                                        eligible_percentage_content.setText("PhD - " + jsonObject21.getString("percentage"));
                                        scholarship_education_content.setText("PhD - " + jsonObject21.getString("scholarships_percentage"));
                                    }
                                    if (edu_key_str.equals("6")) {
                                        eligible_percentage_content.setText("Diploma - " + jsonObject21.getString("percentage"));
                                        scholarship_education_content.setText("Diploma - " + jsonObject21.getString("scholarships_percentage"));
                                    }
                                    if (edu_key_str.equals("7")) {
                                        eligible_percentage_content.setText("Post graduate diploma - " + jsonObject21.getString("percentage"));
                                        scholarship_education_content.setText("Post graduate diploma - " + jsonObject21.getString("scholarships_percentage"));
                                    }
                                    if (edu_key_str.equals("8")) {
                                        eligible_percentage_content.setText("Credit - " + jsonObject21.getString("percentage"));
                                        scholarship_education_content.setText("Credit - " + jsonObject21.getString("scholarships_percentage"));
                                    }


                                    // Html.fromHtml with a mode flag exists from API 24, so older
                                    // devices use the one-argument form; both paths also load the
                                    // raw description into the WebView with JavaScript off and an
                                    // empty base URL.
                                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        course_description_contnet.setText(Html.fromHtml(jsonObject21.getString("description"), Html.FROM_HTML_MODE_COMPACT));

                                        data = jsonObject21.getString("description");
                                        webView.getSettings().setJavaScriptEnabled(false);
                                        webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
                                    } else {
                                        course_description_contnet.setText(Html.fromHtml(jsonObject21.getString("description")));
                                        data = jsonObject21.getString("description");
                                        webView.getSettings().setJavaScriptEnabled(false);
                                        webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
                                    }


                                    // getString returns the text "null" for a JSON null, which is
                                    // why that text is tested alongside "0".
                                    String scholarship_data = jsonObject21.getString("scholarships_notes");


                                    // Sets the description text again with the same value as
                                    // above, and then hides the scholarship notes rows when the
                                    // notes are "0" or "null".
                                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        course_description_contnet.setText(Html.fromHtml(jsonObject21.getString("description"), Html.FROM_HTML_MODE_COMPACT));
                                        if (scholarship_data.equals("0") || scholarship_data.equals("null")) {
                                            scholarship_description_head.setVisibility(View.GONE);
                                            scholarship_description_content.setVisibility(View.GONE);
                                        } else {
                                            scholarship_description_content.setText(Html.fromHtml(scholarship_data, Html.FROM_HTML_MODE_COMPACT));
                                        }

                                    } else {
                                        course_description_contnet.setText(Html.fromHtml(jsonObject21.getString("description")));
                                        if (scholarship_data.equals("0") || scholarship_data.equals("null")) {
                                            scholarship_description_head.setVisibility(View.GONE);
                                            scholarship_description_content.setVisibility(View.GONE);
                                        } else {
                                            scholarship_description_content.setText(Html.fromHtml(scholarship_data));
                                        }

                                    }


                                    // Each entry describes one duration option; an empty array
                                    // hides the timing table and its heading.
                                    JSONArray jsonArray = jsonObject1.getJSONArray("getPointDurationDetails");

                                    if (jsonArray.length() != 0) {

                                        time_table.setVisibility(View.VISIBLE);
                                        time_details_head.setVisibility(View.VISIBLE);


                                        // Every iteration writes to the same views, so the last
                                        // entry's values are what stay; for example entries "Y"
                                        // then "M" end with the duration shown in months.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject3 = jsonArray.getJSONObject(i);

                                            String duration_type = jsonObject3.getString("duration_type");


                                            // Only "Y", "M" and "D" set the duration text; any
                                            // other type leaves the previous text in place.
                                            if (duration_type.equals("Y")) {
                                                full_time_content.setText(jsonObject3.getString("duration_days") + " Years");
                                            }

                                            if (duration_type.equals("M")) {
                                                full_time_content.setText(jsonObject3.getString("duration_days") + " Months");
                                            }

                                            if (duration_type.equals("D")) {
                                                full_time_content.setText(jsonObject3.getString("duration_days") + " Days");
                                            }

                                            no_of_semesters_content.setText(jsonObject3.getString("no_of_sems"));


                                            // application_fee is compared as text, so only the
                                            // exact string "0" hides the fee rows.
                                            String reg_fee = jsonObject3.getString("application_fee");

                                            if (reg_fee.equals("0")) {

                                                application_reg_fee_head.setVisibility(View.GONE);
                                                application_reg_fee_content.setVisibility(View.GONE);
                                            } else {
                                                // The application fee is shown with the non-local
                                                // currency; for example "USD" and "50" give "USD
                                                // 50".
                                                application_reg_fee_content.setText(jsonObject3.getString("currency_non_local") + " " + reg_fee);
                                            }


                                            international_fee_content.setText(jsonObject3.getString("currency_non_local") + " " + jsonObject3.getString("non_local_fee"));

                                            intake_content.setText(jsonObject3.getString("intake"));

                                            // The national fee pairs the local currency with
                                            // local_fee, while the international fee above pairs
                                            // currency_non_local with non_local_fee.
                                            national_fee_content.setText(jsonObject3.getString("currency") + " " + jsonObject3.getString("local_fee"));

                                            installments_content.setText(jsonObject3.getString("no_of_installment"));

                                            Log.d("MISSINGDATA LOCAL", jsonObject3.getString("currency") + "\n" + jsonObject3.getString("local_fee") + "\n" + installments_content);

                                            Log.d("MISSINGDATA NON LOCAL", jsonObject3.getString("currency_non_local") + " " + jsonObject3.getString("non_local_fee"));
                                        }
                                    } else {
                                        time_table.setVisibility(View.GONE);
                                        time_details_head.setVisibility(View.GONE);
                                    }

                                }
                                if (responceCode.equals("10200")) {
                                }

                                // A "10800" status clears the stored session and closes this
                                // screen.
                                if (responceCode.equals("10800")) {


                                    userSessionManager.logoutUser();
                                    finish();
                                }

                            } catch (JSONException e) {
                                // A parse failure is only printed, so the screen keeps whatever
                                // was filled in before the failing key.
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The error branches below are all empty, so a failed request leaves
                            // the screen unchanged apart from dismissing the dialog.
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
                    // The same two headers go on all three requests; the log prints only the
                    // header names, not the token.
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet());
                    return headers;
                }
            };

            // Sets a 500000 ms timeout per attempt with Volley's default retry count and backoff
            // multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // NetworkChecking supplies the shared queue that all three requests in this activity
            // are added to.
            NetworkChecking.requestQueue(AfterRegUCCompleteUnivesityCourseInfoActivity.this).add(stringRequest);


        } else {
            // The Snackbar is anchored to the window's root view, because no particular view has
            // been tapped at this point.
            Snackbar.make(AfterRegUCCompleteUnivesityCourseInfoActivity.this.getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }


    @Override
    public void onClick(View v) {
        // Each branch compares the tapped view by identity against the fields set in onCreate, so
        // only those four views do anything here.
        if (v == brochure_txt) {

            // An empty brochure path does nothing; otherwise the path is appended to BASE_URL and
            // opened with ACTION_VIEW.
            if (brochure.length() == 0) {
            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUrls.BASE_URL + brochure));
                startActivity(browserIntent);
            }
        }


        if (v == request_txt) {

            // The timestamp is stored before any other check, so any accepted tap, even one that
            // does nothing, blocks the next 5000 ms; for example a tap at 10000 ms accepted and
            // one at 13000 ms ignored.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 5000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // This matches the exact label that findRequestStatus sets when the server reports an
            // existing request.
            if (request_txt.getText().toString().equals("You have already requested")) {
                Snackbar.make(v, "You have already requested", Snackbar.LENGTH_SHORT).show();
                Intent intent = new Intent(AfterRegUCCompleteUnivesityCourseInfoActivity.this, MyRequestFormActivity.class);
                startActivity(intent);

            } else if (application_cnt.length() != 0) {
                // Until the detail response has set application_cnt, a tap does nothing.
                // Exactly one branch runs, because the two outer tests split application_cnt at 5.
                // Below 5 with fewer than 2 entries in getApplicationsCount, a request is posted.
                // Below 5 with 2 or more, the user is sent to MyRequestFormActivity. At 5 or
                // above, the user goes to the payment screen. For example, application_cnt "4"
                // with 2 entries opens the request list, and "5" opens payment whatever the count.
                // application_cnt must be a numeric string, since Integer.parseInt throws
                // NumberFormatException on anything else.
                if (Integer.parseInt(application_cnt) < 5) {
                    // requestForm posts the request and, on success, opens MyRequestFormActivity
                    // itself.
                    if (getApplicationsCount < 2) {
                        requestForm();

                    } else if (getApplicationsCount >= 2) {
                        // The same message is shown both as a Toast and as a Snackbar on the
                        // tapped view before the request list opens.
                        Toast.makeText(AfterRegUCCompleteUnivesityCourseInfoActivity.this, "Already Two Applications are in process", Toast.LENGTH_SHORT).show();
                        Snackbar.make(v, "Already Two Applications are in process", Snackbar.LENGTH_SHORT).show();
                        Intent intent = new Intent(AfterRegUCCompleteUnivesityCourseInfoActivity.this, MyRequestFormActivity.class);
                        startActivity(intent);
                    }
                } if(Integer.parseInt(application_cnt) >= 5) {


                    // The course ids go on, under the request form's names, to the renewal page.
                    Intent intent = new Intent(AfterRegUCCompleteUnivesityCourseInfoActivity.this, PayMentGateWay.class);
                    // The user's contact details from the session are passed along with the course
                    // ids.
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("user_name", user_name);
                    intent.putExtra("user_email", user_email);
                    intent.putExtra("user_phone", user_phone);
                    intent.putExtra("country_id", country_id);
                    intent.putExtra("university_id", university_id);
                    intent.putExtra("college_id", college_id);
                    intent.putExtra("course_types_id", course_id);
                    intent.putExtra("course_details_id", course_detail_id);
                    // uni_info_id is empty here if the detail parse stopped before
                    // getPointFullDetails was read.
                    intent.putExtra("university_info_id", uni_info_id);
                    startActivity(intent);
                }
            }

        }

        // Closing with the close button skips any request still in flight, since nothing here
        // cancels them.
        if (v == close) {
            finish();
        }

        if (v == authorization_bt) {

            // An empty url_pdf does nothing; otherwise it is parsed and opened as given, with no
            // BASE_URL prefix.
            if (url_pdf.length() == 0) {

            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_pdf));
                startActivity(browserIntent);
            }


        }


    }

    private void requestForm() {
        // Posts a request for this course's application form as a JSON body; without a connection
        // it only shows a Snackbar and sends nothing.
        checkInternet = NetworkChecking.isConnected(AfterRegUCCompleteUnivesityCourseInfoActivity.this);
        if (checkInternet) {
            // The URL is BASE_URL plus SEND_REQUEST, with no path segments; all ids travel in the
            // body built by getBody.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUrls.BASE_URL + AppUrls.SEND_REQUEST,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.d("SENDREQUESTSTATUS", response);
                                String responceCode = jsonObject.getString("status");

                                // On success the request list opens on top of this activity, which
                                // stays open behind it.
                                if (responceCode.equals("10100")) {

                                    Toast.makeText(AfterRegUCCompleteUnivesityCourseInfoActivity.this, "Thanks for Your Request, We have sent application form to your Email. ", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(AfterRegUCCompleteUnivesityCourseInfoActivity.this, MyRequestFormActivity.class);
                                    startActivity(intent);


                                }
                                if (responceCode.equals("10200")) {
                                    // A "10200" status shows a Toast and keeps the user on this
                                    // screen.
                                    Toast.makeText(AfterRegUCCompleteUnivesityCourseInfoActivity.this, "No inforamtion found..!", Toast.LENGTH_SHORT).show();
                                }

                                if (responceCode.equals("10800")) {


                                    // A "10800" status clears the session and closes this screen,
                                    // the same as in the other two requests.
                                    userSessionManager.logoutUser();
                                    finish();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // As in the detail request, every error type falls into an empty
                            // branch after the dialog is dismissed.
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
                public byte[] getBody() throws AuthFailureError {
                    // The body carries the same course ids as the payment Intent, plus user_id
                    // under "student_id"; uni_info_id stays empty if the detail response has not
                    // set it.
                    Map<String, String> params = new HashMap<>();

                    params.put("country_id", country_id);
                    params.put("university_id", university_id);
                    params.put("college_id", college_id);
                    params.put("course_types_id", course_id);
                    params.put("course_details_id", course_detail_id);
                    params.put("university_info_id", uni_info_id);
                    params.put("student_id", user_id);
                    Log.d("REQUESTDATA ", "PARAMS " + params.toString());

                    // Overriding getBody makes Volley send this JSON text instead of form
                    // parameters; getBytes uses the platform default charset, which on Android is
                    // UTF-8.
                    return new JSONObject(params).toString().getBytes();
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Content-Type here matches the JSON text that getBody produces.
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet());
                    return headers;
                }
            };

            // Uses the same long timeout and default retry settings as the detail request.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            NetworkChecking.requestQueue(AfterRegUCCompleteUnivesityCourseInfoActivity.this).add(stringRequest);
        } else {
            Snackbar.make(AfterRegUCCompleteUnivesityCourseInfoActivity.this.getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling already finishes this activity.
        super.onBackPressed();
        finish();
    }

    private void findRequestStatus() {
        // Asks the server whether this student already requested this course and, if so, relabels
        // request_txt, which changes what a request tap does.
        checkInternet = NetworkChecking.isConnected(AfterRegUCCompleteUnivesityCourseInfoActivity.this);
        if (checkInternet) {

            // Six path segments and no id; for example country 3, university 0, college 12, course
            // 5, detail 7 and user 42 give BASE_URL + REQUEST_STATUS + "/3/0/12/5/7/42".
            String url = AppUrls.BASE_URL + AppUrls.REQUEST_STATUS + "/" + country_id + "/" + university_id + "/" + college_id + "/" + course_id + "/" + course_detail_id + "/" + user_id;


            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.d("REQUESTSTATUS", response);
                                String responceCode = jsonObject.getString("status");

                                if (responceCode.equals("10100")) {


                                    // getString turns a numeric data value into text, so any value
                                    // other than "0", such as 2, marks the course as already
                                    // requested.
                                    if (!jsonObject.getString("data").equals("0")) {

                                        // Setting this label is the only signal onClick uses for
                                        // an existing request; the label stays unchanged when data
                                        // is "0".
                                        request_txt.setText("You have already requested");
                                    }

                                }
                                // A "10200" status leaves the request label unchanged.
                                if (responceCode.equals("10200")) {
                                }

                                if (responceCode.equals("10800")) {


                                    userSessionManager.logoutUser();
                                    // The session is cleared before finish, so the next screen
                                    // sees a logged-out user.
                                    finish();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Request-status failures are silent as well: the dialog is dismissed
                            // and request_txt keeps its layout label.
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
                    // Sends the same session token as the other two requests.
                    headers.put("Authorization-Basic", token);
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet());
                    return headers;
                }
            };

            // Uses the same 500000 ms timeout and default retries as the other requests.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued right after the method is called from onCreate, and before setCompleteDate
            // queues its own request.
            NetworkChecking.requestQueue(AfterRegUCCompleteUnivesityCourseInfoActivity.this).add(stringRequest);


        } else {
            // Without a connection the request label is never checked, so a later tap goes on to
            // the application_cnt checks.
            Snackbar.make(AfterRegUCCompleteUnivesityCourseInfoActivity.this.getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }


}
