/*
 * Holds a country row with a name text view and a flag-style image view. A tap on the row is
 * passed, with the tapped view and the row's layout position, to the listener set through
 * setItemClickListener.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.ListofCountriesItemClickListener;

public class ListofCountriesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView county_name;
   public ImageView county_iv;
    ListofCountriesItemClickListener listofCountriesItemClickListener;

    public ListofCountriesHolder(View view) {

        super(view);
        view.setOnClickListener(this);
        county_name=view.findViewById(R.id.county_name);
        county_iv=view.findViewById(R.id.county_iv);

    }

    @Override
    public void onClick(View view) {

        // The position is read at tap time. It is -1 (NO_POSITION) if the row is not laid out, and
        // a missing listener throws NullPointerException.
        listofCountriesItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(ListofCountriesItemClickListener itemClickListener) {

        this.listofCountriesItemClickListener = itemClickListener;
    }
}
