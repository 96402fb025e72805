/*
 * Shows the signed-in user's payment requests as a list. onCreate reads the access key and user id
 * from the session, sets up the RecyclerView, and builds the adapter over the shared
 * mypaymentsModels list. It then calls paymentsList, which sends a Volley GET whose URL ends in
 * the user id and carries the access key in a header. The response's status code picks the
 * outcome: fill the list and attach the adapter, show a no-payments dialog that closes the screen,
 * or log out and close. Every response and error path dismisses the progress dialog, and both the
 * close view and Back end the activity.
 */
package in.zenrodex.mydreamcampus.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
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
import in.zenrodex.mydreamcampus.adapters.MyPaymentsAdapter;
import in.zenrodex.mydreamcampus.models.MypaymentsModel;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener so that onClick can tell the close view apart by
 * reference.
 */
public class MyPayments extends AppCompatActivity implements View.OnClickListener {
    /*
        Declaration of Resource Objects */
    RecyclerView list_countries_recyclerview;
    /**
     * The adapter is built over this exact list instance, and paymentsList clears and refills it
     * in place, so rows added by the response handler are the rows the adapter shows.
     */
    ArrayList<MypaymentsModel> mypaymentsModels = new ArrayList<>();
    MyPaymentsAdapter myPaymentsAdapter;

    LinearLayoutManager layoutManager;
    ProgressDialog progressDialog;
    ImageView close;
    RelativeLayout bottomLayout;
    /**
     * The session supplies the credentials in onCreate, and it is logged out when the server
     * answers with status 10800.
     */
    UserSessionManager session;
    int type_of_request = 0;
    String category_id = "";
    int defaultPageNo = 1;
    /**
     * token and user_id are set from the session map in onCreate. If the map has no such entry,
     * HashMap.get returns null, and string concatenation then puts the text null into the URL or
     * header.
     */
    String token = "";
    String user_id = "";

    private static int displayedposition = 0;

    private boolean checkInternet;


    private boolean loading = true;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    int total_number_of_items = 0;
    private boolean userScrolled = true;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypayments);

        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
        // This literal is what the adapter receives as its category value.
        category_id="category_id";

        // The dialog is shown only when a request is actually sent, and it is dismissed on the
        // success, parse-failure and Volley-error paths.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        close = findViewById(R.id.close);
        close.setOnClickListener(this);


        session = new UserSessionManager(this);
        HashMap<String, String> userDetails = session.getUserDetails();
        token = userDetails.get("access_key");
        user_id = userDetails.get("user_id");


        /*RecyclerView*/
        list_countries_recyclerview = findViewById(R.id.list_countries_recyclerview);
        list_countries_recyclerview.setHasFixedSize(true);
        // This local variable hides the layoutManager field of the same name, so the field is not
        // assigned here.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // set layout manager of recycle view
        list_countries_recyclerview.setLayoutManager(layoutManager);

        // create adapter; it is attached once the payments are loaded
        myPaymentsAdapter = new MyPaymentsAdapter(mypaymentsModels, MyPayments.this, R.layout.row_mypayments, category_id);
        // This runs after the adapter exists, because the response handler attaches that adapter
        // once the list is filled.
        paymentsList();




    }


    // Payments List.....................................................................................
    private void paymentsList() {
        // Clearing first keeps repeated calls from stacking duplicate rows. It also happens when
        // offline, which leaves the list empty.
        mypaymentsModels.clear();
        // With no connection, no request is made and only the Snackbar below is shown.
        checkInternet = NetworkChecking.isConnected(this);
        if (checkInternet) {
            progressDialog.show();

            // For example, user_id "42" gives BASE_URL + GET_PAYMENTS + "/42".
            final String url = AppUrls.BASE_URL+AppUrls.GET_PAYMENTS+"/"+user_id;
            Log.d("URLdsfsafafaf", "sdfafafafaf \n " + url);

            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            try {

                                // The body must be a JSON object with a string "status". Anything
                                // else throws JSONException, which the catch below handles.
                                JSONObject jsonObject = new JSONObject(response);
                                String responceCode = jsonObject.getString("status");
                                progressDialog.dismiss();


                                // Only one status branch runs for a given code. The progress
                                // dialog is dismissed above for every code, before the branches.
                                if (responceCode.equals("10100")) {

                                    progressDialog.dismiss();


                                    // Payments are read from data.getPaymentRequests. Each element
                                    // must hold all four string keys, or getString throws. In that
                                    // case the rows added so far stay in the list, but setAdapter
                                    // after the loop is never reached.
                                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("getPaymentRequests");

                                    // Rows keep server order. A three-element array yields three
                                    // models at positions 0 to 2.
                                    for (int i = 0; i < jsonArray.length(); i++) {


                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                        MypaymentsModel mypaymentsModel = new MypaymentsModel();

                                        mypaymentsModel.setOrder_status(jsonObject1.getString("order_status"));
                                        mypaymentsModel.setPay_amount(jsonObject1.getString("pay_amount"));
                                        mypaymentsModel.setPayment_date_time(jsonObject1.getString("payment_date_time"));
                                        mypaymentsModel.setPayment_transaction_id(jsonObject1.getString("payment_transaction_id"));
                                        mypaymentsModels.add(mypaymentsModel);

                                    }

                                    // The adapter is attached only after the loop, so it first
                                    // sees the complete list and needs no change notification.
                                    list_countries_recyclerview.setAdapter(myPaymentsAdapter);
                                }


                                if (responceCode.equals("10200")) {
                                    progressDialog.dismiss();
                                    // With setCancelable(true), Back or a tap outside closes only
                                    // the dialog. Only the OK button also finishes the activity.
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(MyPayments.this);
                                    builder1.setMessage("You have No Payments");
                                    builder1.setCancelable(true);
                                    builder1.setPositiveButton(
                                            "OK",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                    finish();
                                                }
                                            });
                                    builder1.create().show();

                                }


                                // Any status other than 10100, 10200 or 10800 ends with just the
                                // dialog dismissed, with nothing added or shown.
                                if (responceCode.equals("10800")) {
                                    session.logoutUser();
                                    finish();
                                }

                            } catch (JSONException e) {
                                // A malformed response gives the user no message; the stack trace
                                // is printed and the spinner goes away.
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }
                        }
                    },
                    new Response.ErrorListener() {


                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // Every Volley failure, whatever its type, gets this dismissal and the
                            // short Try Again toast.
                            progressDialog.dismiss();
                            Toast.makeText(MyPayments.this, "Try Again", Toast.LENGTH_SHORT).show();

                            if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                            } else if (error instanceof AuthFailureError) {

                            } else if (error instanceof ServerError) {

                            } else if (error instanceof NetworkError) {

                            } else if (error instanceof ParseError) {
                            }
                        }
                    }) {
                /**
                 * Passing some request headers
                 * */

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // The access key goes out as the Authorization-Basic header on every send of
                    // this request.
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    // Only the header names are logged through keySet, not the token value.
                    Log.d("SENDADSSAFSAF", "HEADDER " + headers.keySet());

                    return headers;
                }

            };
            // Adding request to request queue
            // Every call to this method adds to the app's one queue.
            NetworkChecking.requestQueue(this).add(stringRequest);
        } else {
            // The Snackbar is anchored to the window's root view, because no request is made and
            // the list stays empty.
            Snackbar.make(MyPayments.this.getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }


    @Override
    public void onClick(View v) {
        // The close view is the only view registered with this listener, so other clicks do
        // nothing.
        if (v == close) {
            finish();
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back closes this screen the same way the close view does.
        finish();
    }
}
