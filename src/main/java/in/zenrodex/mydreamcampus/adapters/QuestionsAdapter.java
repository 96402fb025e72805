/*
 * Shows each QuestionsAfterRegModel as a button in HomeFragment and opens ListofCountriesActivity
 * with that entry's id as category_id. Both the button's own click listener and the holder's item
 * click listener start the same activity with the same extra, so a tap on either leads to the same
 * place. The fragment's activity supplies the inflater, the font and the context for the Intent,
 * so the fragment must be attached whenever these run.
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

import in.zenrodex.mydreamcampus.activities.ListofCountriesActivity;
import in.zenrodex.mydreamcampus.fragments.HomeFragment;
import in.zenrodex.mydreamcampus.holders.QuestionsHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.QuestionsItemClickListener;
import in.zenrodex.mydreamcampus.models.QuestionsAfterRegModel;

import java.util.ArrayList;

public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsHolder> {

    public ArrayList<QuestionsAfterRegModel> questionsModels;
    public HomeFragment context;
    LayoutInflater li;
    int resource;
    Typeface typeface;

    public QuestionsAdapter(ArrayList<QuestionsAfterRegModel> questionsModels, HomeFragment context, int resource) {

        this.questionsModels = questionsModels;
        this.context = context;
        this.resource = resource;

        // Taken from the fragment's activity at construction, so the adapter cannot be built
        // before the fragment is attached.
        li = (LayoutInflater) context.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    @Override
    public QuestionsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = li.inflate(resource, parent, false);
        return new QuestionsHolder(layout);
    }

    @Override
    public void onBindViewHolder(final QuestionsHolder holder, final int position) {
        // The font is reloaded from assets on each bind and set on the button before its text.
        typeface = Typeface.createFromAsset(context.getActivity().getAssets(), "leelawad.ttf");
        holder.question_btn.setTypeface(typeface);
        holder.question_btn.setText(questionsModels.get(position).getName());
        holder.question_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context.getActivity(), ListofCountriesActivity.class);
                // The id is read using position as captured at bind time. For example, the button
                // bound at row 3 sends questionsModels.get(3).getId().
                intent.putExtra("category_id", questionsModels.get(position).getId());
                context.getActivity().startActivity(intent);
            }
        });
        holder.setItemClickListener(new QuestionsItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

                Intent intent = new Intent(context.getActivity(), ListofCountriesActivity.class);
                // This listener does not use pos; it reads the same bind-time position as the
                // button, so both paths send an identical category_id.
                intent.putExtra("category_id", questionsModels.get(position).getId());
                context.getActivity().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The size of questionsModels decides how many buttons are bound, and an empty list gives
        // none.
        return questionsModels.size();
    }


}
