/*
 * Binds each university-or-college entry to a row, using the which_one_first flag to pick either
 * the university name and logo or the college name and logo, and turns the min and max price
 * strings into an ordered fee range. onCreateViewHolder inflates the layout id given to the
 * constructor. onBindViewHolder fills the holder and attaches a click listener. A click opens one
 * of two course screens, passing ids from the tapped entry plus the category id the adapter holds.
 * The list is kept by reference, so getItemCount and every bind read whatever the caller has put
 * in it.
 */
package in.zenrodex.mydreamcampus.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegCPListOfUniversitiesActivity;
import in.zenrodex.mydreamcampus.activities.afterreg.NewAfterRegConditionCoursesCollegeActivity;
import in.zenrodex.mydreamcampus.activities.afterreg.NewAfterRegConditionCoursesUniversitiesActivity;
import in.zenrodex.mydreamcampus.holders.AfterRegCPListofUniversitiesHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegCPListofUniversitiesItemClickListener;
import in.zenrodex.mydreamcampus.models.AfterRegUniversitiesCollegesModel;

import java.util.ArrayList;

public class AfterRegCPListofUniversitiesAdapter extends RecyclerView.Adapter<AfterRegCPListofUniversitiesHolder>
{
    /**
     * This is the caller's own list instance, not a copy, and rows read it by index at bind time
     * and again at click time.
     */
    public ArrayList<AfterRegUniversitiesCollegesModel> afterRegCPListofUniversitiesModels;
    LayoutInflater li;
    public AfterRegCPListOfUniversitiesActivity context;
    int resource;
    /**
     * Passed unchanged into every intent this adapter starts, whichever screen it opens.
     */
    String category_id;
    Typeface typeface,typeface2;

    public AfterRegCPListofUniversitiesAdapter(ArrayList<AfterRegUniversitiesCollegesModel> afterRegCPListofUniversitiesModels, AfterRegCPListOfUniversitiesActivity context, int resource, String category_id)
    {
        this.afterRegCPListofUniversitiesModels = afterRegCPListofUniversitiesModels;
        this.context=context;
        this.resource=resource;
        this.category_id=category_id;
        // The inflater is taken from the activity, so inflated rows use that activity's theme and
        // resources.
        li=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }
    @Override
    public AfterRegCPListofUniversitiesHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout params be resolved.
        View layout=li.inflate(resource,parent,false);
        return new AfterRegCPListofUniversitiesHolder(layout);
    }

    @Override
    public void onBindViewHolder(AfterRegCPListofUniversitiesHolder holder, int position)
    {
        // Both fonts are loaded from the app's assets on each bind. The regular face goes to the
        // fee, country and currency labels, and the bold face goes to the name and the price.
        typeface=Typeface.createFromAsset(context.getAssets(),"leelawad.ttf");
        typeface2=Typeface.createFromAsset(context.getAssets(),"leelawadeebold.ttf");


        holder.after_reg_university_name_tv.setTypeface(typeface2);

        String disp_image_url;
        // "0" marks a university, so its logo and university_name are shown; any other value falls
        // through to the college branch with clogo and college_name.
        if (afterRegCPListofUniversitiesModels.get(position).getWhich_one_first().equals("0"))
        {
             Picasso.with(context).load(afterRegCPListofUniversitiesModels.get(position).getLogo()).
                    placeholder(R.drawable.app_icon_default).fit().into(holder.after_reg_university_iv);
             // Kept so the click listener sends the same logo this row displays. It is assigned
             // once in each branch, which keeps it effectively final for the anonymous listener.
             disp_image_url=afterRegCPListofUniversitiesModels.get(position).getLogo();
            holder.after_reg_university_name_tv.setText(afterRegCPListofUniversitiesModels.get(position).getUniversity_name());
          }
        else
        {
            Picasso.with(context).load(afterRegCPListofUniversitiesModels.get(position).getClogo()).
                    placeholder(R.drawable.app_icon_default).fit().into(holder.after_reg_university_iv);
            disp_image_url=afterRegCPListofUniversitiesModels.get(position).getClogo();
            holder.after_reg_university_name_tv.setText(afterRegCPListofUniversitiesModels.get(position).getCollege_name());
         }
        holder.fee_txt.setTypeface(typeface);
        holder.after_reg_county_name_tv.setTypeface(typeface);
        holder.pricetype.setTypeface(typeface);
        holder.after_reg_county_name_tv.setText(afterRegCPListofUniversitiesModels.get(position).getCountry_name());
        holder.pricetype.setText(afterRegCPListofUniversitiesModels.get(position).getCurrency());
        holder.after_reg_price_limit_tv.setTypeface(typeface2);

        double minprice=0;
        double maxprice=0;
        // The literal text "null" stands for a missing price and counts as 0, so the comparisons
        // below still have a number to work with.
        if (afterRegCPListofUniversitiesModels.get(position).getMin_price().equals("null")){
            minprice=0;
        }
        else {
            // Spaces and thousands commas are stripped first, so "12,500" parses as 12500.0. Any
            // other non-numeric text makes parseDouble throw NumberFormatException, which ends the
            // bind.
            minprice = Double.parseDouble(afterRegCPListofUniversitiesModels.get(position).getMin_price().replace(" ", "").replace(",", ""));
        }

        if (afterRegCPListofUniversitiesModels.get(position).getMax_price().equals("null")){
            maxprice=0;
        }
        else {
            maxprice = Double.parseDouble(afterRegCPListofUniversitiesModels.get(position).getMax_price().replace(" ", "").replace(",", ""));
        }


        // The label is built from the raw strings with the lower value first. Min "9,000" and max
        // "4,000" give "4,000 to 9,000". Min "2,000" with max "null" compares 2000 > 0 and builds
        // "null to 2,000". Equal values show the min text alone.
        String price = "";
        if (minprice > maxprice) {
            price = afterRegCPListofUniversitiesModels.get(position).getMax_price() + " to " + afterRegCPListofUniversitiesModels.get(position).getMin_price();
        }
        if (maxprice > minprice) {
            price = afterRegCPListofUniversitiesModels.get(position).getMin_price() + " to " + afterRegCPListofUniversitiesModels.get(position).getMax_price();
        }
        if (minprice==maxprice){
            price = afterRegCPListofUniversitiesModels.get(position).getMin_price();
        }
        // A "null" price shows as nothing: alone the label is blank, in a range only the other
        // price shows.
        price = price.replace("null to ", "").replace("null", "");
        // Html.fromHtml renders the text as HTML, so any markup or entities in the price strings
        // are interpreted rather than shown as typed.
        holder.after_reg_price_limit_tv.setText(Html.fromHtml(price));


        // A new listener is set on every bind, replacing the one left from the holder's previous
        // row.
        holder.setItemClickListener(new AfterRegCPListofUniversitiesItemClickListener()
        {
            @Override
            public void onItemClick(View v, int pos)
            {
                // The listener reads the entry at pos, the index the holder reports at click time,
                // not the position captured at bind.
                Log.d("first_value",afterRegCPListofUniversitiesModels.get(pos).getWhich_one_first());
               // University entries open the university course screen with their university_name.
               if (afterRegCPListofUniversitiesModels.get(pos).getWhich_one_first().equals("0")) {
                    Intent intent = new Intent(context, NewAfterRegConditionCoursesUniversitiesActivity.class);
                    intent.putExtra("category_id", category_id);
                   intent.putExtra("university_name", afterRegCPListofUniversitiesModels.get(pos).getUniversity_name());
                    intent.putExtra("university_log_url", disp_image_url);
                    intent.putExtra("college_id", afterRegCPListofUniversitiesModels.get(pos).getCollege_id());
                   intent.putExtra("country_id", afterRegCPListofUniversitiesModels.get(pos).getCountry_id());
                   intent.putExtra("university_id", afterRegCPListofUniversitiesModels.get(pos).getUniversity_id());
                    context.startActivity(intent);
                 }
                // College entries send college_name under the same "university_name" key. A flag
                // that is neither "0" nor "1" starts no activity at all.
                if (afterRegCPListofUniversitiesModels.get(pos).getWhich_one_first().equals("1")) {
                    Intent intent = new Intent(context, NewAfterRegConditionCoursesCollegeActivity.class);
                    intent.putExtra("category_id", category_id);
                    intent.putExtra("university_name", afterRegCPListofUniversitiesModels.get(pos).getCollege_name());
                    intent.putExtra("university_log_url", disp_image_url);
                    intent.putExtra("college_id", afterRegCPListofUniversitiesModels.get(pos).getCollege_id());
                    intent.putExtra("country_id", afterRegCPListofUniversitiesModels.get(pos).getCountry_id());
                    intent.putExtra("university_id", afterRegCPListofUniversitiesModels.get(pos).getUniversity_id());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // The count reads the shared list live; after the caller changes it, the adapter must be
        // notified for RecyclerView to rebind.
        return afterRegCPListofUniversitiesModels.size();
    }
}
