/*
 * Shows CountryModel names in a RecyclerView on FormFourthActivity and hands a tapped country back
 * to that activity. The constructor keeps the list, the row layout id and a click-type string.
 * onCreateViewHolder inflates the rows, and onBindViewHolder fills each one with a name and wires
 * a tap to setPreferedCountry. getFilter builds its filter once from filterList and this adapter,
 * so the filter and the rows start out on the same list object.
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

import in.zenrodex.mydreamcampus.activities.FormFourthActivity;
import in.zenrodex.mydreamcampus.filters.CustomFilterForPreferedCountryList1;
import in.zenrodex.mydreamcampus.holders.PreferedCountryHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.PreferedCountryItemClickListener;
import in.zenrodex.mydreamcampus.models.CountryModel;

import java.util.ArrayList;

public class PreferedCountryAdapter1 extends RecyclerView.Adapter<PreferedCountryHolder> implements Filterable {

    public ArrayList<CountryModel> preferedCountryModels, filterList;
    CustomFilterForPreferedCountryList1 filter;
    public FormFourthActivity context;
    LayoutInflater li;
    int resource;
    /**
     * Passed unchanged as the third argument of setPreferedCountry, so the activity receives the
     * same string on every tap from this adapter.
     */
    String country_click_type;
    Typeface typeface;

    public PreferedCountryAdapter1(ArrayList<CountryModel> preferedCountryModels, FormFourthActivity context, int resource, String country_click_type) {

        this.preferedCountryModels = preferedCountryModels;
        this.context = context;
        this.resource = resource;
        this.country_click_type = country_click_type;
        // filterList refers to the same ArrayList object as preferedCountryModels, not a copy, so
        // a change made through either field is seen through the other.
        filterList = preferedCountryModels;

        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }


    @Override
    public Filter getFilter() {
        // Created on the first call and reused afterwards, so every later caller gets the filter
        // bound to the filterList held at that first call.
        if (filter == null) {
            filter = new CustomFilterForPreferedCountryList1(filterList, this);
        }

        return filter;
    }

    @Override
    public PreferedCountryHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; parent is only used to
        // build the row's layout params.
        View layout = li.inflate(resource, parent, false);
        return new PreferedCountryHolder(layout);
    }

    @Override
    public void onBindViewHolder(final PreferedCountryHolder holder, final int position) {
        // leelawad.ttf is loaded from the activity's assets again on every bind and then applied
        // to the row's text.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.prefered_country_txt.setTypeface(typeface);
        holder.prefered_country_txt.setText(preferedCountryModels.get(position).getName());


        holder.setItemClickListener(new PreferedCountryItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The pos the holder passes at click time selects the model, and its name and id
                // are sent together.
                context.setPreferedCountry(preferedCountryModels.get(pos).getName(),preferedCountryModels.get(pos).getId(),country_click_type);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows preferedCountryModels, so an empty list shows no rows.
        return preferedCountryModels.size();
    }


}
