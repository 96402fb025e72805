/*
 * Keeps one list row's button and text view and relays taps on the row's root view to the listener
 * set through setItemClickListener, with the row's position. It also records the button's
 * background and text colours from the freshly inflated layout.
 */
package in.zenrodex.mydreamcampus.holders;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.QuestionsAfterRegItemClickListener;

public class QuestionsAfterRegHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public Button question_after_reg_btn;
    public TextView do_txt;
    /**
     * The button's background and text colours as the layout gives them, for rows other than 0.
     */
    public Drawable button_background;
    public ColorStateList button_text_colors;


    QuestionsAfterRegItemClickListener questionsAfterRegItemClickListener;

    public QuestionsAfterRegHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        do_txt = view.findViewById(R.id.do_txt);
        question_after_reg_btn = view.findViewById(R.id.question_after_reg_btn);
        // Read here, before any binding can restyle the button, so these fields keep the layout's
        // own look for a recycled holder; the layout must contain this button or the call fails.
        button_background = question_after_reg_btn.getBackground();
        button_text_colors = question_after_reg_btn.getTextColors();
    }


    @Override
    public void onClick(View v) {
        // Requires the listener to be set first; the position comes from the last layout pass.
        this.questionsAfterRegItemClickListener.onItemClick(v, getLayoutPosition());
    }

    public void setItemClickListener(QuestionsAfterRegItemClickListener ic) {
        this.questionsAfterRegItemClickListener = ic;
    }
}
