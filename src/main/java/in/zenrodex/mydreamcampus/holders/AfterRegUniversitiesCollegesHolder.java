/*
 * Looks up, once, the widgets of a university or college row: name, price limit, country, price
 * type, fee label and image. A tap on the row reaches the listener set through
 * setItemClickListener, along with the row's layout position. The listener must be set before any
 * tap.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegUniversityCollegeItemClickListener;

public class AfterRegUniversitiesCollegesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView university_name_tv,price_limit_tv,county_name_tv,pricetype,fee_txt;
   public ImageView university_iv;
    AfterRegUniversityCollegeItemClickListener afterRegUniversityCollegeItemClickListener;

    public AfterRegUniversitiesCollegesHolder(View view) {

        super(view);
        // Only the root view gets a handler, so a child that consumes its own clicks will not
        // trigger onClick.
        view.setOnClickListener(this);
        university_name_tv=view.findViewById(R.id.university_name_tv);
        price_limit_tv=view.findViewById(R.id.price_limit_tv);
        county_name_tv=view.findViewById(R.id.county_name_tv);
        pricetype=view.findViewById(R.id.pricetype);
        fee_txt=view.findViewById(R.id.fee_txt);
        university_iv=view.findViewById(R.id.university_iv);

    }

    @Override
    public void onClick(View view) {

        // getLayoutPosition is -1 (NO_POSITION) if the row is not laid out, so listeners that
        // index a list with it need a bounds check.
        afterRegUniversityCollegeItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(AfterRegUniversityCollegeItemClickListener itemClickListener) {

        this.afterRegUniversityCollegeItemClickListener = itemClickListener;
    }
}
