/*
 * Binds a list of university and college models into RecyclerView rows for
 * NewCoursesUniversitiesCollegesActivity, and a tap on a row opens ListofCourseActivity.
 * onCreateViewHolder inflates the layout resource given to the constructor. onBindViewHolder fills
 * in the logo, name, country, currency and price range, then sets a click listener. That listener
 * reads extras from the activity's own launching intent and adds the tapped row's ids and the
 * constructor's category id. It also turns the flow_type and flow_type1 pair into one of four
 * flow_type values for the next screen.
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
import in.zenrodex.mydreamcampus.activities.ListofCourseActivity;
import in.zenrodex.mydreamcampus.activities.NewCoursesUniversitiesCollegesActivity;
import in.zenrodex.mydreamcampus.holders.NewCoursesUniversitiesCollegesHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.ListofUniversitiesItemClickListener;
import in.zenrodex.mydreamcampus.models.NewCoursesUniversitiesCollegesModel;

import java.util.ArrayList;

public class NewCoursesUniversitiesCollegesAdapter extends RecyclerView.Adapter<NewCoursesUniversitiesCollegesHolder> {

    public NewCoursesUniversitiesCollegesActivity context;
    /**
     * Read by position both when binding and when handling a tap; getItemCount calls size() on it,
     * so it must not be null.
     */
    public ArrayList<NewCoursesUniversitiesCollegesModel> listofUniversitiesModels;
    int resource;
    LayoutInflater li;
    Typeface typeface, typeface2;
    /**
     * Forwarded unchanged as the category_id extra of every course screen opened from this list.
     */
    String category_id;

    public NewCoursesUniversitiesCollegesAdapter(ArrayList<NewCoursesUniversitiesCollegesModel> listofUniversitiesModels, NewCoursesUniversitiesCollegesActivity context, int resource, String category_id) {
        this.listofUniversitiesModels = listofUniversitiesModels;
        this.context = context;
        this.resource = resource;
        this.category_id =category_id;



        // Fetched once from the activity here and reused by every onCreateViewHolder call.
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());

    }

    @Override
    public NewCoursesUniversitiesCollegesHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the resource's layout params are resolved against it.
        View layout = li.inflate(resource, parent, false);



        return new NewCoursesUniversitiesCollegesHolder(layout);
    }

    @Override
    public void onBindViewHolder(NewCoursesUniversitiesCollegesHolder holder, final int position) {
        // Both fonts are loaded from the app's assets again on each bind; the fields only keep the
        // most recent pair.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        typeface2 = Typeface.createFromAsset(context.getAssets(), "leelawadeebold.ttf");

        holder.university_name_tv.setTypeface(typeface);
        // The app icon shows while the logo loads, and fit() scales the image to the ImageView's
        // measured size.
        Picasso.with(context).load(listofUniversitiesModels.get(position).getLogo()).placeholder(R.drawable.app_icon).fit().into(holder.university_iv);
        holder.university_name_tv.setText(listofUniversitiesModels.get(position).getName());
        holder.fee_txt.setTypeface(typeface);
        holder.county_name_tv.setTypeface(typeface);
        holder.county_name_tv.setText(listofUniversitiesModels.get(position).getCountry_name());
        holder.pricetype.setTypeface(typeface);
        holder.pricetype.setText(listofUniversitiesModels.get(position).getCurrency());
        holder.price_limit_tv.setTypeface(typeface2);
        // Shown as "min to max", so a minimum of 5000 and a maximum of 9000 give "5000 to 9000";
        // the currency goes into the separate pricetype view.
        holder.price_limit_tv.setText(listofUniversitiesModels.get(position).getMin_price()+" to "+listofUniversitiesModels.get(position).getMax_price());

        holder.setItemClickListener(new ListofUniversitiesItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

                // These values come from the intent that started the activity, not from the row.
                // getExtras() must be non-null, and flow_type and flow_type1 must be present
                // because equals is called on them below.
                String logo_headder = context.getIntent().getExtras().getString("logo_headder");
                String country_id = context.getIntent().getExtras().getString("country_id");
                String name_headder = context.getIntent().getExtras().getString("name_headder");
                String flow_type = context.getIntent().getExtras().getString("flow_type");
                String flow_type1 = context.getIntent().getExtras().getString("flow_type1");


                Intent intent = new Intent(context, ListofCourseActivity.class);
                // The logo, name, university and college ids come from the tapped row at pos. The
                // country id comes from the launching intent.
                intent.putExtra("university_log_url", listofUniversitiesModels.get(pos).getLogo());
                intent.putExtra("country_id", country_id);
                intent.putExtra("university_name", listofUniversitiesModels.get(pos).getName());
                intent.putExtra("university_id", listofUniversitiesModels.get(pos).getUniversity_id());
                intent.putExtra("college_id", listofUniversitiesModels.get(pos).getCollege_id());
                intent.putExtra("category_id", category_id);

                // Four combinations are mapped. universities_under_course_clg gives college, or
                // college_course when flow_type1 is universities_under_course_clg_courses.
                // clg_under_course_universities gives university, or university_course when
                // flow_type1 is clg_under_course_universities_courses. For any other flow_type, no
                // flow_type extra is put on the intent.
                if (flow_type.equals("universities_under_course_clg") && !flow_type1.equals("universities_under_course_clg_courses")){
                    intent.putExtra("flow_type", "college");
                }else if (flow_type.equals("clg_under_course_universities") && !flow_type1.equals("clg_under_course_universities_courses")){
                    intent.putExtra("flow_type", "university");
                }else if (flow_type.equals("universities_under_course_clg") && flow_type1.equals("universities_under_course_clg_courses")){
                    intent.putExtra("flow_type", "college_course");
                }else if (flow_type.equals("clg_under_course_universities") && flow_type1.equals("clg_under_course_universities_courses")){
                    intent.putExtra("flow_type", "university_course");
                }


                // Launched from the activity, so the course screen opens on top of this list.
                context.startActivity(intent);



            }
        });
    }

    @Override
    public int getItemCount() {
        return listofUniversitiesModels.size();
    }
}
