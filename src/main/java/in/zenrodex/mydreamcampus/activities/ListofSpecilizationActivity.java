/*
 * Shows the specializations one course offers at a university or college, loaded from the server,
 * together with the institution's logo, a link to its about page and an optional authorization
 * letter. onCreate reads the ids passed in the launching intent's extras, sets up the views,
 * builds one request URL from them and calls specializationList. That method sends a GET with the
 * session's access key and, on status "10100", fills the model list, sets pdf_url and attaches a
 * new adapter. onClick reads pdf_url and the about ids, so the authorization button opens a
 * document only after a response has set that field.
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
import in.zenrodex.mydreamcampus.adapters.ListofSpecializationsAdapter;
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

public class ListofSpecilizationActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView list_specilization_recyclerview;
    ProgressDialog progressDialog;
    private boolean checkInternet;
    UserSessionManager session;
    private EndlessRecyclerViewScrollListener scrollListener;
    TextView title_list_of_courses, toolbar_title, about_txt, authorization_txt;
    ListofSpecializationsAdapter listofSpecializationsAdapter;
    /**
     * Values copied from the launching intent's extras in onCreate; url is built once from the
     * five ids and reused by every specializationList call.
     */
    String category_id = "", country_id = "", university_id = "", course_id = "", course_name = "", university_log_url = "", college_id = "", url = "", university_name = "", about_type = "", about_id = "";
    Typeface typeface, typeface2;
    ImageView university_logo_iv;
    /**
     * Backing list handed to the adapter; specializationList clears it at the start of each load,
     * so a reload replaces the rows instead of appending to them.
     */
    ArrayList<AfterRegUCListofSpecializationsModel> listofSpecializationsModelArrayList = new ArrayList<>();
    int defaultPageNo = 0;
    ImageView close;
    /**
     * Full link to the authorization letter, BASE_URL plus the server's "letter" path; it stays ""
     * until a response sets it, and onClick treats "" as no document.
     */
    String pdf_url = "";
    /**
     * Session access key, read once in onCreate and sent as the Authorization-Basic header on each
     * request.
     */
    String token = "";
    LinearLayout about_uni_specilization_bt, authorization_specilization_bt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listof_specilization);

        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());

        // Every value below comes from the launching intent's extras, and Bundle.getString gives
        // null for a key the caller did not put.
        Bundle bundle = getIntent().getExtras();
        category_id = bundle.getString("category_id");
        country_id = bundle.getString("country_id");
        university_id = bundle.getString("university_id");
        course_id = bundle.getString("course_id");
        course_name = bundle.getString("course_name");
        university_log_url = bundle.getString("university_log_url");
        college_id = bundle.getString("college_id");
        university_name = bundle.getString("university_name");
        about_type = bundle.getString("about_type");
        about_id = bundle.getString("about_id");
        // Both fonts load from the app's assets; the bold typeface2 is applied only to the
        // heading.
        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");
        typeface2 = Typeface.createFromAsset(getAssets(), "leelawadeebold.ttf");
        title_list_of_courses = findViewById(R.id.title_list_of_courses);
        toolbar_title = findViewById(R.id.toolbar_title);
        title_list_of_courses.setTypeface(typeface2);
        toolbar_title.setTypeface(typeface);
        title_list_of_courses.setText("Specializations in " + bundle.getString("name"));
        toolbar_title.setText(course_name);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);
        session = new UserSessionManager(this);
        HashMap<String, String> user = session.getUserDetails();
        token = user.get("access_key");
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        about_txt = findViewById(R.id.about_txt);
        about_txt.setTypeface(typeface);
        authorization_txt = findViewById(R.id.authorization_txt);
        authorization_txt.setTypeface(typeface);
        authorization_specilization_bt = findViewById(R.id.authorization_specilization_bt);
        authorization_specilization_bt.setOnClickListener(this);
        about_uni_specilization_bt = findViewById(R.id.about_uni_specilization_bt);
        about_uni_specilization_bt.setOnClickListener(this);
        university_logo_iv = findViewById(R.id.university_logo_iv);
        // Picasso loads the logo asynchronously, shows the app icon until it arrives and fit()
        // scales it to the ImageView's measured size.
        Picasso.with(this).load(university_log_url).placeholder(R.drawable.app_icon).fit().into(university_logo_iv);
        list_specilization_recyclerview = findViewById(R.id.list_specilization_recyclerview);
        list_specilization_recyclerview.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list_specilization_recyclerview.setLayoutManager(layoutManager);
        // onLoadMore ignores the page and item count it receives and re-runs specializationList
        // against the same url, which clears and reloads the whole list.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                specializationList();
            }
        };
        // A "type" of "University" picks the university endpoint and any other value the college
        // one; both take the same five segments in the same order, e.g. ids 3, 7, 12, 0, 45 give
        // BASE_URL + endpoint + "/3/7/12/0/45". The "type" extra must be present, since equals on
        // a null string throws NullPointerException.
        if (getIntent().getExtras().getString("type").equals("University")) {
            url = AppUrls.BASE_URL + AppUrls.LIST_OF_SPECIALIAZTION + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id + "/" + course_id;
        } else {
            url = AppUrls.BASE_URL + AppUrls.LIST_OF_SPECIALIAZTION_COLLEGE + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id + "/" + course_id;
        }

        Log.d("urlsssssssssssssssss", url);
        // The request is asynchronous, so the list appears only when onResponse runs on the main
        // thread.
        specializationList();
    }


    /**
     * When offline it shows a Snackbar and sends nothing, leaving the list cleared; otherwise it
     * shows the progress dialog and queues one GET whose callbacks parse the reply or report
     * failure.
     */
    private void specializationList() {
        listofSpecializationsModelArrayList.clear();
        checkInternet = NetworkChecking.isConnected(this);
        if (checkInternet) {
            progressDialog.show();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString throws JSONException when "status" is missing, and the catch
                        // below still dismisses the dialog; the dialog is dismissed before the
                        // status is checked, so it closes whatever the status is.
                        String responceCode = jsonObject.getString("status");
                        progressDialog.dismiss();
                        // Only status "10100" fills the list here. The
                        // one other status handled is "10800".
                        if (responceCode.equals("10100")) {
                            JSONObject object = jsonObject.getJSONObject("data");

                            // A response carrying getUniversityRow uses that row; otherwise
                            // getCollegeRow is read. Any failure in either block is swallowed,
                            // leaving pdf_url and the button's visibility as they were, so the
                            // records below are still read.
                            if (object.has("getUniversityRow")) {
                                try {
                                    JSONObject letter_object = object.getJSONObject("getUniversityRow");
                                    // An empty "letter" makes pdf_url exactly BASE_URL and hides
                                    // the button; a letter of "uploads/a.pdf" gives BASE_URL +
                                    // "uploads/a.pdf" and shows it.
                                    pdf_url = AppUrls.BASE_URL + letter_object.getString("letter");
                                    Log.d("FDPPPP11111", pdf_url);
                                    // Hide the button when no authorization letter path came back
                                    if (pdf_url.length() == 0 || pdf_url.equals(AppUrls.BASE_URL)) {
                                        authorization_specilization_bt.setVisibility(View.GONE);
                                    } else {
                                        authorization_specilization_bt.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                }
                            } else {
                                try {
                                    // Same letter handling as the university branch, for the
                                    // college row.
                                    JSONObject letter_object = object.getJSONObject("getCollegeRow");
                                    pdf_url = AppUrls.BASE_URL + letter_object.getString("letter");
                                    Log.d("FDPPPP22222222", pdf_url);

                                    if (pdf_url.length() == 0 || pdf_url.equals(AppUrls.BASE_URL)) {
                                        authorization_specilization_bt.setVisibility(View.GONE);
                                    } else {
                                        authorization_specilization_bt.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                }
                            }

                            // A missing records1 array throws JSONException, so no adapter is set.
                            // Each record needs all eight keys; a missing one stops the loop with
                            // the earlier rows in the list but no adapter attached.
                            JSONArray records1 = object.getJSONArray("records1");
                            for (int i = 0; i < records1.length(); i++) {
                                JSONObject records1Object = records1.getJSONObject(i);
                                AfterRegUCListofSpecializationsModel specializationModel = new AfterRegUCListofSpecializationsModel();
                                specializationModel.setId(records1Object.getString("id"));
                                specializationModel.setCountry_id(records1Object.getString("country_id"));
                                specializationModel.setUniversity_id(records1Object.getString("university_id"));
                                specializationModel.setCollege_id(records1Object.getString("college_id"));
                                specializationModel.setCourse_types_id(records1Object.getString("course_types_id"));
                                specializationModel.setCourse_name(records1Object.getString("course_name"));
                                specializationModel.setCourse_details_id(records1Object.getString("course_details_id"));
                                specializationModel.setSpl_name(records1Object.getString("spl_name"));
                                listofSpecializationsModelArrayList.add(specializationModel);
                            }
                            // A fresh adapter is built on each successful load, given the list,
                            // category_id, the logo URL and the pdf_url resolved above.
                            listofSpecializationsAdapter = new ListofSpecializationsAdapter(listofSpecializationsModelArrayList, ListofSpecilizationActivity.this, R.layout.row_listof_specialization, category_id, university_log_url, pdf_url);
                            list_specilization_recyclerview.setAdapter(listofSpecializationsAdapter);
                        }
                        // Checked separately from "10100"; on "10800" logoutUser clears the
                        // session and the screen closes, while any other status leaves the list
                        // empty.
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
                    // Every Volley failure dismisses the dialog and shows "Try Again", whatever
                    // its subtype.
                    progressDialog.dismiss();
                    Toast.makeText(ListofSpecilizationActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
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
                    // The server reads the access key from the custom "Authorization-Basic"
                    // header.
                    Map<String, String> headers = new HashMap<String, String>();

                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet());
                    return headers;
                }

            };
            // Volley runs the request off the main thread and delivers both listeners on the main
            // thread, so the view updates above are made on the UI thread.
            NetworkChecking.requestQueue(this).add(stringRequest);
        } else {
            Snackbar.make(this.getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }


    @Override
    public void onClick(View v) {
        // Separate checks rather than else-if, but v can match at most one of these views.
        if (v == close) {
            finish();
        }
        if (v == about_uni_specilization_bt) {
            // Passes about_id and about_type from the launching intent rather than university_id,
            // with "type" fixed to "1".
            Intent about_university_activity = new Intent(this, AboutUniversityActivity.class);
            about_university_activity.putExtra("university_id", about_id);
            about_university_activity.putExtra("type_of_content", about_type);
            about_university_activity.putExtra("type", "1");
            about_university_activity.putExtra("university_name", university_name);
            startActivity(about_university_activity);
        }
        if (v == authorization_specilization_bt) {
            // Only the initial "" is skipped; once a response has set pdf_url, the link goes to
            // whichever app handles ACTION_VIEW for that URI.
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
