/*
 * Shows CountryModel entries as CountryHolder rows for FormThirdActivity, setting each country
 * name in the leelawad font. A tap passes the chosen country's name and id to the activity through
 * setCountryName. countryModels drives the count, the bound text and the click lookup. getFilter
 * hands filterList and this adapter to one CustomFilterForCountryList1, built the first time it is
 * asked for.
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
import in.zenrodex.mydreamcampus.filters.CustomFilterForCountryList1;
import in.zenrodex.mydreamcampus.holders.CountryHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.CountryItemClickListener;
import in.zenrodex.mydreamcampus.models.CountryModel;

import java.util.ArrayList;

public class CountryAdapter1 extends RecyclerView.Adapter<CountryHolder> implements Filterable {

    public ArrayList<CountryModel> countryModels;
    public ArrayList<CountryModel> filterList;
    /**
     * Created on demand by getFilter and kept afterwards.
     */
    CustomFilterForCountryList1 filter;

    /*
     * Variable Declaration
     * */

    public FormThirdActivity context;
    /**
     * Obtained once from the activity and reused for every row.
     */
    LayoutInflater li;
    int resource;
    Typeface typeface;

    /*
     * Constructor
     * */

    public CountryAdapter1(ArrayList<CountryModel> countryModels, FormThirdActivity context, int resource) {
        this.countryModels = countryModels;
        this.context = context;
        this.resource = resource;
        // Aliases countryModels rather than copying it, so both names refer to one list.
        this.filterList = countryModels;
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    /*
     * Filter Method
     * */

    @Override
    public Filter getFilter() {
        // The first call fixes the filter, together with the filterList reference held at that
        // time.
        if (filter == null) {
            filter = new CustomFilterForCountryList1(filterList, this);
        }
        return filter;
    }

    /*
     * ViewHolder
     * */

    @Override
    public CountryHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The view is inflated with parent for layout params but not attached; RecyclerView
        // attaches it.
        View layout = li.inflate(resource, parent, false);
        return new CountryHolder(layout);
    }

    /*
     * Data Binding
     * */

    @Override
    public void onBindViewHolder(CountryHolder holder, final int position) {
        // A new Typeface is created from assets on every bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.country_name_txt.setTypeface(typeface);
        holder.country_name_txt.setText(countryModels.get(position).getName());
        holder.setItemClickListener(new CountryItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The lookup happens when the row is tapped, using the holder's reported position.
                context.setCountryName(countryModels.get(pos).getName(), countryModels.get(pos).getId());
            }
        });
    }

    /*
     * Responsible For How Many Items To Display
     * */

    @Override
    public int getItemCount() {
        // Zero entries means zero rows.
        return countryModels.size();
    }
}
