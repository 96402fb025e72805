/*
 * Lists IncomeModel names in a RecyclerView on Form1Activity, and a tap hands only the tapped
 * item's name to setIncomeName. incomeModels supplies the row count and the text. filterList
 * starts out as that same list object. CustomFilterForIncomeList is created on demand with
 * filterList and this adapter. Binding reads the public incomeModels field on every call, so
 * replacing it changes the rows that are displayed.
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

import in.zenrodex.mydreamcampus.activities.Form1Activity;
import in.zenrodex.mydreamcampus.filters.CustomFilterForIncomeList;
import in.zenrodex.mydreamcampus.holders.IncomeHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.IncomeItemClickListener;
import in.zenrodex.mydreamcampus.models.IncomeModel;

import java.util.ArrayList;

public class IncomeAdapter extends RecyclerView.Adapter<IncomeHolder> implements Filterable {
    public  Form1Activity context;
    public ArrayList<IncomeModel> incomeModels;
    public ArrayList<IncomeModel> filterList;
    int resource;
    LayoutInflater li;
    Typeface typeface;

    CustomFilterForIncomeList filter;
    /**
     * resource is the row layout id used for every holder this adapter inflates.
     */
    public IncomeAdapter(ArrayList<IncomeModel> incomeModels, Form1Activity context, int resource) {
        this.incomeModels = incomeModels;
        this.context = context;
        this.resource = resource;
        this.filterList = incomeModels;
        li = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
    }

    @Override
    public Filter getFilter() {
        // The filter is built only once, on first use, and holds on to the list it received then.
        if (filter == null) {
            filter = new CustomFilterForIncomeList(filterList, this);
        }
        return filter;
    }

    @Override
    public IncomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = li.inflate(resource, parent, false);
        return new IncomeHolder(layout);
    }

    @Override
    public void onBindViewHolder(IncomeHolder holder, final int position) {
        // The font is loaded from assets again on each bind, replacing the typeface kept in the
        // field.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.income_txt.setTypeface(typeface);
        holder.income_txt.setText(incomeModels.get(position).getName());
        holder.setItemClickListener(new IncomeItemClickListener() {
            @Override
            public void onItemClick(View v, final int pos) {
                context.setIncomeName(incomeModels.get(pos).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return incomeModels.size();
    }

}
