/*
 * Keeps the course-name text view of a row. A tap on the row is passed, with its layout position,
 * to the listener set through setItemClickListener.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.CourseItemClickListener;

public class CourseHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

    public TextView course_name_txt;
    CourseItemClickListener courseItemClickListener;

    public CourseHolder(View view) {

        super(view);
        view.setOnClickListener(this);

        course_name_txt=view.findViewById(R.id.course_name_txt);
    }

    @Override
    public void onClick(View view) {

        // A tap before setItemClickListener has been called throws NullPointerException.
        courseItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(CourseItemClickListener itemClickListener) {

        this.courseItemClickListener = itemClickListener;

}
}
