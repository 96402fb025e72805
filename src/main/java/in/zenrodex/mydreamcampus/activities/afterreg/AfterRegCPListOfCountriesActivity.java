/*
 * Shows a paged list of countries for the category id passed in the launching intent, with a flag
 * image URL for each row. onCreate sets up the list and requests page 1. When the last row comes
 * into view, the scroll listener calls afterRegListOfCountries for the next page, and the Volley
 * response appends rows to the list the adapter shares. The listener and the callbacks share the
 * fields loading, userScrolled, defaultPageNo and total_number_of_items: loading and userScrolled
 * gate paging, and defaultPageNo is moved back whenever a page could not be fetched. Every request
 * carries the session token, and a logout status ends the session and closes the screen.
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
import in.zenrodex.mydreamcampus.adapters.AfterRegCPListofCountriesAdapter;
import in.zenrodex.mydreamcampus.models.ListofCountriesModel;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AfterRegCPListOfCountriesActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView aft_reg_list_countries_recyclerview;
    /**
     * Backing list handed to the adapter in onCreate; responses only append to it, so rows build
     * up across pages.
     */
    ArrayList<ListofCountriesModel> afterRegCPListofCountriesModels = new ArrayList<>();
    AfterRegCPListofCountriesAdapter afterRegCPListofCountriesAdapter;
    String   category_id = "";
    ImageView close;
    private boolean checkInternet;
    ProgressDialog progressDialog;
    String token = "";
    UserSessionManager session;
    /**
     * total_number_of_items holds total_records from the last successful response; the scroll
     * listener compares the loaded row count to it to decide whether another page exists.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount, total_number_of_items = 0;
    private boolean userScrolled = true;
    /**
     * 0 for the first load, which shows the full-screen dialog; set to 1 before each
     * scroll-triggered load, which shows the bottom footer instead. Nothing sets it back to 0.
     */
    int type_of_request = 0;
    RelativeLayout bottomLayout;
    LinearLayoutManager layoutManager;
    /**
     * Static, so the last first-visible position outlives this instance; the response scrolls back
     * to it after rows are added.
     */
    private static int displayedposition = 0;
    /**
     * Number of the page last asked for, starting at 1; the listener raises it before a request
     * and the failure paths undo that.
     */
    int defaultPageNo = 1;
    private boolean loading = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_reg_cplist_of_countries);
        // The extras must hold category_id; it goes into the request URL path and to the adapter.
        category_id = getIntent().getExtras().getString("category_id");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
        session = new UserSessionManager(this);
        // The access_key token read once here is sent in the header of every request.
        token = session.getUserDetails().get("access_key");
        bottomLayout = findViewById(R.id.loadItemsLayout_recyclerView);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);


        aft_reg_list_countries_recyclerview = findViewById(R.id.aft_reg_list_countries_recyclerview);
        aft_reg_list_countries_recyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(AfterRegCPListOfCountriesActivity.this);
        aft_reg_list_countries_recyclerview.setLayoutManager(layoutManager);

        // The adapter gets this same list instance, so rows appended in onResponse show once the
        // adapter is set again.
        afterRegCPListofCountriesAdapter = new AfterRegCPListofCountriesAdapter(afterRegCPListofCountriesModels, this, R.layout.row_after_reg_listof_countries, category_id);
        // First load runs with type_of_request still 0, so the progress dialog is shown.
        afterRegListOfCountries(defaultPageNo);
        aft_reg_list_countries_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();

                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    displayedposition = pastVisiblesItems;
                    Log.v("SDFASFAFAFAF", "Last Item Wow !" + pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);
                    // Both flags must be true to page. loading is cleared here and set again by
                    // the response, or when the page could not be had, so one scroll burst cannot
                    // queue several pages.
                    // userScrolled is set again only by a new touch drag.
                    if (loading && userScrolled) {
                        // True once the last row is on screen, e.g. 10 rows loaded, first visible
                        // at 4 and 6 visible: 4 + 6 = 10 >= 10.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            userScrolled = false;
                            Log.v("SDFASFAFAFAF", "Last Item Wow !" + pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);
                            // Do pagination.. i.e. fetch new data
                            defaultPageNo++;
                            // The page number was raised before this check; when all total_records
                            // rows are already loaded, loading stays false, so later scrolls
                            // neither request nor show the end toast again.
                            if (totalItemCount < total_number_of_items) {
                                type_of_request = 1;
                                afterRegListOfCountries(defaultPageNo);
                            } else {
                                Toast.makeText(AfterRegCPListOfCountriesActivity.this, R.string.end_of_results, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a finger drag re-arms userScrolled; flings and settling do not.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }

            }
        });
    }

    /**
     * Fetches one page of countries for category_id and appends it; dPageNo is also the value used
     * to roll defaultPageNo back when the page is not fetched.
     */
    private void afterRegListOfCountries(int dPageNo) {
        final   String pageno = String.valueOf(dPageNo);

        checkInternet = NetworkChecking.isConnected(this);
        if (checkInternet) {
            // The first load blocks the screen with the dialog, while later pages only show the
            // footer under the list.
            if (type_of_request == 0) {
                progressDialog.show();
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
            // Example: page 2 gives BASE_URL + AFTER_REG_CP_COUNTRIES + "/" + PAGE_SIZE + "/2/" +
            // category_id.
            String   url = AppUrls.BASE_URL + AppUrls.AFTER_REG_CP_COUNTRIES + "/" + AppUrls.PAGE_SIZE + "/" + pageno + "/" + category_id;

            Log.d("URLCHECKONE", url);
            //Creating a string request
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.d("RESPONCEVALEUCHECK", response);
                                String responceCode = jsonObject.getString("status");
                                // Every status closes the dialog and the footer.
                                progressDialog.dismiss();
                                bottomLayout.setVisibility(View.GONE);
                                //check the responce code status
                                if (responceCode.equals("10100")) {
                                    progressDialog.dismiss();

                                    JSONObject jsonObject21 = jsonObject.getJSONObject("data");
                                    int total_numberof_records = Integer.valueOf(jsonObject21.getString("total_records"));
                                    total_number_of_items = total_numberof_records;


                                    Log.d("LOADSTATUS", "OUTER " + loading + "  " + total_numberof_records);
                                    // Compared before this page's rows are appended. With 25 total
                                    // and 20 already loaded, loading becomes true, and the
                                    // listener's own total check then chooses between another
                                    // request and the end toast.
                                    if (total_numberof_records > afterRegCPListofCountriesModels.size()) {
                                        loading = true;
                                        Log.d("LOADSTATUS", "INNER " + loading + "  " + total_numberof_records);
                                    } else {
                                        loading = false;
                                    }
                                    //Get Records which is JsonArray
                                    JSONArray jsonArray = jsonObject21.getJSONArray("records");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        ListofCountriesModel qm = new ListofCountriesModel();
                                        qm.setId(jsonObject1.getString("id"));
                                        qm.setName(jsonObject1.getString("name"));

                                        // The flag image URL is built from the ISO code, e.g. "IN"
                                        // gives FLAGS_URL + "IN.png".
                                        qm.setCountry_iso_code(AppUrls.FLAGS_URL+ jsonObject1.getString("country_iso_code")+".png");

                                        afterRegCPListofCountriesModels.add(qm);
                                    }
                                    // Returns to the row that was first visible when paging began,
                                    // rather than jumping to the top after the rebind below.
                                    layoutManager.scrollToPositionWithOffset(displayedposition, afterRegCPListofCountriesModels.size());
                                    // Setting the adapter again rebinds it to the grown list.
                                    aft_reg_list_countries_recyclerview.setAdapter(afterRegCPListofCountriesAdapter);
                                    bottomLayout.setVisibility(View.GONE);




                                }

                                // Status 10800 clears the session and closes this screen.
                                if (responceCode.equals("10800")) {

                                    session.logoutUser();
                                    finish();
                                }

                            } catch (JSONException e) {
                                // A body that is not JSON or lacks an expected key lands here;
                                // only the dialog is closed.
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The next scroll asks for the same page again.
                            progressDialog.dismiss();
                            bottomLayout.setVisibility(View.GONE);
                            loading = true;
                            // Example: a failed page 3 sets defaultPageNo to 2, so the listener's
                            // increment asks for page 3 again.
                            defaultPageNo = dPageNo - 1;
                            Toast.makeText(AfterRegCPListOfCountriesActivity.this, "Try Again", Toast.LENGTH_SHORT).show();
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
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet().toString());
                    return headers;
                }


            };

            // The app's one request queue

            //Adding request to queue
            NetworkChecking.requestQueue(this).add(stringRequest);
        } else {
            // Nothing was sent, so the next scroll asks for the same page again.
            loading = true;
            defaultPageNo = dPageNo - 1;
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }

    }
    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, and tapping it simply closes the
        // screen.
        if (close == v){
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // A back press closes the screen, the same as the close icon.
        super.onBackPressed();
        finish();
    }
}
