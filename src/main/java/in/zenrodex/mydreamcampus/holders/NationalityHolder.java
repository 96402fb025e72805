/*
 * Keeps the nationality-name text view of a row. A tap on the row is passed, with its layout
 * position, to the listener set through setItemClickListener.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.NationalityItemClickListener;

public class NationalityHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

    public TextView nationality_name_txt;
    NationalityItemClickListener nationalityItemClickListener;

    public NationalityHolder(View view) {

        super(view);
        view.setOnClickListener(this);

        nationality_name_txt=view.findViewById(R.id.nationality_name_txt);
    }

    @Override
    public void onClick(View view) {

        // Throws NullPointerException if no listener was set before the first tap.
        nationalityItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(NationalityItemClickListener itemClickListener) {

        this.nationalityItemClickListener = itemClickListener;

}
}
