/*
 * Holds a payment row: country name, transaction id, payment status, payment date and country
 * image. A tap is reported through ListofCountriesItemClickListener, the listener type
 * ListofCountriesHolder also uses, with the tapped view and the row's layout position.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.ListofCountriesItemClickListener;

public class MyPaymentsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView county_name,transaction_id,payment_status,payment_date;
   public ImageView county_iv;
    ListofCountriesItemClickListener listofCountriesItemClickListener;

    public MyPaymentsHolder(View view) {

        super(view);
        // Only the root view is wired, so children that consume clicks do not trigger onClick.
        view.setOnClickListener(this);
        county_name=view.findViewById(R.id.county_name);
        transaction_id=view.findViewById(R.id.transaction_id);
        payment_status=view.findViewById(R.id.payment_status);
        payment_date=view.findViewById(R.id.payment_date);
        county_iv=view.findViewById(R.id.county_iv);

    }

    @Override
    public void onClick(View view) {

        // Throws NullPointerException if setItemClickListener was not called before the tap.
        listofCountriesItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(ListofCountriesItemClickListener itemClickListener) {

        this.listofCountriesItemClickListener = itemClickListener;
    }
}
