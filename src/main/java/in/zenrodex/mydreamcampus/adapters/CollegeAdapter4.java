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
import in.zenrodex.mydreamcampus.filters.CustomFilterForCollegeList4;
import in.zenrodex.mydreamcampus.holders.CityHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.CityItemClickListener;
import in.zenrodex.mydreamcampus.models.CollegeModel;

import java.util.ArrayList;

/**
 * Adapter class to handle filter functionality
 */

public class CollegeAdapter4 extends RecyclerView.Adapter<CityHolder> implements Filterable {
    /**
     * Class variables
     */

    public ArrayList<CollegeModel> collegeModels, filterList;
    public FormThirdActivity context;
    int resource;
    CustomFilterForCollegeList4 filter;
    LayoutInflater li;
    Typeface typeface;

    /**
     * Constructor to instantiate variables passed to it
     *
     * @param collegeModels
     * @param context
     * @param resource
     */

    public CollegeAdapter4(ArrayList<CollegeModel> collegeModels, FormThirdActivity context, int resource) {
        this.collegeModels = collegeModels;
        this.context = context;
        this.resource = resource;
        // filterList points to the same list object as collegeModels, not a copy; reassigning
        // collegeModels afterwards leaves filterList unchanged.
        this.filterList = collegeModels;

        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    /**
     * Method to get access to adapter class with filter class
     *
     * @return
     */
    @Override
    public Filter getFilter() {
        // Created lazily from filterList on the first call; each later call returns that same
        // filter.
        if (filter == null) {
            filter = new CustomFilterForCollegeList4(filterList,this);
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
        // attachToRoot is false since the RecyclerView adds the row to its parent itself.
        View v = li.inflate(resource, parent, false);
        return new CityHolder(v);
    }

    /**
     * Method to bind items
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(CityHolder holder, final int position) {

        // The font must exist in assets or createFromAsset throws; it is reloaded on every bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.city_name_txt.setTypeface(typeface);
        holder.city_name_txt.setText(collegeModels.get(position).getName());

        holder.setItemClickListener(new CityItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the position given to onItemClick, which shadows the bound position, and
                // passes name and id to setCollegeName4.
                context.setCollegeName4(collegeModels.get(position).getName(),collegeModels.get(position).getId());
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
        // The count tracks collegeModels, so an empty list shows zero rows.
        return collegeModels.size();
    }
}
