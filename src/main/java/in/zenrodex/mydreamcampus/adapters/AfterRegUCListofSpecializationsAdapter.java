/*
 * Lists the specializations of a course as text rows, and a tap opens the course detail screen for
 * that specialization. The adapter holds a university logo url and a pdf url given by its creator.
 * It forwards both, together with the tapped entry's ids and names, in the intent.
 * onCreateViewHolder inflates the constructor's layout id, and onBindViewHolder sets the name and
 * installs the click listener.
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

import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegUCCompleteUnivesityCourseInfoActivity;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegUCListofSpecilizationActivity;
import in.zenrodex.mydreamcampus.holders.AfterRegUCListofSpecializationsHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.AfterRegUCListofSpecializationsItemClickListener;
import in.zenrodex.mydreamcampus.models.AfterRegUCListofSpecializationsModel;

import java.util.ArrayList;

public class AfterRegUCListofSpecializationsAdapter extends RecyclerView.Adapter<AfterRegUCListofSpecializationsHolder>
{
    public ArrayList<AfterRegUCListofSpecializationsModel> afterRegUCListofSpecializationsModels;
    LayoutInflater li;
    public AfterRegUCListofSpecilizationActivity context;
    int resource;
    /**
     * Not taken from the entries, so the same url goes out with every tap in this list.
     */
    String university_log_url;
    /**
     * The "" default never survives, because the constructor always overwrites it with its
     * argument, even a null one.
     */
    String url_pdf="";
    Typeface typeface;

    public AfterRegUCListofSpecializationsAdapter(ArrayList<AfterRegUCListofSpecializationsModel> afterRegUCListofSpecializationsModels, AfterRegUCListofSpecilizationActivity context, int resource, String university_log_url, String url_pdf)
    {
        this.afterRegUCListofSpecializationsModels = afterRegUCListofSpecializationsModels;
        this.context=context;
        this.resource=resource;
        this.university_log_url=university_log_url;
        this.url_pdf=url_pdf;
        // Rows are inflated with the activity's inflater from the resource id passed in.
        li=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());

    }
    @Override
    public AfterRegUCListofSpecializationsHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself.
        View layout=li.inflate(resource,parent,false);
        return new AfterRegUCListofSpecializationsHolder(layout);
    }

    @Override
    public void onBindViewHolder(AfterRegUCListofSpecializationsHolder holder, int position)
    {

        // Loaded from assets on each bind and used only for the specialization name.
        typeface=Typeface.createFromAsset(context.getAssets(),"leelawad.ttf");

        holder.specialization_name.setTypeface(typeface);
        holder.specialization_name.setText(afterRegUCListofSpecializationsModels.get(position).getSpl_name());
        Log.d("SETVALUESSSS",afterRegUCListofSpecializationsModels.get(position).getSpl_name());
        // A new listener replaces the previous one each time the holder is rebound.
        holder.setItemClickListener(new AfterRegUCListofSpecializationsItemClickListener()
        {
            @Override
            public void onItemClick(View v, int pos)
            {
                Intent intent=new Intent(context,AfterRegUCCompleteUnivesityCourseInfoActivity.class);
                // The search flow has no curiosity point: its detail is the search one, as for the
                // other "no_cur" lists.
                intent.putExtra("from_activity","no_cur_college_univeristy");
                // The category is fixed at "0" rather than taken from the entry or from a field.
                intent.putExtra("category_id","0");
                // The entry's own id goes out as "id", separate from the course detail id sent
                // below.
                intent.putExtra("id",afterRegUCListofSpecializationsModels.get(pos).getId());
                // About on the detail: a college_id other than "0" marks a college's course.
                boolean college = !afterRegUCListofSpecializationsModels.get(pos).getCollege_id().equals("0");
                // For example, college_id "14" sends about_type "college" with about_id "14",
                // while college_id "0" sends "University", with a capital U, and the entry's
                // university_id.
                intent.putExtra("about_type", college ? "college" : "University");
                intent.putExtra("about_id", college ? afterRegUCListofSpecializationsModels.get(pos).getCollege_id() : afterRegUCListofSpecializationsModels.get(pos).getUniversity_id());
                intent.putExtra("university_id",afterRegUCListofSpecializationsModels.get(pos).getUniversity_id());
                intent.putExtra("country_id",afterRegUCListofSpecializationsModels.get(pos).getCountry_id());
                intent.putExtra("college_id",afterRegUCListofSpecializationsModels.get(pos).getCollege_id());
                intent.putExtra("university_log_url",university_log_url);
                intent.putExtra("specialization_name",afterRegUCListofSpecializationsModels.get(pos).getSpl_name());
                intent.putExtra("course_name",afterRegUCListofSpecializationsModels.get(pos).getCourse_name());
                // course_types_id travels under "course_id" and course_details_id under
                // "course_detail_id", so the receiver gets both the course type and the specific
                // detail.
                intent.putExtra("course_id",afterRegUCListofSpecializationsModels.get(pos).getCourse_types_id());
                intent.putExtra("course_detail_id",afterRegUCListofSpecializationsModels.get(pos).getCourse_details_id());
                intent.putExtra("url_pdf",url_pdf);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Reads the caller's list live, so changes to it show only after the adapter is notified.
        return afterRegUCListofSpecializationsModels.size();
    }
}
