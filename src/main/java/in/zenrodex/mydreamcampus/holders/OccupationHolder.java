/*
 * Keeps the single text view of one list row and turns a tap on the row into a call on the
 * listener set through setItemClickListener, with the tapped view and the row's position.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.OccupationItemClickListener;

public class OccupationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView occupation_name_txt;
    OccupationItemClickListener occupationItemClickListener;

    public OccupationHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        occupation_name_txt = view.findViewById(R.id.occupation_name_txt);
    }


    @Override
    public void onClick(View v) {
        // The listener must already be set; the position is taken from the most recent layout
        // pass.
        this.occupationItemClickListener.onItemClick(v, getLayoutPosition());
    }

    public void setItemClickListener(OccupationItemClickListener itemClickListener) {
        this.occupationItemClickListener = itemClickListener;
    }
}
