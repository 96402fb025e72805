/*
 * Shows the message of each ViewApplicationModel as a row in a RecyclerView hosted by
 * MyRequestFormActivity. The activity supplies the list and a row layout id. RecyclerView inflates
 * rows through onCreateViewHolder and fills each row's text in onBindViewHolder, and the row count
 * is taken from the list size.
 */
package in.zenrodex.mydreamcampus.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.zenrodex.mydreamcampus.activities.MyRequestFormActivity;
import in.zenrodex.mydreamcampus.holders.ViewApplicationHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.ViewApplicationItemClickListener;
import in.zenrodex.mydreamcampus.models.ViewApplicationModel;

import java.util.ArrayList;

public class ViewApplicationAdapter extends RecyclerView.Adapter<ViewApplicationHolder> {
    public ArrayList<ViewApplicationModel> viewApplicationModels;
    public MyRequestFormActivity context;
    int resource;
    LayoutInflater li;
    Typeface typeface;

    public ViewApplicationAdapter(ArrayList<ViewApplicationModel> viewApplicationModels, MyRequestFormActivity context, int resource) {
        this.viewApplicationModels = viewApplicationModels;
        this.context = context;
        this.resource = resource;
        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
    }
    @Override
    public ViewApplicationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View layout = li.inflate(resource, parent, false);
        return new ViewApplicationHolder(layout);
    }
    //this method is binding Textview with setting text to textView
    @Override
    public void onBindViewHolder(ViewApplicationHolder holder, final int position) {
        // A font is read from the app assets on every bind and applied to the message text.
        typeface=Typeface.createFromAsset(context.getAssets(),"leelawad.ttf");
        holder.view_message_txt.setTypeface(typeface);
        // The list is read through the field at bind time, so position must stay below
        // getItemCount.
        holder.view_message_txt.setText(viewApplicationModels.get(position).getMessage());
        holder.setItemClickListener(new ViewApplicationItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
            }
        });
    }
    //total number of elements in the list
    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return viewApplicationModels.size();
    }
}
