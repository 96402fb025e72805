/*
 * Lists occupation names in a RecyclerView for Form1Activity and reports the tapped name back
 * through setOccupationName. Rows are inflated from the layout resource given to the constructor
 * and bound from occupationModels in the leelawad font. getFilter builds one
 * CustomFilterForOccupationList from filterList and this adapter on first use and returns that
 * same instance afterwards. filterList is assigned the very list object passed in, not a copy, so
 * both fields start out referring to one list.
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

import in.zenrodex.mydreamcampus.activities.Form1Activity;
import in.zenrodex.mydreamcampus.filters.CustomFilterForOccupationList;
import in.zenrodex.mydreamcampus.holders.OccupationHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.OccupationItemClickListener;
import in.zenrodex.mydreamcampus.models.OccupationModel;

import java.util.ArrayList;

public class OccupationAdapter extends RecyclerView.Adapter<OccupationHolder> implements Filterable {

    public Form1Activity context;
    /**
     * occupationModels feeds binding, taps and the row count; filterList is what the filter is
     * built with.
     */
    public ArrayList<OccupationModel> occupationModels,filterList;

    CustomFilterForOccupationList filter;
    int resource;
    LayoutInflater li;
    Typeface typeface;

    public OccupationAdapter(ArrayList<OccupationModel> occupationModels, Form1Activity context, int resource) {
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
        // Created only on the first request; later calls reuse it, so it keeps the filterList
        // reference it was built with.
        if(filter==null)
        {
            filter=new CustomFilterForOccupationList(filterList,this);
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
        // The font is loaded from assets again on each bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.occupation_name_txt.setTypeface(typeface);
        holder.occupation_name_txt.setText(occupationModels.get(position).getName());
        holder.setItemClickListener(new OccupationItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

            // Looks up the name in occupationModels at tap time using pos, so it reads whatever
            // entry the list holds at that index then.
            context.setOccupationName(occupationModels.get(pos).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts occupationModels, the list rows are bound from, not filterList.
        return occupationModels.size();
    }
}
