/*
 * Displays a user's payment records as rows of amount in rupees, date and time, status and
 * transaction id, built from MypaymentsModel objects held by reference. The hosting MyPayments
 * activity provides the inflater and the leelawad.ttf font. onCreateViewHolder inflates the given
 * layout id, and onBindViewHolder fills each holder from the model at its position.
 */
package in.zenrodex.mydreamcampus.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.zenrodex.mydreamcampus.activities.MyPayments;
import in.zenrodex.mydreamcampus.holders.MyPaymentsHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.ListofCountriesItemClickListener;
import in.zenrodex.mydreamcampus.models.MypaymentsModel;

import java.util.ArrayList;

public class MyPaymentsAdapter extends RecyclerView.Adapter<MyPaymentsHolder> {

    public ArrayList<MypaymentsModel> mypaymentsModels;
    public MyPayments context;
    int resource;
    LayoutInflater li;
    Typeface typeface;
    String category_id;

    public MyPaymentsAdapter(ArrayList<MypaymentsModel> mypaymentsModels, MyPayments context, int resource, String category_id) {
        this.mypaymentsModels = mypaymentsModels;
        this.context = context;
        this.resource = resource;
        this.category_id = category_id;

        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());

    }

    @Override
    public MyPaymentsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = li.inflate(resource, parent, false);
        return new MyPaymentsHolder(layout);
    }

    @Override
    public void onBindViewHolder(MyPaymentsHolder holder, int position) {

        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        holder.county_name.setTypeface(typeface);
        // Only the amount line gets the custom font; the date, status and transaction id lines
        // keep whatever font the layout sets.
        holder.county_name.setText("Amount : \u20B9 "+mypaymentsModels.get(position).getPay_amount());

        holder.payment_date.setText("Date and Time : "+mypaymentsModels.get(position).getPayment_date_time());
        holder.payment_status.setText(mypaymentsModels.get(position).getOrder_status());
        holder.transaction_id.setText("Transaction ID : "+mypaymentsModels.get(position).getPayment_transaction_id());

        // The comparison is exact and case-sensitive: only the status text "Success" turns green,
        // and any other value, such as "success" or "Failed", shows red.
        if (mypaymentsModels.get(position).getOrder_status().equals("Success")) {

            holder.payment_status.setTextColor(Color.GREEN);

        } else {
            holder.payment_status.setTextColor(Color.RED);
        }

        // The holder's setter takes a ListofCountriesItemClickListener, so this adapter reuses
        // that interface type rather than one specific to payments.
        holder.setItemClickListener(new ListofCountriesItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Payment rows have no click action
            }
        });


    }

    @Override
    public int getItemCount() {
        return mypaymentsModels.size();
    }

}
