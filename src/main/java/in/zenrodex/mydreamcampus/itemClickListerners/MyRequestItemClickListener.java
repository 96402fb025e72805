/*
 * Single-method callback receiving a clicked view and an int position.
 */
package in.zenrodex.mydreamcampus.itemClickListerners;

import android.view.View;

public interface MyRequestItemClickListener  {
    void onItemClick(View view , int position);
}
