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
import in.zenrodex.mydreamcampus.filters.CustomFilterForCollegeList;
import in.zenrodex.mydreamcampus.holders.CityHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.CityItemClickListener;
import in.zenrodex.mydreamcampus.models.CollegeModel;

import java.util.ArrayList;

/**
 * Adapter class for handling filter functionality
 */

public class CollegeAdapter extends RecyclerView.Adapter<CityHolder> implements Filterable {
    /**
     * Class variables
     */

    public ArrayList<CollegeModel> collegeModels, filterList;
    public FormThirdActivity context;
    int resource;
    CustomFilterForCollegeList filter;
    LayoutInflater li;
    Typeface typeface;

    /**
     * Constructor to instantiate variables passed to it
     * @param collegeModels
     * @param context
     * @param resource
     */
    public CollegeAdapter(ArrayList<CollegeModel> collegeModels, FormThirdActivity context, int resource) {
        this.collegeModels = collegeModels;
        this.context = context;
        this.resource = resource;
        // filterList and collegeModels point to one list object, not two; reassigning collegeModels
        // later leaves filterList on this list.
        this.filterList = collegeModels;

        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    /**
     * Command to get access to adapter class and filter class
     * @return
     */
    @Override
    public Filter getFilter() {
        // The filter is made once, from filterList, on first use; later calls reuse it.
        if (filter == null) {
            filter = new CustomFilterForCollegeList(filterList, this);
        }
        return filter;
    }

    /**
     * Method to inflate act view holder layout
     * @param parent
     * @param viewType
     * @return
     */

    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the inflated row itself.
        View v = li.inflate(resource, parent, false);
        return new CityHolder(v);
    }

    /**
     * Method to set item to bind view holder methods
     * @param holder
     * @param position
     */

    @Override
    public void onBindViewHolder(CityHolder holder, final int position) {

        // The font has to be present in assets or createFromAsset throws; it is loaded anew for
        // every bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.city_name_txt.setTypeface(typeface);
        holder.city_name_txt.setText(collegeModels.get(position).getName());

        holder.setItemClickListener(new CityItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the position given to onItemClick, which shadows the bound position, and
                // passes name and id to setCollegeName.
                context.setCollegeName(collegeModels.get(position).getName(), collegeModels.get(position).getId());
            }
        });
    }

    /**
     * Method to get item count
     * @return
     */
    @Override
    public int getItemCount() {
        // Row count comes from collegeModels, so an empty list shows nothing.
        return collegeModels.size();
    }
}
