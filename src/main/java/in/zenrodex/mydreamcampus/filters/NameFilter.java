package in.zenrodex.mydreamcampus.filters;

import android.support.v7.widget.RecyclerView;
import android.widget.Filter;

import java.util.ArrayList;

import in.zenrodex.mydreamcampus.models.IdNameModel;

/**
 * What every picker's filter does: keeps, in a new list, the rows whose name holds the typed text
 * (case-insensitive), and hands that list to the adapter to show; an empty text gives the whole
 * list back. The whole list itself is never changed. Each named filter says where its adapter keeps
 * the rows that it shows.
 */
public abstract class NameFilter<M extends IdNameModel, A extends RecyclerView.Adapter<?>> extends Filter {

    ArrayList<M> filterList;
    A adapter;

    NameFilter(ArrayList<M> filterList, A adapter) {
        this.filterList = filterList;
        this.adapter = adapter;
    }

    abstract void show(ArrayList<M> models);

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<M> models = filterList;
        if (constraint != null && constraint.length() > 0) {
            String text = constraint.toString().toLowerCase();
            models = new ArrayList<>();
            for (M model : filterList) {
                if (model.getName().toLowerCase().contains(text)) {
                    models.add(model);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = models;
        results.count = models.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        show((ArrayList<M>) results.values);
        adapter.notifyDataSetChanged();
    }
}
