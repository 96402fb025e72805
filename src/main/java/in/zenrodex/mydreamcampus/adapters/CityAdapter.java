package in.zenrodex.mydreamcampus.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import in.zenrodex.mydreamcampus.activities.Form3Activity;
import in.zenrodex.mydreamcampus.filters.CustomFilterForCityList;
import in.zenrodex.mydreamcampus.holders.CityHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.CityItemClickListener;
import in.zenrodex.mydreamcampus.models.CityModel;

import java.util.ArrayList;

/**
 * Adapter class for handling filter functionality of cities
 */

public class CityAdapter extends RecyclerView.Adapter<CityHolder> implements Filterable {
    /**
     * Class variables
     */

    public ArrayList<CityModel> cityModels, filterList;
    public Form3Activity context;
    int resource;
    CustomFilterForCityList filter;
    LayoutInflater li;
    Typeface typeface;

    /**
     * Constructor to instantiate a variables passed to it
     *
     * @param cityModels
     * @param context
     * @param resource
     */

    public CityAdapter(ArrayList<CityModel> cityModels, Form3Activity context, int resource) {
        this.cityModels = cityModels;
        this.context = context;
        this.resource = resource;
        // filterList refers to the same list object as cityModels, not a copy, so reassigning
        // cityModels later leaves filterList on the list given here.
        this.filterList = cityModels;

        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    /**
     * Method to achieve overridden filter functionality
     *
     * @return
     */

    @Override
    public Filter getFilter() {
        // The filter is built once, from filterList, on the first call; every later call returns
        // that same instance.
        if (filter == null) {
            filter = new CustomFilterForCityList(filterList, this);
        }
        return filter;
    }

    /**
     * Method to inflate view holder layout
     *
     * @param parent
     * @param viewType
     * @return
     */

    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row view itself.
        View v = li.inflate(resource, parent, false);
        return new CityHolder(v);
    }

    /**
     * Method to set items to onBindViewHolder method
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(CityHolder holder, final int position) {

        // The font must exist in assets or createFromAsset throws; it is loaded again on every
        // bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.city_name_txt.setTypeface(typeface);

        holder.city_name_txt.setText(cityModels.get(position).getName());

        holder.setItemClickListener(new CityItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position here is the one given to onItemClick and shadows the bound
                // position; only the name reaches the activity.
                context.setCityName(cityModels.get(position).getName());
            }
        });
    }

    /**
     * Method to get item count
     *
     * @return
     */

    @Override
    public int getItemCount() {
        // Row count follows cityModels, so an empty list shows no rows.
        return cityModels.size();
    }


}
