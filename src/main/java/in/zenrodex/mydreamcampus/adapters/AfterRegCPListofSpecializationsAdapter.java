/*
 * Lists specialization names inside AfterRegCPListOfSpecializationActivity. A tap opens
 * AfterRegUCCompleteUnivesityCourseInfoActivity with the tapped model's ids and names. It also
 * passes the category, logo URL, PDF URL and about values given to the constructor, plus the
 * from_activity extra copied from the hosting activity's intent. That extra is set by the course
 * list adapter from its own url_condition, so the value travels unchanged across both screens.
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

import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegCPListOfSpecializationActivity;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegUCCompleteUnivesityCourseInfoActivity;
import in.zenrodex.mydreamcampus.holders.AfterRegCPListofSpecializationsHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegCPListofSpecializationsItemClickListener;
import in.zenrodex.mydreamcampus.models.AfterRegUCListofSpecializationsModel;

import java.util.ArrayList;

public class AfterRegCPListofSpecializationsAdapter extends RecyclerView.Adapter<AfterRegCPListofSpecializationsHolder> {
    public ArrayList<AfterRegUCListofSpecializationsModel> afterRegCPListofSpecializationsModels;
    public AfterRegCPListOfSpecializationActivity context;
    /**
     * url_pdf starts empty, but the constructor always overwrites it with the caller's value; that
     * value is sent the same way for every row.
     */
    String category_id, university_log_url, url_pdf = "";
    int resource;
    Typeface typeface;
    LayoutInflater li;
    /**
     * Received from the caller and forwarded untouched as about_type and about_id on each tap.
     */
    String about_type, about_id;

    public AfterRegCPListofSpecializationsAdapter(ArrayList<AfterRegUCListofSpecializationsModel> afterRegCPListofSpecializationsModels, AfterRegCPListOfSpecializationActivity context, int resource, String category_id, String university_log_url, String url_pdf, String about_type, String about_id) {
        this.afterRegCPListofSpecializationsModels = afterRegCPListofSpecializationsModels;
        this.context = context;
        this.resource = resource;
        this.category_id = category_id;
        this.university_log_url = university_log_url;
        this.url_pdf = url_pdf;
        this.about_type = about_type;
        this.about_id = about_id;
        // The inflater is taken once from the activity and reused for every row created in
        // onCreateViewHolder.
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    @Override
    public AfterRegCPListofSpecializationsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = li.inflate(resource, parent, false);
        return new AfterRegCPListofSpecializationsHolder(layout);
    }

    @Override
    public void onBindViewHolder(AfterRegCPListofSpecializationsHolder holder, int position) {
        // The font is loaded from assets on every bind and applied to the specialization name.
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.after_reg_specialization_name.setTypeface(typeface);
        holder.after_reg_specialization_name.setText(afterRegCPListofSpecializationsModels.get(position).getSpl_name());
        // A new listener is set on each bind so a recycled holder opens the specialization it now
        // shows; the model is read by the pos given at click time.
        holder.setItemClickListener(new AfterRegCPListofSpecializationsItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(context, AfterRegUCCompleteUnivesityCourseInfoActivity.class);
                // The host activity must have been started with extras; its from_activity value is
                // read here and passed on unchanged.
                String activity = context.getIntent().getExtras().getString("from_activity");
                Log.d("from_activity", activity);
                intent.putExtra("category_id", category_id);
                intent.putExtra("from_activity", activity);
                // Three different ids from the model go under three keys: getId as "id",
                // getCourse_types_id as "course_id" and getCourse_details_id as
                // "course_detail_id". Renaming any key changes what the receiving screen gets.
                intent.putExtra("id", afterRegCPListofSpecializationsModels.get(pos).getId());
                intent.putExtra("university_id", afterRegCPListofSpecializationsModels.get(pos).getUniversity_id());
                intent.putExtra("country_id", afterRegCPListofSpecializationsModels.get(pos).getCountry_id());
                intent.putExtra("college_id", afterRegCPListofSpecializationsModels.get(pos).getCollege_id());
                intent.putExtra("university_log_url", university_log_url);
                intent.putExtra("specialization_name", afterRegCPListofSpecializationsModels.get(pos).getSpl_name());
                intent.putExtra("course_name", afterRegCPListofSpecializationsModels.get(pos).getCourse_name());
                intent.putExtra("course_id", afterRegCPListofSpecializationsModels.get(pos).getCourse_types_id());
                intent.putExtra("course_detail_id", afterRegCPListofSpecializationsModels.get(pos).getCourse_details_id());
                // Constructor values, identical for every row, are added after the row-specific
                // extras.
                intent.putExtra("url_pdf", url_pdf);
                intent.putExtra("about_type", about_type);
                intent.putExtra("about_id", about_id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return afterRegCPListofSpecializationsModels.size();
    }
}
