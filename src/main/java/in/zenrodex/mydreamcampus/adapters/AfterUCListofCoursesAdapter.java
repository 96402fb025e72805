/*
 * Lists course names, and a tap opens the specialization list for the chosen course. Rows come
 * from the constructor's layout id, and each is bound with the course name in the asset font. The
 * click forwards the entry's college, country, university and course-type ids, plus the logo url
 * the adapter holds.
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

import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegUCListofSpecilizationActivity;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterUCListofCourseActivity;
import in.zenrodex.mydreamcampus.holders.AfterUCListofCoursesHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterUCListofCoursesItemClickListener;
import in.zenrodex.mydreamcampus.models.AfterRegUCListofSpecializationsModel;

import java.util.ArrayList;

public class AfterUCListofCoursesAdapter extends RecyclerView.Adapter<AfterUCListofCoursesHolder>
{
    /**
     * Entries use the specialization model type, but only the course name and ids are read here.
     */
    public ArrayList<AfterRegUCListofSpecializationsModel> afterUCListofCoursesModels;
    LayoutInflater li;
    public AfterUCListofCourseActivity context;
    int resource;
    String university_log_url;
    Typeface typeface;

    public AfterUCListofCoursesAdapter(ArrayList<AfterRegUCListofSpecializationsModel> afterUCListofCoursesModels, AfterUCListofCourseActivity context, int resource, String university_log_url)
    {
        this.afterUCListofCoursesModels = afterUCListofCoursesModels;
        this.context=context;
        this.resource=resource;
        this.university_log_url=university_log_url;
        // Rows are inflated with the activity's inflater.
        li=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());

    }
    @Override
    public AfterUCListofCoursesHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View layout=li.inflate(resource,parent,false);
        return new AfterUCListofCoursesHolder(layout);
    }

    @Override
    public void onBindViewHolder(AfterUCListofCoursesHolder holder, int position)
    {
        // Loaded from assets on each bind and applied only to the course name.
        typeface=Typeface.createFromAsset(context.getAssets(),"leelawad.ttf");

        holder.course_name.setTypeface(typeface);
        holder.course_name.setText(afterUCListofCoursesModels.get(position).getCourse_name());
        // Each bind replaces the holder's listener, and the click reads the entry at pos.
        holder.setItemClickListener(new AfterUCListofCoursesItemClickListener()
        {
            @Override
            public void onItemClick(View v, int pos)
            {
                // course_types_id is sent as "course_id", and the logo url is the adapter's own,
                // the same for every row.
                Intent intent=new Intent(context,AfterRegUCListofSpecilizationActivity.class);
                intent.putExtra("college_id",afterUCListofCoursesModels.get(pos).getCollege_id());
                intent.putExtra("country_id",afterUCListofCoursesModels.get(pos).getCountry_id());
                intent.putExtra("university_log_url",university_log_url);
                intent.putExtra("university_id",afterUCListofCoursesModels.get(pos).getUniversity_id());
                intent.putExtra("course_id",afterUCListofCoursesModels.get(pos).getCourse_types_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Reads the caller's list directly, so changes show only after the adapter is notified.
        return afterUCListofCoursesModels.size();
    }
}
