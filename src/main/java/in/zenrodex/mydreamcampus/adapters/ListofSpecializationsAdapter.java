/*
 * Shows a list of specialization models as rows of names and, when a row is clicked, starts
 * CompleteUnivesityCourseInfoActivity with that row's ids and names. The hosting
 * ListofSpecilizationActivity supplies the inflater, the font asset and its own launching intent,
 * from which about_type, about_id and university_name are copied forward. The category id, logo
 * URL and PDF URL given to the constructor are passed on unchanged whichever row is clicked.
 * onCreateViewHolder inflates the layout id given as resource, onBindViewHolder fills and wires a
 * holder, and getItemCount sizes the list from the model list.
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

import in.zenrodex.mydreamcampus.activities.CompleteUnivesityCourseInfoActivity;
import in.zenrodex.mydreamcampus.activities.ListofSpecilizationActivity;
import in.zenrodex.mydreamcampus.holders.ListofSpecializationsHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.ListofSpecializationsItemClickListener;
import in.zenrodex.mydreamcampus.models.AfterRegUCListofSpecializationsModel;

import java.util.ArrayList;

public class ListofSpecializationsAdapter extends RecyclerView.Adapter<ListofSpecializationsHolder> {

    public ArrayList<AfterRegUCListofSpecializationsModel> listofSpecializationsModels;
    public ListofSpecilizationActivity context;
    int resource;
    LayoutInflater li;
    String university_log_url,pdf_url="", category_id;
    Typeface typeface;
    /**
     * The model list is stored by reference, so getItemCount and the click handler read the same
     * list object the caller passed in, including any later changes to it.
     */
    public ListofSpecializationsAdapter(ArrayList<AfterRegUCListofSpecializationsModel> listofSpecilizationsModels, ListofSpecilizationActivity context, int resource, String category_id,String university_log_url,String pdf_url) {
        this.listofSpecializationsModels = listofSpecilizationsModels;
        this.context = context;
        this.resource = resource;
        this.category_id = category_id;
        this.pdf_url = pdf_url;
        this.university_log_url = university_log_url;

        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());

    }

    @Override
    public ListofSpecializationsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = li.inflate(resource, parent, false);
        return new ListofSpecializationsHolder(layout);
    }

    @Override
    public void onBindViewHolder(ListofSpecializationsHolder holder, int position) {
        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.specialization_name.setTypeface(typeface);
        holder.specialization_name.setText(listofSpecializationsModels.get(position).getSpl_name());

        // The listener indexes the model list by the pos passed to onItemClick rather than by the
        // position this bind was called with.
        holder.setItemClickListener(new ListofSpecializationsItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

                Intent intent = new Intent(context, CompleteUnivesityCourseInfoActivity.class);

                // These three values come from the extras the hosting activity was started with;
                // getExtras() returns null when that intent has none, so the activity must be
                // launched with extras for a click to build the intent.
                String about_type = context.getIntent().getExtras().getString("about_type");
                String about_id = context.getIntent().getExtras().getString("about_id");
                String university_name = context.getIntent().getExtras().getString("university_name");

                // The receiving activity must read these exact keys, and some differ from the
                // getter names: course_id carries getCourse_types_id() and url_pdf carries the
                // constructor's pdf_url.
                intent.putExtra("category_id",category_id);
                intent.putExtra("university_id",listofSpecializationsModels.get(pos).getUniversity_id());
                intent.putExtra("country_id",listofSpecializationsModels.get(pos).getCountry_id());
                intent.putExtra("college_id",listofSpecializationsModels.get(pos).getCollege_id());
                intent.putExtra("university_log_url", university_log_url);
                intent.putExtra("course_id",listofSpecializationsModels.get(pos).getCourse_types_id());
                intent.putExtra("course_detail_id",listofSpecializationsModels.get(pos).getCourse_details_id());
                intent.putExtra("university_name", university_name);
                intent.putExtra("about_type",about_type);
                intent.putExtra("about_id",about_id);
                intent.putExtra("url_pdf",pdf_url);
                intent.putExtra("id",listofSpecializationsModels.get(pos).getId());
                intent.putExtra("course_name",listofSpecializationsModels.get(pos).getCourse_name());
                intent.putExtra("specialization_name",listofSpecializationsModels.get(pos).getSpl_name());

                context.startActivity(intent);


            }
        });


    }

    @Override
    public int getItemCount() {
        return listofSpecializationsModels.size();
    }

}
