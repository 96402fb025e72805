/*
 * Lists preferred countries, each with a name and an image, inside a Fragment, and opens
 * AfterRegUniversitesCollegesActivity when one is tapped. Every use of context goes through the
 * fragment's getActivity(): the inflater, the font asset, Picasso and the activity start. The
 * fragment therefore has to be attached to an activity both when the adapter is built and whenever
 * rows bind or are clicked. onCreateViewHolder inflates the given layout, and onBindViewHolder
 * sets the text and image and wires the click.
 */
package in.zenrodex.mydreamcampus.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegUniversitesCollegesActivity;
import in.zenrodex.mydreamcampus.holders.PreferedListofCountriesHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.PreferedCountriesClickListener;
import in.zenrodex.mydreamcampus.models.PreferedCountriesModel;

import java.util.ArrayList;

public class PreferedListofCountriesAdapter extends RecyclerView.Adapter<PreferedListofCountriesHolder> {

    public ArrayList<PreferedCountriesModel> preferedCountriesModels;
    public Fragment context;
    LayoutInflater li;
    int resource;
    Typeface typeface;

    public PreferedListofCountriesAdapter(ArrayList<PreferedCountriesModel> preferedCountriesModels, Fragment context, int resource) {

        this.preferedCountriesModels = preferedCountriesModels;
        this.context = context;
        this.resource = resource;

        // Resolved once at construction, so the fragment must already have an activity at this
        // point.
        li = (LayoutInflater) context.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    @Override
    public PreferedListofCountriesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here because RecyclerView attaches it itself; the parent only
        // supplies layout params.
        View layout = li.inflate(resource, parent, false);
        return new PreferedListofCountriesHolder(layout);
    }

    @Override
    public void onBindViewHolder(final PreferedListofCountriesHolder holder, final int position) {
        // The font asset is read again on every bind and stored in the shared typeface field
        // before it is applied to the name view.
        typeface = Typeface.createFromAsset(context.getActivity().getAssets(), "leelawad.ttf");
        holder.country_name_tv.setTypeface(typeface);
        holder.country_name_tv.setText(preferedCountriesModels.get(position).getName());
        // The getCountry_iso_code string is what Picasso loads into country_logo_iv. app_icon
        // shows until the load finishes, and fit() scales the image to the ImageView's measured
        // size.
        Picasso.with(context.getActivity()).load(preferedCountriesModels.get(position).getCountry_iso_code())
                .placeholder(R.drawable.app_icon)
                .fit()
                .into(holder.country_logo_iv);


        holder.setItemClickListener(new PreferedCountriesClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(context.getActivity(), AfterRegUniversitesCollegesActivity.class);
                // The country's name, not an id, is sent under search_key, and pos from the holder
                // picks which entry.
                intent.putExtra("search_key",preferedCountriesModels.get(pos).getName());
                context.getActivity().startActivity(intent); }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list produces no rows and so no clickable entries.
        return preferedCountriesModels.size();
    }


}
