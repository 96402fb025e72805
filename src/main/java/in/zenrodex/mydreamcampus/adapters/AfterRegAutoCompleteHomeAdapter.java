package in.zenrodex.mydreamcampus.adapters;

import android.content.Context;
import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import in.zenrodex.mydreamcampus.models.AfterRegAutoCompleteHomeModel;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

/**
 * Suggestions for the home search box. Nothing is handed in: its filter asks AUTO_COMPLETE_SEARCH
 * for the typed text, with the session's access key, and the answer fills the list, whose rows show
 * each model's toString (its name). Only the answer for the latest text is shown.
 */
public class AfterRegAutoCompleteHomeAdapter extends ArrayAdapter<AfterRegAutoCompleteHomeModel> {

    String token;
    volatile String search_key;
    RequestQueue requestQueue;
    Filter filter;

    public AfterRegAutoCompleteHomeAdapter(Context context, int resource) {
        super(context, resource);
        token = new UserSessionManager(context).getUserDetails().get("access_key");
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // The request is only sent from here; its answer fills the list on the main
                    // thread, and the search box shows it when the list changes.
                    if (constraint != null && constraint.length() > 0) {
                        requestSuggestions(constraint.toString());
                    }
                    return new FilterResults();
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                }
            };
        }
        return filter;
    }

    /** Asks for the suggestions that match key; any status but 10100, or a failure, shows none. */
    void requestSuggestions(final String key) {
        search_key = key;
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                AppUrls.BASE_URL + AppUrls.AUTO_COMPLETE_SEARCH + "/" + Uri.encode(key),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ArrayList<AfterRegAutoCompleteHomeModel> models = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("10100")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject row = jsonArray.getJSONObject(i);
                                    AfterRegAutoCompleteHomeModel model = new AfterRegAutoCompleteHomeModel();
                                    model.setName(row.getString("name"));
                                    // The ids and logo are read by the search screen.
                                    model.setCountry_id(row.getString("country_id"));
                                    model.setUniversity_id(row.getString("university_id"));
                                    model.setCollege_id(row.getString("college_id"));
                                    model.setLogo(AppUrls.BASE_URL + row.getString("logo"));
                                    models.add(model);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        show(key, models);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        show(key, new ArrayList<AfterRegAutoCompleteHomeModel>());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization-Basic", token);
                return headers;
            }
        };
        requestQueue.add(stringRequest);
    }

    /** Shows the suggestions for key, unless a later text has been typed meanwhile. */
    void show(String key, ArrayList<AfterRegAutoCompleteHomeModel> models) {
        if (key.equals(search_key)) {
            clear();
            addAll(models);
        }
    }
}
