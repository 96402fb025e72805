/*
 * Holds one row of a country list. The constructor looks up the row's name text view and image
 * view once and makes the holder the row's click handler. A tap passes the view and the row's
 * layout position to the listener given through setItemClickListener, so that listener must be set
 * before the row is tapped.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegCPListofCountriesItemClickListener;

public class AfterRegCPListofCountriesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView after_reg_county_name;
   public ImageView after_reg_county_iv;
    AfterRegCPListofCountriesItemClickListener afterRegCPListofCountriesItemClickListener;

    public AfterRegCPListofCountriesHolder(View view) {

        super(view);
        view.setOnClickListener(this);
        after_reg_county_name=view.findViewById(R.id.after_reg_county_name);
        after_reg_county_iv=view.findViewById(R.id.after_reg_county_iv);

    }

    @Override
    public void onClick(View view) {

        // getLayoutPosition reflects the latest layout pass. It returns RecyclerView.NO_POSITION
        // (-1) if the row has not been laid out or is being removed.
        afterRegCPListofCountriesItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(AfterRegCPListofCountriesItemClickListener itemClickListener) {

        this.afterRegCPListofCountriesItemClickListener = itemClickListener;
    }
}
