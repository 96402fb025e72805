/*
 * Lists the universities and colleges for a category and country chosen earlier, loaded from the
 * server into a RecyclerView. onCreate reads both ids from the intent extras, reads the session
 * access key, builds the adapter around listofUniversitiesModels and calls universitiesList. That
 * method GETs the list, fills the same list object on status "10100" and only then attaches the
 * adapter. Status "10800" clears the session and closes the screen.
 */
package in.zenrodex.mydreamcampus.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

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
import in.zenrodex.mydreamcampus.adapters.ListofUniversitiesAdapter;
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

public class ListofUniversitiesActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView list_universies_recyclerview;
    ProgressDialog progressDialog;
    private boolean checkInternet;
    /**
     * Backing list given to the adapter in onCreate; universitiesList clears it at the start of
     * each load.
     */
    ArrayList<AfterRegUniversitiesCollegesModel> listofUniversitiesModels = new ArrayList<>();
    /**
     * Read from the intent extras; both become path segments of the request URL.
     */
    String category_id = "", country_id = "";
    ListofUniversitiesAdapter listofUniversitiesAdapter;
    LinearLayoutManager layoutManager;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    int defaultPageNo = 1;
    private boolean loading = true;
    ImageView close;
    UserSessionManager session;
    /**
     * Session access key, sent as the Authorization-Basic header.
     */
    String token = "";
    private EndlessRecyclerViewScrollListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listof_universities);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());

        Bundle bundle = getIntent().getExtras();
        category_id = bundle.getString("category_id");
        country_id = bundle.getString("country_id");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        close = findViewById(R.id.close);
        close.setOnClickListener(this);

        session = new UserSessionManager(this);
        HashMap<String, String> user = session.getUserDetails();
        token = user.get("access_key");
        list_universies_recyclerview = findViewById(R.id.list_universies_recyclerview);
        list_universies_recyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        list_universies_recyclerview.setLayoutManager(layoutManager);
        // The adapter is created before any data exists; its list stays empty until a response
        // adds records, and it is attached to the view only after that.
        listofUniversitiesAdapter = new ListofUniversitiesAdapter(listofUniversitiesModels, this, R.layout.row_listof_universities,category_id);
        universitiesList(defaultPageNo);
    }

    /**
     * When offline it shows a Snackbar and sends nothing, leaving the list cleared. Otherwise the
     * URL is BASE_URL + LIST_OF_UNIVERSITIES + "/" + category_id + "/" + country_id, e.g. category
     * "2" and country "5" give ".../2/5".
     */
    private void universitiesList(int defaultPageNo) {
        listofUniversitiesModels.clear();
        checkInternet = NetworkChecking.isConnected(this);
        if (checkInternet) {
            progressDialog.show();
            String url = AppUrls.BASE_URL + AppUrls.LIST_OF_UNIVERSITIES + "/" + category_id + "/" + country_id;
            Log.d("LIST_OF_UNIVERSITIES", url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.d("URLCHECK", "RESPONCE " + response);
                        // The dialog is dismissed before the status is compared, so it closes
                        // whatever the status is; a malformed body or a missing "status" throws
                        // JSONException, and the catch dismisses it as well.
                        String responceCode = jsonObject.getString("status");
                        progressDialog.dismiss();
                        if (responceCode.equals("10100")) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // Each record must carry all thirteen keys read below; a missing one
                            // throws and stops the loop, leaving the earlier records in the list
                            // but the adapter not attached.
                            JSONArray records = dataObject.getJSONArray("records");
                            for (int i = 0; i < records.length(); i++) {
                                JSONObject jsonObject1 = records.getJSONObject(i);
                                AfterRegUniversitiesCollegesModel universityModel = new AfterRegUniversitiesCollegesModel();
                                universityModel.setId(jsonObject1.getString("id"));
                                universityModel.setWhich_one_first(jsonObject1.getString("which_one_first"));
                                universityModel.setUniversity_id(jsonObject1.getString("university_id"));
                                universityModel.setUniversity_name(jsonObject1.getString("university_name"));
                                universityModel.setCollege_name(jsonObject1.getString("college_name"));
                                universityModel.setCollege_id(jsonObject1.getString("college_id"));
                                // logo and clogo arrive as server-relative paths and are made
                                // absolute by prefixing BASE_URL; an empty path yields just
                                // BASE_URL.
                                universityModel.setLogo(AppUrls.BASE_URL+jsonObject1.getString("logo"));
                                universityModel.setClogo(AppUrls.BASE_URL+jsonObject1.getString("clogo"));
                                universityModel.setCountry_id(jsonObject1.getString("country_id"));
                                universityModel.setCountry_name(jsonObject1.getString("country_name"));
                                universityModel.setCurrency(jsonObject1.getString("currency"));
                                universityModel.setMax_price(jsonObject1.getString("max_price"));
                                universityModel.setMin_price(jsonObject1.getString("min_price"));
                                listofUniversitiesModels.add(universityModel);
                            }
                            // Attaching after the loop lets the adapter see all the rows added
                            // above without a separate change notification.
                            list_universies_recyclerview.setAdapter(listofUniversitiesAdapter);

                        }
                        // Checked separately from "10100": logoutUser clears the session and the
                        // screen closes.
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
                    // A Volley error only dismisses the dialog; no message is shown and the list
                    // stays empty.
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
                    // The server reads the access key from the custom "Authorization-Basic"
                    // header.
                    Map<String, String> headers = new HashMap<String, String>();

                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet());
                    return headers;
                }

            };
            // Volley sends the request off the main thread and calls the listeners above on the
            // main thread.
            NetworkChecking.requestQueue(this).add(stringRequest);
        } else {
            Snackbar.make(this.getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }


    @Override
    public void onClick(View v) {
        // Closing the screen returns to the previous activity in the back stack.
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
