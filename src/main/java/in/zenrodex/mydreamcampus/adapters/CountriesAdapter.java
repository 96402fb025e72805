/*
 * Lists ListofCountriesModel entries inside AfterRegHomeFragment. Each row shows the country name
 * in the leelawad font, plus an image that Picasso loads from the model's country_iso_code value,
 * with the app icon as the placeholder. Tapping a row starts AfterRegCPListOfUniversitiesActivity
 * with two extras: the category_id fixed at construction and the tapped country's id. The fragment
 * provides the inflater, the assets and the way to start the next screen.
 */
package in.zenrodex.mydreamcampus.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegCPListOfUniversitiesActivity;
import in.zenrodex.mydreamcampus.fragments.AfterRegHomeFragment;
import in.zenrodex.mydreamcampus.holders.CountriesHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegCPListofCountriesItemClickListener;
import in.zenrodex.mydreamcampus.models.ListofCountriesModel;

import java.util.ArrayList;

public class CountriesAdapter extends RecyclerView.Adapter<CountriesHolder> {

    /*
     * Variable Declaration
     * */

    public ArrayList<ListofCountriesModel> countriesModels;
    /**
     * Host fragment; its activity is needed for system services, assets and the Picasso context.
     */
    public AfterRegHomeFragment context;
    LayoutInflater li;
    int resource;
    /**
     * One category id shared by every row and sent unchanged with each launch as "category_id".
     */
    String category_id;
    Typeface typeface;

    /*
     * Constructor
     * */

    public CountriesAdapter(ArrayList<ListofCountriesModel> countriesModels, AfterRegHomeFragment context, int resource, String category_id) {
        this.countriesModels = countriesModels;
        this.context = context;
        this.resource = resource;
        this.category_id = category_id;
        // The fragment must already be attached, because getActivity supplies the inflater here.
        li = (LayoutInflater) context.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    /*
     * Creating View
     * */

    @Override
    public CountriesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView adds the row itself.
        View layout = li.inflate(resource, parent, false);
        return new CountriesHolder(layout);
    }

    /*
     * Binding Data
     * */

    @Override
    public void onBindViewHolder(CountriesHolder holder, int position) {
        // The font is reloaded from the activity's assets on each bind.
        typeface = Typeface.createFromAsset(context.getActivity().getAssets(), "leelawad.ttf");

        holder.after_reg_county_name.setTypeface(typeface);
        holder.after_reg_county_name.setText(countriesModels.get(position).getName());
        // fit() waits until the ImageView is measured, then resizes the image to its bounds; the
        // placeholder shows while the load is pending.
        Picasso.with(context.getActivity())
                .load(countriesModels.get(position).getCountry_iso_code())
                .placeholder(R.drawable.app_icon)
                .fit()
                .into(holder.after_reg_county_iv);

        holder.setItemClickListener(new AfterRegCPListofCountriesItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(context.getActivity(), AfterRegCPListOfUniversitiesActivity.class);
                intent.putExtra("category_id", category_id);
                // Reads the country at the holder's reported position when tapped, not the one
                // bound earlier.
                intent.putExtra("country_id", countriesModels.get(pos).getId());
                // Started from the fragment; the receiving screen has to read the same
                // "category_id" and "country_id" keys.
                context.startActivity(intent);
            }
        });
    }

    /*
     * Item Count Number
     * */

    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return countriesModels.size();
    }
}
