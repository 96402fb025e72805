/*
 * Keeps the specialization-name text view of a row. A tap on the row is passed, with its layout
 * position, to the listener set through setItemClickListener.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegCPListofSpecializationsItemClickListener;

public class AfterRegCPListofSpecializationsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView after_reg_specialization_name;
    AfterRegCPListofSpecializationsItemClickListener afterRegCPListofSpecializationsItemClickListener;

    public AfterRegCPListofSpecializationsHolder(View view) {

        super(view);
        // The handler is set on the root item view, so a tap on any child that does not consume
        // clicks itself still reaches onClick.
        view.setOnClickListener(this);
        after_reg_specialization_name=view.findViewById(R.id.after_reg_specialization_name);

    }

    @Override
    public void onClick(View view) {

        // The listener must already be set, or this line throws NullPointerException.
        afterRegCPListofSpecializationsItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(AfterRegCPListofSpecializationsItemClickListener itemClickListener) {

        this.afterRegCPListofSpecializationsItemClickListener = itemClickListener;
    }
}
