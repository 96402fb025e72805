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
import in.zenrodex.mydreamcampus.filters.CustomFilterForCollegeList6;
import in.zenrodex.mydreamcampus.holders.CityHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.CityItemClickListener;
import in.zenrodex.mydreamcampus.models.CollegeModel;

import java.util.ArrayList;

/**
 * Adapter class to handle filter functionality
 */

public class CollegeAdapter6 extends RecyclerView.Adapter<CityHolder> implements Filterable {
    /**
     * Class variables
     */

    public ArrayList<CollegeModel> collegeModels, filterList;
    public FormThirdActivity context;
    int resource;
    CustomFilterForCollegeList6 filter;
    LayoutInflater li;
    Typeface typeface;

    /**
     * Constructor to instantiate variables passed to it
     * @param collegeModels
     * @param context
     * @param resource
     */
    public CollegeAdapter6(ArrayList<CollegeModel> collegeModels, FormThirdActivity context, int resource)
 {
        this.collegeModels = collegeModels;
        this.context = context;
        this.resource = resource;
        // filterList is the same list object as collegeModels, not a copy; reassigning collegeModels
        // later does not change filterList.
        this.filterList = collegeModels;

        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    /**
     * Method to get access to adapter class and filter class
     * @return
     */
    @Override
    public Filter getFilter() {
        // Built once from filterList on first use; every later call hands back the same filter.
        if (filter == null) {
            filter = new CustomFilterForCollegeList6(filterList, this);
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
        // attachToRoot is false since the RecyclerView attaches the inflated row itself.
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

        // The font has to be in assets or createFromAsset throws; it is loaded again on every
        // bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.city_name_txt.setTypeface(typeface);

        holder.city_name_txt.setText(collegeModels.get(position).getName());

        holder.setItemClickListener(new CityItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position used is the one given to onItemClick, shadowing the bound position;
                // name and id go to setCollegeName6.
                context.setCollegeName6(collegeModels.get(position).getName(), collegeModels.get(position).getId());
            }
        });
    }

    /**
     * Method to get item count
     * @return
     */
    @Override
    public int getItemCount() {
        // Count follows collegeModels, so an empty list gives zero rows.
        return collegeModels.size();
    }
}
