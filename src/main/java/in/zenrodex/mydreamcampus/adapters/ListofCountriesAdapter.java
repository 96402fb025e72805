/*
 * Lists the countries for one category in a RecyclerView on ListofCountriesActivity, showing each
 * country's name and an image loaded with Picasso. Tapping a row opens ListofUniversitiesActivity.
 * It passes the category id given to the constructor and the tapped country's id. The category
 * chosen on the earlier screen therefore travels with every country the user opens.
 */
package in.zenrodex.mydreamcampus.adapters;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.ListofCountriesActivity;
import in.zenrodex.mydreamcampus.activities.ListofUniversitiesActivity;
import in.zenrodex.mydreamcampus.holders.ListofCountriesHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.ListofCountriesItemClickListener;
import in.zenrodex.mydreamcampus.models.ListofCountriesModel;

import java.util.ArrayList;

public class ListofCountriesAdapter extends RecyclerView.Adapter<ListofCountriesHolder>{
    public  ListofCountriesActivity context;
    public ArrayList<ListofCountriesModel> listofCountriesModels;
    int resource;
    String category_id;
    LayoutInflater li;
    Typeface typeface;

    /**
     * category_id is stored once and is the same for every row, while country ids come from the
     * individual models.
     */
    public ListofCountriesAdapter(ArrayList<ListofCountriesModel> listofCountriesModels, ListofCountriesActivity context, int resource,String category_id) {
        this.listofCountriesModels = listofCountriesModels;
        this.context = context;
        this.resource = resource;
        this.category_id = category_id;
        li = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
    }
    @Override
    public ListofCountriesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = li.inflate(resource, parent, false);
        return new ListofCountriesHolder(layout);
    }

    @Override
    public void onBindViewHolder(ListofCountriesHolder holder, final int position) {
        // The font is loaded from assets again on every bind and overwrites the field.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.county_name.setTypeface(typeface);
        holder.county_name.setText(listofCountriesModels.get(position).getName());
        // Picasso loads whatever getCountry_iso_code returns into the row image and shows the app
        // icon until the image arrives. fit() scales the image to the view's measured size.
        Picasso.with(context).load(listofCountriesModels.get(position).getCountry_iso_code()).placeholder(R.drawable.app_icon).fit().into(holder.county_iv);
        holder.setItemClickListener(new ListofCountriesItemClickListener() {
            @Override
            public void onItemClick(View v, final int pos) {
                Intent intent = new Intent(context, ListofUniversitiesActivity.class);
                intent.putExtra("category_id", category_id);
                intent.putExtra("country_id", listofCountriesModels.get(pos).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
            return listofCountriesModels.size();
    }

}
