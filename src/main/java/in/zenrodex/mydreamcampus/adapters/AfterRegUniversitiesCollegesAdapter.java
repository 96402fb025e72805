/*
 * Shows universities and colleges as rows with a name, logo, country, currency and a min-to-max
 * fee text, choosing university or college fields by the which_one_first flag. A tap opens a
 * courses screen: the university one for flag "0" and the college one for any other value. The
 * entry's logo, name and ids go into the intent. Rows are built from the constructor's layout id,
 * and every read goes through the caller's list by index.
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
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegUniversitesCollegesActivity;
import in.zenrodex.mydreamcampus.activities.afterreg.NewAfterRegNoCuriosityCoursesCollegeActivity;
import in.zenrodex.mydreamcampus.activities.afterreg.NewAfterRegNoCuriosityCoursesUniversitiesActivity;
import in.zenrodex.mydreamcampus.holders.AfterRegUniversitiesCollegesHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegUniversityCollegeItemClickListener;
import in.zenrodex.mydreamcampus.models.AfterRegUniversitiesCollegesModel;

import java.util.ArrayList;

public class AfterRegUniversitiesCollegesAdapter extends RecyclerView.Adapter<AfterRegUniversitiesCollegesHolder>
{
    public ArrayList<AfterRegUniversitiesCollegesModel> afterRegUniversitiesCollegesModels;
    LayoutInflater li;
    public AfterRegUniversitesCollegesActivity context;
    int resource;
    Typeface typeface,typeface2;
    String category_id;

    public AfterRegUniversitiesCollegesAdapter(ArrayList<AfterRegUniversitiesCollegesModel> afterRegUniversitiesCollegesModels, AfterRegUniversitesCollegesActivity context, int resource)
    {
        // The caller's list is kept by reference, so the caller can change it later.
        this.afterRegUniversitiesCollegesModels = afterRegUniversitiesCollegesModels;
        this.context=context;
        this.resource=resource;
        // The inflater comes from the activity, and each row is inflated from the resource id
        // passed in.
        li=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }
    @Override
    public AfterRegUniversitiesCollegesHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row; parent is passed so the
        // root's layout params are resolved.
        View layout=li.inflate(resource,parent,false);
        return new AfterRegUniversitiesCollegesHolder(layout);
    }

    @Override
    public void onBindViewHolder(AfterRegUniversitiesCollegesHolder holder, int position)
    {
        // Both fonts are loaded from assets on each bind. Here the currency label gets the bold
        // face, while the country and fee labels get the regular one.
        typeface=Typeface.createFromAsset(context.getAssets(),"leelawad.ttf");
        typeface2=Typeface.createFromAsset(context.getAssets(),"leelawadeebold.ttf");


        holder.university_name_tv.setTypeface(typeface2);
        // "0" shows the university name and logo, and any other value shows college_name and
        // clogo. The app_icon placeholder appears while Picasso loads, and fit() scales the image
        // to the ImageView's measured size.
        if (afterRegUniversitiesCollegesModels.get(position).getWhich_one_first().equals("0")){
            holder.university_name_tv.setText(afterRegUniversitiesCollegesModels.get(position).getUniversity_name());
            Picasso.with(context).load(afterRegUniversitiesCollegesModels.get(position).getLogo()).
                    placeholder(R.drawable.app_icon).fit().into(holder.university_iv);
        }
        else {
            holder.university_name_tv.setText(afterRegUniversitiesCollegesModels.get(position).getCollege_name());
            Picasso.with(context).load(afterRegUniversitiesCollegesModels.get(position).getClogo()).
                    placeholder(R.drawable.app_icon).fit().into(holder.university_iv);
        }
        holder.fee_txt.setTypeface(typeface);
        holder.county_name_tv.setTypeface(typeface);
        holder.pricetype.setTypeface(typeface2);
        holder.pricetype.setText(afterRegUniversitiesCollegesModels.get(position).getCurrency());
        holder.county_name_tv.setText(afterRegUniversitiesCollegesModels.get(position).getCountry_name());
        holder.price_limit_tv.setTypeface(typeface2);
        // The strings are joined as given, with no parsing or reordering. Min "5,000" and max
        // "20,000" give "5,000 to 20,000", and a null or "null" value shows as the word null.
        String price = afterRegUniversitiesCollegesModels.get(position).getMin_price() + " to " + afterRegUniversitiesCollegesModels.get(position).getMax_price();
        // The text is rendered as HTML, so markup or entities in the price strings are
        // interpreted.
        holder.price_limit_tv.setText(Html.fromHtml(price));

        /**
         * Calling On Item Click Listener
         */
        holder.setItemClickListener(new AfterRegUniversityCollegeItemClickListener()
        {
            @Override
            public void onItemClick(View v, int pos)
            {
                // The entry is read at pos, the index the holder reports when tapped. The
                // university branch sends logo and university_name.
                if (afterRegUniversitiesCollegesModels.get(pos).getWhich_one_first().equals("0")) {
                       Intent intent = new Intent(context, NewAfterRegNoCuriosityCoursesUniversitiesActivity.class);
                    intent.putExtra("university_log_url", afterRegUniversitiesCollegesModels.get(pos).getLogo());
                    intent.putExtra("country_id", afterRegUniversitiesCollegesModels.get(pos).getCountry_id());
                   intent.putExtra("university_name",afterRegUniversitiesCollegesModels.get(pos).getUniversity_name());
                    intent.putExtra("university_id", afterRegUniversitiesCollegesModels.get(pos).getUniversity_id());
                    intent.putExtra("college_id", afterRegUniversitiesCollegesModels.get(pos).getCollege_id());
                    context.startActivity(intent);

                } else {
                    // The college branch covers every flag other than "0". It sends clogo and
                    // college_name under the same keys the university branch uses, so both screens
                    // read one set of key names.
                    Intent intent = new Intent(context, NewAfterRegNoCuriosityCoursesCollegeActivity.class);
                     intent.putExtra("university_log_url", afterRegUniversitiesCollegesModels.get(pos).getClogo());
                     intent.putExtra("country_id", afterRegUniversitiesCollegesModels.get(pos).getCountry_id());
                    intent.putExtra("university_name",afterRegUniversitiesCollegesModels.get(pos).getCollege_name());
                    intent.putExtra("university_id", afterRegUniversitiesCollegesModels.get(pos).getUniversity_id());
                    intent.putExtra("college_id", afterRegUniversitiesCollegesModels.get(pos).getCollege_id());
                    context.startActivity(intent);

                }
            }
        });

    }

    @Override
    public int getItemCount()
    {
        // The count follows the shared list directly, so the caller must notify the adapter after
        // changing it.
        return afterRegUniversitiesCollegesModels.size();
    }
}
