/*
 * Feeds a RecyclerView one row per university-or-college model, with every row drawn through the
 * shared row holder. The constructor keeps the list, the row layout id and a category id, and gets
 * an inflater from the hosting activity. The RecyclerView calls onCreateViewHolder to inflate rows
 * and onBindViewHolder to fill each row with name, currency, country, fee range and logo. Each
 * bind also installs a click listener. The listener packs the tapped model's ids, together with
 * fixed mode strings, into an Intent and starts the course-list activity from the host activity.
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
import in.zenrodex.mydreamcampus.activities.afterreg.NewAfterRegConditionCoursesCollegeActivity;
import in.zenrodex.mydreamcampus.holders.NewAfterRegConditionCoursesUniversitiesHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegCPListofCountriesItemClickListener;
import in.zenrodex.mydreamcampus.models.NewCoursesUniversitiesCollegesModel;

import java.util.ArrayList;

/**
 * Binds each university model to a shared row holder. Tapping a row opens
 * AfterRegCPListOfCourseActivity with that row's ids, flagged "curiosity" and type "univ".
 */
public class NewAfterRegConditionCoursesCollegeAdapter extends RecyclerView.Adapter<NewAfterRegConditionCoursesUniversitiesHolder> {


    /**
     * Regular and bold faces loaded from the app's assets on every bind; here the regular face
     * goes on name, currency, country and fee label, and the bold face on the fee range.
     */
    Typeface typeface,typeface2;
    /**
     * Stored by reference, not copied, so row count and contents follow whatever the caller later
     * does to this list.
     */
    public ArrayList<NewCoursesUniversitiesCollegesModel> universityModels;
    public NewAfterRegConditionCoursesCollegeActivity context;
    int resource;
    LayoutInflater li;
    String  category_id;



    /**
     * category_id is never shown in a row; it is only forwarded unchanged into every click Intent.
     */
    public NewAfterRegConditionCoursesCollegeAdapter(ArrayList<NewCoursesUniversitiesCollegesModel> universityModels, NewAfterRegConditionCoursesCollegeActivity context, int resource, String category_id) {
        this.universityModels = universityModels;
        this.context = context;
        this.resource = resource;
        this.category_id = category_id;
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
    }

    @Override
    public NewAfterRegConditionCoursesUniversitiesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent lets the root's layout params resolve against the list, while false
        // leaves attaching the view to the RecyclerView.
        View layout = li.inflate(resource,parent,false);
        return new NewAfterRegConditionCoursesUniversitiesHolder(layout);
    }

    @Override
    public void onBindViewHolder(NewAfterRegConditionCoursesUniversitiesHolder holder, final int position) {

        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        typeface2 = Typeface.createFromAsset(context.getAssets(), "leelawadeebold.ttf");

        holder.after_reg_county_name.setTypeface(typeface);
        holder.after_reg_county_name.setText(universityModels.get(position).getName());

        holder.pricetype.setTypeface(typeface);
        holder.pricetype.setText(universityModels.get(position).getCurrency());

        holder.county_name_tv.setTypeface(typeface);
        holder.fee_txt.setTypeface(typeface);
        holder.county_name_tv.setText(universityModels.get(position).getCountry_name());

        holder.price_limit_tv.setTypeface(typeface2);
        // Joins the two bounds with " to ", so a min of 100 and a max of 500 reads "100 to 500";
        // the values are concatenated as given, with no number formatting.
        holder.price_limit_tv.setText(universityModels.get(position).getMin_price() + " to " + universityModels.get(position).getMax_price());

        // The app icon shows until the logo arrives; fit() scales the image to the ImageView's
        // measured size, so Picasso waits for layout before decoding.
        Picasso.with(context)
                .load(universityModels.get(position).getLogo())
                .placeholder(R.drawable.app_icon)
                .fit()
                .into(holder.after_reg_county_iv);

        holder.setItemClickListener(new AfterRegCPListofCountriesItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The model is read again by the pos the holder hands the listener, not by the
                // position captured at bind time.
                Intent intent = new Intent(context, AfterRegCPListOfCourseActivity.class);
                intent.putExtra("university_log_url",universityModels.get(pos).getLogo());
                intent.putExtra("activity_name","curiosity");
                intent.putExtra("activity_comming_from","adapter");
                intent.putExtra("type","univ");
                intent.putExtra("country_id",universityModels.get(pos).getCountry_id());
                intent.putExtra("university_name",universityModels.get(pos).getName());
                intent.putExtra("university_id",universityModels.get(pos).getUniversity_id());
                intent.putExtra("college_id",universityModels.get(pos).getCollege_id());
                intent.putExtra("category_id",category_id);
                intent.putExtra("url_condition","cur_univeristy_collage");

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero, so no rows are created or bound.
        return universityModels.size();
    }

}
