/*
 * Shows the universities and colleges for one category and country, both passed in the launching
 * intent. onCreate reads those ids and the stored access key, sets up the RecyclerView and its
 * adapter over the shared model list, and then calls universitiesList for page 1. universitiesList
 * empties that list and sends an authenticated Volley GET. On success it fills the list from the
 * "records1" array and only then attaches the adapter, so the rows appear once parsing ends. A
 * logout status clears the session and closes the screen, and the close icon also finishes the
 * activity.
 */
package in.zenrodex.mydreamcampus.activities.newafterreg;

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
import in.zenrodex.mydreamcampus.adapters.NewListofUniversitiesAdapter;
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

public class NewListofUniversitiesActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView list_universies_recyclerview;
    ImageView close;
    NewListofUniversitiesAdapter listofUniversitiesAdapter;
    /**
     * Backing list, shared by reference with the adapter; universitiesList clears and refills this
     * same object rather than creating a new one.
     */
    ArrayList<AfterRegUniversitiesCollegesModel> listofUniversitiesModels = new ArrayList<>();
    private EndlessRecyclerViewScrollListener scrollListener;
    String category_id = "", country_id = "";
    ProgressDialog progressDialog;
    private boolean checkInternet;
    String token = "";
    /**
     * Page number used by the single load that onCreate starts.
     */
    int defaultPageNo = 1;
    UserSessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listof_universities);
        // The launching intent must carry extras, or getExtras returns null and this line fails; a
        // missing key leaves the id null, which is then concatenated into the request path as the
        // text "null".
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
        // Access key from the saved session; it is sent as the Authorization-Basic header of the
        // request built in universitiesList.
        token = user.get("access_key");

        list_universies_recyclerview = findViewById(R.id.list_universies_recyclerview);
        list_universies_recyclerview.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        list_universies_recyclerview.setLayoutManager(layoutManager);

        // The adapter is built here but attached to the RecyclerView only after a successful
        // response.
        listofUniversitiesAdapter = new NewListofUniversitiesAdapter(list_universies_recyclerview, listofUniversitiesModels, this);

        universitiesList(defaultPageNo);

    }

    private void universitiesList(int defaultPageNo) {
        // The list is emptied before the connectivity check, so it is also cleared when the device
        // is offline and only the Snackbar is shown.
        listofUniversitiesModels.clear();
        String pageno = String.valueOf(defaultPageNo);
        checkInternet = NetworkChecking.isConnected(this);
        if (checkInternet) {
            progressDialog.show();
            String url = AppUrls.BASE_URL + AppUrls.LIST_OF_UNIVERSITIES + "/40/" + pageno + "/" + category_id + "/" + country_id;
            Log.d("URLCHECK", "URL " + url);
            // The path segments come in a fixed order: for page 1, category "3" and country "7",
            // the path after BASE_URL + LIST_OF_UNIVERSITIES ends in "/10/1/3/7".
            StringRequest stringRequest = new StringRequest(Request.Method.GET, AppUrls.BASE_URL + AppUrls.LIST_OF_UNIVERSITIES + "/10/" + pageno + "/" + category_id + "/" + country_id,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.d("URLCHECK", "RESPONCE " + response);
                                String responceCode = jsonObject.getString("status");
                                // The dialog is dismissed as soon as the status is read, so any
                                // parseable response closes it whatever its status; the catch
                                // block closes it when the body or the status field is not valid
                                // JSON.
                                progressDialog.dismiss();
                                // Only status "10100" fills the list, and the rows come from
                                // data.records1.
                                if (responceCode.equals("10100")) {
                                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("records1");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                        AfterRegUniversitiesCollegesModel universityModel = new AfterRegUniversitiesCollegesModel();

                                        // Each getString throws JSONException when its key is
                                        // absent; that ends the loop, rows already added stay in
                                        // the list, and the adapter is not attached.
                                        universityModel.setId(jsonObject2.getString("id"));
                                        universityModel.setWhich_one_first(jsonObject2.getString("which_one_first"));
                                        universityModel.setUniversity_id(jsonObject2.getString("university_id"));
                                        universityModel.setUniversity_name(jsonObject2.getString("university_name"));
                                        universityModel.setCollege_name(jsonObject2.getString("college_name"));
                                        universityModel.setCollege_id(jsonObject2.getString("college_id"));
                                        // Logo paths arrive relative to the server, so they are
                                        // prefixed: "img/a.png" becomes BASE_URL + "img/a.png".
                                        // The same is done for clogo.
                                        universityModel.setLogo(AppUrls.BASE_URL + jsonObject2.getString("logo"));
                                        universityModel.setClogo(AppUrls.BASE_URL + jsonObject2.getString("clogo"));
                                        universityModel.setCountry_id(jsonObject2.getString("country_id"));
                                        universityModel.setCountry_name(jsonObject2.getString("country_name"));
                                        universityModel.setCurrency(jsonObject2.getString("currency"));
                                        universityModel.setMax_price(jsonObject2.getString("max_price"));
                                        universityModel.setMin_price(jsonObject2.getString("min_price"));
                                        listofUniversitiesModels.add(universityModel);
                                    }
                                    // The adapter is attached after the loop, so the RecyclerView
                                    // binds all parsed rows at once.
                                    list_universies_recyclerview.setAdapter(listofUniversitiesAdapter);
                                }
                                // Status "10800" clears the stored session through logoutUser and
                                // closes this screen.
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
                    // Any Volley error only closes the progress dialog; no message is shown to the
                    // user.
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
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet());
                    return headers;
                }
            };
            NetworkChecking.requestQueue(this).add(stringRequest);
        } else {
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, so a click on it ends the
        // activity.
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
