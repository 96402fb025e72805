package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.QuestionsAfterRegItemClickListener;

/**
 * A Button is clickable and takes touches on itself, so this row listener fires only for taps
 * outside question_after_reg_btn.
 */
public class QuestionsAfterRegHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public Button question_after_reg_btn;
    public TextView do_txt;


    QuestionsAfterRegItemClickListener questionsAfterRegItemClickListener;

    public QuestionsAfterRegHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        do_txt = view.findViewById(R.id.do_txt);
        question_after_reg_btn = view.findViewById(R.id.question_after_reg_btn);
    }


    @Override
    public void onClick(View v) {
        // The listener must be set before any tap, since it is called without a null check.
        this.questionsAfterRegItemClickListener.onItemClick(v, getLayoutPosition());
    }

    public void setItemClickListener(QuestionsAfterRegItemClickListener ic) {
        this.questionsAfterRegItemClickListener = ic;
    }
}
