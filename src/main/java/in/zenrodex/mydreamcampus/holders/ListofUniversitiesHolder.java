/*
 * Looks up the name, price limit, country, price type, fee label and image widgets of a university
 * row once, when the holder is built. A tap on the row is passed, with its layout position, to the
 * listener set through setItemClickListener, which must be set before any tap.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.ListofUniversitiesItemClickListener;

public class ListofUniversitiesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ProgressBar progressBar;
    public TextView university_name_tv,price_limit_tv,county_name_tv,pricetype,fee_txt;
   public ImageView university_iv;

    ListofUniversitiesItemClickListener listofUniversitiesItemClickListener;




    public ListofUniversitiesHolder(View view) {

        super(view);
        // The handler sits on the root item view, so taps on children that do not consume clicks
        // also reach onClick.
        view.setOnClickListener(this);

        university_name_tv=view.findViewById(R.id.university_name_tv);
        price_limit_tv=view.findViewById(R.id.price_limit_tv);
        county_name_tv=view.findViewById(R.id.county_name_tv);
        university_iv=view.findViewById(R.id.university_iv);
        pricetype=view.findViewById(R.id.pricetype);
        fee_txt=view.findViewById(R.id.fee_txt);
    }



    @Override
    public void onClick(View view) {

        // getLayoutPosition returns -1 (NO_POSITION) if the row is not laid out. A listener that
        // indexes a list with it needs a bounds check.
        listofUniversitiesItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(ListofUniversitiesItemClickListener itemClickListener) {

        this.listofUniversitiesItemClickListener = itemClickListener;


    }
}
