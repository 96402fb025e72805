/*
 * Supplies a RecyclerView with one row per model in a college list, using the shared row holder.
 * The constructor captures the list, the row layout, a category id and an inflater from the
 * hosting activity. On each bind, name and currency are set in bold and country in the regular
 * face, followed by a fee range and a logo loaded by Picasso. A per-row click listener then starts
 * the course-list activity, with extras marking type "college" and url_condition
 * "cur_college_univeristy" alongside the tapped model's ids.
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
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegCPListOfCourseActivity;
import in.zenrodex.mydreamcampus.activities.afterreg.NewAfterRegConditionCoursesUniversitiesActivity;
import in.zenrodex.mydreamcampus.holders.NewAfterRegConditionCoursesUniversitiesHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegCPListofCountriesItemClickListener;
import in.zenrodex.mydreamcampus.models.NewCoursesUniversitiesCollegesModel;

import java.util.ArrayList;

public class NewAfterRegConditionCoursesUniversitiesAdapter extends RecyclerView.Adapter<NewAfterRegConditionCoursesUniversitiesHolder> {


    /**
     * Both faces are recreated from assets inside every onBindViewHolder call before being
     * applied.
     */
    Typeface typeface,typeface2;
    /**
     * Same list object the activity passed in; getItemCount and both lookups read it directly.
     */
    public ArrayList<NewCoursesUniversitiesCollegesModel> collegeModels;
    public NewAfterRegConditionCoursesUniversitiesActivity context;
    int resource;
    LayoutInflater li;
    String  category_id;



    /**
     * The inflater comes from the activity's system service, so rows inherit that activity's
     * theme.
     */
    public NewAfterRegConditionCoursesUniversitiesAdapter(ArrayList<NewCoursesUniversitiesCollegesModel> collegeModels, NewAfterRegConditionCoursesUniversitiesActivity context, int resource, String category_id) {
        this.collegeModels = collegeModels;
        this.context = context;
        this.resource = resource;
        this.category_id = category_id;
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
    }

    @Override
    public NewAfterRegConditionCoursesUniversitiesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated detached (false) because the RecyclerView itself adds the view when the row is
        // shown.
        View layout = li.inflate(resource,parent,false);
        return new NewAfterRegConditionCoursesUniversitiesHolder(layout);
    }

    @Override
    public void onBindViewHolder(NewAfterRegConditionCoursesUniversitiesHolder holder, final int position) {

        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        typeface2 = Typeface.createFromAsset(context.getAssets(), "leelawadeebold.ttf");
        holder.after_reg_county_name.setTypeface(typeface2);
        holder.after_reg_county_name.setText(collegeModels.get(position).getName());
        holder.pricetype.setTypeface(typeface2);
        holder.pricetype.setText(collegeModels.get(position).getCurrency());
        holder.fee_txt.setTypeface(typeface);
        holder.county_name_tv.setTypeface(typeface);
        holder.county_name_tv.setText(collegeModels.get(position).getCountry_name());

        holder.price_limit_tv.setTypeface(typeface2);
        // A min of 100 and a max of 500 becomes "100 to 500"; the bold face sets the range apart
        // from the regular-face country line.
        holder.price_limit_tv.setText(collegeModels.get(position).getMin_price() + " to " + collegeModels.get(position).getMax_price());

        // Placeholder shows while loading, and fit() sizes the decode to the ImageView after it is
        // measured.
        Picasso.with(context).load(collegeModels.get(position).getLogo()).placeholder(R.drawable.app_icon).fit().into(holder.after_reg_county_iv);

        // Each bind replaces the holder's listener, so a recycled row never keeps the previous
        // model's click.
        holder.setItemClickListener(new AfterRegCPListofCountriesItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The keys below are plain strings, so renaming one here breaks the hand-off
                // unless the Intent's reader changes to match.
                Intent intent = new Intent(context, AfterRegCPListOfCourseActivity.class);
                intent.putExtra("university_log_url",collegeModels.get(pos).getLogo());
                intent.putExtra("activity_name","curiosity");
                intent.putExtra("type","college");
                intent.putExtra("activity_comming_from","adapter");
                intent.putExtra("country_id",collegeModels.get(pos).getCountry_id());
                intent.putExtra("university_name",collegeModels.get(pos).getName());
                intent.putExtra("university_id",collegeModels.get(pos).getUniversity_id());
                intent.putExtra("college_id",collegeModels.get(pos).getCollege_id());
                intent.putExtra("category_id",category_id);
                intent.putExtra("url_condition","cur_college_univeristy");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero when the list is empty, so nothing is inflated.
        return collegeModels.size();
    }

}
