/*
 * Lists StateModel names on Form3Activity and reports a tapped state back through setStateName
 * with its name and id. The rows and the filter start from one list object, because filterList is
 * assigned the same ArrayList as stateModels. getFilter creates the filter once, passing it that
 * list and this adapter. Each bind applies the leelawad.ttf font and the state name to the row's
 * text view.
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

import in.zenrodex.mydreamcampus.activities.Form3Activity;
import in.zenrodex.mydreamcampus.filters.CustomFilterForStateList;
import in.zenrodex.mydreamcampus.holders.StateHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.StateItemClickListener;
import in.zenrodex.mydreamcampus.models.StateModel;

import java.util.ArrayList;

public class StateAdapter extends RecyclerView.Adapter<StateHolder> implements Filterable {

    public ArrayList<StateModel> stateModels,filterList;
    CustomFilterForStateList filter;
    public Form3Activity context;
    LayoutInflater li;
    int resource;
    Typeface typeface;

    public StateAdapter(ArrayList<StateModel> stateModels, Form3Activity context, int resource) {

        this.stateModels = stateModels;
        this.context = context;
        this.resource = resource;
        // This is an alias, not a copy: both fields point to one ArrayList when construction ends.
        this.filterList=stateModels;


        // The inflater is taken directly from the activity, which is the context here.
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }
    @Override
    public Filter getFilter() {
        // The filter is created lazily; later calls return that same filter even if stateModels
        // has since been given another list.
        if(filter==null)
        {
            filter=new CustomFilterForStateList(filterList,this);
        }

        return filter;
    }

    @Override
    public StateHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Not attached to parent, because RecyclerView adds the inflated row itself.
        View layout = li.inflate(resource, parent, false);
        return new StateHolder(layout);
    }

    @Override
    public void onBindViewHolder(final StateHolder holder, final int position) {
        // The typeface is created from assets anew on each bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.state_name_txt.setTypeface(typeface);
        holder.state_name_txt.setText(stateModels.get(position).getName());


        holder.setItemClickListener(new StateItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Name and id both come from the pos the holder passes when the row is clicked.
                context.setStateName(stateModels.get(pos).getName(),stateModels.get(pos).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows stateModels, so an empty list yields no rows.
        return stateModels.size();
    }


}
