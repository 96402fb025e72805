/*
 * Lists country names for Form6Activity in a RecyclerView. A tap passes the chosen country's name
 * and id back through setPreferedCountry, together with the country_click_type string fixed at
 * construction. Rows are inflated from the given layout resource and bound from
 * preferedCountryModels. getFilter lazily creates one CustomFilterForPreferedCountryList over
 * filterList, which is the same list object as preferedCountryModels.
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

import in.zenrodex.mydreamcampus.activities.Form6Activity;
import in.zenrodex.mydreamcampus.filters.CustomFilterForPreferedCountryList;
import in.zenrodex.mydreamcampus.holders.PreferedCountryHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.PreferedCountryItemClickListener;
import in.zenrodex.mydreamcampus.models.CountryModel;

import java.util.ArrayList;

public class PreferedCountryAdapter extends RecyclerView.Adapter<PreferedCountryHolder> implements Filterable {

    public Form6Activity context;
    /**
     * preferedCountryModels feeds binding, taps and the count; filterList is the reference the
     * filter is built with.
     */
    public ArrayList<CountryModel> preferedCountryModels,filterList;

    CustomFilterForPreferedCountryList filter;
    int resource;
    LayoutInflater li;
    Typeface typeface;
    /**
     * Passed back unchanged with every selection, so the activity can tell which country field the
     * list was opened for.
     */
    String country_click_type;

    public PreferedCountryAdapter(ArrayList<CountryModel> preferedCountryModels, Form6Activity context, int resource,String country_click_type) {
        this.preferedCountryModels = preferedCountryModels;
        this.context = context;
        this.resource = resource;
        this.filterList=preferedCountryModels;
        this.country_click_type=country_click_type;


        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());

    }

    //RETURN FILTER OBJ
    @Override
    public Filter getFilter() {
        // Built on the first call only; the same filter object is returned from then on.
        if(filter==null)
        {
            filter=new CustomFilterForPreferedCountryList(filterList,this);
        }

        return filter;
    }

    @Override
    public PreferedCountryHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layout = li.inflate(resource, parent, false);



        return new PreferedCountryHolder(layout);
    }

    @Override
    public void onBindViewHolder(PreferedCountryHolder holder, final int position) {
        // The font is loaded from assets again for every bound row.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.prefered_country_txt.setTypeface(typeface);
        holder.prefered_country_txt.setText(preferedCountryModels.get(position).getName());
        holder.setItemClickListener(new PreferedCountryItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

                // Name and id are read from preferedCountryModels at pos when the tap happens, so
                // they match whatever entry the list holds at that index then.
                context.setPreferedCountry(preferedCountryModels.get(pos).getName(),preferedCountryModels.get(pos).getId(),country_click_type);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows preferedCountryModels, which must not be null.
        return preferedCountryModels.size();
    }
}
