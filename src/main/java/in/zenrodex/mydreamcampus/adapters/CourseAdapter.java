/*
 * Lists CourseModel entries as CourseHolder rows for Form6Activity, with each name in the leelawad
 * font. A tapped course's name is reported back through setCourseName. courseModels backs the
 * count, the bound text and the click lookup. getFilter builds a CustomFilterForCourseList from
 * filterList and this adapter once, then returns it on every later call.
 */
package in.zenrodex.mydreamcampus.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import in.zenrodex.mydreamcampus.activities.Form6Activity;
import in.zenrodex.mydreamcampus.filters.CustomFilterForCourseList;
import in.zenrodex.mydreamcampus.holders.CourseHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.CourseItemClickListener;
import in.zenrodex.mydreamcampus.models.CourseModel;

import java.util.ArrayList;

public class CourseAdapter extends RecyclerView.Adapter<CourseHolder> implements Filterable {

    public ArrayList<CourseModel> courseModels;
    public ArrayList<CourseModel> filterList;
    /**
     * Null until the first getFilter call.
     */
    CustomFilterForCourseList filter;

    /*
     * Variable Declaration
     * */

    public Form6Activity context;
    /**
     * Taken from the activity in the constructor and shared by all rows.
     */
    LayoutInflater li;
    int resource;
    Typeface typeface;

    /*
     * Constructor
     * */

    public CourseAdapter(ArrayList<CourseModel> courseModels, Form6Activity context, int resource) {
        this.courseModels = courseModels;
        this.context = context;
        this.resource = resource;
        // The same list object as courseModels, so edits through either name affect both.
        this.filterList = courseModels;
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    /*
     * Filter Method
     * */

    @Override
    public Filter getFilter() {
        // Lazy creation, so the filter is bound to the filterList held at first use.
        if (filter == null) {
            filter = new CustomFilterForCourseList(filterList, this);
        }
        return filter;
    }

    /*
     * ViewHolder
     * */

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false; RecyclerView adds the row when it lays it out.
        View layout = li.inflate(resource, parent, false);
        return new CourseHolder(layout);
    }

    /*
     * Data Binding
     * */

    @Override
    public void onBindViewHolder(CourseHolder holder, final int position) {
        // The font is loaded from assets again for each row bound.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");

        holder.course_name_txt.setTypeface(typeface);
        holder.course_name_txt.setText(courseModels.get(position).getName());

        holder.setItemClickListener(new CourseItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Only the course name is passed to the activity; the id is not sent.
                context.setCourseName(courseModels.get(pos).getName());
            }
        });
    }

    /*
     * Responsible For How Many Items To Display
     * */

    @Override
    public int getItemCount() {
        // Row count follows courseModels; an empty list shows no rows.
        return courseModels.size();
    }
}
