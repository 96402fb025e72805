/*
 * Shows a paged list of universities and colleges for the category and country passed in the
 * starting intent, loaded from the server with GET requests. onCreate reads the extras and the
 * session token, sets up the list and asks for page 1 behind a full-screen progress dialog. The
 * scroll listener asks universitiesList for the next page once the last row is on screen, and each
 * response appends its records to the shared list and sets the adapter again. The fields loading,
 * userScrolled, defaultPageNo, total_number_of_items and type_of_request carry the paging state
 * between the scroll listener and the request callbacks.
 */
package in.zenrodex.mydreamcampus.activities.afterreg;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import in.zenrodex.mydreamcampus.adapters.AfterRegCPListofUniversitiesAdapter;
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

public class AfterRegCPListOfUniversitiesActivity extends AppCompatActivity implements View.OnClickListener
{
    UserSessionManager session;
        RelativeLayout bottomLayout;
        /**
         * Filled in by the scroll listener from the layout manager on each downward scroll and
         * compared to decide when the end of the list is reached.
         */
        int totalItemCount, visibleItemCount, pastVisiblesItems;
        LinearLayoutManager layoutManager;
    private EndlessRecyclerViewScrollListener scrollListener;
    RecyclerView after_reg_list_universies_recyclerview;
     ArrayList<AfterRegUniversitiesCollegesModel> afterRegCPListofUniversitiesModels = new ArrayList<>();
    AfterRegCPListofUniversitiesAdapter afterRegCPListofUniversitiesAdapter;
    ProgressDialog progressDialog;
    ImageView close;
    /**
     * Both ids come from the intent extras and form the last two path segments of each request
     * URL.
     */
    String category_id ="", country_id="";
    String token="";
    /**
     * defaultPageNo is the 1-based page last requested; loading is true while another page may be
     * fetched and no request for it is pending.
     */
    int defaultPageNo = 1; private boolean loading = true,checkInternet;
    /**
     * Total record count reported by the server, used to tell whether more pages exist before a
     * request is sent.
     */
    int total_number_of_items = 0;
    private boolean userScrolled = true;
    /**
     * 0 makes a request show the full-screen progress dialog, and 1 shows only the bottom loading
     * bar; it is set to 1 before the first later page and never set back.
     */
    int type_of_request = 0;

    /**
     * Static, so the saved first visible row keeps its value across instances of this activity;
     * responses scroll back to it.
     */
    private static int displayedposition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_after_reg_cplist_of_universities);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());

        Bundle bundle = getIntent().getExtras();
        // getExtras() is read without a null check, so this activity expects to be started with
        // these extras.
        category_id = bundle.getString("category_id");
        country_id = bundle.getString("country_id");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        close = findViewById(R.id.close);
        close.setOnClickListener(this);

       session = new UserSessionManager(this);
        // The access key from the stored session is sent as a header with every page request.
        token = session.getUserDetails().get("access_key");

       bottomLayout = findViewById(R.id.loadItemsLayout_recyclerView);
        after_reg_list_universies_recyclerview = findViewById(R.id.after_reg_list_universies_recyclerview);
        after_reg_list_universies_recyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        after_reg_list_universies_recyclerview.setLayoutManager(layoutManager);

        // The adapter is handed the same list that each response appends to, so it is built once
        // and reused.
        afterRegCPListofUniversitiesAdapter = new AfterRegCPListofUniversitiesAdapter(afterRegCPListofUniversitiesModels,this,R.layout.row_after_reg_listof_universities,category_id);


        // The first call runs with type_of_request still 0, so page 1 is shown behind the progress
        // dialog.
        universitiesList(defaultPageNo);


        after_reg_list_universies_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            public void onScrolled(RecyclerView after_reg_list_universies_recyclerview, int dx, int dy) {
                // Only downward scrolls are checked; upward scrolls and the zero-delta layout pass
                // never start a request.
                if (dy > 0)
                {

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    displayedposition = pastVisiblesItems ;
                    Log.v("SDFASFAFAFAF",  "Last Item Wow !" +pastVisiblesItems+ ", "+visibleItemCount+ ", "+totalItemCount);
                    if (loading && userScrolled)
                    {
                        // True when the last row is visible, for example 5 visible rows starting
                        // at position 15 in a 20-row list gives 20 >= 20.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Both flags are cleared so later scroll events send no second
                            // request. loading comes back from the response, or when the page
                            // could not be had, and userScrolled only from a fresh drag.
                            loading = false;
                            userScrolled = false;
                            Log.v("SDFASFAFAFAF", "Last Item Wow !" + pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);
                            // The page number advances before the total check, so when the end is
                            // reached it stays one past the last page and loading stays false,
                            // stopping further requests.
                            defaultPageNo = defaultPageNo + 1;
                            // With 20 rows shown and 45 reported by the server, page 2 is fetched;
                            // once all 45 are shown only the end-of-results toast appears.
                            if (totalItemCount < total_number_of_items) {
                                type_of_request = 1;
                                universitiesList(defaultPageNo);
                            }

                            else
                                {
                                Toast.makeText(AfterRegCPListOfUniversitiesActivity.this, R.string.end_of_results, Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }

            }

            public void onScrollStateChanged(RecyclerView after_reg_list_universies_recyclerview, int newState) {
                super.onScrollStateChanged(after_reg_list_universies_recyclerview, newState);
                // A new drag re-arms userScrolled, so one drag can trigger at most one page
                // request.
                if (newState == after_reg_list_universies_recyclerview.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }
            }
        });



    }

    private void universitiesList(int dPageNo)
    {
        // The page number goes into the URL path as text.
        String pageno =  String.valueOf(dPageNo);
        checkInternet = NetworkChecking.isConnected(this);
        if (checkInternet) {

            if (type_of_request == 0) {
                progressDialog.show();
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
            // The URL path is base, endpoint, page size, page number, category id and country id
            // in that order, so the server pages by the fixed page size.
            String url = AppUrls.BASE_URL + AppUrls.AFTER_REG_CP_UNIVERSITIES + "/" + AppUrls.PAGE_SIZE + "/" + pageno + "/" + category_id + "/" + country_id;
            Log.d("SDFASFAFAFAF", url);


        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("URLRESPONCE", response);
                            String responceCode = jsonObject.getString("status");
                            // Every status dismisses the dialog and hides the bottom loading bar.
                            // Status "10100" is the only one whose records are read.
                            progressDialog.dismiss();
                            bottomLayout.setVisibility(View.GONE);
                            // 10100 is the only status whose data object is parsed.
                            if (responceCode.equals("10100"))
                            {
                                progressDialog.dismiss();

                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                int total_numberof_records = Integer.valueOf(dataObject.getString("total_records"));
                                total_number_of_items = total_numberof_records;
                                Log.d("LOADSTATUS", "OUTER " + loading + "  " + total_numberof_records);
                                // The list size here is taken before this page's records are
                                // added, so with 45 total and 20 already shown, loading is set
                                // true while page 2 is parsed.
                                if (total_numberof_records > afterRegCPListofUniversitiesModels.size()) {
                                    loading = true;

                                    Log.d("LOADSTATUS","INNER "+ loading + "  "+ total_numberof_records);
                                } else
                                {
                                    loading = false;
                                }
                                // Each record maps to one model; a missing key throws
                                // JSONException, which skips the rest of the page and dismisses
                                // the dialog.
                                JSONArray jsonArray = dataObject.getJSONArray("records1");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject recordObject = jsonArray.getJSONObject(i);
                                   AfterRegUniversitiesCollegesModel qm = new AfterRegUniversitiesCollegesModel();

                                    qm.setId(recordObject.getString("id"));
                                    qm.setWhich_one_first(recordObject.getString("which_one_first"));
                                    qm.setUniversity_name(recordObject.getString("university_name"));
                                    qm.setUniversity_id(recordObject.getString("university_id"));
                                    qm.setCollege_name(recordObject.getString("college_name"));
                                    qm.setCollege_id(recordObject.getString("college_id"));
                                    qm.setCountry_name(recordObject.getString("country_name"));
                                    qm.setCountry_id(recordObject.getString("country_id"));
                                    // Logo paths come back relative and are made absolute by
                                    // prefixing the base URL.
                                    qm.setLogo(AppUrls.BASE_URL + recordObject.getString("logo"));

                                    qm.setClogo(AppUrls.BASE_URL + recordObject.getString("clogo"));

                                    qm.setCurrency(recordObject.getString("currency"));
                                    qm.setMax_price(recordObject.getString("max_price"));
                                    qm.setMin_price(recordObject.getString("min_price"));
                                    afterRegCPListofUniversitiesModels.add(qm);
                                }
                                // The adapter is set again after every page, which rebinds from
                                // the top, so the list is scrolled back to the row that was first
                                // visible when the load started.
                                layoutManager.scrollToPositionWithOffset(displayedposition, afterRegCPListofUniversitiesModels.size());
                                after_reg_list_universies_recyclerview.setAdapter(afterRegCPListofUniversitiesAdapter);


                                bottomLayout.setVisibility(View.GONE);
                            }

                            // Status 10800 clears the session and closes this screen.
                            if (responceCode.equals("10800"))
                            {
                                session.logoutUser();
                                finish();
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                            progressDialog.dismiss();

                        }
                    }


                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error) {

               // The next scroll asks for the same page again.
               progressDialog.dismiss();
               bottomLayout.setVisibility(View.GONE);
               loading = true;
               // Rolling the page number back one means the next scroll's increment asks for the
               // same failed page; a failed page 3 leaves defaultPageNo at 2.
               defaultPageNo = dPageNo - 1;
               Toast.makeText(AfterRegCPListOfUniversitiesActivity.this, "Try Again", Toast.LENGTH_SHORT).show();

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
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("Authorization-Basic", token);

                // Only header names are logged so the access token stays out of the log
                Log.d("SENDADSSAFSAF", "HEADDER " + params.keySet().toString());
                return params;
            }


        };

        // Volley delivers both callbacks on the main thread, so they can update views and the
        // shared paging fields directly.
        NetworkChecking.requestQueue(this).add(stringRequest);

    }else {
            // Nothing was sent, so the next scroll asks for the same page again.
            loading = true;
            // Same rollback as the error path: a page that could not be sent is requested again by
            // the next scroll.
            defaultPageNo = dPageNo - 1;

            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v)
    {
        // Only the close icon is registered with this listener, so other views never reach finish
        // here.
        if (v == close)
        {
            finish();
        }

    }

 @Override
 public void onBackPressed() {
        super.onBackPressed();
        // finish after super.onBackPressed closes the activity whether or not the default back
        // handling already did.
        finish();
        }
}
