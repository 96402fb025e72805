/*
 * Holds a request row: an image, university name, country name and status text, plus six action
 * buttons. The holder listens for taps only on the root item view and forwards them, with the
 * row's layout position, to the listener set through setItemClickListener. The buttons get no
 * handler here.
 */
package in.zenrodex.mydreamcampus.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.itemClickListerners.MyRequestItemClickListener;

public class MyRequestHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

   public ImageView my_requests_img;
   public TextView my_request_university_name_txt,my_request_county_name_txt,my_request_status;
    /**
     * Buttons are clickable by default, so a tap on one is consumed by the button and never
     * reaches onClick below. Any action for these buttons must be attached to the button itself.
     */
    public Button view_btn,upload_btn,reject_btn,rejected_btn,pay_btn,delete_btn;

    MyRequestItemClickListener myRequestItemClickListener;

    public MyRequestHolder(View view) {

        super(view);
        view.setOnClickListener(this);

        my_requests_img=view.findViewById(R.id.my_requests_img);
        my_request_university_name_txt=view.findViewById(R.id.my_request_university_name_txt);
        my_request_county_name_txt=view.findViewById(R.id.my_request_county_name_txt);
        my_request_status=view.findViewById(R.id.my_request_status);

        view_btn=view.findViewById(R.id.view_btn);
        upload_btn=view.findViewById(R.id.upload_btn);
        reject_btn=view.findViewById(R.id.reject_btn);
        rejected_btn=view.findViewById(R.id.rejected_btn);
        pay_btn=view.findViewById(R.id.pay_btn);
        delete_btn=view.findViewById(R.id.delete_btn);

    }

    @Override
    public void onClick(View view) {

        // The listener must be set first, or this throws NullPointerException. The position may be
        // -1 if the row is not laid out.
        myRequestItemClickListener.onItemClick(view, getLayoutPosition());
    }

    public void setItemClickListener(MyRequestItemClickListener itemClickListener) {

        this.myRequestItemClickListener = itemClickListener;

}
}
