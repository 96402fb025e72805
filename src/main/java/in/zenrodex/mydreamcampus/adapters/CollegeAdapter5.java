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
import in.zenrodex.mydreamcampus.filters.CustomFilterForCollegeList5;
import in.zenrodex.mydreamcampus.holders.CityHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.CityItemClickListener;
import in.zenrodex.mydreamcampus.models.CollegeModel;

import java.util.ArrayList;

/**
 * Adapter class to handle filter functionality
 */

public class CollegeAdapter5 extends RecyclerView.Adapter<CityHolder> implements Filterable {
    /**
     * Class variables
     */

    public ArrayList<CollegeModel> collegeModels,filterList;
    public FormThirdActivity context;
    int resource;
    CustomFilterForCollegeList5 filter;
    LayoutInflater li;
    Typeface typeface;

    /**
     * Constructor to instantiate a variables passed to it
     * @param collegeModels
     * @param context
     * @param resource
     */

    public CollegeAdapter5(ArrayList<CollegeModel> collegeModels, FormThirdActivity context, int resource) {
        this.collegeModels = collegeModels;
        this.context = context;
        this.resource = resource;
        // filterList and collegeModels are one list object, not a copy; reassigning collegeModels later
        // leaves filterList on the list given here.
        this.filterList = collegeModels;

        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    /**
     * Method to get access to adapter class with filter class
     * @return
     */
    @Override
    public Filter getFilter() {
        // The filter is made once from filterList on the first call and reused afterwards.
        if (filter == null) {
            filter = new CustomFilterForCollegeList5(filterList,this);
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
        // attachToRoot is false because the RecyclerView attaches each row view itself.
        View v = li.inflate(resource, parent, false);
        return new CityHolder(v);
    }

    /**
     * Method to bind items
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(CityHolder holder, final int position) {

        // createFromAsset throws if the font is not in assets; it is loaded anew on each bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.city_name_txt.setTypeface(typeface);

        holder.city_name_txt.setText(collegeModels.get(position).getName());

        holder.setItemClickListener(new CityItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Uses the position passed to onItemClick, which shadows the bound position, and
                // sends name and id to setCollegeName5.
                context.setCollegeName5(collegeModels.get(position).getName(),collegeModels.get(position).getId());
            }
        });
    }

    /**
     * Method to get item count
     * @return
     */
    @Override
    public int getItemCount() {
        // Row count comes from collegeModels; an empty list shows no rows.
        return collegeModels.size();
    }
}
