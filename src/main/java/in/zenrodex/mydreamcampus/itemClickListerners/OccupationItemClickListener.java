/*
 * Callback the occupation row holder calls with tapped view and position.
 */
package in.zenrodex.mydreamcampus.itemClickListerners;

import android.view.View;

public interface OccupationItemClickListener {
    void onItemClick(View view, int position);
}
