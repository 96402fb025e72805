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
import in.zenrodex.mydreamcampus.itemClickListerners.CountryItemClickListener;

/**
 * Holds one country name row. The root view is the click target.
 */
public class CountryHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

    public TextView country_name_txt;
    CountryItemClickListener countryItemClickListener;

    public CountryHolder(View view) {

        super(view);
        view.setOnClickListener(this);

        country_name_txt=view.findViewById(R.id.country_name_txt);
    }

    @Override
    public void onClick(View view) {

        // getLayoutPosition gives the row's place as it is laid out now, which can differ from the
        // position it was last bound at.
        countryItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(CountryItemClickListener itemClickListener) {

        this.countryItemClickListener = itemClickListener;

}
}
