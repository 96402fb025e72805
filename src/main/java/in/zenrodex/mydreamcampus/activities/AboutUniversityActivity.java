/*
 * Shows a detail page for one university or college. onCreate reads the id and content kind from
 * the launching intent and loads the session token. It then binds and styles the text views, and
 * as its last step calls gettingUniversityInfo. That method builds the endpoint URL and queues one
 * GET through Volley carrying the token. Its response listener parses the JSON and writes the
 * name, about text, contacts, website and logo into the views bound earlier. A progress dialog is
 * shown before the request and dismissed on the response, parse-failure and error paths. The
 * toolbar up arrow and the back button both close the screen.
 */
package in.zenrodex.mydreamcampus.activities;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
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
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUniversityActivity extends AppCompatActivity {

    Toolbar toolbar1;
    Typeface typeface, typeface2;

    TextView name_university_tv,about_head_tv,about_tv,email_head_tv,mobile_head_tv,
            address_head_tv,address_tv,mobile_tv,email_tv,website_tv,website_head_tv;

    CollapsingToolbarLayout collapsing_toolbar;

    ImageView university_logo_iv;

    private boolean checkInternet;
    ProgressDialog progressDialog;

    /**
     * Both come from the launching intent's extras. university_id is appended to the request path.
     * type is read here, but the endpoint choice depends on the separate type_of_content extra.
     */
    String university_id = "",type = "";

    UserSessionManager userSessionManager;
    /**
     * Access key from the saved session, sent as the Authorization-Basic header on the info
     * request. It stays "" until onCreate loads it.
     */
    String token = "";

   /**
    * Rebuilt on each gettingUniversityInfo call from the chosen endpoint and university_id.
    */
   String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_university);

        toolbar1 = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar1);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");
        typeface2 = Typeface.createFromAsset(getAssets(), "leelawadeebold.ttf");

        // getExtras is used directly, so this screen expects to be started with an intent that
        // carries the university_id and type extras.
        Bundle bundle = getIntent().getExtras();
        university_id = bundle.getString("university_id");
        type = bundle.getString("type");
        Log.d("ABOUT",university_id+"\n"+type);

        //=======================================================
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);
        //=========================================================

        //==================================================================
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
        //==================================================================

        //=======================================================
        userSessionManager = new UserSessionManager(getApplicationContext());
        HashMap<String, String> userDetails = userSessionManager.getUserDetails();

        // The session map is read once here, and getHeaders uses this field. A token saved later
        // is not picked up until the activity is created again.
        token = userDetails.get("access_key");




        //================================================================
        name_university_tv = findViewById(R.id.name_university_tv);
        name_university_tv.setTypeface(typeface2);
        //============================================================

        //================================================================
        about_head_tv = findViewById(R.id.about_head_tv);
        about_head_tv.setTypeface(typeface);

        about_tv = findViewById(R.id.about_tv);
        about_tv.setTypeface(typeface);
        //============================================================


        //================================================================
        address_head_tv = findViewById(R.id.address_head_tv);
        address_head_tv.setTypeface(typeface);

        address_tv = findViewById(R.id.address_tv);
        address_tv.setTypeface(typeface);
        //============================================================


        //================================================================
        mobile_head_tv = findViewById(R.id.mobile_head_tv);
        mobile_head_tv.setTypeface(typeface);

        mobile_tv = findViewById(R.id.mobile_tv);
        mobile_tv.setTypeface(typeface);
        //============================================================

        //================================================================
        email_head_tv = findViewById(R.id.email_head_tv);
        email_head_tv.setTypeface(typeface);

        email_tv = findViewById(R.id.email_tv);
        email_tv.setTypeface(typeface);
        //============================================================

        //========================================
        website_tv = findViewById(R.id.website_tv);
        website_tv.setTypeface(typeface);

        website_head_tv = findViewById(R.id.website_head_tv);
        website_head_tv.setTypeface(typeface);

        //========================================

        //==============================================
        collapsing_toolbar = findViewById(R.id.collapsing_toolbar);

        //=====================================

        university_logo_iv = findViewById(R.id.university_logo_iv);
        //==========================================


        gettingUniversityInfo();
    }//END OF CREATEVIEW



        /**
         * Called from onCreate only after every view is bound, because its response listener
         * writes straight into those fields. With no connection it only shows a Snackbar.
         * Otherwise it shows the dialog, picks the endpoint and queues a GET whose callbacks fill
         * the page or report the status.
         */
        private void gettingUniversityInfo(){
        checkInternet = NetworkChecking.isConnected(this);
        //================================================
        if (checkInternet) {

            //=================================================
            progressDialog.show();
            //=================================================


            if (getIntent().getExtras().getString("type_of_content").equals("college")){
                // A type_of_content of "college" selects the college endpoint, and any other value
                // selects the university one. For university_id "12" this gives BASE_URL +
                // ABOUT_COLLEGE + "/12". The extra must be present, since equals is called on it.
                url = AppUrls.BASE_URL + AppUrls.ABOUT_COLLEGE + "/" + university_id;
            }else {
                url = AppUrls.BASE_URL + AppUrls.ABOUT_UNIVERSITY + "/" + university_id;
            }


            Log.d("URLINFO", url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.d("COMPLETEINFI",response);
                                // status is read before the dialog is dismissed. A body that is
                                // not JSON, or that has no status, goes to the catch block, which
                                // dismisses the dialog instead.
                                String responceCode = jsonObject.getString("status");
                                progressDialog.dismiss();
                                // Only "10100" fills the page and only "10200" shows a toast. For
                                // any other status the dialog is closed and the views are left
                                // unchanged.
                                if(responceCode.equals("10100")) {

                                    //============================================
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    // Both the college and the university endpoints are parsed
                                    // through data.getUniversityRow, so either response must carry
                                    // its record under that key.
                                    JSONObject jsonObject2 = jsonObject1.getJSONObject("getUniversityRow");
                                    //===============================================

                                    name_university_tv.setText(jsonObject2.getString("name"));
                                    // The same name also goes into the collapsing toolbar title,
                                    // which stays visible in the bar when the header collapses.
                                    collapsing_toolbar.setTitle(jsonObject2.getString("name"));

                                    //================================================
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        about_tv.setText(Html.fromHtml(jsonObject2.getString("about"), Html.FROM_HTML_MODE_COMPACT));
                                    } else {
                                        about_tv.setText(Html.fromHtml(jsonObject2.getString("about")));
                                    }
                                    //=========================================================================

                                    email_tv.setText(jsonObject2.getString("email"));
                                    // A missing key throws JSONException at that getString call.
                                    // Fields set before it keep their new text, and the rest are
                                    // skipped.
                                    mobile_tv.setText(jsonObject2.getString("mobile"));
                                    // The two address fields are joined with a newline so they
                                    // show on two lines; "Block A" and "Main Road" become "Block
                                    // A\nMain Road".
                                    address_tv.setText(jsonObject2.getString("address1")+"\n"+jsonObject2.getString("address2"));

                                    website_tv.setText(jsonObject2.getString("website"));

                                    //=====================================================================
                                    Log.d("SDFSFAFRG","FGDFGDFGd "+AppUrls.BASE_URL + jsonObject2.getString("logo"));
                                    // logo is a path relative to BASE_URL. Picasso shows app_icon
                                    // until the image arrives, then loads it into the header image
                                    // view.
                                    Picasso.with(AboutUniversityActivity.this)
                                            .load(AppUrls.BASE_URL + jsonObject2.getString("logo"))
                                            .placeholder(R.drawable.app_icon)
                                            .into(university_logo_iv);
                                    //=====================================================================




                                }
                                if (responceCode.equals("10200")){

                                    Toast.makeText(AboutUniversityActivity.this, "No inforamtion found..!", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Dismissing first means any Volley failure, whatever its type, closes the
                    // dialog.
                    progressDialog.dismiss();

                    if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    } else if (error instanceof AuthFailureError) {
                    } else if (error instanceof ServerError) {
                    } else if (error instanceof NetworkError) {
                    } else if (error instanceof ParseError) {
                    }
                }
            }) {

                //This is for Headers If You Needed
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // A new map is built on each call. It carries the token captured in onCreate
                    // under the Authorization-Basic name.
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);

                    Log.d("SENDADSSAFSAF","HEADDER "+headers.keySet().toString());

                    return headers;
                }


            };

            // Volley delivers both listeners on the main thread, which is why they can update the
            // views and the dialog directly.
            NetworkChecking.requestQueue(this).add(stringRequest);
            //================================================
        } else {

            // In the offline case no request is made and the dialog is never shown, so nothing
            // needs dismissing.
            Snackbar.make(getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();

        }
        //=================================================
    }






    //============= BACK ARROW =========================

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate. It closes this screen the way
        // back does, and other items fall through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
    //==========================================


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

   //============== END OF ACTIVITY =========================
}
