/*
 * Shows a paged list of universities and colleges that match a search key passed in the intent,
 * fetched from the server with Volley. onCreate reads the key and the session token, builds the
 * list and asks for page 1. A scroll listener then watches downward scrolls and, once the last row
 * is on screen, asks universitiesCollegesList for the next page. Each successful response appends
 * rows to one shared ArrayList and sets the adapter again. The scroll listener and the response
 * and error callbacks share loading, userScrolled, defaultPageNo and total_number_of_items, which
 * together allow at most one page request per touch scroll and roll the page number back when a
 * page fails.
 */
package in.zenrodex.mydreamcampus.activities.afterreg;

import android.app.ProgressDialog;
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
import android.widget.RelativeLayout;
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

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.adapters.AfterRegUniversitiesCollegesAdapter;
import in.zenrodex.mydreamcampus.models.AfterRegUniversitiesCollegesModel;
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

public class AfterRegUniversitesCollegesActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView after_reg_universies_colleges_recyclerview;
    LinearLayoutManager layoutManager;
    AfterRegUniversitiesCollegesAdapter afterRegUniversitiesCollegesAdapter;
    /**
     * The backing list for the adapter. Every page's records are appended here and the list is
     * never cleared, so it grows to the full result set.
     */
    ArrayList<AfterRegUniversitiesCollegesModel> afterRegUniversitiesCollegesModelArrayList = new ArrayList<>();
    /**
     * Static, so the value outlives one instance of this activity within the process. The scroll
     * listener records the first visible position here, and each response scrolls back to it.
     */
    private static int displayedposition = 0;
    int totalItemCount, visibleItemCount;
    ImageView close;
    ProgressDialog progressDialog;
    private boolean checkInternet;
    String search_key = "";
    UserSessionManager session;
    String token = "";
    /**
     * Page number sent in the URL. It starts at 1 and goes up by one each time the scroll listener
     * reaches the end of the list, and back by one when the request for that page fails.
     */
    int defaultPageNo = 1;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Set true when the last response reported more total records than the list held, or when a
     * page request failed. Together with userScrolled it lets each touch scroll trigger at most one
     * page request.
     */
    private boolean loading = true;
    /**
     * The server's total_records from the latest successful response. It is 0 until the first one
     * arrives, so before then no scroll can start a page request.
     */
    int total_number_of_items = 0, pastVisiblesItems;
    private boolean userScrolled = true;
    RelativeLayout bottomLayout;
    /**
     * 0 for the first load, which shows the progress dialog. 1 for later pages, which show the
     * bottom loading strip. Only the scroll listener sets it, and nothing sets it back to 0.
     */
    int type_of_request = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_reg_universites_colleges);
        Bundle bundle = getIntent().getExtras();
        // The search key comes from the "search_key" extra and is put into the request URL for
        // every page.
        search_key = bundle.getString("search_key");

        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());


        close = findViewById(R.id.close);
        close.setOnClickListener(this);

        bottomLayout = findViewById(R.id.loadItemsLayout_recyclerView);
        session = new UserSessionManager(AfterRegUniversitesCollegesActivity.this);

        // The session's "access_key" is sent with every request as the Authorization-Basic header.
        token = session.getUserDetails().get("access_key");


        progressDialog = new ProgressDialog(AfterRegUniversitesCollegesActivity.this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);


        after_reg_universies_colleges_recyclerview = findViewById(R.id.after_reg_universies_colleges_recyclerview);
        after_reg_universies_colleges_recyclerview.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(AfterRegUniversitesCollegesActivity.this);
        after_reg_universies_colleges_recyclerview.setLayoutManager(layoutManager);

        afterRegUniversitiesCollegesAdapter = new AfterRegUniversitiesCollegesAdapter(afterRegUniversitiesCollegesModelArrayList,
                AfterRegUniversitesCollegesActivity.this, R.layout.row_after_reg_universities_college);

        // Requests page 1 with type_of_request still 0, before the scroll listener exists, so the
        // first load cannot be doubled by a scroll.
        universitiesCollegesList(defaultPageNo);


        after_reg_universies_colleges_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked. Scrolling up never starts a request.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    displayedposition = pastVisiblesItems;
                    Log.v("SDFASFAFAFAF", "Last Item Wow !" + pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);
                    if (loading && userScrolled) {
                        // Example: with the first visible row at 15, 5 rows on screen and 20
                        // items, 15 + 5 >= 20 holds, so the end of the list is treated as reached.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Both flags drop here. Only a response with more records pending or a
                            // failed page request sets loading again, and only a new touch scroll
                            // sets userScrolled again.
                            loading = false;
                            userScrolled = false;
                            Log.v("SDFASFAFAFAF", "Last Item Wow !" + pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);
                            // The page number rises before the check below, so it also goes up
                            // when only the end-of-results toast is shown.
                            defaultPageNo = defaultPageNo + 1;
                            // Worked example with 25 total records: 20 rows held means 20 < 25, so
                            // the next page is requested. Once 25 rows are held, the toast shows
                            // instead.
                            if (totalItemCount < total_number_of_items) {
                                type_of_request = 1;
                                universitiesCollegesList(defaultPageNo);
                            } else {
                                Toast.makeText(AfterRegUniversitesCollegesActivity.this, R.string.end_of_results, Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The AbsListView constant has the same value, 1, as RecyclerView's dragging
                // state, so this re-arms userScrolled each time the user starts dragging the list.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }
        });


    } // End of OnCreate


    /**
     * Fetches one page and appends its records to the list. The URL path is
     * endpoint/PAGE_SIZE/page/search_key, with search_key encoded as one path segment.
     */
    private void universitiesCollegesList(int defaultPageNo) {
        // The page number goes into the URL as a path segment.
        String pageno = String.valueOf(defaultPageNo);
        checkInternet = NetworkChecking.isConnected(this);
        if (checkInternet) {
            // The first load blocks the screen with the progress dialog. A later page only shows
            // the loading strip below the list.
            if (type_of_request == 0) {
                progressDialog.show();
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }

            // The logged URL shows the raw search_key, while the request below sends it encoded.
            Log.d("URLCHECKONE", AppUrls.BASE_URL + AppUrls.AFTER_REG_SEARCH_KEY_UNIVERSITY + "/" + AppUrls.PAGE_SIZE + "/" + pageno + "/" + search_key);
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    AppUrls.BASE_URL + AppUrls.AFTER_REG_SEARCH_KEY_UNIVERSITY + "/" + AppUrls.PAGE_SIZE + "/" + pageno + "/" + Uri.encode(search_key),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.d("SEARCHURLSDFAF", "RESPONCE " + response);
                                String responceCode = jsonObject.getString("status");
                                // The dialog and the loading strip are cleared before the status
                                // is checked, so both go away for every status once the JSON
                                // parses.
                                progressDialog.dismiss();
                                bottomLayout.setVisibility(View.GONE);
                                if (responceCode.equals("10100")) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    JSONArray jsonArray = jsonObject1.getJSONArray("records");
                                    int total_numberof_records = Integer.valueOf(jsonObject1.getString("total_records"));
                                    total_number_of_items = total_numberof_records;
                                    Log.d("LOADSTATUS", "OUTER " + loading + "  " + total_numberof_records);
                                    // The total is compared with the list size before this page's
                                    // records are appended. Example: total 25, 20 rows held before
                                    // the last page, so loading becomes true; the page adds 5, and
                                    // the next bottom scroll reaches the end-of-results toast.
                                    if (total_numberof_records > afterRegUniversitiesCollegesModelArrayList.size()) {
                                        loading = true;
                                        Log.d("LOADSTATUS", "INNER " + loading + "  " + total_numberof_records);
                                    } else {
                                        loading = false;
                                    }

                                    // Each record is required to carry all fifteen keys read
                                    // below; getString throws on a missing one, which ends the
                                    // loop in the catch block with the rows added so far kept.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                        AfterRegUniversitiesCollegesModel qm = new AfterRegUniversitiesCollegesModel();

                                        qm.setId(jsonObject2.getString("id"));
                                        qm.setWhich_one_first(jsonObject2.getString("which_one_first"));
                                        qm.setUniversity_name(jsonObject2.getString("university_name"));
                                        qm.setUniversity_id(jsonObject2.getString("university_id"));
                                        qm.setCollege_name(jsonObject2.getString("college_name"));
                                        qm.setCollege_id(jsonObject2.getString("college_id"));
                                        qm.setCountry_name(jsonObject2.getString("country_name"));
                                        qm.setCountry_id(jsonObject2.getString("country_id"));
                                        qm.setCourse_type(jsonObject2.getString("course_type"));
                                        qm.setCourse_details(jsonObject2.getString("course_details"));
                                        // Logo paths come back relative, so BASE_URL is put in
                                        // front of them here and for clogo.
                                        qm.setLogo(AppUrls.BASE_URL + jsonObject2.getString("logo"));
                                        qm.setClogo(AppUrls.BASE_URL + jsonObject2.getString("clogo"));
                                        qm.setCurrency(jsonObject2.getString("currency"));
                                        qm.setMax_price(jsonObject2.getString("max_price"));
                                        qm.setMin_price(jsonObject2.getString("min_price"));

                                        afterRegUniversitiesCollegesModelArrayList.add(qm);
                                    }
                                    // Scrolls back to the first visible position recorded by the
                                    // scroll listener (0 on the first load). The adapter is then
                                    // set again so the appended rows are bound.
                                    layoutManager.scrollToPositionWithOffset(displayedposition, afterRegUniversitiesCollegesModelArrayList.size());
                                    after_reg_universies_colleges_recyclerview.setAdapter(afterRegUniversitiesCollegesAdapter);
                                    bottomLayout.setVisibility(View.GONE);

                                }
                                // For this status only a toast is shown, and no rows are added.
                                if (responceCode.equals("10200")) {
                                    progressDialog.cancel();
                                    Toast.makeText(AfterRegUniversitesCollegesActivity.this, "No Universities/Colleges found", Toast.LENGTH_SHORT).show();
                                }

                                // For this status the session is logged out and the screen closes.
                                if (responceCode.equals("10800")) {
                                    session.logoutUser();
                                    finish();
                                }
                            } catch (JSONException e) {
                                // On a parse failure only the dialog is dismissed. loading keeps
                                // the value the scroll left, false for a page request, so no
                                // further page is asked for until a response sets it again.
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Every error type dismisses the dialog and asks the user to try again.
                            // A failed page is asked for again on the next scroll.
                            progressDialog.dismiss();
                            if (type_of_request == 1) {
                                bottomLayout.setVisibility(View.GONE);
                                loading = true;
                                // The parameter shadows the field here, so this sets the field to
                                // the failed page minus one. Example: page 3 fails, the field
                                // becomes 2, and the next qualifying scroll raises it back to 3.
                                AfterRegUniversitesCollegesActivity.this.defaultPageNo = defaultPageNo - 1;
                            }
                            Toast.makeText(AfterRegUniversitesCollegesActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {


                            } else if (error instanceof AuthFailureError) {

                            } else if (error instanceof ServerError) {

                            } else if (error instanceof NetworkError) {

                            } else if (error instanceof ParseError) {

                            }
                        }
                    }) {
                // Volley calls this when it sends the request. The token read in onCreate is
                // attached under Authorization-Basic.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet().toString());

                    return headers;

                }
            };
            // The request goes on the queue that NetworkChecking returns for this context. Volley
            // delivers onResponse and onErrorResponse on the main thread.
            NetworkChecking.requestQueue(AfterRegUniversitesCollegesActivity.this).add(stringRequest);
        } else {
            // With no connection, a page request is undone the same way as a failed one, so the
            // next scroll can try that page again.
            if (type_of_request == 1) {
                loading = true;
                this.defaultPageNo = defaultPageNo - 1;
            }
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }

    }

    @Override
    public void onClick(View v) {
        // The close icon is the only view registered with this listener.
        if (v == close) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
