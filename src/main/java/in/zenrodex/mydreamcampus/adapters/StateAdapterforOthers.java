/*
 * Fills a RecyclerView with state names and passes the chosen one's name and id to
 * FormThirdActivity. onCreateViewHolder inflates the given layout, and onBindViewHolder sets the
 * leelawad.ttf font and the name and then installs the click listener. In the constructor,
 * stateModels and filterList are set to one ArrayList object. getFilter hands that list, with this
 * adapter, to a CustomFilterForStateListforOthers that it creates only once.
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
import in.zenrodex.mydreamcampus.filters.CustomFilterForStateListforOthers;
import in.zenrodex.mydreamcampus.holders.StateHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.StateItemClickListener;
import in.zenrodex.mydreamcampus.models.StateModel;

import java.util.ArrayList;

/**
 * Lists StateModel entries on FormThirdActivity. A tap is reported through
 * setStateNameforOthers, not setStateName.
 */
public class StateAdapterforOthers extends RecyclerView.Adapter<StateHolder> implements Filterable {

    public ArrayList<StateModel> stateModels,filterList;
    CustomFilterForStateListforOthers filter;
    public FormThirdActivity context;
    LayoutInflater li;
    int resource;
    Typeface typeface;

    public StateAdapterforOthers(ArrayList<StateModel> stateModels, FormThirdActivity context, int resource) {

        this.stateModels = stateModels;
        this.context = context;
        this.resource = resource;
        // This assignment aliases the list rather than copying it, so changes to the list object
        // show through both fields.
        this.filterList=stateModels;


        // Taken from the activity at construction and reused for every inflated row.
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }
    @Override
    public Filter getFilter() {
        // Lazily created; the first filter made is returned on all later calls.
        if(filter==null)
        {
            filter=new CustomFilterForStateListforOthers(filterList,this);
        }

        return filter;
    }

    @Override
    public StateHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed for layout params only; RecyclerView attaches the row.
        View layout = li.inflate(resource, parent, false);
        return new StateHolder(layout);
    }

    @Override
    public void onBindViewHolder(final StateHolder holder, final int position) {
        // A new Typeface is created from the asset on every bind and kept in the shared field.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.state_name_txt.setTypeface(typeface);
        holder.state_name_txt.setText(stateModels.get(position).getName());


        holder.setItemClickListener(new StateItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Name and id come from the model at the pos the holder reports when the row is
                // clicked.
                context.setStateNameforOthers(stateModels.get(pos).getName(),stateModels.get(pos).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // The size of stateModels sets the row count, and an empty list shows none.
        return stateModels.size();
    }


}
