package in.zenrodex.mydreamcampus.activities.afterreg;

import android.support.v7.widget.RecyclerView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.adapters.AfterRegUCListofSpecializationsAdapter;
import in.zenrodex.mydreamcampus.utilities.AppUrls;

/**
 * Lists the specializations of one course of a searched university or college. It is the course
 * list's screen (header with logo, About and the letter) with the course_id extra added to the
 * request, and each row opens the course detail.
 */
public class AfterRegUCListofSpecilizationActivity extends AfterUCListofCourseActivity {

    @Override
    String coursesUrl() {
        return AppUrls.BASE_URL + AppUrls.AFTER_REG_SEARCH_KEY_SPECIALIZATION + "/" + country_id + "/" + university_id + "/" + college_id + "/" + getIntent().getExtras().getString("course_id");
    }

    @Override
    String rowsKey() {
        return "getPointSpecializations";
    }

    /**
     * The letter of this answer goes on to the detail with each row.
     */
    @Override
    RecyclerView.Adapter rowsAdapter() {
        return new AfterRegUCListofSpecializationsAdapter(listofCoursesModelArrayList, this, R.layout.row_listof_specialization, university_log_url, pdf_url);
    }
}
