/*
 * Lists StateModel names in a RecyclerView for FormThirdActivity and sends the tapped state's name
 * and id back through setStateNameforOthers6. RecyclerView calls onCreateViewHolder to inflate
 * each row from the given layout id, then onBindViewHolder to fill it. getFilter hands out one
 * shared filter built over the same list.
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
import in.zenrodex.mydreamcampus.filters.CustomFilterForStateListforOthers6;
import in.zenrodex.mydreamcampus.holders.StateHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.StateItemClickListener;
import in.zenrodex.mydreamcampus.models.StateModel;

import java.util.ArrayList;

public class StateAdapterforOthers6 extends RecyclerView.Adapter<StateHolder> implements Filterable {
    public ArrayList<StateModel> stateModels, filterList;
    public FormThirdActivity context;
    int resource;
    LayoutInflater li;
    CustomFilterForStateListforOthers6 filter;
    Typeface typeface;

    public StateAdapterforOthers6(ArrayList<StateModel> stateModels, FormThirdActivity context, int resource) {
        this.stateModels = stateModels;
        this.context = context;
        this.resource = resource;
        // This is the same list object as stateModels, not a copy, so the filter starts from the
        // list shown at construction.
        this.filterList = stateModels;
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
    }
    //return filter
    @Override
    public Filter getFilter() {
        // The filter is created on the first call and reused after that, so all callers share one
        // instance.
        if (filter == null) {
            filter = new CustomFilterForStateListforOthers6(filterList, this);
        }
        return filter;
    }
    @Override
    public StateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View layout = li.inflate(resource, parent, false);
        return new StateHolder(layout);
    }
    //this method is binding Textview with setting text to textView
    @Override
    public void onBindViewHolder(StateHolder holder, final int position) {
        // The font is loaded from the app assets on every bind.
        typeface=Typeface.createFromAsset(context.getAssets(),"leelawad.ttf");
        holder.state_name_txt.setTypeface(typeface);
        holder.state_name_txt.setText(stateModels.get(position).getName());
        // The listener looks up stateModels when the tap arrives, using the pos the holder passes
        // rather than the bound position. A pos of 3 sends item 3's name and id.
        holder.setItemClickListener(new StateItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                //passes the clicked state's name and id to the activity
                context.setStateNameforOthers6(stateModels.get(pos).getName(),stateModels.get(pos).getId());
            }
        });
    }
    //total number of elements in the list
    @Override
    public int getItemCount() {
        // The count follows stateModels, so an empty list shows no rows.
        return stateModels.size();
    }
}
