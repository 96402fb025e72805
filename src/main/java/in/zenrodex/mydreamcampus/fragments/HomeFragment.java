/*
 * Builds the home view, then asks the server for the curiosity questions each time the view is
 * created. When the answer's status is "10100", both the list and the pager are filled from the
 * same questionsModels list. The request goes through NetworkChecking.send with the stored access
 * key: offline, only a Snackbar shows and nothing loads, and online the progress dialog covers the
 * wait. A status of "10800" signs the user out and closes the host activity instead.
 */
package in.zenrodex.mydreamcampus.fragments;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.adapters.CustomPageAdapter;
import in.zenrodex.mydreamcampus.adapters.QuestionsAdapter;
import in.zenrodex.mydreamcampus.models.QuestionsAfterRegModel;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home of a student who has not paid: the curiosity points as a pager of cards and as a list. A tap
 * on either opens ListofCountriesActivity for that point.
 */
public class HomeFragment extends Fragment {
    View rootView;
    UserSessionManager userSessionManager;
    ProgressDialog progressDialog;
    RecyclerView questions_recyclerview;
    ViewPager viewPager;
    /**
     * Both adapters are handed this same list; it is cleared and refilled in place, never
     * replaced.
     */
    ArrayList<QuestionsAfterRegModel> questionsModels = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());

        // NetworkChecking.send shows this dialog while a request is in flight and dismisses it on
        // the answer or on an error.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);
        // Supplies the access_key that goes out as the request token.
        userSessionManager = new UserSessionManager(getActivity());

        TextView textView2 = rootView.findViewById(R.id.textView2);
        textView2.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "leelawadeebold.ttf"));
        viewPager = rootView.findViewById(R.id.viewpager);
        questions_recyclerview = rootView.findViewById(R.id.questions_recyclerview);
        // A RecyclerView lays out no rows until it has a layout manager.
        questions_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs only after viewPager and questions_recyclerview are found, because the answer
        // callback writes into both.
        questionsList();
        return rootView;
    }

    private void questionsList() {
        // GET with no form fields; the token is not null here, so send adds the Content-Type and
        // Authorization-Basic headers. Offline, send returns early and this listener never runs.
        NetworkChecking.send(getActivity(), progressDialog, Request.Method.GET, AppUrls.BASE_URL + AppUrls.QUESTIONS_LIST, null,
                userSessionManager.getUserDetails().get("access_key"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing "status" key throws JSONException, which the catch below
                            // swallows, leaving the screen empty.
                            String responceCode = jsonObject.getString("status");
                            if (responceCode.equals("10100")) {
                                // Cleared first, so a second answer replaces the rows instead of
                                // doubling them.
                                questionsModels.clear();
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // Rows keep the server's order; a data array of three objects
                                // gives three models. A missing "id" or "name" throws partway
                                // through, so neither adapter is set.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    QuestionsAfterRegModel questionModel = new QuestionsAfterRegModel();
                                    questionModel.setId(jsonArray.getJSONObject(i).getString("id"));
                                    questionModel.setName(jsonArray.getJSONObject(i).getString("name"));
                                    questionsModels.add(questionModel);
                                }
                                // Adapters are set only after the whole array is read.
                                questions_recyclerview.setAdapter(new QuestionsAdapter(questionsModels, HomeFragment.this, R.layout.row_questions));
                                viewPager.setAdapter(new CustomPageAdapter(HomeFragment.this, questionsModels));
                            }
                            // Any status other than "10100" or "10800" leaves the screen
                            // unchanged.
                            if (responceCode.equals("10800")) {
                                userSessionManager.logoutUser();
                                getActivity().finish();
                            }
                        } catch (JSONException e) {
                            // Bad JSON is only printed; no message reaches the user.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
