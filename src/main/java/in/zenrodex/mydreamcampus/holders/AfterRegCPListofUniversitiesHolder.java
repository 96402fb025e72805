/*
 * Looks up the six widgets of a university row once: name, country, price limit, price type, fee
 * label and image. The adapter can then fill them on each bind without searching the view tree
 * again. A tap on the row goes, with its layout position, to the listener from
 * setItemClickListener.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegCPListofUniversitiesItemClickListener;

public class AfterRegCPListofUniversitiesHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView after_reg_university_name_tv,after_reg_county_name_tv,after_reg_price_limit_tv,pricetype,fee_txt;
   public ImageView after_reg_university_iv;
    AfterRegCPListofUniversitiesItemClickListener afterRegCPListofUniversitiesItemClickListener;

    public AfterRegCPListofUniversitiesHolder(View view) {

        super(view);
        // The holder is its own click handler, so each holder needs only one listener. The adapter
        // must still call setItemClickListener, or the first tap throws.
        view.setOnClickListener(this);
        after_reg_university_name_tv=view.findViewById(R.id.after_reg_university_name_tv);
        after_reg_county_name_tv=view.findViewById(R.id.after_reg_county_name_tv);
        after_reg_price_limit_tv=view.findViewById(R.id.after_reg_price_limit_tv);
        pricetype=view.findViewById(R.id.pricetype);
        fee_txt=view.findViewById(R.id.fee_txt);
        after_reg_university_iv=view.findViewById(R.id.after_reg_university_iv);


    }

    @Override
    public void onClick(View view) {

        // The position is read when the tap happens, not stored at bind time. It therefore stays
        // correct after rows above are inserted or removed.
        afterRegCPListofUniversitiesItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(AfterRegCPListofUniversitiesItemClickListener itemClickListener) {

        this.afterRegCPListofUniversitiesItemClickListener = itemClickListener;
    }
}
