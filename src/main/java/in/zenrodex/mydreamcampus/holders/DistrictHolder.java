/*
 * Keeps the district-name text view of a row. A tap anywhere on the row is passed, with the row's
 * layout position, to the listener set through setItemClickListener.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.DistrictItemClickListener;

public class DistrictHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

    public TextView district_name_txt;
    DistrictItemClickListener districtItemClickListener;

    public DistrictHolder(View view) {

        super(view);
        view.setOnClickListener(this);

        district_name_txt=view.findViewById(R.id.district_name_txt);
    }

    @Override
    public void onClick(View view) {

        // The listener must be set first. The position may be -1 if the row is not laid out.
        districtItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(DistrictItemClickListener itemClickListener) {

        this.districtItemClickListener = itemClickListener;

}
}
