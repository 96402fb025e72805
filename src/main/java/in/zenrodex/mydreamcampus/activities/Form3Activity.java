package in.zenrodex.mydreamcampus.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.adapters.CityAdapter;
import in.zenrodex.mydreamcampus.adapters.CityAdapter1;
import in.zenrodex.mydreamcampus.adapters.CountryAdapter;
import in.zenrodex.mydreamcampus.adapters.CountryAdapter1;
import in.zenrodex.mydreamcampus.adapters.DistrictAdapter;
import in.zenrodex.mydreamcampus.adapters.DistrictAdapter1;
import in.zenrodex.mydreamcampus.adapters.StateAdapter;
import in.zenrodex.mydreamcampus.models.CityModel;
import in.zenrodex.mydreamcampus.models.CountryModel;
import in.zenrodex.mydreamcampus.models.DistrictModel;
import in.zenrodex.mydreamcampus.models.IdNameModel;
import in.zenrodex.mydreamcampus.models.StateModel;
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
 * Third step of the draft profile flow (Form1Activity to Form6Activity): the address, picked as a
 * country, then one of its states, districts and cities, each from the server's list in a
 * searchable dialog. Choosing one clears the choices below it. The draft posts nothing, and Next
 * opens Form4Activity. FormThirdActivity, step 3 of the profile, adds its education rows and the
 * post on top of this.
 */
public class Form3Activity extends AppCompatActivity implements View.OnClickListener {
    // Index i of these arrays is one address level: 0 country, 1 state, 2 district, 3 city.
    static final String[] LEVELS = {"Country", "State", "District", "City"};
    TextView[] address_txt = new TextView[4];
    String[] address_ids = {"", "", "", ""};

    Typeface typeface, typeface1;
    ImageView close;
    TextView toolbar_title;
    Button previous_btn, next_btn;
    String user_id = "", token = "";
    UserSessionManager userSessionManager;
    ProgressDialog progressDialog;
    AlertDialog dialog;
    SearchView picker_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form3);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
        typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");
        typeface1 = Typeface.createFromAsset(getAssets(), "leelawadeebold.ttf");

        userSessionManager = new UserSessionManager(getApplicationContext());
        HashMap<String, String> userDetails = userSessionManager.getUserDetails();
        user_id = userDetails.get("user_id");
        token = userDetails.get("access_key");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        toolbar_title = bind(R.id.toolbar_title, typeface);
        address_txt[0] = bind(R.id.country_txt, typeface);
        address_txt[1] = bind(R.id.state_txt, typeface);
        address_txt[2] = bind(R.id.district_txt, typeface);
        address_txt[3] = bind(R.id.city_txt, typeface);
        previous_btn = (Button) bind(R.id.previous_btn, typeface1);
        next_btn = (Button) bind(R.id.next_btn, typeface1);
    }

    /** Looks up a text view of the content, gives it the font and makes it clickable here. */
    TextView bind(int id, Typeface font) {
        return bind(findViewById(id), font);
    }

    TextView bind(TextView textView, Typeface font) {
        textView.setTypeface(font);
        textView.setOnClickListener(this);
        return textView;
    }

    @Override
    public void onClick(View v) {
        if (v == close || v == previous_btn) {
            finish();
        }
        for (int level = 0; level < 4; level++) {
            if (v == address_txt[level]) {
                // A state list needs the chosen country's id, a district list the state's, and so
                // on; the country list needs none.
                String[] lists = {AppUrls.COUNTRY_LIST, AppUrls.STATE_LIST, AppUrls.DISTRICT_LIST, AppUrls.CITY_LIST};
                pick(v, LEVELS[level], 0, lists[level], level == 0 ? "" : address_ids[level - 1],
                        level == 0 ? null : "Please Select " + LEVELS[level - 1]);
            }
        }
        if (v == next_btn) {
            next();
        }
    }

    void next() {
        startActivity(new Intent(this, Form4Activity.class));
    }

    /**
     * Fetches the list of the given type and opens its picker. A list that depends on another
     * choice (message not null) is only asked for once parent_id holds that choice.
     */
    void pick(View v, String type, int row, String url, String parent_id, String message) {
        if (message != null && parent_id.length() == 0) {
            Snackbar.make(v, message, Snackbar.LENGTH_LONG).show();
        } else if (NetworkChecking.isConnected(this)) {
            send(Request.Method.GET, url + parent_id, null, type, row);
        } else {
            Snackbar.make(v, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Sends one request with the session's key in the Authorization-Basic header, and the body, if
     * any, as JSON. "10800" ends the session whichever request it answers; every other answer goes
     * to onAnswer with the type and row that asked.
     */
    void send(int method, String url, final Map<String, String> body, final String type, final int row) {
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(method, AppUrls.BASE_URL + url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String responceCode = jsonObject.getString("status");
                            if (responceCode.equals("10800")) {
                                // logoutUser opens StaticActivity itself.
                                userSessionManager.logoutUser();
                                finish();
                            } else {
                                onAnswer(type, row, responceCode, jsonObject);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return body == null ? null : new JSONObject(body).toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization-Basic", token);
                return headers;
            }
        };
        NetworkChecking.requestQueue(this).add(stringRequest);
    }

    /** A list answer: "10100" opens its picker, "10200" says that there is none. */
    void onAnswer(String type, int row, String responceCode, JSONObject jsonObject) throws JSONException {
        if (responceCode.equals("10100")) {
            showList(type, row, jsonObject.getJSONArray("data"));
        }
        if (responceCode.equals("10200")) {
            Snackbar snack = Snackbar.make(getWindow().getDecorView().getRootView(), "No Data Found...!", Snackbar.LENGTH_LONG);
            TextView tv = snack.getView().findViewById(R.id.snackbar_text);
            tv.setTextColor(Color.WHITE);
            snack.show();
        }
    }

    /**
     * Turns the [{id, name}] list into the models of its type and opens the picker over them, with
     * the adapters that report to this screen (those ending in 1 for FormThirdActivity).
     */
    void showList(String type, int row, JSONArray data) throws JSONException {
        boolean profile = this instanceof FormThirdActivity;
        if (type.equals("Country")) {
            ArrayList<CountryModel> countryModels = models(data, CountryModel.class);
            pickerDialog(type, profile ? new CountryAdapter1(countryModels, (FormThirdActivity) this, R.layout.row_country)
                    : new CountryAdapter(countryModels, this, R.layout.row_country), null);
        }
        if (type.endsWith("State")) {
            pickerDialog("State", stateAdapter(type, row, models(data, StateModel.class)), null);
        }
        if (type.equals("District")) {
            ArrayList<DistrictModel> districtModels = models(data, DistrictModel.class);
            pickerDialog(type, profile ? new DistrictAdapter1(districtModels, (FormThirdActivity) this, R.layout.row_district)
                    : new DistrictAdapter(districtModels, this, R.layout.row_district), null);
        }
        if (type.equals("City")) {
            ArrayList<CityModel> cityModels = models(data, CityModel.class);
            pickerDialog(type, profile ? new CityAdapter1(cityModels, (FormThirdActivity) this, R.layout.row_city)
                    : new CityAdapter(cityModels, this, R.layout.row_city), null);
        }
    }

    /** The [{id, name}] list as models of the given type, one a row. */
    static <M extends IdNameModel> ArrayList<M> models(JSONArray data, Class<M> type) throws JSONException {
        ArrayList<M> models = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            try {
                M model = type.newInstance();
                model.setId(data.getJSONObject(i).getString("id"));
                model.setName(data.getJSONObject(i).getString("name"));
                models.add(model);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return models;
    }

    RecyclerView.Adapter stateAdapter(String type, int row, ArrayList<StateModel> stateModels) {
        return new StateAdapter(stateModels, this, R.layout.row_state);
    }

    /**
     * The searchable picker, as FormSecondActivity's nationality dialog: typing narrows the rows
     * through the adapter's filter, and the adapter's callback closes it. add, when given, is a
     * third button that acts on the typed text.
     */
    void pickerDialog(String title, final RecyclerView.Adapter adapter, DialogInterface.OnClickListener add) {
        View dialog_layout = getLayoutInflater().inflate(R.layout.picker_list, null);
        TextView picker_txt = dialog_layout.findViewById(R.id.picker_txt);
        picker_txt.setText(title);
        picker_txt.setTypeface(typeface);
        picker_search = dialog_layout.findViewById(R.id.picker_search);
        EditText searchEditText = picker_search.findViewById(R.id.search_src_text);
        searchEditText.setTypeface(typeface);
        RecyclerView picker_recyclerview = dialog_layout.findViewById(R.id.picker_recyclerview);
        picker_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        picker_recyclerview.setAdapter(adapter);
        picker_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker_search.setIconified(false);
            }
        });
        picker_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                ((Filterable) adapter).getFilter().filter(newText);
                return false;
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(dialog_layout).setNegativeButton("CANCEL", null);
        if (add != null) {
            builder.setNeutralButton("ADD", add);
        }
        dialog = builder.create();
        dialog.show();
    }

    /** Keeps the chosen level and clears the levels below it, whose lists depend on it. */
    void setAddress(int level, String name, String id) {
        dialog.dismiss();
        address_ids[level] = id;
        address_txt[level].setText(name);
        address_txt[level].setError(null);
        for (int below = level + 1; below < 4; below++) {
            address_ids[below] = "";
            address_txt[below].setText("");
        }
    }

    public void setCountryName(String name, String id) {
        setAddress(0, name, id);
    }

    public void setStateName(String name, String id) {
        setAddress(1, name, id);
    }

    public void setDistrictName(String name, String id) {
        setAddress(2, name, id);
    }

    // CityAdapter hands over the name alone; this draft keeps names only for the city.
    public void setCityName(String name) {
        setAddress(3, name, "");
    }
}
