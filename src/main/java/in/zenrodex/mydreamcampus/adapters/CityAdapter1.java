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

import in.zenrodex.mydreamcampus.activities.FormThirdActivity;
import in.zenrodex.mydreamcampus.filters.CustomFilterForCityList1;
import in.zenrodex.mydreamcampus.holders.CityHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.CityItemClickListener;
import in.zenrodex.mydreamcampus.models.CityModel;

import java.util.ArrayList;

/**
 * Adapter class for handling filter functionality
 */

public class CityAdapter1 extends RecyclerView.Adapter<CityHolder> implements Filterable {
    /**
     * Class variables
     */

    public ArrayList<CityModel> cityModels, filterList;
    public FormThirdActivity context;
    int resource;
    CustomFilterForCityList1 filter;
    LayoutInflater li;
    Typeface typeface;

    /**
     * Constructor to instantiate a variables passed to it
     *
     * @param cityModels
     * @param context
     * @param resource
     */

    public CityAdapter1(ArrayList<CityModel> cityModels, FormThirdActivity context, int resource) {
        this.cityModels = cityModels;
        this.context = context;
        this.resource = resource;
        // filterList starts as the very same list as cityModels, not a copy; reassigning
        // cityModels afterwards does not change filterList.
        this.filterList = cityModels;

        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    /**
     * Method to keep access to adapter class with filter class
     * @return
     */

    @Override
    public Filter getFilter() {
        // Created lazily from filterList on the first call, then the same filter is handed back
        // each time.
        if (filter == null) {
            filter = new CustomFilterForCityList1(filterList, this);
        }
        return filter;
    }

    /**
     * Method to inflate view holder layout
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since the RecyclerView adds the row to the parent itself.
        View v = li.inflate(resource, parent, false);
        return new CityHolder(v);
    }

    /**
     * Method to bind views to items to bind view holder method
     * @param holder
     * @param position
     */

    @Override
    public void onBindViewHolder(CityHolder holder, final int position) {

        // createFromAsset throws if the font is not in assets; the font is reloaded on each bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.city_name_txt.setTypeface(typeface);

        holder.city_name_txt.setText(cityModels.get(position).getName());

        holder.setItemClickListener(new CityItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Uses the position passed to onItemClick, which shadows the bound position, and
                // sends both name and id.
                context.setCityName(cityModels.get(position).getName(),cityModels.get(position).getId());
            }
        });

    }

    /**
     * Method to get item count of a view
     * @return
     */

    @Override
    public int getItemCount() {
        // The count tracks cityModels; an empty list yields zero rows.
        return cityModels.size();
    }


}
