/*
 * Keeps one list row's message text view and sends taps on the whole row to the listener set
 * through setItemClickListener, with the tapped view and the row's position.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.ViewApplicationItemClickListener;

public class ViewApplicationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView view_message_txt;

    ViewApplicationItemClickListener viewApplicationItemClickListener;

    public ViewApplicationHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        view_message_txt = view.findViewById(R.id.view_message_txt);
    }


    @Override
    public void onClick(View v) {
        // Called without a null check, so setItemClickListener must run first; the position may
        // lag pending adapter updates.
        this.viewApplicationItemClickListener.onItemClick(v, getLayoutPosition());
    }

    public void setItemClickListener(ViewApplicationItemClickListener itemClickListener) {
        this.viewApplicationItemClickListener = itemClickListener;
    }
}
