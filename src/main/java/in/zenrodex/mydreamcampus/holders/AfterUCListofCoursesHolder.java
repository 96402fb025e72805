/*
 * Keeps the course-name text view of a row. A tap on the row is forwarded, with the row's layout
 * position, to the listener given through setItemClickListener.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterUCListofCoursesItemClickListener;

public class AfterUCListofCoursesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView course_name;
    AfterUCListofCoursesItemClickListener afterUCListofCoursesItemClickListener;

    public AfterUCListofCoursesHolder(View view) {

        super(view);
        view.setOnClickListener(this);
        course_name=view.findViewById(R.id.course_name);

    }

    @Override
    public void onClick(View view) {

        // Throws NullPointerException if no listener has been set yet.
        afterUCListofCoursesItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(AfterUCListofCoursesItemClickListener itemClickListener) {

        this.afterUCListofCoursesItemClickListener = itemClickListener;
    }
}
