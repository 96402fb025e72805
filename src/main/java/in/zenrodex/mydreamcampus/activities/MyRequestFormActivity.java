/*
 * Shows the signed-in user's application-form requests. onCreate reads the access key and user id
 * from UserSessionManager and calls requestsList once; requestsList GETs the list and builds the
 * RecyclerView's adapter from the answer. The status field picks the outcome: 10100 fills the
 * list, 10200 shows a dialog whose OK closes the screen, and 10800 logs the user out and closes
 * it. The close button is the only view with a listener, and it simply finishes.
 */
package in.zenrodex.mydreamcampus.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.adapters.MyRequestAdapter;
import in.zenrodex.mydreamcampus.models.MyRequestModel;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's application-form requests, newest first, in the My Payments layout. The
 * rows' View, Upload and Delete live in MyRequestAdapter; a delete starts this screen again.
 */
public class MyRequestFormActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView list_requests_recyclerview;
    /**
     * Filled only by requestsList and never cleared. Since requestsList runs once per create, each
     * start of the screen builds the list from scratch.
     */
    ArrayList<MyRequestModel> myRequestModels = new ArrayList<>();
    ProgressDialog progressDialog;
    UserSessionManager session;
    /**
     * Both are replaced in onCreate by the stored session values; token goes with the request, and
     * user_id goes into its path.
     */
    String token = "", user_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypayments);
        findViewById(R.id.close).setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);
        session = new UserSessionManager(this);
        HashMap<String, String> userDetails = session.getUserDetails();
        token = userDetails.get("access_key");
        user_id = userDetails.get("user_id");
        // The layout and RecyclerView id are those of the payments list, reused here.
        list_requests_recyclerview = findViewById(R.id.list_countries_recyclerview);
        list_requests_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        requestsList();
    }

    /**
     * The adapter is set only after the loop, so a missing key in any one row throws a
     * JSONException that is only logged, and then no rows show at all.
     */
    private void requestsList() {
        // MYREQUEST_FORM ends with "/", so the user id is the next path segment.
        NetworkChecking.send(this, progressDialog, Request.Method.GET, AppUrls.BASE_URL + AppUrls.MYREQUEST_FORM + user_id, null, token,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String responceCode = jsonObject.getString("status");
                            // Statuses are checked with separate ifs; an unknown status does
                            // nothing and leaves the list empty.
                            if (responceCode.equals("10100")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    MyRequestModel myRequestModel = new MyRequestModel();
                                    myRequestModel.setRequestapplicationId(jsonObject1.getString("request_application_id"));
                                    myRequestModel.setWhich_one_first(jsonObject1.getString("which_one_first"));
                                    myRequestModel.setUniversity_id(jsonObject1.getString("university_id"));
                                    myRequestModel.setCollege_id(jsonObject1.getString("college_id"));
                                    myRequestModel.setName(jsonObject1.getString("name"));
                                    // Both logo paths, this one and college_logo two lines down,
                                    // are prefixed with BASE_URL so the adapter receives full
                                    // URLs.
                                    myRequestModel.setLogo(AppUrls.BASE_URL + jsonObject1.getString("logo"));
                                    myRequestModel.setCollege_name(jsonObject1.getString("college_name"));
                                    myRequestModel.setCollege_logo(AppUrls.BASE_URL + jsonObject1.getString("college_logo"));
                                    myRequestModel.setCountry_name(jsonObject1.getString("country_name"));
                                    myRequestModel.setStatus_id(jsonObject1.getString("status_id"));
                                    myRequestModel.setStatus_name(jsonObject1.getString("status_name"));
                                    myRequestModels.add(myRequestModel);
                                }
                                // A new adapter is made from the finished list, once per answer.
                                list_requests_recyclerview.setAdapter(new MyRequestAdapter(myRequestModels, MyRequestFormActivity.this, R.layout.row_my_request));
                            }
                            if (responceCode.equals("10200")) {
                                // Only OK finishes the screen; dismissing the dialog any other way
                                // leaves the empty list open.
                                new AlertDialog.Builder(MyRequestFormActivity.this)
                                        .setMessage("You have No Requests")
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                finish();
                                            }
                                        }).show();
                            }
                            if (responceCode.equals("10800")) {
                                // logoutUser opens StaticActivity.
                                session.logoutUser();
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the close view is registered, so every click here closes the screen.
        finish();
    }
}
