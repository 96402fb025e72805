/*
 * Lists models as rows in a RecyclerView through the shared row holder, for the host activity of
 * the no-curiosity college screen. The constructor keeps the list, the row layout id and a
 * category id, and takes an inflater from that activity. Binding fills name, currency, country, a
 * prefixed fee range and a Picasso-loaded logo. It also sets a click listener that starts the
 * course-list activity with activity_name "no_curiosity", type "univ", url_condition
 * "no_cur_univeristy_collage" and the tapped model's ids.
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
import in.zenrodex.mydreamcampus.activities.afterreg.NewAfterRegNoCuriosityCoursesCollegeActivity;
import in.zenrodex.mydreamcampus.holders.NewAfterRegConditionCoursesUniversitiesHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegCPListofCountriesItemClickListener;
import in.zenrodex.mydreamcampus.models.NewCoursesUniversitiesCollegesModel;

import java.util.ArrayList;

public class NewAfterRegNoCoursesCollegeAdapter extends RecyclerView.Adapter<NewAfterRegConditionCoursesUniversitiesHolder> {


    /**
     * Regular face for the country line, bold face for name, currency and fee range; both are
     * reloaded from assets on each bind.
     */
    Typeface typeface,typeface2;
    /**
     * Kept by reference; the size and each row's data come straight from this list.
     */
    public ArrayList<NewCoursesUniversitiesCollegesModel> universityModels;
    public NewAfterRegNoCuriosityCoursesCollegeActivity context;
    int resource;
    LayoutInflater li;
    String  category_id;



    /**
     * category_id plays no part in display and is copied into every outgoing click Intent.
     */
    public NewAfterRegNoCoursesCollegeAdapter(ArrayList<NewCoursesUniversitiesCollegesModel> universityModels, NewAfterRegNoCuriosityCoursesCollegeActivity context, int resource, String category_id) {
        this.universityModels = universityModels;
        this.context = context;
        this.resource = resource;
        this.category_id = category_id;
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
    }

    @Override
    public NewAfterRegConditionCoursesUniversitiesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent gives the inflated root proper layout params; false lets the RecyclerView
        // attach it.
        View layout = li.inflate(resource,parent,false);
        return new NewAfterRegConditionCoursesUniversitiesHolder(layout);
    }

    @Override
    public void onBindViewHolder(NewAfterRegConditionCoursesUniversitiesHolder holder, final int position) {

        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        typeface2 = Typeface.createFromAsset(context.getAssets(), "leelawadeebold.ttf");
        holder.after_reg_county_name.setTypeface(typeface2);



            holder.after_reg_county_name.setText(universityModels.get(position).getName());
            holder.pricetype.setTypeface(typeface2);
            holder.pricetype.setText(universityModels.get(position).getCurrency());

            holder.county_name_tv.setTypeface(typeface);
            holder.county_name_tv.setText(universityModels.get(position).getCountry_name());

            holder.price_limit_tv.setTypeface(typeface2);
            // Unlike the plain range elsewhere, this text carries a prefix, so a min of 100 and a
            // max of 500 reads "Fee start from: 100 to 500".
            holder.price_limit_tv.setText("Fee start from: " + universityModels.get(position).getMin_price() + " to " + universityModels.get(position).getMax_price());

            // fit() waits for the ImageView's measured size before loading; the app icon fills the
            // slot until then.
            Picasso.with(context)
                    .load(universityModels.get(position).getLogo())
                    .placeholder(R.drawable.app_icon)
                    .fit()
                    .into(holder.after_reg_county_iv);

        // Registered again on every bind, overwriting the listener a recycled holder carried.
        holder.setItemClickListener(new AfterRegCPListofCountriesItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The tapped model is fetched by the pos passed to the listener, and its logo,
                // name and ids fill the extras below.
                Intent intent = new Intent(context, AfterRegCPListOfCourseActivity.class);
                intent.putExtra("university_log_url",universityModels.get(pos).getLogo());
                intent.putExtra("activity_name","no_curiosity");
                intent.putExtra("type","univ");
                intent.putExtra("country_id",universityModels.get(pos).getCountry_id());
                intent.putExtra("university_name",universityModels.get(pos).getName());
                intent.putExtra("university_id",universityModels.get(pos).getUniversity_id());
                intent.putExtra("college_id",universityModels.get(pos).getCollege_id());
                intent.putExtra("category_id",category_id);
                intent.putExtra("url_condition","no_cur_univeristy_collage");
                intent.putExtra("activity_comming_from","adapter");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the list's current size; an empty list yields no rows.
        return universityModels.size();
    }

}
