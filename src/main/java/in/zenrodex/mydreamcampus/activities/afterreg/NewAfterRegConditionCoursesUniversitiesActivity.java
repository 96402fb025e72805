/*
 * Lists the colleges of one university page by page. onCreate reads the extras, fills the header
 * and asks for page 1, and an EndlessRecyclerViewScrollListener asks for later pages while fewer
 * rows are loaded than the server's total. Each page's answer updates total_number_of_items and
 * pdf_url, appends the records1 rows to collegeModels, which the adapter shares, and then notifies
 * the adapter. coursesIntent builds the course-list Intent used both by the automatic switch and
 * by the courses label.
 */
package in.zenrodex.mydreamcampus.activities.afterreg;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.AboutUniversityActivity;
import in.zenrodex.mydreamcampus.adapters.NewAfterRegConditionCoursesUniversitiesAdapter;
import in.zenrodex.mydreamcampus.models.NewCoursesUniversitiesCollegesModel;
import in.zenrodex.mydreamcampus.utilities.AppUrls;
import in.zenrodex.mydreamcampus.utilities.EndlessRecyclerViewScrollListener;
import in.zenrodex.mydreamcampus.utilities.NetworkChecking;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged list of the colleges under one university in the curiosity-point flow, the university twin
 * of NewAfterRegConditionCoursesCollegeActivity (whose layouts it shows). Ten colleges are loaded
 * per request as the user scrolls. When the university has courses and no college, it switches to
 * the course list.
 */
public class NewAfterRegConditionCoursesUniversitiesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * All start empty. Except token and pdf_url, they are overwritten from the extras in onCreate;
     * pdf_url is rebuilt from every page's answer.
     */
    String category_id = "", token = "", country_id = "", college_id = "", university_id = "", university_name = "", Logo_url = "", pdf_url = "";
    TextView toolbar_title, courses;
    ImageView close, expandedImage;
    View about_uni, authorization_bt_course;
    ProgressDialog progressDialog;
    UserSessionManager session;
    RecyclerView aft_reg_list_universities_recyclerview;
    /**
     * The adapter holds this same list, so rows appended in collegesList appear after
     * notifyDataSetChanged.
     */
    ArrayList<NewCoursesUniversitiesCollegesModel> collegeModels = new ArrayList<>();
    NewAfterRegConditionCoursesUniversitiesAdapter collegeAdapter;
    /**
     * The server's total_college_cnt; no page is asked for once the list holds that many.
     */
    int total_number_of_items = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_after_reg_condition_courses_college);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "leelawad.ttf");

        toolbar_title = findViewById(R.id.toolbar_title);
        courses = findViewById(R.id.courses);
        courses.setTypeface(typeface);
        ((TextView) findViewById(R.id.about_txt)).setTypeface(typeface);
        ((TextView) findViewById(R.id.authorization_txt)).setTypeface(typeface);
        close = findViewById(R.id.close);
        expandedImage = findViewById(R.id.university_logo_iv);
        about_uni = findViewById(R.id.about_uni_bt_course);
        authorization_bt_course = findViewById(R.id.authorization_bt_course);
        close.setOnClickListener(this);
        courses.setOnClickListener(this);
        about_uni.setOnClickListener(this);
        authorization_bt_course.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        category_id = bundle.getString("category_id");
        country_id = bundle.getString("country_id");
        college_id = bundle.getString("college_id");
        university_id = bundle.getString("university_id");
        university_name = bundle.getString("university_name");
        Logo_url = bundle.getString("university_log_url");
        // The app icon shows until the logo loads; fit() sizes the image to the header view.
        Picasso.with(this).load(Logo_url).placeholder(R.drawable.app_icon).fit().into(expandedImage);
        toolbar_title.setText(university_name);
        courses.setText("List of Courses In " + university_name);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait......");
        progressDialog.setProgressStyle(R.style.DialogTheme);
        session = new UserSessionManager(this);
        // The access key goes with every page request.
        token = session.getUserDetails().get("access_key");

        aft_reg_list_universities_recyclerview = findViewById(R.id.aft_reg_list_universities_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        aft_reg_list_universities_recyclerview.setLayoutManager(layoutManager);
        collegeAdapter = new NewAfterRegConditionCoursesUniversitiesAdapter(collegeModels, this, R.layout.new_row_after_reg_condition_courses_colleges, category_id);
        aft_reg_list_universities_recyclerview.setAdapter(collegeAdapter);
        aft_reg_list_universities_recyclerview.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Before the first answer total_number_of_items is 0, so scrolling asks for
                // nothing. Example with 25 colleges and ten per page: after pages 1 and 2 the list
                // holds 20, which is below 25, so page 3 is asked for; once it holds 25, no more
                // requests are made.
                if (totalItemsCount < total_number_of_items) {
                    collegesList(page);
                }
            }
        });
        // Pages start at 1; the scroll listener passes the later page numbers.
        collegesList(1);
    }

    /**
     * Requests one page and appends its colleges.
     */
    private void collegesList(int page) {
        // The path order is page size, page, category, country, university, college, all taken
        // from fields set in onCreate.
        String url = AppUrls.BASE_URL + AppUrls.UNIVERSITY_UNDER_COLLEGE + "/" + AppUrls.PAGE_SIZE + "/" + page + "/" + category_id + "/" + country_id + "/" + university_id + "/" + college_id;
        NetworkChecking.send(this, progressDialog, Request.Method.GET, url, null, token, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String responceCode = jsonObject.getString("status");
                    if (responceCode.equals("10100")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String courses_count = data.getString("total_course_cnt");
                        String colleges_count = data.getString("total_college_cnt");
                        // Reset from each answer, so the scroll guard always uses the latest
                        // total.
                        total_number_of_items = Integer.valueOf(colleges_count);
                        // The letter is taken as a path under BASE_URL. When it adds nothing,
                        // pdf_url equals BASE_URL and the authorization button is hidden.
                        pdf_url = AppUrls.BASE_URL + data.getJSONObject("getUniversityRow").getString("letter");
                        authorization_bt_course.setVisibility(pdf_url.equals(AppUrls.BASE_URL) ? View.GONE : View.VISIBLE);
                        // Example: a total_course_cnt of "12" with a total_college_cnt of "0"
                        // opens the course list, closes this screen and skips the rows. With both
                        // at "0" the screen stays, the courses label is hidden and the list is
                        // empty.
                        if (!courses_count.equals("0") && colleges_count.equals("0")) {
                            startActivity(coursesIntent());
                            finish();
                            return;
                        }
                        // The label shows only when the university has courses to open.
                        courses.setVisibility(courses_count.equals("0") ? View.GONE : View.VISIBLE);

                        JSONArray records = data.getJSONArray("records1");
                        for (int i = 0; i < records.length(); i++) {
                            JSONObject record = records.getJSONObject(i);
                            NewCoursesUniversitiesCollegesModel qm = new NewCoursesUniversitiesCollegesModel();
                            qm.setName(record.getString("name"));
                            qm.setWhich_one_first(record.getString("which_one_first"));
                            qm.setUniversity_id(record.getString("university_id"));
                            qm.setCollege_id(record.getString("college_id"));
                            qm.setCountry_name(record.getString("country_name"));
                            qm.setCountry_id(record.getString("country_id"));
                            qm.setCurrency(record.getString("currency"));
                            qm.setMin_price(record.getString("min_price"));
                            qm.setMax_price(record.getString("max_price"));
                            // Logo paths are prefixed with BASE_URL so the adapter gets full URLs.
                            qm.setLogo(AppUrls.BASE_URL + record.getString("logo"));
                            collegeModels.add(qm);
                        }
                        // Rebinds the whole list, even though only this page's rows are new.
                        collegeAdapter.notifyDataSetChanged();
                    }
                    // Any status other than 10100 and 10800 is ignored, leaving the list
                    // unchanged.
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

    /**
     * The university's own courses, as its college rows open theirs (cur_college_univeristy).
     */
    private Intent coursesIntent() {
        Intent intent = new Intent(this, AfterRegCPListOfCourseActivity.class);
        intent.putExtra("university_log_url", Logo_url);
        intent.putExtra("activity_name", "curiosity");
        intent.putExtra("type", "univ");
        intent.putExtra("country_id", country_id);
        intent.putExtra("university_name", university_name);
        intent.putExtra("university_id", university_id);
        intent.putExtra("college_id", college_id);
        intent.putExtra("category_id", category_id);
        // activity_comming_from and url_condition are passed as fixed strings for the course list
        // to read.
        intent.putExtra("activity_comming_from", "activity");
        intent.putExtra("url_condition", "cur_college_univeristy");
        return intent;
    }

    @Override
    public void onClick(View view) {
        // These are separate ifs; a click comes from one view, so only one branch runs.
        if (view == close) {
            finish();
        }
        if (view == about_uni) {
            Intent intent = new Intent(this, AboutUniversityActivity.class);
            intent.putExtra("university_id", university_id);
            intent.putExtra("type", "1");
            intent.putExtra("type_of_content", "University");
            intent.putExtra("university_name", university_name);
            startActivity(intent);
        }
        if (view == authorization_bt_course) {
            // Opens the letter URL with whatever app handles ACTION_VIEW; the button is visible
            // only after an answer brought a letter path.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pdf_url)));
        }
        if (view == courses) {
            startActivity(coursesIntent());
        }
    }
}
