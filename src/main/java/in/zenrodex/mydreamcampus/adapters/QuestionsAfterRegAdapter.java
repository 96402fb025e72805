/*
 * Shows each QuestionsAfterRegModel as a button in AfterRegHomeFragment, with the first row styled
 * apart from the rest. A tap opens AfterRegCPListOfCountriesActivity with the row's id as
 * category_id. onBindViewHolder sets the font, picks row 0's look or restores the holder's stored
 * background and text colours, sets the text, and then wires two listeners that start the same
 * activity. Non-first rows get their look back only from the button_background and
 * button_text_colors values that the holder keeps.
 */
package in.zenrodex.mydreamcampus.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegCPListOfCountriesActivity;
import in.zenrodex.mydreamcampus.fragments.AfterRegHomeFragment;
import in.zenrodex.mydreamcampus.holders.QuestionsAfterRegHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.QuestionsAfterRegItemClickListener;
import in.zenrodex.mydreamcampus.models.QuestionsAfterRegModel;

import java.util.ArrayList;

public class QuestionsAfterRegAdapter extends RecyclerView.Adapter<QuestionsAfterRegHolder> {

    public ArrayList<QuestionsAfterRegModel> questionsAfterRegModels;
    public AfterRegHomeFragment context;
    LayoutInflater li;
    int resource;
    /**
     * Reassigned on every bind from the leelawad.ttf asset and then shared by do_txt and the
     * button of that row.
     */
    Typeface typeface;

    public QuestionsAfterRegAdapter(ArrayList<QuestionsAfterRegModel> questionsAfterRegModels, AfterRegHomeFragment context, int resource) {

        this.questionsAfterRegModels = questionsAfterRegModels;
        this.context = context;
        this.resource = resource;

        // Needs the fragment already attached, since the inflater comes from getActivity() in the
        // constructor.
        li = (LayoutInflater) context.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());
    }

    @Override
    public QuestionsAfterRegHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = li.inflate(resource, parent, false);
        return new QuestionsAfterRegHolder(layout);
    }

    @Override
    public void onBindViewHolder(final QuestionsAfterRegHolder holder, final int position) {
        typeface = Typeface.createFromAsset(context.getActivity().getAssets(), "leelawad.ttf");
        holder.do_txt.setTypeface(typeface);
        holder.question_after_reg_btn.setTypeface(typeface);
        // Only row 0 is styled here: do_txt is made visible, and the button gets the c_red
        // background and white text. Other positions get the layout's look back, since a recycled
        // holder may have shown row 0.
        if (position == 0) {
            holder.do_txt.setVisibility(View.VISIBLE);
            // c_red is looked up through the fragment's resources at bind time, so row 0 can only
            // bind while the fragment is attached.
            holder.question_after_reg_btn.setBackgroundColor(context.getResources().getColor(R.color.c_red));
            holder.question_after_reg_btn.setTextColor(Color.WHITE);
        } else {
            holder.do_txt.setVisibility(View.GONE);
            holder.question_after_reg_btn.setBackground(holder.button_background);
            // The holder's stored text colours replace the Color.WHITE set for row 0, so all three
            // properties changed in the first branch are reset here.
            holder.question_after_reg_btn.setTextColor(holder.button_text_colors);
        }
        // The text is set after the styling branch; the name comes from the bind-time position.
        holder.question_after_reg_btn.setText(questionsAfterRegModels.get(position).getName());
        holder.question_after_reg_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context.getActivity(), AfterRegCPListOfCountriesActivity.class);
                // The bind-time position picks the model. For example, the button bound at row 2
                // sends questionsAfterRegModels.get(2).getId().
                intent.putExtra("category_id", questionsAfterRegModels.get(position).getId());
                context.getActivity().startActivity(intent);
            }
        });

        holder.setItemClickListener(new QuestionsAfterRegItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

                Intent intent = new Intent(context.getActivity(), AfterRegCPListOfCountriesActivity.class);
                // This is the same intent as the button listener, and the holder's pos is not
                // read, so both listeners send the same category_id for a row.
                intent.putExtra("category_id", questionsAfterRegModels.get(position).getId());
                context.getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from this list; with a single entry, only the red row 0 with do_txt
        // visible is shown.
        return questionsAfterRegModels.size();
    }


}
