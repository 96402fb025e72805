package in.zenrodex.mydreamcampus.utilities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the system whether the device has a network connection before a request is sent.
 */
public class NetworkChecking {

    private static RequestQueue requestQueue;
    private static Context queueContext;

    /**
     * The one request queue of the running app, built on its first use: each queue starts Volley's
     * dispatcher threads, which run until the queue is stopped.
     */
    public static synchronized RequestQueue requestQueue(Context context) {
        Context application = context.getApplicationContext();
        if (requestQueue == null || queueContext != application) {
            requestQueue = Volley.newRequestQueue(application);
            queueContext = application;
        }
        return requestQueue;
    }

    public static boolean isConnected(Context context) {
        NetworkInfo networkInfo = activeNetwork(context);
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isConnectedWifi(Context context) {
        NetworkInfo networkInfo = activeNetwork(context);
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Sends one request of the account and home screens as the other screens do: offline, only the
     * "No Internet Connection...!" Snackbar; else the dialog shows until the answer. params (may be
     * null) go as form fields; a token goes in the Authorization-Basic header.
     */
    public static void send(Activity activity, final ProgressDialog progressDialog, int method, String url,
                            final Map<String, String> params, final String token, final Response.Listener<String> listener) {
        if (!isConnected(activity)) {
            Snackbar.make(activity.getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
            return;
        }
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                listener.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                if (token != null) {
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                }
                return headers;
            }
        };
        requestQueue(activity).add(stringRequest);
    }
}
