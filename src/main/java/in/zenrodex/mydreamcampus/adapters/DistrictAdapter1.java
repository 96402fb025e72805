/*
 * Lists DistrictModel names in a RecyclerView on FormThirdActivity and passes a tapped district's
 * name and id to that activity's setDistrictName. One list, districtModels, drives both the item
 * count and the bound text, and filterList begins as that same list object.
 * CustomFilterForDistrictList1 is built on demand with filterList and this adapter. Because
 * binding reads the public districtModels field on each call, giving it a different list changes
 * the rows shown.
 */
package in.zenrodex.mydreamcampus.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import in.zenrodex.mydreamcampus.activities.FormThirdActivity;
import in.zenrodex.mydreamcampus.filters.CustomFilterForDistrictList1;
import in.zenrodex.mydreamcampus.holders.DistrictHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.DistrictItemClickListener;
import in.zenrodex.mydreamcampus.models.DistrictModel;

import java.util.ArrayList;

public class DistrictAdapter1 extends RecyclerView.Adapter<DistrictHolder> implements Filterable {
    public FormThirdActivity context;
    public ArrayList<DistrictModel> districtModels;
    public ArrayList<DistrictModel> filterList;
    int resource;
    LayoutInflater li;
    Typeface typeface;
    CustomFilterForDistrictList1 filter;
    /**
     * resource is the layout id inflated for each row holder.
     */
    public DistrictAdapter1(ArrayList<DistrictModel> districtModels, FormThirdActivity context, int resource) {
        this.districtModels = districtModels;
        this.context = context;
        this.resource = resource;
        this.filterList = districtModels;
        li = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
    }

    @Override
    public Filter getFilter() {
        // The filter is made on the first call only, so later calls return the same instance with
        // its original list.
        if (filter == null) {
            filter = new CustomFilterForDistrictList1(filterList, this);
        }
        return filter;
    }

    @Override
    public DistrictHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = li.inflate(resource, parent, false);
        return new DistrictHolder(layout);
    }

    @Override
    public void onBindViewHolder(DistrictHolder holder, final int position) {
        // The typeface is created from assets again on each bind and overwrites the stored one.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.district_name_txt.setTypeface(typeface);
        holder.district_name_txt.setText(districtModels.get(position).getName());
        holder.setItemClickListener(new DistrictItemClickListener() {
            @Override
            public void onItemClick(View v, final int pos) {
                context.setDistrictName(districtModels.get(pos).getName(),districtModels.get(pos).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return districtModels.size();
    }

}
