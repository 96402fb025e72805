/*
 * Lists the countries for the category named by the launching Intent, with a flag image for each,
 * in a RecyclerView. onCreate reads category_id and the access token, then countriesList clears
 * the shared model list, fetches the records by GET and fills the list. The adapter is attached to
 * the RecyclerView only after a successful response. A session-expiry status logs the user out and
 * closes the screen.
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
import android.widget.RelativeLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.adapters.ListofCountriesAdapter;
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

public class ListofCountriesActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView close;
    RecyclerView list_countries_recyclerview;
    ProgressDialog progressDialog;
    ListofCountriesAdapter listofCountriesAdapter;
    ArrayList<ListofCountriesModel> listofCountriesModels = new ArrayList<>();

    private boolean checkInternet;
    UserSessionManager session;
    RelativeLayout bottomLayout;

    /**
     * Taken from the Intent in onCreate; it is used both in the request URL and by the adapter.
     */
    String category_id = "";
    String token = "";

    LinearLayoutManager layoutManager;
    int pastVisiblesItems;
    int visibleItemCount;
    int totalItemCount;

    int defaultPageNo = 1;
    private boolean loading = true;
    int total_number_of_items = 0;
    private static int displayedposition = 0;
    private boolean userScrolled = true;
    int type_of_request = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listof_countries);

        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());

        // The launching Intent must carry extras containing category_id; getExtras() would be null
        // otherwise and this call would throw.
        category_id = getIntent().getExtras().getString("category_id");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        close = findViewById(R.id.close);
        close.setOnClickListener(this);


        session = new UserSessionManager(this);
        HashMap<String, String> userDetails = session.getUserDetails();
        token = userDetails.get("access_key");

        list_countries_recyclerview = findViewById(R.id.list_countries_recyclerview);
        // The layout manager is created before the adapter, but the adapter is set only when data
        // arrives, so the list starts blank.
        list_countries_recyclerview.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        list_countries_recyclerview.setLayoutManager(layoutManager);

        // The adapter holds the same ArrayList that countriesList fills, so the models added later
        // show through it without being copied.
        listofCountriesAdapter = new ListofCountriesAdapter(listofCountriesModels, this, R.layout.row_listof_countries, category_id);
        countriesList();
    }

    private void countriesList() {
        // Clearing first keeps a repeat call from adding a second copy of every country.
        listofCountriesModels.clear();
        checkInternet = NetworkChecking.isConnected(this);
        if (checkInternet) {
            progressDialog.show();
            // The category id is the last path segment of the request URL, after a "/".
            String url = AppUrls.BASE_URL + AppUrls.LIST_OF_COUNTIRES + "/" + category_id;
            Log.d("URLdsfsafafaf", "sdfafafafaf \n "+url);
            StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {

                                JSONObject jsonObject = new JSONObject(response);


                                String responceCode = jsonObject.getString("status");

                                // The dialog is closed after the status is read; a malformed body
                                // closes it in the catch instead.
                                progressDialog.dismiss();

                                if (responceCode.equals("10100")) {

                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                                    JSONArray jsonArray = jsonObject1.getJSONArray("records");

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                                        ListofCountriesModel countryModel = new ListofCountriesModel();

                                        countryModel.setInfo_id(jsonObject2.getString("info_id"));

                                        countryModel.setId(jsonObject2.getString("id"));
                                        countryModel.setName(jsonObject2.getString("name"));
                                        // The ISO code is turned into a full image URL; for code
                                        // "in" the model gets FLAGS_URL + "in.png".
                                        countryModel.setCountry_iso_code(AppUrls.FLAGS_URL+jsonObject2.getString("country_iso_code")+".png");

                                        listofCountriesModels.add(countryModel);
                                    }

                                    // Setting the adapter only here means a failed or non-10100
                                    // response leaves the RecyclerView with no adapter and empty.
                                    list_countries_recyclerview.setAdapter(listofCountriesAdapter);


                                }

                                // Status 10800 clears the stored session and closes this screen.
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
                    // Every error type falls into an empty branch, so the user sees only the
                    // dialog close and an empty list.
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
                    // Sends the session token under Authorization-Basic; only the header names are
                    // logged.
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet().toString());
                    return headers;
                }

            };
            NetworkChecking.requestQueue(this).add(stringRequest);
        } else {
            // Offline, no request is made and the screen stays empty, apart from this message.
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == close) {
            finish();
        }

    }

    /**
     * finish() runs after super.onBackPressed(), so Back always closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }
}
