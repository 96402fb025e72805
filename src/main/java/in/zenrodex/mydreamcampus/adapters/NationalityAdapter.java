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

import in.zenrodex.mydreamcampus.activities.Form1Activity;
import in.zenrodex.mydreamcampus.filters.CustomFilterForNationalityList;
import in.zenrodex.mydreamcampus.holders.NationalityHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.NationalityItemClickListener;
import in.zenrodex.mydreamcampus.models.NationalityModel;

import java.util.ArrayList;

/**
 * Filterable RecyclerView adapter that binds nationalities to NationalityHolder items.
 */
public class NationalityAdapter extends RecyclerView.Adapter<NationalityHolder> implements Filterable
{

    public Form1Activity context; // hosting activity
    LayoutInflater li;  //layout inflater obj
    int resource;    //integer resource
    Typeface typeface; // font
    public ArrayList<NationalityModel> nationalityModels; // list of nationalities

    CustomFilterForNationalityList filter;
    public ArrayList<NationalityModel> filterList;

    /**
     * Takes the nationality list, the hosting activity and the item layout resource.
     */
    public NationalityAdapter(ArrayList<NationalityModel> nationalityModels, Form1Activity context, int resource)
    {

        this.nationalityModels = nationalityModels;
        this.context = context;
        this.resource = resource;
        // filterList starts as the same object as nationalityModels, not a copy. A change made
        // through either field is seen through the other until one of them is reassigned.
        this.filterList = nationalityModels;

        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }



    //returning the filter
    @Override
    public Filter getFilter()
    {
        // The filter is created once, on first request. It keeps the filterList object it was
        // built with even if the field is later reassigned.
        if (filter == null ){
            // if filter == null we are creating object and passing filterList and adapter to refer
            filter = new CustomFilterForNationalityList(filterList, this);
        }
        return filter;
    }

    @Override
    public NationalityHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        //Inflating the layout

        View layout = li.inflate(resource, parent, false);


        //Created ViewHolder Instance

        return new NationalityHolder(layout);
    }

    @Override
    public void onBindViewHolder(NationalityHolder holder, final int position)
    {
        // This is loaded from assets on every bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");

        //Binding the data, by getting relevant position for each holder item
        holder.nationality_name_txt.setTypeface(typeface);
        holder.nationality_name_txt.setText(nationalityModels.get(position).getName());


        //Setting the item click listener for the holder item
        holder.setItemClickListener(new NationalityItemClickListener() {
            @Override
            public void onItemClick(View v, int pos)
            {
                // pos comes from the holder at click time and is looked up in nationalityModels,
                // the list this adapter currently shows.
                context.setNationalityName(nationalityModels.get(pos).getName());

            }
        });

    }


    @Override
    public int getItemCount() {
        // The shown count follows nationalityModels, not filterList.
        return nationalityModels.size();
    }
}
