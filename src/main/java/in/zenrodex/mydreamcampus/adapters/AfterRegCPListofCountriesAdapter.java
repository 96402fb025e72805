/*
 * Lists countries inside AfterRegCPListOfCountriesActivity, binding each model's name and image
 * into rows inflated from the layout id given to the constructor. Tapping a row opens
 * AfterRegCPListOfUniversitiesActivity with the category id supplied at construction and the
 * tapped country's id, under the keys category_id and country_id.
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
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegCPListOfCountriesActivity;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegCPListOfUniversitiesActivity;
import in.zenrodex.mydreamcampus.holders.AfterRegCPListofCountriesHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegCPListofCountriesItemClickListener;
import in.zenrodex.mydreamcampus.models.ListofCountriesModel;

import java.util.ArrayList;

public class AfterRegCPListofCountriesAdapter extends RecyclerView.Adapter<AfterRegCPListofCountriesHolder> {
    /**
     * List held by reference from the caller; getItemCount and every bind read it directly.
     */
    public ArrayList<ListofCountriesModel> afterRegCPListofCountriesModels;
    public AfterRegCPListOfCountriesActivity context;
    int resource;
    String category_id;
    Typeface typeface;
    LayoutInflater li;

    public AfterRegCPListofCountriesAdapter(ArrayList<ListofCountriesModel> afterRegCPListofCountriesModels, AfterRegCPListOfCountriesActivity context, int resource, String category_id) {
        this.afterRegCPListofCountriesModels = afterRegCPListofCountriesModels;
        this.context = context;
        this.resource = resource;
        this.category_id = category_id;
        // The inflater is taken from the activity once and reused for every row created in
        // onCreateViewHolder.
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    @Override
    public AfterRegCPListofCountriesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the layout params in the resource take effect.
        View layout = li.inflate(resource, parent, false);
        return new AfterRegCPListofCountriesHolder(layout);
    }

    @Override
    public void onBindViewHolder(AfterRegCPListofCountriesHolder holder, int position) {
        // The font is loaded from assets again on every bind and applied to the country name.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.after_reg_county_name.setTypeface(typeface);
        holder.after_reg_county_name.setText(afterRegCPListofCountriesModels.get(position).getName());
        // Picasso loads the value returned by getCountry_iso_code as the image source, shows the
        // app icon until it arrives, and fit() scales it to the ImageView's size.
        Picasso.with(context).load(afterRegCPListofCountriesModels.get(position).getCountry_iso_code()).placeholder(R.drawable.app_icon).fit().into(holder.after_reg_county_iv);
        // A fresh listener is set on every bind, so a recycled holder opens the country it now
        // shows; the model is looked up by the pos the holder reports at click time.
        holder.setItemClickListener(new AfterRegCPListofCountriesItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(context, AfterRegCPListOfUniversitiesActivity.class);
                intent.putExtra("category_id",category_id);
                intent.putExtra("country_id", afterRegCPListofCountriesModels.get(pos).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return afterRegCPListofCountriesModels.size();
    }
}
