/*
 * Keeps the views of one list row (a name, a price limit, a country name, an image, a price type
 * and a fee label) so an adapter can bind them directly. The row's root view is its own click
 * target, and onClick hands the tapped view and the row's position to the listener set through
 * setItemClickListener.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.ListofUniversitiesItemClickListener;

public class NewCoursesUniversitiesCollegesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView university_name_tv,price_limit_tv,county_name_tv, pricetype,fee_txt;
    public ImageView university_iv;

    ListofUniversitiesItemClickListener listofUniversitiesItemClickListener;

    public NewCoursesUniversitiesCollegesHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        university_name_tv = view.findViewById(R.id.university_name_tv);
        price_limit_tv = view.findViewById(R.id.price_limit_tv);
        county_name_tv = view.findViewById(R.id.county_name_tv);
        university_iv = view.findViewById(R.id.university_iv);
        pricetype = view.findViewById(R.id.pricetype);
        fee_txt = view.findViewById(R.id.fee_txt);
    }


    @Override
    public void onClick(View v) {
        // Needs the listener set beforehand; getLayoutPosition reports where the row sits in the
        // last layout, not a pending adapter position.
        this.listofUniversitiesItemClickListener.onItemClick(v, getLayoutPosition());
    }

    public void setItemClickListener(ListofUniversitiesItemClickListener ic) {
        this.listofUniversitiesItemClickListener = ic;
    }
}
