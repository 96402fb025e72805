/*
 * Fills a RecyclerView with state names on FormThirdActivity and hands a tapped state's name and
 * id to setStateNameforOthers1. Rows are inflated from the given layout and bound with the
 * leelawad.ttf font and the model's name. The constructor points both stateModels and filterList
 * at the caller's ArrayList. getFilter creates a CustomFilterForStateListforOthers1 from that list
 * and this adapter the first time it is called and returns the same filter after that.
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
import in.zenrodex.mydreamcampus.filters.CustomFilterForStateListforOthers1;
import in.zenrodex.mydreamcampus.holders.StateHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.StateItemClickListener;
import in.zenrodex.mydreamcampus.models.StateModel;

import java.util.ArrayList;

/**
 * Lists StateModel entries on FormThirdActivity. A tap is reported through
 * setStateNameforOthers1, keeping it apart from the other state pickers there.
 */
public class StateAdapterforOthers1 extends RecyclerView.Adapter<StateHolder> implements Filterable {

    public ArrayList<StateModel> stateModels, filterList;
    CustomFilterForStateListforOthers1 filter;
    public FormThirdActivity context;
    LayoutInflater li;
    int resource;
    Typeface typeface;

    public StateAdapterforOthers1(ArrayList<StateModel> stateModels, FormThirdActivity context, int resource) {

        this.stateModels = stateModels;
        this.context = context;
        this.resource = resource;
        // A second reference to the same ArrayList; no copy is made, so the filter and the rows
        // begin on identical data.
        this.filterList = stateModels;


        // Resolved once from the activity, so every row in onCreateViewHolder uses the same
        // inflater.
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    @Override
    public Filter getFilter() {
        // Built on first request only; any later calls reuse this filter and the list it was given
        // then.
        if (filter == null) {
            filter = new CustomFilterForStateListforOthers1(filterList, this);
        }

        return filter;
    }

    @Override
    public StateHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the view; the parent only shapes the
        // layout params.
        View layout = li.inflate(resource, parent, false);
        return new StateHolder(layout);
    }

    @Override
    public void onBindViewHolder(final StateHolder holder, final int position) {
        // Loaded from assets on every bind, then applied before the name is set.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.state_name_txt.setTypeface(typeface);
        holder.state_name_txt.setText(stateModels.get(position).getName());


        holder.setItemClickListener(new StateItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The pos the holder passes at click time selects which model's name and id are
                // reported.
                context.setStateNameforOthers1(stateModels.get(pos).getName(), stateModels.get(pos).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows stateModels; zero entries means no rows and no clicks.
        return stateModels.size();
    }


}
