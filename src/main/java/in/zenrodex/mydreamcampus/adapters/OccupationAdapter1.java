/*
 * Lists occupation names for FormThirdActivity in a RecyclerView. Rows are inflated from the
 * constructor's layout resource, and each name is bound from occupationModels in the leelawad
 * font. getFilter builds one CustomFilterForOccupationList1 from filterList and this adapter on
 * first use, then keeps returning it. filterList is assigned the same list object as
 * occupationModels, not a copy.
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
import in.zenrodex.mydreamcampus.filters.CustomFilterForOccupationList1;
import in.zenrodex.mydreamcampus.holders.OccupationHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.OccupationItemClickListener;
import in.zenrodex.mydreamcampus.models.OccupationModel;

import java.util.ArrayList;

public class OccupationAdapter1 extends RecyclerView.Adapter<OccupationHolder> implements Filterable {

    public FormThirdActivity context;
    /**
     * occupationModels is read for binding and counting; filterList is passed to the filter.
     */
    public ArrayList<OccupationModel> occupationModels,filterList;

    CustomFilterForOccupationList1 filter;
    int resource;
    LayoutInflater li;
    Typeface typeface;


    public OccupationAdapter1(ArrayList<OccupationModel> occupationModels, FormThirdActivity context, int resource) {
        this.occupationModels = occupationModels;
        this.context = context;
        this.resource = resource;
        this.filterList=occupationModels;


        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());

    }

    //RETURN FILTER OBJ
    @Override
    public Filter getFilter() {
        // Lazily created once; every later call returns this instance with the list reference it
        // captured.
        if(filter==null)
        {
            filter=new CustomFilterForOccupationList1(filterList,this);
        }

        return filter;
    }

    @Override
    public OccupationHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layout = li.inflate(resource, parent, false);



        return new OccupationHolder(layout);
    }

    @Override
    public void onBindViewHolder(OccupationHolder holder, final int position) {
        // The font is reloaded from assets on each bind; the field only keeps the latest one.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.occupation_name_txt.setTypeface(typeface);
        holder.occupation_name_txt.setText(occupationModels.get(position).getName());
        holder.setItemClickListener(new OccupationItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows occupationModels, so it must not be null.
        return occupationModels.size();
    }
}
