/*
 * Lists course names inside AfterRegCPListOfCourseActivity, in a font loaded from assets. A tap
 * opens AfterRegCPListOfSpecializationActivity with extras drawn from three sources: values given
 * to the constructor, the tapped course model, and extras read from the hosting activity's own
 * intent. The model's ids go under university_id and college_id, while the host's ids go under the
 * "_about" keys. The host's url_condition is forwarded as from_activity, which
 * AfterRegCPListofSpecializationsAdapter reads back on the next screen.
 */
package in.zenrodex.mydreamcampus.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegCPListOfCourseActivity;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegCPListOfSpecializationActivity;
import in.zenrodex.mydreamcampus.holders.AfterRegCPListofCoursesHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegCPListofCoursesItemClickListener;
import in.zenrodex.mydreamcampus.models.AfterRegCPListofCoursesModel;

import java.util.ArrayList;

public class AfterRegCPListofCoursesAdapter extends RecyclerView.Adapter<AfterRegCPListofCoursesHolder> {
    public ArrayList<AfterRegCPListofCoursesModel> afterRegCPListofCoursesModels;
    public AfterRegCPListOfCourseActivity context;
    int resource;
    /**
     * The category id and university logo URL are not used in binding and are only passed on to
     * the next screen.
     */
    String category_id, university_log_url;
    Typeface typeface;
    LayoutInflater li;
    /**
     * These are forwarded unchanged as about_type and about_id on every click, whatever row is
     * tapped.
     */
    String about_type, about_id;

    public AfterRegCPListofCoursesAdapter(ArrayList<AfterRegCPListofCoursesModel> afterRegCPListofCoursesModels, AfterRegCPListOfCourseActivity context, int resource, String category_id, String university_log_url, String about_type, String about_id) {
        this.afterRegCPListofCoursesModels = afterRegCPListofCoursesModels;
        this.context = context;
        this.resource = resource;
        this.category_id = category_id;
        this.university_log_url = university_log_url;
        // The inflater is obtained once from the activity and reused by onCreateViewHolder for
        // every row.
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.about_type = about_type;
        this.about_id = about_id;
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    @Override
    public AfterRegCPListofCoursesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = li.inflate(resource, parent, false);
        return new AfterRegCPListofCoursesHolder(layout);
    }

    @Override
    public void onBindViewHolder(AfterRegCPListofCoursesHolder holder, int position) {
        // The font is loaded from assets on each bind and set on the course name before the text.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.after_reg_course_name.setTypeface(typeface);
        holder.after_reg_course_name.setText(afterRegCPListofCoursesModels.get(position).getCourse_name());
        // The listener is replaced on every bind so that a recycled holder refers to the course it
        // currently shows; the model is read by the pos passed at click time.
        holder.setItemClickListener(new AfterRegCPListofCoursesItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(context, AfterRegCPListOfSpecializationActivity.class);
                // The host activity must have been started with extras, or getExtras returns null
                // and the tap fails here; missing keys yield null values, which are forwarded as
                // they are.
                String activity = context.getIntent().getExtras().getString("url_condition");
                String university_id = context.getIntent().getExtras().getString("university_id");
                String college_id = context.getIntent().getExtras().getString("college_id");
                String university_name = context.getIntent().getExtras().getString("university_name");
                Log.d("from_activity", afterRegCPListofCoursesModels.get(pos).getCollege_id() + ",,," + afterRegCPListofCoursesModels.get(pos).getUniversity_id());
                intent.putExtra("category_id", category_id);
                // The course name is sent twice, under "name" and under "course_name", so both
                // keys are filled for the receiving screen.
                intent.putExtra("name", afterRegCPListofCoursesModels.get(pos).getCourse_name());
                intent.putExtra("country_id", afterRegCPListofCoursesModels.get(pos).getCountry_id());
                intent.putExtra("university_log_url", university_log_url);
                // The ids from the tapped model and those from the host intent are kept apart: the
                // model's go under university_id and college_id, and the host's under
                // university_id_about and college_id_about.
                intent.putExtra("university_id", afterRegCPListofCoursesModels.get(pos).getUniversity_id());
                intent.putExtra("university_id_about", university_id);
                intent.putExtra("course_id", afterRegCPListofCoursesModels.get(pos).getCourse_types_id());
                intent.putExtra("course_name", afterRegCPListofCoursesModels.get(pos).getCourse_name());
                intent.putExtra("college_id", afterRegCPListofCoursesModels.get(pos).getCollege_id());
                intent.putExtra("college_id_about", college_id);
                intent.putExtra("about_type", about_type);
                intent.putExtra("about_id", about_id);
                // The url_condition this screen was opened with becomes the from_activity of the
                // next screen.
                intent.putExtra("from_activity", activity);
                intent.putExtra("university_name", university_name);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return afterRegCPListofCoursesModels.size();
    }
}
