/*
 * Keeps the specialization-name text view of a row and makes the holder the row's click handler.
 * Each tap is passed to the listener set through setItemClickListener, together with the tapped
 * view and the row's current layout position.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegUCListofSpecializationsItemClickListener;
import in.zenrodex.mydreamcampus.models.AfterRegUCListofSpecializationsModel;

public class AfterRegUCListofSpecializationsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView specialization_name;
    AfterRegUCListofSpecializationsItemClickListener afterRegUCListofSpecializationsItemClickListener;
    AfterRegUCListofSpecializationsModel listofSpecializationsModel;
    public AfterRegUCListofSpecializationsHolder(View view) {

        super(view);
        view.setOnClickListener(this);
        specialization_name=view.findViewById(R.id.specialization_name);

    }

    @Override
    public void onClick(View view) {

        // The position is read at tap time rather than saved during binding. This keeps it right
        // after items above this row move; it can be NO_POSITION (-1) during a removal.
        afterRegUCListofSpecializationsItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(AfterRegUCListofSpecializationsItemClickListener itemClickListener) {

        // Replaces any earlier listener, so a recycled holder reports to whichever listener was
        // set last.
        this.afterRegUCListofSpecializationsItemClickListener = itemClickListener;


    }
}
