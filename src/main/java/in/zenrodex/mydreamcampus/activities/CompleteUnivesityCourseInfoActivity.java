/*
 * Shows the full details of one university course and lets the user act on it. onCreate reads the
 * user's session and the launching intent's extras into fields, binds and styles the views, and
 * then sends two GET requests whose URLs are built from those fields. One response only relabels
 * the request button. The other fills or hides the fee, duration, test, scholarship and
 * description views and stores the brochure path that the click handler later opens. Clicks go to
 * the about screen, the payment screen, or an external viewer for the authorization letter or
 * brochure. The responses and the click handler share state only through fields.
 */
package in.zenrodex.mydreamcampus.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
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
 * The activity is its own click listener, so one onClick method serves every clickable view. It
 * tells the views apart by comparing references against the bound fields, which therefore must be
 * assigned before any click can arrive.
 */
public class CompleteUnivesityCourseInfoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Identifiers copied from the launching intent. They become the path segments of both GET URLs
     * and the values of the POST body, so the order in which they are joined into a URL matters to
     * the server.
     */
    String category_id = "",university_id = "",country_id = "",college_id = "",course_id = "",course_detail_id = "",university_log_url = "";
    /**
     * Loaded once in onCreate and applied to every text view bound there, so all headings and
     * contents share one font.
     */
    Typeface typeface;
    TextView type_of_course_head, type_of_course_content,scholarship_education_head,scholarship_education_content,about_txt,authorization_txt;
    TextView time_details_head, full_time_head, full_time_content, no_of_semesters_head, no_of_semesters_content, no_of_levels_content, no_of_levels_head, application_reg_fee_head,application_reg_fee_content, international_fee_head, international_fee_content, intake_head, intake_content, national_fee_head, national_fee_content, installments_head, installments_content, other_details_head, accomodation_head, accomodation_content, scholarships_head, scholarships_content,scholarship_eligible_head,scholarship_eligible_content,qualification_percentage_head,qualification_percentage_content,ielts_yes_no_head,ielts_yes_no_content,toefl_yes_no_head,toefl_yes_no_content,gre_yes_no_head,gre_yes_no_content,gmat_yes_no_head,gmat_yes_no_content,sat_yes_no_head,sat_yes_no_content,ielts_band_head, ielts_band_content,eligible_percentage_head,eligible_percentage_content, course_description_head,scholarship_description_head,scholarship_description_content,brochure_txt,request_txt,toolbar_title,course_description_contnet,toefl_band_head,toefl_band_content,gre_band_head,gre_band_content,gmat_band_head,gmat_band_content,sat_band_head,sat_band_content,part_time_head,part_time_content;
    /**
     * Created in onCreate. Each request's error listener dismisses it, and dismissing a dialog
     * that is not showing has no effect.
     */
    ProgressDialog progressDialog;
    /**
     * User details come from the session map, send_university_id is chosen in onCreate from the
     * university and college ids, and count is filled from the course response.
     */
    String user_id = "", user_email = "", user_name = "", user_phone = "",send_university_id = "",profile_status = "",university_info_id = "",id = "",about_id = "",about_type = "",university_name = "",course_name = "",specialization_name = "",url_pdf = "",token = "",count = "";
    /**
     * Reassigned at the start of each request method, so it reflects only the most recent
     * connectivity check.
     */
    private boolean checkInternet;
    UserSessionManager session;
    TableLayout time_table;
    LinearLayout about_uni_bt,authorization_bt;
    ImageView close,university_iv;
    WebView webView;
    /**
     * data keeps the raw description HTML last loaded into the WebView. brochure stays "" until
     * the course response arrives, and the brochure click does nothing while it is empty.
     */
    String data,brochure = "";
    UserSessionManager userSessionManager;
    /**
     * Holds the SystemClock.elapsedRealtime() value of the last accepted request tap. It starts at
     * 0, so the first tap passes once the device has been up more than 5000 ms.
     */
    private long mLastClickTime = 0;

    /**
     * Setup runs in a fixed order: session values, then intent extras, then view binding, then the
     * two requests. The requests go last because their listeners write into views that must
     * already be bound. The intent must carry extras, and university_id and url_pdf must be
     * non-null, because equals and length are called on them directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_univesity_course_info);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
        userSessionManager =new UserSessionManager(getApplicationContext());
        // The session map supplies the user fields and the access key. Each value is read by its
        // key, and the key names differ from the field names in one place: user_mobile fills
        // user_phone.
        HashMap<String, String> users = userSessionManager.getUserDetails();
        user_id = users.get("user_id");
        user_name = users.get("user_name");
        user_email = users.get("user_email");
        user_phone = users.get("user_mobile");
        // The access key becomes the Authorization-Basic header of every request this screen
        // sends, so an empty or stale key affects all three request methods alike.
        token = users.get("access_key");
        profile_status = users.get("profile_status");
        // getExtras() returns null when the intent carries no extras, and the getString calls
        // below would then throw a NullPointerException before any view is bound.
        final Bundle bundle = getIntent().getExtras();
        category_id = bundle.getString("category_id");
        university_id = bundle.getString("university_id");
        country_id = bundle.getString("country_id");
        college_id = bundle.getString("college_id");
        course_id = bundle.getString("course_id");
        course_detail_id = bundle.getString("course_detail_id");
        university_log_url = bundle.getString("university_log_url");
        about_id = bundle.getString("about_id");
        about_type = bundle.getString("about_type");
        university_name = bundle.getString("university_name");
        url_pdf = bundle.getString("url_pdf");
        course_name = bundle.getString("course_name");
        specialization_name = bundle.getString("specialization_name");
        id = bundle.getString("id");
        Log.d("COMPLETEURL", "dfsafafafaf "+url_pdf);
        // Picks the id sent as university_info_id in the POST body. For example, university_id "0"
        // with college_id "12" gives "12", and university_id "7" gives "7" whatever the college id
        // is. The GET URLs still use university_id and college_id separately.
        if (university_id.equals("0")) {
            send_university_id = college_id;
        }else{
            send_university_id = university_id;
        }
        // Only the message and style are set here. The dialog is referenced again only in the
        // error listeners.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);
        // Typeface.createFromAsset reads the font file from the APK's assets and throws if the
        // file is not there, which would stop onCreate before any view is bound.
        typeface = Typeface.createFromAsset(getAssets(),"leelawad.ttf");
        // time_table and time_details_head have their visibility switched together later,
        // depending on whether the duration list in the response is empty.
        time_table = findViewById(R.id.time_table);
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setFixedFontFamily(String.valueOf(typeface));

        // Each heading and content view is bound and given the shared typeface. The content texts
        // keep their layout defaults until setCompleteDate's response overwrites or hides them.
        time_details_head = findViewById(R.id.time_details_head);
        time_details_head.setTypeface(typeface);
        full_time_head = findViewById(R.id.full_time_head);
        full_time_head.setTypeface(typeface);
        full_time_content = findViewById(R.id.full_time_content);
        toolbar_title= findViewById(R.id.toolbar_title);
        full_time_content.setTypeface(typeface);
        toolbar_title.setTypeface(typeface);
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
        // brochure_txt and request_txt act both as labels and as buttons. Their clicks go to
        // onClick because this activity is the listener.
        brochure_txt.setOnClickListener(this);
        request_txt = findViewById(R.id.request_txt);
        request_txt.setTypeface(typeface);
        request_txt.setOnClickListener(this);
        type_of_course_head = findViewById(R.id.type_of_course_head);
        type_of_course_head.setTypeface(typeface);
        type_of_course_content = findViewById(R.id.type_of_course_content);
        type_of_course_content.setTypeface(typeface);

        scholarship_education_head = findViewById(R.id.scholarship_education_head);
        scholarship_education_head.setTypeface(typeface);
        scholarship_education_content = findViewById(R.id.scholarship_education_content);
        scholarship_education_content.setTypeface(typeface);

        about_txt = findViewById(R.id.about_txt);
        about_txt.setTypeface(typeface);
        authorization_txt = findViewById(R.id.authorization_txt);
        authorization_txt.setTypeface(typeface);

        // The toolbar shows the specialization name passed by the caller, not a value from the
        // server.
        toolbar_title.setText(specialization_name);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        university_iv = findViewById(R.id.university_iv);
        // Picasso loads the logo asynchronously and shows the app icon until the image arrives.
        // fit() waits until the ImageView has been measured and resizes the image to its bounds.
        Picasso.with(this)
                .load(university_log_url)
                .placeholder(R.drawable.app_icon)
                .fit()
                .into(university_iv);

        about_uni_bt = findViewById(R.id.about_uni_bt);
        about_uni_bt.setOnClickListener(this);

        authorization_bt = findViewById(R.id.authorization_bt);
        authorization_bt.setOnClickListener(this);
        // The authorization button shows only for a non-empty url_pdf that differs from the bare
        // BASE_URL (an empty letter). The click handler repeats only the emptiness check.
        if (url_pdf.length()!=0&&!url_pdf.equals(AppUrls.BASE_URL)){
            authorization_bt.setVisibility(View.VISIBLE);
        }else{
            authorization_bt.setVisibility(View.GONE);
        }
        // Both requests are asynchronous and go through the same queue, so their responses can
        // arrive in either order. findRequestStatus only touches request_txt and shows toasts,
        // while setCompleteDate fills the other views, so the arrival order does not change what
        // ends up on screen.
        findRequestStatus();
        setCompleteDate();
    }

    /**
     * Asks the server whether this user already has a request for the course and relabels the
     * request button if so. When offline it shows a snackbar instead and does not try again later.
     */
    private void findRequestStatus() {
        checkInternet = NetworkChecking.isConnected(this);
        if (checkInternet) {
            // The segments are joined in a fixed order: country, university, college, course,
            // course detail, id, user. For example, 5, 0, 12, 3, 40, 9 and 101 give BASE_URL +
            // REQUEST_STATUS + "/5/0/12/3/40/9/101". An empty extra leaves an empty segment, "//".
            final String COMPLETE_URL = AppUrls.BASE_URL + AppUrls.REQUEST_STATUS + "/" + country_id + "/" + university_id + "/" + college_id + "/" + course_id + "/" + course_detail_id + "/" + id + "/" + user_id;
            Log.d("REQUESTSTATUS ", "URL " + COMPLETE_URL);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, COMPLETE_URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // A body that is not JSON, or that has no status key, throws a
                                // JSONException. It is caught below and only printed, so the
                                // screen stays as it was.
                                JSONObject jsonObject = new JSONObject(response);
                                Log.d("REQUESTSTATUS", response);
                                String responceCode = jsonObject.getString("status");
                                // A 10100 status always shows the toast. After that, any data
                                // value other than "0" relabels the button, and "0" keeps the
                                // layout's label. The relabelled button still responds to taps.
                                if (responceCode.equals("10100")) {
                                    Toast.makeText(CompleteUnivesityCourseInfoActivity.this, "Your request updated Successfully. We will get back to you", Toast.LENGTH_SHORT).show();
                                    String data = jsonObject.getString("data");
                                    if (!data.equals("0")) {
                                        request_txt.setText("You have already requested");
                                    }
                                }
                                if (responceCode.equals("10200")) {
                                }
                                // A 10800 status clears the session and closes this screen. The
                                // other two response listeners handle 10800 the same way.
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
                    // Every Volley error ends with only the dialog dismissal, because the type
                    // checks that follow take no further action.
                    progressDialog.dismiss();
                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    } else if (error instanceof AuthFailureError) {
                    } else if (error instanceof ServerError) {
                    } else if (error instanceof NetworkError) {
                    } else if (error instanceof ParseError) {
                    }
                }
            }) {
                // Adds the JSON content type and the session token to the request. The same header
                // set is built in all three request methods.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    return headers;
                }
            };
            // The initial timeout is 500000 ms, with one retry and the default backoff multiplier
            // of 1. The retry's timeout grows to 500000 + 500000 × 1 = 1000000 ms, so a dead
            // server can take 1500 s before the error listener runs.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    500000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The request goes to the queue returned by NetworkChecking. Nothing here cancels it,
            // so the listeners can still run after this screen has finished.
            NetworkChecking.requestQueue(this).add(stringRequest);
        } else {
            // Without a connection no request is queued, and the snackbar is attached to the
            // window's root view.
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * Fetches the full course record and shows it. Each piece of the response either fills its
     * views or hides them, and a brochure path is stored for the click handler.
     */
    private void setCompleteDate() {
        checkInternet = NetworkChecking.isConnected(this);
        if (checkInternet) {
            // The path has the same id segments as the status URL, with a fixed "/1/" segment
            // before them. For example, ids 5, 0, 12, 3, 40, 9 and 101 give BASE_URL +
            // COMPLETE_UNIVERSITY_COURSE1 + "/1/5/0/12/3/40/9/101".
            final String COMPLETE_URL = AppUrls.BASE_URL + AppUrls.COMPLETE_UNIVERSITY_COURSE1 + "/1/" + country_id + "/" + university_id + "/" + college_id + "/" + course_id + "/" + course_detail_id + "/" + id + "/" + user_id;
            Log.d("sadadURLINFO------", COMPLETE_URL);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, COMPLETE_URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.d("COMPLETEINFI", response);
                                String responceCode = jsonObject.getString("status");
                                // data must contain getPointFullDetails, getPointDurationDetails,
                                // getUniversityRow and getRequestApplicationCount, and they are
                                // read in that order. A missing key throws, which skips everything
                                // after it but leaves the views already set as they are.
                                if (responceCode.equals("10100")) {
                                    JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                                    JSONObject getPointFullDetails = dataJsonObject.getJSONObject("getPointFullDetails");
                                    Log.d("DATACABLE", getPointFullDetails.toString());
                                    // The flags arrive as strings. Only the exact value "1" counts
                                    // as yes in the checks below.
                                    String accomodation = getPointFullDetails.getString("accomodation");
                                    String scholarships = getPointFullDetails.getString("scholarships");
                                    String ielts = getPointFullDetails.getString("ielts");
                                    String toefl = getPointFullDetails.getString("toefl");
                                    String gre = getPointFullDetails.getString("gre");
                                    String gmat = getPointFullDetails.getString("gmat");
                                    String sat = getPointFullDetails.getString("sat");

                                    // Kept in a field so that onClick can build the download link.
                                    // An empty path hides the brochure button, and any other value
                                    // shows it.
                                    brochure = getPointFullDetails.getString("brochure");
                                    if (brochure.equals("")){
                                        brochure_txt.setVisibility(View.GONE);
                                    }else{
                                        brochure_txt.setVisibility(View.VISIBLE);
                                    }
                                    Log.d("BROWWWWWWWWWW",brochure);

                                    // The course type view is filled from the no_of_levels key.
                                    type_of_course_content.setText(getPointFullDetails.getString("no_of_levels"));
                                    // Only "1" shows "Yes". Any other value, "0" included, hides
                                    // both the heading and the content, and the "No" text is set
                                    // on a view that is already hidden.
                                    if (accomodation.equals("1")) {
                                        accomodation_content.setText("Yes");
                                    } else {
                                        accomodation_head.setVisibility(View.GONE);
                                        accomodation_content.setVisibility(View.GONE);
                                        accomodation_content.setText("No");
                                    }
                                    if (scholarships.equals("1")) {
                                        scholarships_content.setText("Yes");
                                    } else {
                                        scholarships_head.setVisibility(View.GONE);
                                        scholarships_content.setVisibility(View.GONE);
                                        scholarships_content.setText("No");
                                    }
                                    scholarship_eligible_content.setText(getPointFullDetails.getString("scholarships_education"));
                                    // The same pattern repeats for IELTS, TOEFL, GRE, GMAT and
                                    // SAT. "1" shows "Yes" and the band, and anything else hides
                                    // all four views. The band key is read in both branches, so it
                                    // must be present even when the test is not required, or the
                                    // exception skips the rest.
                                    if (ielts.equals("1")) {
                                        ielts_yes_no_content.setText("Yes");
                                        ielts_band_content.setText(getPointFullDetails.getString("ielts_band"));
                                    } else {
                                        ielts_band_head.setVisibility(View.GONE);
                                        ielts_band_content.setVisibility(View.GONE);
                                        ielts_yes_no_head.setVisibility(View.GONE);
                                        ielts_yes_no_content.setVisibility(View.GONE);
                                        ielts_yes_no_content.setText("No");
                                        ielts_band_content.setText(getPointFullDetails.getString("ielts_band"));
                                    }
                                    if (toefl.equals("1")) {
                                        toefl_yes_no_content.setText("Yes");
                                        toefl_band_content.setText(getPointFullDetails.getString("toefl_band"));
                                    } else {
                                        toefl_band_head.setVisibility(View.GONE);
                                        toefl_band_content.setVisibility(View.GONE);
                                        toefl_yes_no_head.setVisibility(View.GONE);
                                        toefl_yes_no_content.setVisibility(View.GONE);
                                        toefl_yes_no_content.setText("No");
                                        toefl_band_content.setText(getPointFullDetails.getString("toefl_band"));
                                    }
                                    if (gre.equals("1")) {
                                        gre_yes_no_content.setText("Yes");
                                        gre_band_content.setText(getPointFullDetails.getString("gre_band"));
                                    } else {
                                        gre_band_head.setVisibility(View.GONE);
                                        gre_band_content.setVisibility(View.GONE);
                                        gre_yes_no_head.setVisibility(View.GONE);
                                        gre_yes_no_content.setVisibility(View.GONE);
                                        gre_yes_no_content.setText("No");
                                        gre_band_content.setText(getPointFullDetails.getString("gre_band"));
                                    }
                                    if (gmat.equals("1")) {
                                        gmat_yes_no_content.setText("Yes");
                                        gmat_band_content.setText(getPointFullDetails.getString("gmat_band"));
                                    } else {
                                        gmat_band_head.setVisibility(View.GONE);
                                        gmat_band_content.setVisibility(View.GONE);
                                        gmat_yes_no_head.setVisibility(View.GONE);
                                        gmat_yes_no_content.setVisibility(View.GONE);
                                        gmat_yes_no_content.setText("No");
                                        gmat_band_content.setText(getPointFullDetails.getString("gmat_band"));
                                    }
                                    if (sat.equals("1")) {
                                        sat_yes_no_content.setText("Yes");
                                        sat_band_content.setText(getPointFullDetails.getString("sat_band"));
                                    } else {
                                        sat_band_head.setVisibility(View.GONE);
                                        sat_band_content.setVisibility(View.GONE);
                                        sat_yes_no_head.setVisibility(View.GONE);
                                        sat_yes_no_content.setVisibility(View.GONE);
                                        sat_yes_no_content.setText("No");
                                        sat_band_content.setText(getPointFullDetails.getString("sat_band"));
                                    }
                                    // The education key picks a label that prefixes both
                                    // percentages. For example, "3" with percentage "60" shows
                                    // "Bachelor of Degree - 60". Keys outside "1" to "8" leave
                                    // both views with their layout text.
                                    String edu_key_str = getPointFullDetails.getString("education_key");
                                    if (edu_key_str.equals("1")) {
                                        eligible_percentage_content.setText("SSC - " + getPointFullDetails.getString("percentage"));
                                        scholarship_education_content.setText("SSC - " + getPointFullDetails.getString("scholarships_percentage"));
                                    }
                                    if (edu_key_str.equals("2")) {
                                        eligible_percentage_content.setText("Intermediate - " + getPointFullDetails.getString("percentage"));
                                        scholarship_education_content.setText("Intermediate - " + getPointFullDetails.getString("scholarships_percentage"));
                                    }
                                    if (edu_key_str.equals("3")) {
                                        eligible_percentage_content.setText("Bachelor of Degree - " + getPointFullDetails.getString("percentage"));
                                        scholarship_education_content.setText("Bachelor of Degree - " + getPointFullDetails.getString("scholarships_percentage"));
                                    }
                                    if (edu_key_str.equals("4")) {
                                        eligible_percentage_content.setText("Masters - " + getPointFullDetails.getString("percentage"));
                                        scholarship_education_content.setText("Masters - " + getPointFullDetails.getString("scholarships_percentage"));
                                    }
                                    if (edu_key_str.equals("5")) {
                                        eligible_percentage_content.setText("PhD - " + getPointFullDetails.getString("percentage"));
                                        scholarship_education_content.setText("PhD - " + getPointFullDetails.getString("scholarships_percentage"));
                                    }
                                    if (edu_key_str.equals("6")) {
                                        eligible_percentage_content.setText("Diploma - " + getPointFullDetails.getString("percentage"));
                                        scholarship_education_content.setText("Diploma - " + getPointFullDetails.getString("scholarships_percentage"));
                                    }
                                    if (edu_key_str.equals("7")) {
                                        eligible_percentage_content.setText("Post graduate diploma - " + getPointFullDetails.getString("percentage"));
                                        scholarship_education_content.setText("Post graduate diploma - " + getPointFullDetails.getString("scholarships_percentage"));
                                    }
                                    if (edu_key_str.equals("8")) {
                                        eligible_percentage_content.setText("Credit - " + getPointFullDetails.getString("percentage"));
                                        scholarship_education_content.setText("Credit - " + getPointFullDetails.getString("scholarships_percentage"));
                                    }

                                    // The description is rendered twice: as HTML text in the
                                    // TextView, and as a page in the WebView with JavaScript
                                    // enabled and an empty base URL. The two-argument fromHtml
                                    // with FROM_HTML_MODE_COMPACT exists only from API 24, so
                                    // older devices use the one-argument form.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        course_description_contnet.setText(Html.fromHtml(getPointFullDetails.getString("description"), Html.FROM_HTML_MODE_COMPACT));
                                        data = getPointFullDetails.getString("description");
                                        webView.getSettings().setJavaScriptEnabled(true);
                                        webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
                                    } else {
                                        course_description_contnet.setText(Html.fromHtml(getPointFullDetails.getString("description")));
                                        data = getPointFullDetails.getString("description");
                                        webView.getSettings().setJavaScriptEnabled(true);
                                        webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
                                    }

                                    // A notes value of exactly "0" hides the scholarship
                                    // description. Any other value is rendered as HTML, using the
                                    // same API 24 split as the course description.
                                    if (getPointFullDetails.getString("scholarships_notes").equals("0")) {
                                        scholarship_description_head.setVisibility(View.GONE);
                                        scholarship_description_content.setVisibility(View.GONE);
                                    }else {
                                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                                            scholarship_description_content.setText(Html.fromHtml(getPointFullDetails.getString("scholarships_notes"),Html.FROM_HTML_MODE_COMPACT));
                                        }else {
                                            scholarship_description_content.setText(Html.fromHtml(getPointFullDetails.getString("scholarships_notes")));
                                        }
                                    }
                                    // An empty duration list hides the table and its heading.
                                    // Otherwise both are made visible before the loop fills them.
                                    JSONArray getPointDurationDetails = dataJsonObject.getJSONArray("getPointDurationDetails");
                                    if (getPointDurationDetails.length() != 0) {
                                        time_table.setVisibility(View.VISIBLE);
                                        time_details_head.setVisibility(View.VISIBLE);
                                        // Each entry writes into the same views, so the last
                                        // entry's values are what remain. For example, entries "2"
                                        // Y and then "18" M leave "18 Months".
                                        for (int i1 = 0; i1 < getPointDurationDetails.length(); i1++) {
                                            JSONObject durationDetail = getPointDurationDetails.getJSONObject(i1);
                                            String duration_type = durationDetail.getString("duration_type");
                                            // Y, M and D choose the unit word. Any other type
                                            // leaves full_time_content with the previous entry's
                                            // text or its layout text.
                                            if (duration_type.equals("Y")) {
                                                full_time_content.setText(durationDetail.getString("duration_days")+" Years");
                                            }
                                            if (duration_type.equals("M")) {
                                                full_time_content.setText(durationDetail.getString("duration_days")+" Months");
                                            }
                                            if (duration_type.equals("D")) {
                                                full_time_content.setText(durationDetail.getString("duration_days")+" Days");
                                            }

                                            no_of_semesters_content.setText(durationDetail.getString("no_of_sems"));
                                            String reg_fee = durationDetail.getString("application_fee");
                                            // A fee of "0" hides the fee row. Otherwise it shows
                                            // the non-local currency and the fee, for example
                                            // "USD" and "100" give "USD 100". A later entry with a
                                            // non-zero fee sets the text but does not make a row
                                            // hidden earlier visible again.
                                            if (reg_fee.equals("0")) {
                                                application_reg_fee_head.setVisibility(View.GONE);
                                                application_reg_fee_content.setVisibility(View.GONE);

                                            } else {
                                                application_reg_fee_content.setText(durationDetail.getString("currency_non_local") + " " + reg_fee);
                                            }
                                            // The international fee uses the non-local currency
                                            // and fee, while the national fee uses the local
                                            // currency and fee.
                                            international_fee_content.setText(durationDetail.getString("currency_non_local") + " " + durationDetail.getString("non_local_fee"));
                                            intake_content.setText(durationDetail.getString("intake"));
                                            national_fee_content.setText(durationDetail.getString("currency") + " " + durationDetail.getString("local_fee"));
                                            installments_content.setText(durationDetail.getString("no_of_installment"));

                                        }
                                    } else {
                                        time_table.setVisibility(View.GONE);
                                        time_details_head.setVisibility(View.GONE);
                                    }
                                    // Every university key is read with getString, so each one
                                    // must exist. Otherwise the exception stops processing before
                                    // the request count is read.
                                    JSONObject getUniversityRow = dataJsonObject.getJSONObject("getUniversityRow");
                                    Log.d("BROUCHERRR", getUniversityRow.toString());

                                    // The local id, and country_id a few lines below, shadow the
                                    // fields of the same name inside this block. The fields keep
                                    // the intent values that the URLs and the POST body use.
                                    String id = getUniversityRow.getString("id");
                                    String name = getUniversityRow.getString("name");
                                    String created_user_id = getUniversityRow.getString("created_user_id");
                                    String logo = getUniversityRow.getString("logo");
                                    String about = getUniversityRow.getString("about");
                                    String email = getUniversityRow.getString("email");
                                    String mobile = getUniversityRow.getString("mobile");
                                    String address = getUniversityRow.getString("address");
                                    String website = getUniversityRow.getString("website");
                                    String letter = getUniversityRow.getString("letter");
                                    String video = getUniversityRow.getString("video");
                                    String application_form = getUniversityRow.getString("application_form");
                                    String address1 = getUniversityRow.getString("address1");
                                    String address2 = getUniversityRow.getString("address2");
                                    String country_id = getUniversityRow.getString("country_id");
                                    String state_id = getUniversityRow.getString("state_id");
                                    String district_id = getUniversityRow.getString("district_id");
                                    String city_id = getUniversityRow.getString("city_id");
                                    String pincode = getUniversityRow.getString("pincode");
                                    String office_no1 = getUniversityRow.getString("office_no1");
                                    String office_no2 = getUniversityRow.getString("office_no2");
                                    String faxnumber = getUniversityRow.getString("faxnumber");
                                    String description = getUniversityRow.getString("description");
                                    String status = getUniversityRow.getString("status");
                                    String create_date_time = getUniversityRow.getString("create_date_time");
                                    String country_name = getUniversityRow.getString("country_name");
                                    String state_name = getUniversityRow.getString("state_name");
                                    String district_name = getUniversityRow.getString("district_name");
                                    String city_name = getUniversityRow.getString("city_name");

                                    // Read last from the response and kept in the count field.
                                    JSONObject countRequestJsonObject = dataJsonObject.getJSONObject("getRequestApplicationCount");
                                    count = countRequestJsonObject.getString("count");
                                }
                                // A 10200 status only shows a toast and leaves every view at its
                                // layout default.
                                if (responceCode.equals("10200")) {
                                    Toast.makeText(CompleteUnivesityCourseInfoActivity.this, "No inforamtion found..!", Toast.LENGTH_SHORT).show();
                                }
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
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    return headers;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    500000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            NetworkChecking.requestQueue(this).add(stringRequest);
        } else {
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Each check is a separate if statement, and only one view can match a given click. The close
     * button finishes the screen.
     */
    @Override
    public void onClick(View view) {
        if (view == close) {
            finish();
        }
        // The about screen gets about_id under the university_id key, together with the content
        // type from the intent and a fixed type of "1".
        if (view == about_uni_bt) {
            final Intent intent = new Intent(this, AboutUniversityActivity.class);
            intent.putExtra("university_id", about_id);
            intent.putExtra("type_of_content", about_type);
            intent.putExtra("type", "1");
            intent.putExtra("university_name", university_name);
            startActivity(intent);

        }
        // elapsedRealtime is monotonic, so changing the wall clock does not affect the window. The
        // timestamp moves only when a tap is accepted, so ignored taps do not extend the window.
        // For example, taps at 10000, 12000 and 15000 ms: the second is ignored and the third
        // opens the screen.
        if (view == request_txt) {
            // ignore repeated taps within 5 seconds
            if (SystemClock.elapsedRealtime() - mLastClickTime < 5000){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The payment screen receives only the user's id, name, email and phone, with no
            // course or university ids.
            final Intent intent = new Intent(this, PayMentGateWay.class);
            intent.putExtra("user_id",user_id);
            intent.putExtra("user_name",user_name);
            intent.putExtra("user_email",user_email);
            intent.putExtra("user_phone",user_phone);
            startActivity(intent);
        }
        // The authorization letter is opened from url_pdf exactly as given, with no BASE_URL
        // prefix, in whatever app handles ACTION_VIEW for that URI.
        if (view == authorization_bt) {
            if (url_pdf.length()!=0){
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_pdf));
                startActivity(browserIntent);
            }
        }
        // The brochure path from the server is relative, so BASE_URL is put in front of it before
        // the viewer is opened.
        if (view == brochure_txt) {
            if (brochure.length()!=0){
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUrls.BASE_URL+brochure));
                startActivity(browserIntent);
            }
        }
    }

    /**
     * POSTs an application for this course as a JSON body, with the same headers and retry policy
     * as the GET requests. A 10100 status opens MyRequestFormActivity, 10200 shows a toast, and
     * 10800 logs the user out.
     */
    private void requestForm() {
        checkInternet = NetworkChecking.isConnected(this);
        if (checkInternet) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUrls.BASE_URL + AppUrls.SEND_REQUEST,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.d("SENDREQUESTSTATUS", response);
                                String responceCode = jsonObject.getString("status");
                                if (responceCode.equals("10100")) {
                                    Intent intent = new Intent(CompleteUnivesityCourseInfoActivity.this,MyRequestFormActivity.class);
                                    startActivity(intent);
                                }
                                if (responceCode.equals("10200")) {
                                    Toast.makeText(CompleteUnivesityCourseInfoActivity.this, "No inforamtion found..!", Toast.LENGTH_SHORT).show();
                                }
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
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("country_id", country_id);
                    params.put("university_id", university_id);
                    params.put("college_id", college_id);
                    params.put("course_types_id", course_id);
                    params.put("course_details_id", course_detail_id);
                    params.put("university_info_id", send_university_id);
                    params.put("student_id", user_id);
                    // String.getBytes() with no argument uses the platform default charset, which
                    // is UTF-8 on Android, and the header above declares the body as JSON.
                    return new JSONObject(params).toString().getBytes();
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    return headers;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    500000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            NetworkChecking.requestQueue(this).add(stringRequest);
        } else {
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }



    /**
     * The default back handling runs first, and the finish() after it ends this screen the same
     * way the close button does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
