/*
 * Backs a RecyclerView with one row per college model via the shared row holder, serving the
 * no-curiosity universities activity. The constructor stores the list, the row layout, a category
 * id and an inflater taken from that activity. Binding sets name, country, fee range and logo. It
 * also wires a click listener that launches the course-list activity with activity_name
 * "no_curiosity", type "college", url_condition "no_cur_college_univeristy" and the tapped model's
 * ids.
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
import in.zenrodex.mydreamcampus.activities.afterreg.NewAfterRegNoCuriosityCoursesUniversitiesActivity;
import in.zenrodex.mydreamcampus.holders.NewAfterRegConditionCoursesUniversitiesHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegCPListofCountriesItemClickListener;
import in.zenrodex.mydreamcampus.models.NewCoursesUniversitiesCollegesModel;

import java.util.ArrayList;

public class NewAfterRegNoCoursesUniversityAdapter extends RecyclerView.Adapter<NewAfterRegConditionCoursesUniversitiesHolder> {


    /**
     * Regular face for the country line, bold face for name and fee range; each bind recreates
     * both from the asset files.
     */
    Typeface typeface,typeface2;
    /**
     * Referenced, not copied; every lookup and the item count read the caller's list as it is at
     * that moment.
     */
    public ArrayList<NewCoursesUniversitiesCollegesModel> collegeModels;
    public NewAfterRegNoCuriosityCoursesUniversitiesActivity context;
    int resource;
    LayoutInflater li;
    String  category_id;



    /**
     * The category id is stored only so each click can forward it to the course-list activity.
     */
    public NewAfterRegNoCoursesUniversityAdapter(ArrayList<NewCoursesUniversitiesCollegesModel> collegeModels, NewAfterRegNoCuriosityCoursesUniversitiesActivity context, int resource, String category_id) {
        this.collegeModels = collegeModels;
        this.context = context;
        this.resource = resource;
        this.category_id = category_id;
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
    }

    @Override
    public NewAfterRegConditionCoursesUniversitiesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row without attaching it, since the RecyclerView adds rows itself.
        View layout = li.inflate(resource,parent,false);
        return new NewAfterRegConditionCoursesUniversitiesHolder(layout);
    }

    @Override
    public void onBindViewHolder(NewAfterRegConditionCoursesUniversitiesHolder holder, final int position) {

        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        typeface2 = Typeface.createFromAsset(context.getAssets(), "leelawadeebold.ttf");
        holder.after_reg_county_name.setTypeface(typeface2);



            holder.after_reg_county_name.setText(collegeModels.get(position).getName());
            holder.after_reg_county_name.setText(collegeModels.get(position).getName());
            holder.county_name_tv.setTypeface(typeface);
            holder.county_name_tv.setText(collegeModels.get(position).getCountry_name());

            holder.price_limit_tv.setTypeface(typeface2);
            // With a min of 100 and a max of 500 the text reads "100 to 500"; the values are
            // concatenated as given.
            holder.price_limit_tv.setText(collegeModels.get(position).getMin_price() + " to " + collegeModels.get(position).getMax_price());

            // The app icon stays as placeholder until the logo loads, sized to the ImageView by
            // fit() once it is measured.
            Picasso.with(context)
                    .load(collegeModels.get(position).getLogo())
                    .placeholder(R.drawable.app_icon)
                    .fit()
                    .into(holder.after_reg_county_iv);

        // Binding again replaces this holder's listener, so a click always maps to the latest
        // bound data.
        holder.setItemClickListener(new AfterRegCPListofCountriesItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The model is read by the listener's pos, and its logo, name and ids become
                // extras under the string keys that follow.
                Intent intent = new Intent(context, AfterRegCPListOfCourseActivity.class);
                intent.putExtra("university_log_url",collegeModels.get(pos).getLogo());
                intent.putExtra("activity_name","no_curiosity");
                intent.putExtra("type","college");
                intent.putExtra("country_id",collegeModels.get(pos).getCountry_id());
                intent.putExtra("university_name",collegeModels.get(pos).getName());
                intent.putExtra("university_id",collegeModels.get(pos).getUniversity_id());
                intent.putExtra("college_id",collegeModels.get(pos).getCollege_id());
                intent.putExtra("category_id",category_id);
                intent.putExtra("url_condition","no_cur_college_univeristy");
                intent.putExtra("activity_comming_from","adapter");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, so no rows are created or bound.
        return collegeModels.size();
    }

}
