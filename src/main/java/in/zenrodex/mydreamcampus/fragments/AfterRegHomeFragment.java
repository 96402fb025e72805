/*
 * Shows the home screen for a registered user: a banner slider, a horizontal country list that
 * loads page by page as the user scrolls, a question list that also feeds a swiping pager, the
 * user's preferred countries, and a search field filled by typing, by picking a suggestion or by
 * speech. onCreateView either runs updateUI at once or waits for Retry in a dialog. updateUI binds
 * the views and starts three GET requests through a shared Volley queue, each sending the session
 * token in its headers. The responses fill field lists and only then attach adapters, and a status
 * of 10800 in any of them logs the user out and finishes the activity. Paging state lives in
 * fields shared by the scroll listener and the countries request: defaultPageNo, loading,
 * userScrolled, total_number_of_items and displayedposition.
 */
package in.zenrodex.mydreamcampus.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.facebook.FacebookSdk;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.SearchActivity;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegUniversitesCollegesActivity;
import in.zenrodex.mydreamcampus.adapters.AfterRegAutoCompleteHomeAdapter;
import in.zenrodex.mydreamcampus.adapters.CountriesAdapter;
import in.zenrodex.mydreamcampus.adapters.CustomAfterRegPageAdapter;
import in.zenrodex.mydreamcampus.adapters.PreferedListofCountriesAdapter;
import in.zenrodex.mydreamcampus.adapters.QuestionsAfterRegAdapter;
import in.zenrodex.mydreamcampus.models.AfterRegAutoCompleteHomeModel;
import in.zenrodex.mydreamcampus.models.ListofCountriesModel;
import in.zenrodex.mydreamcampus.models.PreferedCountriesModel;
import in.zenrodex.mydreamcampus.models.QuestionsAfterRegModel;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;
import in.zenrodex.mydreamcampus.utilities.sliders.BannerSlider;
import in.zenrodex.mydreamcampus.utilities.sliders.DrawableBanner;
import in.zenrodex.mydreamcampus.utilities.sliders.OnBannerClickListener;
import in.zenrodex.mydreamcampus.utilities.viewpager.EnchantedViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is the click listener for the search icon, the search button and the microphone, so
 * onClick below must tell those views apart.
 */
public class AfterRegHomeFragment extends Fragment implements View.OnClickListener {

    View rootView;
    UserSessionManager userSessionManager;
    UserSessionManager session;
    /**
     * Both are read from the session in updateUI. user_id is appended to the preferred countries
     * URL, and token is sent as the Authorization-Basic header of every request.
     */
    String user_id = "", token = "";
    /**
     * One dialog is shared by all three requests, so whichever response or error arrives first
     * dismisses it for any request still running.
     */
    ProgressDialog progressDialog;
    private boolean checkInternet, checkwifi;

    RecyclerView aft_reg_list_countries_recyclerview;
    RecyclerView questions_after_reg_recyclerview;
    QuestionsAfterRegAdapter questionsAfterRegAdapter;
    /**
     * Backing list of the questions adapter; it is emptied before each questions request and
     * refilled from the response.
     */
    ArrayList<QuestionsAfterRegModel> questionsAfterRegModels = new ArrayList<>();
    AfterRegAutoCompleteHomeAdapter adapter;
    RecyclerView prefered_countries_recyclerview;
    PreferedListofCountriesAdapter preferedListofCountriesAdapter;
    ArrayList<PreferedCountriesModel> preferedCountriesModels = new ArrayList<>();
    /**
     * Holds the same model objects as questionsAfterRegModels, added in the same loop, and is the
     * list behind the swiping pager.
     */
    ArrayList<QuestionsAfterRegModel> pagerModels = new ArrayList<>();
    public int position = 0;
    Typeface typeface, typeface2;
    private EnchantedViewPager viewPager;
    CustomAfterRegPageAdapter mCustomPagerAdapter;
    /**
     * Kept for the countries list only; the scroll listener and the countries response both use it
     * to measure and reposition that list.
     */
    LinearLayoutManager layoutManager;
    CountriesAdapter countriesAdapter;
    /**
     * Grows by one page for each successful countries response and is never cleared, so its size
     * is the number of countries loaded so far.
     */
    ArrayList<ListofCountriesModel> countriesModels = new ArrayList<>();
    List<AfterRegAutoCompleteHomeModel> mList;
    AutoCompleteTextView countrySearch;
    AutoCompleteTextView search_filter_act;

    Button mike_icon;
    ImageView viewpager_image;
    ImageView search_btn;
    Button search_bt;
    TextView textView2,queries_txt;
    TextView why_txt,mobile_txt,email_txt,beta_txt;
    /**
     * The category of the countries list, whose request asks for category 1.
     */
    String category_id = "1";

    /**
     * Matched against requestCode in onActivityResult to pick out the speech recognizer's reply.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    public BannerSlider banner_slider;

    /**
     * type_of_request is 0 for the first countries page, which shows the progress dialog, and 1
     * for pages loaded by scrolling, which do not. defaultPageNo is the page last asked for,
     * starting at 1, and total_number_of_items is the total_records count from the last countries
     * response.
     */
    int type_of_request = 0, defaultPageNo = 1, pastVisiblesItems, visibleItemCount, totalItemCount, total_number_of_items = 0;
    /**
     * A scroll to the end starts another page request only while both are true; the scroll
     * listener clears them, and the countries request sets loading again.
     */
    private boolean userScrolled = true, loading = true;
    /**
     * Static, so the saved first visible position is shared by every instance of this fragment and
     * outlasts any one view of it.
     */
    private static int displayedposition = 0;
    RelativeLayout home_sliders,countries_layout;
    ImageView close;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_after_reg_home, container, false);
        checkInternet = NetworkChecking.isConnected(getContext());
        // updateUI binds every view, sets every click listener and starts all three requests. When
        // it is skipped, none of the views are bound until Retry closes the dialog and runs it.
        if (checkInternet) {
            updateUI();
        } else {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
            builder1.setMessage("Internet is not Connected.please connect and click Retry");
            // The dialog cannot be dismissed with back or an outside touch, so Retry is the only
            // way on. Retry does not test the connection again; each request inside updateUI makes
            // its own check instead.
            builder1.setCancelable(false);

            builder1.setPositiveButton(
                    "Retry",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            updateUI();
                        }
                    });

            AlertDialog alert11 = builder1.create();
            alert11.show();
        }
        // The inflated view is returned in both branches, even when none of its views are bound
        // yet.
        return rootView;
    }

    /**
     * Must run after rootView is inflated, since every view lookup goes through it. The typefaces,
     * progress dialog and session fields it sets are later used by the request callbacks it
     * starts.
     */
    public void updateUI() {
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "leelawad.ttf");
        typeface2 = Typeface.createFromAsset(getActivity().getAssets(), "leelawadeebold.ttf");
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);

        // user_id and token are read before any request is built, because the request URLs and
        // headers read these fields.
        userSessionManager = new UserSessionManager(getActivity());
        HashMap<String, String> userDetails = userSessionManager.getUserDetails();
        user_id = userDetails.get("user_id");
        Log.d("MYID", user_id);
        token = userDetails.get("access_key");
        banner_slider = rootView.findViewById(R.id.banner_slider);
        setupBannerSlider();
        banner_slider.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onClick(int position) {

            }
        });
        aft_reg_list_countries_recyclerview = rootView.findViewById(R.id.aft_reg_list_countries_recyclerview);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        aft_reg_list_countries_recyclerview.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        aft_reg_list_countries_recyclerview.setLayoutManager(layoutManager);

        // specify an adapter
        countriesAdapter = new CountriesAdapter(countriesModels, this, R.layout.listof_countries, category_id);
        // First page request. type_of_request is still 0 here, so this call shows the progress
        // dialog.
        afterRegListOfCountries(defaultPageNo);
        aft_reg_list_countries_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only forward scrolls are measured; scrolling back toward the start, or a pass
                // with dx 0, never asks for a page.
                if (dx > 0) //check for scroll forward in the horizontal list
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    // The first visible index is saved on every forward scroll, and the countries
                    // response uses it to put the list back in place after a page is added.
                    displayedposition = pastVisiblesItems;
                    Log.v("SDFASFAFAFAF", "Last Item Wow !" + pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);
                    if (loading && userScrolled) {
                        // The end is reached when the first visible index plus the visible count
                        // covers every loaded item. For example, with 10 items loaded, 3 on screen
                        // and the first at index 7, 7 + 3 = 10 meets 10.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Both flags are cleared together so one drag starts at most one
                            // request. userScrolled comes back on the next drag, and loading comes
                            // back from the response, or when the page could not be had.
                            loading = false;
                            userScrolled = false;
                            Log.v("SDFASFAFAFAF", "Last Item Wow !" + pastVisiblesItems + ", " + visibleItemCount + ", " + totalItemCount);

                            // The page number rises before the total is checked. At the end of
                            // results it still rises while loading stays false, so later scrolls
                            // neither ask again nor repeat the toast.
                            defaultPageNo = defaultPageNo + 1;
                            // Compares the loaded count with the server's total. With 25 in total
                            // and 20 loaded, a page is fetched; with 25 of 25, the end-of-results
                            // toast is shown instead.
                            if (totalItemCount < total_number_of_items) {
                                // Marks this load and any later one as a background load, so the
                                // progress dialog is not shown for it.
                                type_of_request = 1;
                                afterRegListOfCountries(defaultPageNo);

                            } else {
                                Toast.makeText(getContext(), R.string.end_of_results, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // If scroll state is touch scroll then set userScrolled
                // true
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }

            }
        });


        questions_after_reg_recyclerview = rootView.findViewById(R.id.questions_after_reg_recyclerview);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        questions_after_reg_recyclerview.setHasFixedSize(true);

        // use a linear layout manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        questions_after_reg_recyclerview.setLayoutManager(layoutManager);

        // specify an adapter
        questionsAfterRegAdapter = new QuestionsAfterRegAdapter(questionsAfterRegModels, this, R.layout.row_questions_after_reg);
        countrySearch = rootView.findViewById(R.id.autoComplete);
        home_sliders = rootView.findViewById(R.id.home_sliders);
        countries_layout = rootView.findViewById(R.id.countries_layout);
        // The item listener below reads from this local adapter, not from the field named adapter.
        final AfterRegAutoCompleteHomeAdapter adapter = new AfterRegAutoCompleteHomeAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line);
        countrySearch.setAdapter(adapter);

        countrySearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a suggestion only puts its name into the field; a search starts when
                // search_bt is pressed.
                String countryName = adapter.getItem(position).getName();
                countrySearch.setText(countryName);

            }
        });

        mike_icon = rootView.findViewById(R.id.mike_icon);
        mike_icon.setOnClickListener(this);

        why_txt = rootView.findViewById(R.id.why_txt);
        why_txt.setTypeface(typeface);

        textView2 = rootView.findViewById(R.id.textView2);
        textView2.setTypeface(typeface2);

        queries_txt = rootView.findViewById(R.id.queries_txt);
        queries_txt.setTypeface(typeface2);

        mobile_txt = rootView.findViewById(R.id.mobile_txt);
        mobile_txt.setTypeface(typeface);

        email_txt= rootView.findViewById(R.id.email_txt);
        email_txt.setTypeface(typeface);

        beta_txt= rootView.findViewById(R.id.beta_txt);
        beta_txt.setTypeface(typeface);

        // The text fades from invisible to fully shown over 120 ms and back again without end,
        // after a 20 ms start offset, which makes it blink.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(120); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        beta_txt.startAnimation(anim);

        search_bt = rootView.findViewById(R.id.search_bt);
        search_bt.setOnClickListener(this);
        search_btn = rootView.findViewById(R.id.search_btn);
        viewpager_image = rootView.findViewById(R.id.viewpager_image);
        search_btn.setOnClickListener(this);

        prefered_countries_recyclerview = rootView.findViewById(R.id.prefered_countries_recyclerview);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        prefered_countries_recyclerview.setHasFixedSize(true);

        // use a linear layout manager
        prefered_countries_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // specify an adapter
        preferedListofCountriesAdapter = new PreferedListofCountriesAdapter(preferedCountriesModels, this, R.layout.row_prefered_countries_list);
        // Both requests are sent before viewPager is looked up below. Their responses still find
        // it set, because Volley delivers responses on the main thread, which cannot run them
        // until this method has returned.
        questionsAfterRegList();
        preferedCountriesList();

        viewPager = rootView.findViewById(R.id.viewpager);
        viewPager.setClipToPadding(false);
        viewPager.useScale();
        viewPager.setPageMargin(0);
        // Page 0 is shown first, so its image is set before any page change.
        viewpager_image.setBackgroundResource(R.drawable.countries);
        mCustomPagerAdapter = new CustomAfterRegPageAdapter(this, pagerModels);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages 0 to 4 each have an image; selecting any later page leaves the previous
                // image in place.
                if (position == 0) {
                    viewpager_image.setBackgroundResource(R.drawable.countries);
                } else if (position == 1) {
                    viewpager_image.setBackgroundResource(R.drawable.ielts);
                } else if (position == 2) {
                    viewpager_image.setBackgroundResource(R.drawable.degree);
                } else if (position == 3) {
                    viewpager_image.setBackgroundResource(R.drawable.fee);
                } else if (position == 4) {
                    viewpager_image.setBackgroundResource(R.drawable.freefee);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupBannerSlider() {
        addBanners();
    }

    private void addBanners() {
        banner_slider.addBanner(new DrawableBanner(R.drawable.slider1));
        banner_slider.addBanner(new DrawableBanner(R.drawable.slider2));
        banner_slider.addBanner(new DrawableBanner(R.drawable.slider3));
    }

    /**
     * Fetches the user's preferred countries by user_id and shows them in a horizontal list. When
     * the server reports none, it hides the slider block and why_txt instead.
     */
    private void preferedCountriesList() {
        // Cleared before the request, so a repeated call does not add the same countries twice.
        preferedCountriesModels.clear();
        checkInternet = NetworkChecking.isConnected(getActivity());
        checkwifi = NetworkChecking.isConnectedWifi(getActivity());
        // Either a general connection or Wi-Fi lets the request go out.
        if (checkInternet || checkwifi) {
            progressDialog.show();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, AppUrls.BASE_URL + AppUrls.AFTER_REG_PREPERED_COUNTRIES + "/" + user_id,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.d("PREFEREDCOUNTRIES", response);
                                String responceCode = jsonObject.getString("status");
                                // Status 10100 carries the data array. Each entry becomes one
                                // model, and the adapter is attached only after the whole array is
                                // read.
                                if (responceCode.equals("10100")) {
                                    progressDialog.dismiss();
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        PreferedCountriesModel qar = new PreferedCountriesModel();
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        qar.setId(jsonObject1.getString("id"));
                                        qar.setStudent_id(jsonObject1.getString("student_id"));
                                        qar.setCountry(jsonObject1.getString("country"));
                                        qar.setCourse(jsonObject1.getString("course"));
                                        qar.setCreated_date(jsonObject1.getString("created_date"));
                                        qar.setUpdated_date(jsonObject1.getString("updated_date"));
                                        qar.setName(jsonObject1.getString("name"));
                                        // The flag address is built from FLAGS_URL, the entry's
                                        // country_iso_code and .png, so the model stores an image
                                        // URL rather than the bare code.
                                        qar.setCountry_iso_code(AppUrls.FLAGS_URL+jsonObject1.getString("country_iso_code")+".png");
                                        qar.setCourse_spl_name(jsonObject1.getString("course_spl_name"));
                                        preferedCountriesModels.add(qar);
                                    }
                                    prefered_countries_recyclerview.setAdapter(preferedListofCountriesAdapter);
                                } else if (responceCode.equals("10200")) {
                                    progressDialog.dismiss();
                                    Toast.makeText(getActivity(), "No Prefered countries found", Toast.LENGTH_SHORT).show();
                                    home_sliders.setVisibility(View.GONE);
                                    why_txt.setVisibility(View.GONE);
                                }
                                // Checked apart from the codes above. It clears the session
                                // through logoutUser and finishes the host activity.
                                if (responceCode.equals("10800")) {
                                    userSessionManager.logoutUser();
                                    getActivity().finish();

                                }
                                // Reached after every reply that parses, whatever its status, so
                                // the dialog is closed in each of those cases.
                                progressDialog.cancel();

                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network failure only closes the dialog; the list stays empty and the
                    // request is not retried.
                    progressDialog.dismiss();
                    if (!(error instanceof TimeoutError) && !(error instanceof NoConnectionError)
                            && !(error instanceof AuthFailureError) && !(error instanceof ServerError)
                            && !(error instanceof NetworkError) && error instanceof ParseError) {
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Every request here sends the same two headers: a JSON content type and the
                    // session token.
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    return headers;
                }
            };
            NetworkChecking.requestQueue(getActivity()).add(stringRequest);

        } else {
            Snackbar.make(rootView, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * Loads the question list once and feeds it both to the vertical RecyclerView and to the
     * pager.
     */
    private void questionsAfterRegList() {
        // Only questionsAfterRegModels is emptied here. pagerModels, which feeds the pager,
        // keeps anything it already holds, and each response appends to both lists.
        questionsAfterRegModels.clear();
        checkInternet = NetworkChecking.isConnected(getActivity());
        // Unlike preferedCountriesList, this check does not also accept Wi-Fi on its own.
        if (checkInternet) {
            progressDialog.show();
            StringRequest stringRequest = new StringRequest(Request.Method.GET, AppUrls.BASE_URL + AppUrls.QUESTIONS_LIST,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                Log.d("sbvhdsdjhv", response);
                                JSONObject jsonObject = new JSONObject(response);
                                String responceCode = jsonObject.getString("status");
                                // Only status 10100 fills the lists and attaches the adapters.
                                if (responceCode.equals("10100")) {
                                    progressDialog.dismiss();
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        QuestionsAfterRegModel qar = new QuestionsAfterRegModel();
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        String id = jsonObject1.getString("id");
                                        String name = jsonObject1.getString("name");
                                        String url_name = jsonObject1.getString("url_name");
                                        String status = jsonObject1.getString("status");
                                        String create_date_time = jsonObject1.getString("create_date_time");
                                        qar.setId(id);
                                        qar.setName(name);
                                        qar.setUrl_name(url_name);
                                        qar.setStatus(status);
                                        qar.setCreate_date_time(create_date_time);
                                        questionsAfterRegModels.add(qar);
                                        // The same model object goes into both lists, so a change
                                        // made through one list shows in the other.
                                        pagerModels.add(qar);
                                    }
                                    questions_after_reg_recyclerview.setAdapter(questionsAfterRegAdapter);
                                    // The pager adapter is attached only after pagerModels is
                                    // filled, so a failed or non-10100 response leaves the pager
                                    // without an adapter.
                                    viewPager.setAdapter(mCustomPagerAdapter);

                                }
                                // Status 10800 clears the session and finishes the host activity,
                                // as in the other two requests.
                                if (responceCode.equals("10800")) {
                                    userSessionManager.logoutUser();
                                    getActivity().finish();

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    if (!(error instanceof TimeoutError) && !(error instanceof NoConnectionError)
                            && !(error instanceof AuthFailureError) && !(error instanceof ServerError)
                            && !(error instanceof NetworkError) && error instanceof ParseError) {
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    return headers;
                }
            };
            NetworkChecking.requestQueue(getActivity()).add(stringRequest);

        } else {
            Snackbar.make(rootView, "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }

    }

    @Override
    public void onClick(View v) {
        // The three registered views are told apart by reference, so each click runs at most one
        // branch.
        if (v == search_btn) {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            getActivity().startActivity(intent);
        }
        if (v == search_bt) {
            // The length is tested before trimming, so text made only of spaces passes and is sent
            // as an empty key.
            if (countrySearch.getText().toString().length() != 0) {
                Intent intent = new Intent(getActivity(), AfterRegUniversitesCollegesActivity.class);
                intent.putExtra("search_key", countrySearch.getText().toString().trim());
                // The field is cleared before the next screen opens, so it is empty when the user
                // comes back.
                countrySearch.setText("");
                getActivity().startActivity(intent);
            } else {
                Snackbar.make(v, "Please enter text for search", Snackbar.LENGTH_SHORT).show();
            }

        }
        // Speech only fills the field; the user still presses search_bt to search.
        if (v == mike_icon) {
            promptSpeechInput();
        }
    }

    /**
     * Showing google speech input dialog
     */
    private void promptSpeechInput() {
        // Asks for free-form speech in the device's default locale, with the speech_prompt string
        // shown to the user.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));


        // If no app on the device handles ACTION_RECOGNIZE_SPEECH, startActivityForResult throws
        // ActivityNotFoundException, and a toast is shown through the Facebook SDK's application
        // context instead.
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(FacebookSdk.getApplicationContext(),
                    "Your device not Supported",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receiving speech input
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("OnActivityResult()", "1");
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // A cancelled recognizer, or a reply without data, leaves the field untouched.
                // Otherwise the first result, the recognizer's best match, replaces the field's
                // text.
                if (resultCode == Activity.RESULT_OK && null != data) {

                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    countrySearch.setText(result.get(0));
                }
                break;
            }
        }
        Log.e("OnActivityResult()", "6");
        // The super call runs for every request code, after the speech case is handled.
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("OnActivityResult()", "7");
    }

    /**
     * Appends one page of countries to countriesModels. Earlier pages are kept,
     * and the list is never cleared here.
     */
    private void afterRegListOfCountries(int dPageNo) {

        String pageno = String.valueOf(dPageNo);
        checkInternet = NetworkChecking.isConnected(getContext());
        if (checkInternet) {
            // Only the first load shows the dialog; pages fetched by scrolling load in the
            // background.
            if (type_of_request == 0) {
                progressDialog.show();
            }


            // The URL ends with the page size, the page number and a fixed 1, so page 2 ends in
            // /PAGE_SIZE value/2/1.
            String url = AppUrls.BASE_URL + AppUrls.AFTER_REG_CP_COUNTRIES + "/" + AppUrls.PAGE_SIZE + "/" + pageno + "/1";
            Log.d("URLCHECKONE", url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.d("RESPONCEVALEUCHECK", response);
                                String responceCode = jsonObject.getString("status");
                                if (responceCode.equals("10100")) {
                                    progressDialog.dismiss();
                                    JSONObject jsonObject21 = jsonObject.getJSONObject("data");
                                    // total_records arrives as a string and is parsed to an int.
                                    // It replaces total_number_of_items, which the scroll listener
                                    // compares with the loaded count.
                                    int total_numberof_records = Integer.valueOf(jsonObject21.getString("total_records"));
                                    total_number_of_items = total_numberof_records;
                                    Log.d("LOADSTATUS", "OUTER " + loading + "  " + total_numberof_records);
                                    // The check uses the list size from before this page is
                                    // appended. With 25 in total and 20 held, loading becomes true
                                    // even though this page brings the count to 25, and the next
                                    // scroll to the end then takes the end-of-results branch.
                                    if (total_numberof_records > countriesModels.size()) {
                                        loading = true;
                                        Log.d("LOADSTATUS", "INNER " + loading + "  " + total_numberof_records);
                                    } else {
                                        loading = false;
                                    }

                                    JSONArray jsonArray = jsonObject21.getJSONArray("records");

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        ListofCountriesModel qm = new ListofCountriesModel();
                                        qm.setId(jsonObject1.getString("id"));
                                        qm.setName(jsonObject1.getString("name"));
                                        // Flag URLs are built the same way as in
                                        // preferedCountriesList: FLAGS_URL, the iso code, then
                                        // .png.
                                        qm.setCountry_iso_code(AppUrls.FLAGS_URL+jsonObject1.getString("country_iso_code")+".png");
                                        Log.d("sdvnjhsgkl",AppUrls.FLAGS_URL+jsonObject1.getString("country_iso_code")+".png");
                                        countriesModels.add(qm);
                                    }
                                    // Asks the layout manager to place the item at
                                    // displayedposition, the first visible index the scroll
                                    // listener last saved, before the adapter is set again on the
                                    // next line.
                                    layoutManager.scrollToPositionWithOffset(displayedposition, countriesModels.size());
                                    // The same adapter is set again after each page, so the list
                                    // binds every loaded item, including the ones just appended.
                                    aft_reg_list_countries_recyclerview.setAdapter(countriesAdapter);

                                }
                                if (responceCode.equals("10800")) {

                                    userSessionManager.logoutUser();
                                    getActivity().finish();

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The next forward scroll asks for the same page again.
                    progressDialog.dismiss();
                    loading = true;
                    defaultPageNo = dPageNo - 1;
                    Toast.makeText(rootView.getContext(), "Try Again", Toast.LENGTH_SHORT).show();
                    if (!(error instanceof TimeoutError) && !(error instanceof NoConnectionError)
                            && !(error instanceof AuthFailureError) && !(error instanceof ServerError)
                            && !(error instanceof NetworkError) && error instanceof ParseError) {
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization-Basic", token);
                    return headers;
                }
            };
            NetworkChecking.requestQueue(getContext()).add(stringRequest);
        } else {
            // Nothing was sent, so the next forward scroll asks for the same page again.
            loading = true;
            defaultPageNo = dPageNo - 1;
            // This snackbar is anchored to the activity's decor view rather than to rootView.
            Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "No Internet Connection...!", Snackbar.LENGTH_LONG).show();
        }

    }
}
