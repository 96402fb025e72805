/*
 * Keeps the specialization-name text view of a row and makes the holder the row's click handler. A
 * tap passes the view and the row's layout position to the listener set through
 * setItemClickListener.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.ListofSpecializationsItemClickListener;
import in.zenrodex.mydreamcampus.models.AfterRegUCListofSpecializationsModel;

public class ListofSpecializationsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView specialization_name;
    ListofSpecializationsItemClickListener listofSpecializationsItemClickListener;
    AfterRegUCListofSpecializationsModel listofSpecializationsModel;
    public ListofSpecializationsHolder(View view) {

        super(view);
        view.setOnClickListener(this);
        specialization_name=view.findViewById(R.id.specialization_name);

    }

    @Override
    public void onClick(View view) {

        // The position is taken at tap time, so it follows later inserts and removals above this
        // row. It throws if no listener was set.
        listofSpecializationsItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(ListofSpecializationsItemClickListener itemClickListener) {

        this.listofSpecializationsItemClickListener = itemClickListener;


    }
}
