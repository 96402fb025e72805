/*
 * Keeps one list row's name text and logo image, so an adapter can bind them without repeated
 * lookups, and relays a tap on the row's root view to the listener set through
 * setItemClickListener together with the row's position.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.PreferedCountriesClickListener;

public class PreferedListofCountriesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView country_name_tv;
    public ImageView country_logo_iv;

    PreferedCountriesClickListener preferedCountriesClickListener;

    public PreferedListofCountriesHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        country_name_tv = view.findViewById(R.id.country_name_tv);
        country_logo_iv = view.findViewById(R.id.country_logo_iv);
    }


    @Override
    public void onClick(View v) {
        // The listener is called without a null check, so it has to be set before the row can be
        // tapped.
        this.preferedCountriesClickListener.onItemClick(v, getLayoutPosition());
    }

    public void setItemClickListener(PreferedCountriesClickListener ic) {
        this.preferedCountriesClickListener = ic;
    }
}
