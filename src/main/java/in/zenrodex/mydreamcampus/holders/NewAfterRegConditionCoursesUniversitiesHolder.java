/*
 * Keeps the views of one list row (two name texts, a price limit, a fee label, a price type and an
 * image) so an adapter can fill them without searching the layout again. A tap anywhere on the
 * row's root view goes to onClick, which passes the view and the row's position to the listener
 * given through setItemClickListener.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegCPListofCountriesItemClickListener;

public class NewAfterRegConditionCoursesUniversitiesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView after_reg_county_name,county_name_tv,price_limit_tv,fee_txt,pricetype;
    public ImageView after_reg_county_iv;

    AfterRegCPListofCountriesItemClickListener afterRegCPListofCountriesItemClickListener;

    public NewAfterRegConditionCoursesUniversitiesHolder(View view) {
        super(view);
        // Registered before the lookups, on the root view, so the whole row, not one child, is the
        // tap target.
        view.setOnClickListener(this);
        after_reg_county_name = view.findViewById(R.id.after_reg_county_name);
        county_name_tv = view.findViewById(R.id.county_name_tv);
        price_limit_tv = view.findViewById(R.id.price_limit_tv);
        fee_txt = view.findViewById(R.id.fee_txt);
        pricetype = view.findViewById(R.id.pricetype);

        after_reg_county_iv = view.findViewById(R.id.after_reg_county_iv);
    }


    @Override
    public void onClick(View v) {
        // setItemClickListener must be called before the row can be tapped, since the listener is
        // used unchecked; the position comes from the latest layout pass and can lag the adapter's
        // data while updates are pending.
        this.afterRegCPListofCountriesItemClickListener.onItemClick(v, getLayoutPosition());
    }

    public void setItemClickListener(AfterRegCPListofCountriesItemClickListener ic) {
        this.afterRegCPListofCountriesItemClickListener = ic;
    }
}
