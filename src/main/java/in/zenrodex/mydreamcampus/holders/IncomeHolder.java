/*
 * Keeps the income text view of a row. A tap on the row is passed, with its layout position, to
 * the listener set through setItemClickListener.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.IncomeItemClickListener;

public class IncomeHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

    public TextView income_txt;
    IncomeItemClickListener incomeItemClickListener;

    public IncomeHolder(View view) {

        super(view);
        view.setOnClickListener(this);

        income_txt=view.findViewById(R.id.income_txt);
    }

    @Override
    public void onClick(View view) {

        // Throws NullPointerException if a tap arrives before setItemClickListener.
        incomeItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(IncomeItemClickListener itemClickListener) {

        this.incomeItemClickListener = itemClickListener;

}
}
