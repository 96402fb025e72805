/*
 * Callback the question row holder calls with tapped view and position.
 */
package in.zenrodex.mydreamcampus.itemClickListerners;

import android.view.View;

public interface QuestionsItemClickListener {
    void onItemClick(View view , int position);
}
