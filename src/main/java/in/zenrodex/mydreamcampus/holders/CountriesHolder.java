/*
 * Holds a country row with a name text view and an image view. It uses the same view ids and the
 * same listener type as AfterRegCPListofCountriesHolder, so both holders fit the same item layout
 * and click handler. A tap passes the view and its layout position to the listener set beforehand.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegCPListofCountriesItemClickListener;

public class CountriesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView after_reg_county_name;
   public ImageView after_reg_county_iv;
    AfterRegCPListofCountriesItemClickListener afterRegCPListofCountriesItemClickListener;

    public CountriesHolder(View view) {

        super(view);
        view.setOnClickListener(this);
        after_reg_county_name=view.findViewById(R.id.after_reg_county_name);
        after_reg_county_iv=view.findViewById(R.id.after_reg_county_iv);

    }

    @Override
    public void onClick(View view) {

        // Needs setItemClickListener to have run first, or a tap throws NullPointerException.
        afterRegCPListofCountriesItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(AfterRegCPListofCountriesItemClickListener itemClickListener) {

        this.afterRegCPListofCountriesItemClickListener = itemClickListener;
    }}
