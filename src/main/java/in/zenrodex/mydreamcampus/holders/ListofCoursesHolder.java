/*
 * Keeps the course-name text view of a row. Every tap on the row goes, with its layout position,
 * to the listener set through setItemClickListener.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.ListofCoursesItemClickListener;

public class ListofCoursesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView course_name;
    ListofCoursesItemClickListener listofCoursesItemClickListener;

    public ListofCoursesHolder(View view) {

        super(view);
        view.setOnClickListener(this);
        course_name=view.findViewById(R.id.course_name);

    }

    @Override
    public void onClick(View view) {

        // setItemClickListener must run before the first tap, or this throws NullPointerException.
        listofCoursesItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(ListofCoursesItemClickListener itemClickListener) {

        this.listofCoursesItemClickListener = itemClickListener;


    }
}
