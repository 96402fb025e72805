/*
 * Adapter that shows the logged-in user's application requests as RecyclerView rows and runs the
 * server calls behind each row's buttons. The constructor reads the user's id, name, email, phone
 * and access key from UserSessionManager. Every request sends that key in an "Authorization-Basic"
 * header and goes through the shared queue from NetworkChecking. onBindViewHolder picks the row's
 * title and logo and shows buttons by status id. View fetches the application's messages into a
 * dialog, Delete calls deleteRequest, Pay opens PayMentGateWay, and rejectFormRequest posts a JSON
 * body. Status "10100" counts as success and "10800" logs the user out and finishes the hosting
 * activity.
 */
package in.zenrodex.mydreamcampus.adapters;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import in.zenrodex.mydreamcampus.activities.MyRequestFormActivity;
import in.zenrodex.mydreamcampus.holders.MyRequestHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.MyRequestItemClickListener;
import in.zenrodex.mydreamcampus.models.MyRequestModel;
import in.zenrodex.mydreamcampus.models.ViewApplicationModel;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;
import in.zenrodex.mydreamcampus.utilities.PayMentGateWay;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter that binds the user's application requests to MyRequestHolder items.
 */
public class MyRequestAdapter extends RecyclerView.Adapter<MyRequestHolder> {

    /**
     * Typed as MyRequestFormActivity, not a plain Context, because the adapter calls finish(),
     * getLayoutInflater() and startActivity() on it.
     */
    public MyRequestFormActivity context; // hosting activity
    LayoutInflater li;  //layout inflater obj
    int resource;    //integer resource
    Typeface typeface; // font
    /**
     * Read by index in onBindViewHolder and in every click handler, so its size decides
     * getItemCount.
     */
    public ArrayList<MyRequestModel> myRequestModels; // list of request items
    /**
     * Holds the most recent dialog built by viewDialog.
     */
    Dialog dialog ;
    /**
     * Replaced on every bind. Click handlers and request callbacks read the field only when they
     * run, so they act on the dialog created by the most recently bound row.
     */
    ProgressDialog progressDialog ;
    UserSessionManager session;
    /**
     * The empty-string defaults are overwritten in the constructor. Any key missing from the
     * session map leaves null here, because HashMap.get returns null for an absent key.
     */
    public String user_id="", user_name="", user_email="" , user_phone="";
    /**
     * Session access key, sent as the "Authorization-Basic" header on every request this adapter
     * makes.
     */
    public String token = "";
    /**
     * Sent as "message" in the reject request body.
     */
    String feedback ;

    /**
     * Takes the request list, the hosting activity and the item layout resource,
     * and reads the logged-in user's details from the session.
     */
    public MyRequestAdapter(ArrayList<MyRequestModel> myRequestModels, MyRequestFormActivity context, int resource) {

        // The list is stored as passed, not copied, so changes the caller makes to it show up
        // here.
        this.myRequestModels = myRequestModels;
        this.context = context;
        this.resource = resource;
        // Inflater used by onCreateViewHolder with the layout id kept in resource.
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        session = new UserSessionManager(context);
        // The session map is read once here. A later login or logout does not update these fields
        // while the adapter lives.
        HashMap<String, String>userDetails = session.getUserDetails();
        this.user_id = userDetails.get("user_id");
        this.user_name = userDetails.get("user_name");
        this.user_email = userDetails.get("user_email");
        // The phone number comes from the "user_mobile" key.
        this.user_phone = userDetails.get("user_mobile");
        this.token = userDetails.get("access_key");

        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    ViewApplicationAdapter viewApplicationAdapter;
    ArrayList<ViewApplicationModel> viewApplicationModels = new ArrayList<>();


    /**
     * Inflates with the parent but attachToRoot false, so RecyclerView sizes the row to the parent
     * and attaches it itself.
     */
    @Override
    public MyRequestHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //Inflating the layout

        View layout = li.inflate(resource, parent, false);
        //Created ViewHolder Instance
        return new MyRequestHolder(layout);
    }

    /**
     * position is final because the click handlers capture it. Each handler uses the row index
     * from the time of binding.
     */
    @Override
    public void onBindViewHolder(MyRequestHolder holder, final int position) {

        // The font is loaded from assets on every bind and stored in the shared field. viewDialog
        // also uses this field.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");

        // Not cancelable, so only the response callbacks or the CANCEL button of the messages
        // dialog dismiss it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);
        progressDialog.setCancelable(false);

        holder.my_request_university_name_txt.setTypeface(typeface);
        // Only which_one_first "1" checks university_id first; anything else checks college_id.
        // For example, which_one_first "1" with university_id "0" shows the college name and
        // college logo. Which_one_first "2" with college_id "0" shows the university name and
        // logo.
        if (myRequestModels.get(position).getWhich_one_first().equals("1")){
            if (myRequestModels.get(position).getUniversity_id().equals("0")){
                holder.my_request_university_name_txt.setText(myRequestModels.get(position).getCollege_name());
                // app_icon stands in while the logo loads and stays if it can't load.
                Picasso.with(context).load(myRequestModels.get(position).getCollege_logo()).placeholder(R.drawable.app_icon).into(holder.my_requests_img);
            }else {
                holder.my_request_university_name_txt.setText(myRequestModels.get(position).getName());
                Picasso.with(context).load(myRequestModels.get(position).getLogo()).placeholder(R.drawable.app_icon).into(holder.my_requests_img);
            }
        }else {
            // Mirror of the branch above, with the college id tested first.
            if (myRequestModels.get(position).getCollege_id().equals("0")){
                holder.my_request_university_name_txt.setText(myRequestModels.get(position).getName());
                Picasso.with(context).load(myRequestModels.get(position).getLogo()).placeholder(R.drawable.app_icon).into(holder.my_requests_img);
            }else {
                holder.my_request_university_name_txt.setText(myRequestModels.get(position).getCollege_name());
                Picasso.with(context).load(myRequestModels.get(position).getCollege_logo()).placeholder(R.drawable.app_icon).into(holder.my_requests_img);
            }

        }
        holder.my_request_county_name_txt.setTypeface(typeface);
        holder.my_request_county_name_txt.setText(myRequestModels.get(position).getCountry_name());

        holder.my_request_status.setTypeface(typeface);
        // The status text comes from the model as is. Button visibility below is driven only by
        // status id.
        holder.my_request_status.setText(myRequestModels.get(position).getStatus_name());

        // Status ids are compared as strings. "12", "4" and "9" leave only View visible, "1" shows
        // View and Delete. Any other id shows View and Upload. Every branch sets all four buttons,
        // as a recycled holder keeps what its last row showed.
        if (myRequestModels.get(position).getStatus_id().equals("12") || myRequestModels.get(position).getStatus_id().equals("4") || myRequestModels.get(position).getStatus_id().equals("9")){
            holder.view_btn.setVisibility(View.VISIBLE);
            holder.upload_btn.setVisibility(View.GONE);
            holder.pay_btn.setVisibility(View.GONE);
            holder.delete_btn.setVisibility(View.GONE);
        }else if (myRequestModels.get(position).getStatus_id().equals("1")){
            holder.view_btn.setVisibility(View.VISIBLE);
            holder.upload_btn.setVisibility(View.GONE);
            holder.pay_btn.setVisibility(View.GONE);
            holder.delete_btn.setVisibility(View.VISIBLE);
        }else{
            holder.view_btn.setVisibility(View.VISIBLE);
            holder.upload_btn.setVisibility(View.VISIBLE);
            holder.pay_btn.setVisibility(View.GONE);
            holder.delete_btn.setVisibility(View.GONE);
        }

        holder.view_btn.setTypeface(typeface);
        // Builds a GET for this row's application and shows the returned messages in a dialog.
        holder.view_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the request is queued. Both the success and error callbacks dismiss
                // it.
                progressDialog.show();
                final String request_application_id = myRequestModels.get(position).getRequestapplicationId();
                // The request id is appended directly after VIEW_APPLICATION with no separator
                // added here.
                String url = AppUrls.BASE_URL + AppUrls.VIEW_APPLICATION + request_application_id;
                Log.d("FINDOUTTEXT",url);
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Dismissed before parsing, so the dialog closes even when the
                                // body is not valid JSON.
                                progressDialog.dismiss();
                                Log.d("dadRESPONCELREG", response);
                                // A parse error, or a missing "status" or "data" key, is only
                                // printed. The user sees nothing.
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String responceCode = jsonObject.getString("status");
                                    // 10100: success
                                    if (responceCode.equalsIgnoreCase("10100")) {

                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        StringBuilder stringBuilder = new StringBuilder();
                                        // Each entry's "message" is prefixed with a newline. Two
                                        // entries "A" and "B" give "\nA\nB", so the text opens
                                        // with a blank line, and an empty array gives an empty
                                        // dialog.
                                        for(int i = 0; i < jsonArray.length(); i++) {
                                            String message = jsonArray.getJSONObject(i).getString("message");
                                            stringBuilder.append("\n" + message);
                                        }

                                        viewDialog(stringBuilder);
                                        progressDialog.dismiss();
                                    }

                                    // 10800: session no longer valid, log the user out
                                    if (responceCode.equals("10800")){
                                        // Logs out first, then closes the hosting activity.
                                        session.logoutUser();
                                        context.finish();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Dismisses the progress dialog whatever the error type. None of the type
                        // checks below act.
                        progressDialog.dismiss();
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        } else if (error instanceof AuthFailureError) {
                        } else if (error instanceof ServerError) {
                        } else if (error instanceof NetworkError) {
                        } else if (error instanceof ParseError) {
                        }
                    }
                }) {
                    // Overriding getHeaders is how Volley's StringRequest attaches the access key.
                    // The same header set is built again in deleteRequest and rejectFormRequest.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Authorization-Basic", token);
                        Log.d("SENDADSSAFSAF","HEADDER " +headers.keySet().toString());
                        return headers;
                    }


                };
                // Each click adds to the app's one RequestQueue.
                NetworkChecking.requestQueue(context).add(stringRequest);
            }
        });
        holder.upload_btn.setTypeface(typeface);
        // The Upload button sends nothing. It only shows an advisory dialog with a Close button.
        holder.upload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Alert");
                builder.setMessage("We recommended you to upload filled applications via Desktop.");
                builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        holder.delete_btn.setTypeface(typeface);
        holder.delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the application id of the row bound at this position.
                deleteRequest(myRequestModels.get(position).getRequestapplicationId());
            }
        });


        holder.pay_btn.setTypeface(typeface);
        holder.pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment screen gets the session user's id, name, email and phone, all read
                // in the constructor. Nothing about the selected request is passed.
                Intent intent = new Intent(context, PayMentGateWay.class);
                intent.putExtra("user_id", user_id);
                intent.putExtra("user_name", user_name);
                intent.putExtra("user_email", user_email);
                intent.putExtra("user_phone", user_phone);
                context.startActivity(intent);
            }
        });


        if (myRequestModels.get(position).getStatus_id().equals("0")){}

        //Setting the item click listener for the holder item
        holder.setItemClickListener(new MyRequestItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {



            }
        });

    }




    private void rejectFormRequest(final String request_application_id) {

        // POSTs a JSON body built in getBody, with the same header and status-code handling as the
        // view request.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUrls.BASE_URL+AppUrls.REJECT_APPLICATION,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        Log.d("ddfsfsRESPONCELREG", response);
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            String responceCode = jsonObject.getString("status");

                            if (responceCode.equalsIgnoreCase("10100")) {

                                progressDialog.dismiss();
                                Toast.makeText(context, "Application Rejected Successfully..!", Toast.LENGTH_SHORT).show();
                                // On success a new MyRequestFormActivity is started and the
                                // current one finished, so the list comes back through a fresh
                                // activity.
                                Intent intent = new Intent(context.getApplicationContext(), MyRequestFormActivity.class);
                                context.startActivity(intent);
                                context.finish();
                            }

                            if (responceCode.equals("10800")) {

                                session.logoutUser();
                                context.finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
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
            // Overriding getBody replaces Volley's form encoding. For id "57" the body is a JSON
            // object with "request_application_id" "57" and "message" set from feedback.
            @Override
            public byte[] getBody() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("request_application_id", request_application_id);
                params.put("message", feedback);
                // getBytes() without a charset uses the platform default.
                return new JSONObject(params).toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization-Basic", token);
                Log.d("SENDADSSAFSAF","HEADDER " +headers.keySet().toString());
                return headers;
            }
        };
        NetworkChecking.requestQueue(context).add(stringRequest);
    }




    /**
     * Runs with no confirmation step. Success reloads the list through a new activity.
     */
    private void deleteRequest(final String request_application_id) {

        // Delete is a GET with the ids in the path. Request id "57" and user id "3" give BASE_URL
        // + DELETE_MY_REQUEST + "/57/3".
        StringRequest stringRequest = new StringRequest(Request.Method.GET, AppUrls.BASE_URL+AppUrls.DELETE_MY_REQUEST+"/"+request_application_id+"/"+user_id,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String responceCode = jsonObject.getString("status");

                            if (responceCode.equalsIgnoreCase("10100")) {

                                progressDialog.dismiss();
                                Toast.makeText(context, "Application Deleted Successfully..!", Toast.LENGTH_SHORT).show();
                                // Same reload as in rejectFormRequest: start a new list activity,
                                // then finish this one.
                                Intent intent = new Intent(context.getApplicationContext(), MyRequestFormActivity.class);
                                context.startActivity(intent);
                                context.finish();
                            }

                            // Checked separately from the success code, so only "10100" and
                            // "10800" trigger any action.
                            if (responceCode.equals("10800")) {

                                session.logoutUser();
                                context.finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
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
                Log.d("SENDADSSAFSAF","HEADDER " +headers.keySet().toString());
                return headers;
            }
        };
        NetworkChecking.requestQueue(context).add(stringRequest);
    }

    /**
     * Puts the joined messages from the view request into a custom layout inside an AlertDialog.
     */
    private void viewDialog(StringBuilder messages) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Uses the activity's inflater. The null parent is fine because the dialog supplies
            // the container.
            LayoutInflater inflater = context.getLayoutInflater();
            View dialog_layout = inflater.inflate(R.layout.view_application, null);

            TextView view_txt = dialog_layout.findViewById(R.id.view_txt);
        view_txt.setTypeface(typeface);

            TextView text_data = dialog_layout.findViewById(R.id.text_data);
        text_data.setTypeface(typeface);
        // setText takes the StringBuilder as a CharSequence.
        text_data.setText(messages);

            // CANCEL also dismisses the progress dialog, covering the case where it is still
            // showing.
            builder.setView(dialog_layout).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    progressDialog.dismiss();
                    dialogInterface.dismiss();
                }
            });

            // Kept in the dialog field, replacing any earlier dialog reference.
            dialog = builder.create();
            dialog.show();
    }



    @Override
    public int getItemCount() {
        // Counts the full model list.
        return myRequestModels.size();
    }
}
