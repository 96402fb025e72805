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
import in.zenrodex.mydreamcampus.filters.CustomFilterForCollegeList3;
import in.zenrodex.mydreamcampus.holders.CityHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.CityItemClickListener;
import in.zenrodex.mydreamcampus.models.CollegeModel;

import java.util.ArrayList;

/**
 * Adapter class to handle filter functionality
 */

public class CollegeAdapter3 extends RecyclerView.Adapter<CityHolder> implements Filterable {
    /**
     * Class variables
     */

    public ArrayList<CollegeModel> collegeModels,filterList;
    public FormThirdActivity context;
    int resource;
    CustomFilterForCollegeList3 filter;
    LayoutInflater li;
    Typeface typeface;

    /**
     * Constructor to instantiate a variables passed to it
     * @param collegeModels
     * @param context
     * @param resource
     */

    public CollegeAdapter3(ArrayList<CollegeModel> collegeModels, FormThirdActivity context, int resource) {
        this.collegeModels = collegeModels;
        this.context = context;
        this.resource = resource;
        // filterList is the same list as collegeModels, not a copy, so reassigning collegeModels later
        // leaves filterList on this list.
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
        // The filter is built once from filterList on first use; later calls reuse it.
        if (filter == null) {
            filter = new CustomFilterForCollegeList3(filterList,this);
        }
        return filter;
    }

    /**
     * Method to inflate layout for view holder
     * @param parent
     * @param viewType
     * @return
     */

    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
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

        // createFromAsset throws if the font is absent from assets; the font is loaded again for
        // each bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.city_name_txt.setTypeface(typeface);

        holder.city_name_txt.setText(collegeModels.get(position).getName());

        holder.setItemClickListener(new CityItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position here is the one passed to onItemClick, shadowing the bound
                // position; name and id go to setCollegeName3.
                context.setCollegeName3(collegeModels.get(position).getName(),collegeModels.get(position).getId());
            }
        });

    }

    /**
     * Method to get item count
     * @return
     */

    @Override
    public int getItemCount() {
        // Row count follows collegeModels; an empty list yields no rows.
        return collegeModels.size();
    }
}
