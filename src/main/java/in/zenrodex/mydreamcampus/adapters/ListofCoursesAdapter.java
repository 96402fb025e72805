/*
 * Lists the courses of one university or college in a RecyclerView on ListofCourseActivity,
 * binding only each course name. A tap opens ListofSpecilizationActivity and passes three groups
 * of values. The ids come from the tapped model. Category, logo URL, about type and about id are
 * fixed when the adapter is built. flow_type and university_name are read from the intent that
 * started the host activity. flow_type decides which "type" value the next screen receives.
 */
package in.zenrodex.mydreamcampus.adapters;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.zenrodex.mydreamcampus.activities.ListofCourseActivity;
import in.zenrodex.mydreamcampus.activities.ListofSpecilizationActivity;
import in.zenrodex.mydreamcampus.holders.ListofCoursesHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.ListofCoursesItemClickListener;
import in.zenrodex.mydreamcampus.models.AfterRegCPListofCoursesModel;

import java.util.ArrayList;

public class ListofCoursesAdapter extends RecyclerView.Adapter<ListofCoursesHolder> {

    public  ListofCourseActivity context;
    public ArrayList<AfterRegCPListofCoursesModel> listofCoursesModels;
    int resource;
    String category_id;
    LayoutInflater li;
    Typeface typeface;
    String university_log_url;
    String about_type;
    String about_id;
    /**
     * university_log_url, about_type and about_id are never shown in a row. They are only
     * forwarded unchanged on every tap, and the same values go out whichever course is tapped.
     */
    public ListofCoursesAdapter(ArrayList<AfterRegCPListofCoursesModel> listofCoursesModels, ListofCourseActivity context, int resource,  String category_id, String university_log_url, String about_type, String about_id) {
        this.listofCoursesModels = listofCoursesModels;
        this.context = context;
        this.resource = resource;
        this.category_id = category_id;
        this.university_log_url = university_log_url;
        this.about_type=about_type;
        this.about_id=about_id;

        li = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
    }
    @Override
    public ListofCoursesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = li.inflate(resource, parent, false);
        return new ListofCoursesHolder(layout);
    }

    @Override
    public void onBindViewHolder(ListofCoursesHolder holder, final int position) {
        // The typeface is loaded from assets again on every bind and replaces the stored one.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.course_name.setTypeface(typeface);
        holder.course_name.setText(listofCoursesModels.get(position).getCourse_name());
        holder.setItemClickListener(new ListofCoursesItemClickListener() {
            @Override
            public void onItemClick(View v, final int pos) {
                // These are read from the host activity's launching intent at tap time, not at
                // construction, so that intent must carry extras when a row is tapped.
                String flow_type = context.getIntent().getExtras().getString("flow_type");
                String university_name = context.getIntent().getExtras().getString("university_name");
                Intent intent = new Intent(context, ListofSpecilizationActivity.class);
                intent.putExtra("category_id", category_id);
                // All ids below come from the model at pos, the index supplied by the holder's
                // click callback.
                intent.putExtra("country_id", listofCoursesModels.get(pos).getCountry_id());
                intent.putExtra("university_log_url", university_log_url);
                intent.putExtra("university_id",listofCoursesModels.get(pos).getUniversity_id());
                intent.putExtra("course_id",listofCoursesModels.get(pos).getCourse_types_id());
                intent.putExtra("course_name",listofCoursesModels.get(pos).getCourse_name());
                intent.putExtra("college_id",listofCoursesModels.get(pos).getCollege_id());
                intent.putExtra("university_name", university_name);
                // "name" and "course_name" both carry the same course name, so the next screen can
                // read either key.
                intent.putExtra("name",listofCoursesModels.get(pos).getCourse_name() );
                // flow_type is mapped to the "type" extra. "university" and "college_course" both
                // give "University", while "college" and "university_course" both give "college".
                // For example, a flow_type of "college_course" sends "University". Any other value
                // adds no "type" extra at all.
                if (flow_type.equals("university")) {
                    intent.putExtra("type", "University");
                    Log.d("type_of_content", "University");
                }
                else if (flow_type.equals("college")) {
                    intent.putExtra("type", "college");
                    Log.d("type_of_content", "college");
                }
                else if (flow_type.equals("college_course")) {
                    intent.putExtra("type", "University");
                    Log.d("type_of_content", "University");
                }
                else if (flow_type.equals("university_course")) {
                    intent.putExtra("type", "college");
                    Log.d("type_of_content", "college");
                }
                // The about id and about type are added after the branch, so they are sent for
                // every flow_type, including one that set no "type".
                intent.putExtra("about_id",about_id );
                intent.putExtra("about_type", about_type);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
            return listofCoursesModels.size();
    }

}
