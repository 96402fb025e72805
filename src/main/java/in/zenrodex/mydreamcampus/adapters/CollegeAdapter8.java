/*
 * Renders CollegeModel entries as CityHolder rows in a RecyclerView, with each college name set in
 * the leelawad font. A tap reports that college's name and id to the owning FormThirdActivity via
 * setCollegeName8. collegeModels drives the row count, the bound text and the click lookup. The
 * first getFilter call creates a CustomFilterForCollegeList8 from filterList and this adapter, and
 * later calls reuse it.
 */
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
import in.zenrodex.mydreamcampus.filters.CustomFilterForCollegeList8;
import in.zenrodex.mydreamcampus.holders.CityHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.CityItemClickListener;
import in.zenrodex.mydreamcampus.models.CollegeModel;

import java.util.ArrayList;

public class CollegeAdapter8 extends RecyclerView.Adapter<CityHolder> implements Filterable {

    /**
     * Public backing list; whatever it holds when the RecyclerView asks is what gets counted and
     * bound.
     */
    public ArrayList<CollegeModel> collegeModels;
    public ArrayList<CollegeModel> filterList;
    /**
     * Stays null until the first getFilter call, then holds the one filter this adapter hands out.
     */
    CustomFilterForCollegeList8 filter;

    /*
     * Variable Declaration
     * */

    public FormThirdActivity context;
    /**
     * Obtained from the activity at construction so onCreateViewHolder does not look it up per
     * row.
     */
    LayoutInflater li;
    /**
     * Caller-supplied layout id inflated for every row.
     */
    int resource;
    Typeface typeface;

    /*
     * Constructor
     * */

    public CollegeAdapter8(ArrayList<CollegeModel> collegeModels, FormThirdActivity context, int resource) {
        this.collegeModels = collegeModels;
        this.context = context;
        this.resource = resource;
        // filterList is the very same list object as collegeModels, not a copy.
        this.filterList = collegeModels;
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Logs the adapter's canonical class name under the tag "CURRENTCLASSNAME" each time one
        // is built.
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    /*
     * Filter Method
     * */

    @Override
    public Filter getFilter() {
        // Only the first call builds the filter, so it captures the filterList reference held at
        // that moment.
        if (filter == null) {
            filter = new CustomFilterForCollegeList8(filterList, this);
        }
        return filter;
    }

    /*
     * ViewHolder
     * */

    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The view is not attached here; RecyclerView attaches it when it places the row.
        View layout = li.inflate(resource, parent, false);
        return new CityHolder(layout);
    }

    /*
     * Data Binding
     * */

    @Override
    public void onBindViewHolder(CityHolder holder, final int position) {
        // Each bind reads the font asset again and overwrites the shared typeface field.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");

        holder.city_name_txt.setTypeface(typeface);
        // The name at the bound position fills the row's single text view.
        holder.city_name_txt.setText(collegeModels.get(position).getName());

        holder.setItemClickListener(new CityItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Looks up collegeModels at click time by the holder's reported position, not the
                // bound one.
                context.setCollegeName8(collegeModels.get(pos).getName(), collegeModels.get(pos).getId());
            }
        });
    }

    /*
     * Responsible For How Many Items To Display
     * */

    @Override
    public int getItemCount() {
        // Row count follows collegeModels; an empty list shows no rows.
        return collegeModels.size();
    }
}
