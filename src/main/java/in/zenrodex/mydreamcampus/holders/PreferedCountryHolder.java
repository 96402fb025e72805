/*
 * Keeps one list row's text view and relays taps on the whole row to the listener set through
 * setItemClickListener, passing the tapped view and the row's position.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.PreferedCountryItemClickListener;

public class PreferedCountryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView prefered_country_txt;
    PreferedCountryItemClickListener preferedCountryItemClickListener;

    public PreferedCountryHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        prefered_country_txt = view.findViewById(R.id.prefered_country_txt);
    }


    @Override
    public void onClick(View v) {
        // Works only after setItemClickListener has run; the position reflects the last layout,
        // which may trail pending adapter changes.
        this.preferedCountryItemClickListener.onItemClick(v, getLayoutPosition());
    }

    public void setItemClickListener(PreferedCountryItemClickListener itemClickListener) {
        this.preferedCountryItemClickListener = itemClickListener;
    }
}
