package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.CityItemClickListener;

/**
 * Holds one city name row (the college pickers show their college names in it too). The root view
 * is the click target.
 */
public class CityHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

    public TextView city_name_txt;
    CityItemClickListener cityItemClickListener;

    public CityHolder(View view) {

        super(view);
        view.setOnClickListener(this);

        city_name_txt=view.findViewById(R.id.city_name_txt);
    }

    @Override
    public void onClick(View view) {

        // The listener is not checked for null, so it must be set before any tap.
        cityItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(CityItemClickListener itemClickListener) {

        this.cityItemClickListener = itemClickListener;

}
}
