/*
 * Keeps the course-name text view of a row. A tap anywhere on the row becomes a call to the
 * listener set through setItemClickListener, with the tapped view and the row's layout position.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegCPListofCoursesItemClickListener;

public class AfterRegCPListofCoursesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView after_reg_course_name;
    AfterRegCPListofCoursesItemClickListener afterRegCPListofCoursesItemClickListener;

    public AfterRegCPListofCoursesHolder(View view) {

        super(view);
        view.setOnClickListener(this);
        after_reg_course_name=view.findViewById(R.id.after_reg_course_name);

    }

    @Override
    public void onClick(View view) {

        // Throws NullPointerException if setItemClickListener was not called before the first tap.
        afterRegCPListofCoursesItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(AfterRegCPListofCoursesItemClickListener itemClickListener) {

        this.afterRegCPListofCoursesItemClickListener = itemClickListener;
    }
}
