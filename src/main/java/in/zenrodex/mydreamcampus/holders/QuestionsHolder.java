/*
 * Keeps one list row's button and relays a tap on the row's root view to the listener set through
 * setItemClickListener, passing the tapped view and the row's position.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.QuestionsItemClickListener;

public class QuestionsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public Button question_btn;
    QuestionsItemClickListener questionsItemClickListener;

    public QuestionsHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        question_btn = view.findViewById(R.id.question_btn);
    }


    @Override
    public void onClick(View v) {
        // The listener must be set beforehand; the position is the row's place in the latest
        // layout.
        this.questionsItemClickListener.onItemClick(v, getLayoutPosition());
    }

    public void setItemClickListener(QuestionsItemClickListener ic) {
        this.questionsItemClickListener = ic;
    }
}
