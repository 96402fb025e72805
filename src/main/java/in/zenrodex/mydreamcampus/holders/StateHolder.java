/*
 * The adapter fills state_name_txt and calls setItemClickListener; after that, a tap anywhere on
 * the row reaches that listener with the row's position. The listener is null until then, so it
 * must be set before the row can be tapped.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.StateItemClickListener;

/**
 * Holds one state name row. The root view is the click target.
 */
public class StateHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

    public TextView state_name_txt;
    StateItemClickListener stateItemClickListener;

    public StateHolder(View view) {

        super(view);
        view.setOnClickListener(this);

        state_name_txt=view.findViewById(R.id.state_name_txt);
    }

    @Override
    public void onClick(View view) {

        // getLayoutPosition gives the row's place as it is laid out now, not the position it was
        // last bound at.
        stateItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(StateItemClickListener itemClickListener) {

        this.stateItemClickListener = itemClickListener;

}
}
