/*
 * Lists universities or colleges as rows with a logo, name, country, currency and a fee range, and
 * reacts to row clicks. Each model's which_one_first flag chooses between its university fields
 * and its college fields for the logo and name, both at bind time and when building the click
 * intent. Only position 0 is drawn fully opaque and, when clicked, opens
 * NewCoursesUniversitiesCollegesActivity. Other rows are dimmed, and a click on one asks the user
 * to continue to PayMentGateWay, carrying the user details read from UserSessionManager when the
 * adapter is built.
 */
package in.zenrodex.mydreamcampus.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.ListofUniversitiesActivity;
import in.zenrodex.mydreamcampus.activities.NewCoursesUniversitiesCollegesActivity;
import in.zenrodex.mydreamcampus.holders.ListofUniversitiesHolder;
import in.zenrodex.mydreamcampus.itemClickListerners.ListofUniversitiesItemClickListener;
import in.zenrodex.mydreamcampus.models.AfterRegUniversitiesCollegesModel;
import in.zenrodex.mydreamcampus.utilities.PayMentGateWay;
import in.zenrodex.mydreamcampus.utilities.UserSessionManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ListofUniversitiesAdapter extends RecyclerView.Adapter<ListofUniversitiesHolder> {

    public ArrayList<AfterRegUniversitiesCollegesModel> listofUniversitiesModels;
    public ListofUniversitiesActivity context;
    int resource;
    LayoutInflater li;
    Typeface typeface,typeface2;
    /**
     * Filled once in the constructor from the session's user details map; a key missing from that
     * HashMap gives null, which is then passed on as an intent extra.
     */
    String user_id = "", user_name = "", user_email = "", user_phone = "";
    String category_id;
    UserSessionManager session;

    public ListofUniversitiesAdapter(ArrayList<AfterRegUniversitiesCollegesModel> listofUniversitiesModels, ListofUniversitiesActivity context, int resource, String category_id) {
        this.listofUniversitiesModels = listofUniversitiesModels;
        this.context = context;
        this.resource = resource;
        this.category_id = category_id;

        li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        session = new UserSessionManager(context);
        // Session details are read only here, so a login change after the adapter is built does
        // not reach the payment intent's extras.
        HashMap<String, String> userDetails = session.getUserDetails();
        user_id = userDetails.get("user_id");
        user_name = userDetails.get("user_name");
        user_email = userDetails.get("user_email");
        user_phone = userDetails.get("user_mobile");

        Log.d("CURRENTCLASSNAME", this.getClass().getCanonicalName());

    }

    @Override
    public ListofUniversitiesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = li.inflate(resource, parent, false);
        return new ListofUniversitiesHolder(layout);
    }

    @Override
    public void onBindViewHolder(ListofUniversitiesHolder holder, int position) {

        typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
        typeface2 = Typeface.createFromAsset(context.getAssets(), "leelawadeebold.ttf");

        // Position 0 is shown at full opacity and every other row at 20%, matching the click rule
        // below where only pos 0 opens the course list.
        if (position == 0) {
            holder.itemView.setAlpha(1f);
        } else {
            holder.itemView.setAlpha(0.2f);
        }


        holder.university_name_tv.setTypeface(typeface2);

        // A which_one_first of "0" selects the university logo and name; any other value selects
        // the college name and its clogo logo. Picasso shows app_icon_default while loading, and
        // fit() scales the image to the ImageView's size.
        if (listofUniversitiesModels.get(position).getWhich_one_first().equals("0")) {

            Picasso.with(context).load(listofUniversitiesModels.get(position).getLogo()).placeholder(R.drawable.app_icon_default).fit().into(holder.university_iv);
            holder.university_name_tv.setText(listofUniversitiesModels.get(position).getUniversity_name());

        } else {

            Picasso.with(context).load(listofUniversitiesModels.get(position).getClogo()).placeholder(R.drawable.app_icon_default).fit().into(holder.university_iv);
            holder.university_name_tv.setText(listofUniversitiesModels.get(position).getCollege_name());

        }

        holder.fee_txt.setTypeface(typeface);
        holder.county_name_tv.setTypeface(typeface);
        holder.county_name_tv.setText(listofUniversitiesModels.get(position).getCountry_name());

        holder.pricetype.setTypeface(typeface);
        holder.pricetype.setText(listofUniversitiesModels.get(position).getCurrency());


        holder.price_limit_tv.setTypeface(typeface2);

        double minprice,maxprice;

        // The literal text "null" counts as no price: it becomes 0.0 here and is not shown, the
        // other price standing alone. Spaces and commas are
        // removed before parsing, so "12,000" becomes 12000.0. Any other non-numeric text makes
        // Double.parseDouble throw NumberFormatException.
        if(listofUniversitiesModels.get(position).getMin_price().equals("null")) {
            minprice=0.0;
        } else {
             minprice = Double.parseDouble(listofUniversitiesModels.get(position).getMin_price().replace(" ", "").replace(",", "") );
        }

        if(listofUniversitiesModels.get(position).getMax_price().equals("null")) {
            maxprice=0.0;
        } else {
            maxprice= Double.parseDouble(listofUniversitiesModels.get(position).getMax_price().replace(" ", "").replace(",", "") );
        }

        // Each comparison below overwrites amount only when it holds, and for two ordinary numbers
        // just one of them does. The text shown uses the original strings, commas included,
        // ordered low to high: for min "20,000" and max "10,000", minprice 20000.0 exceeds
        // maxprice 10000.0, giving "10,000 to 20,000".
        String amount="";
        if (minprice > maxprice){

            amount = listofUniversitiesModels.get(position).getMax_price() + " to " + listofUniversitiesModels.get(position).getMin_price();

        }
         if(maxprice > minprice){

            amount = listofUniversitiesModels.get(position).getMin_price() + " to " + listofUniversitiesModels.get(position).getMax_price();

        }
        if(minprice == maxprice){

            amount = listofUniversitiesModels.get(position).getMin_price();

        }
        // Strips what a "null" price leaves behind: with min "null" and max "5,000", maxprice
        // 5000.0 wins and "null to 5,000" becomes "5,000"; with both "null" the equal case yields
        // "null", which becomes an empty string.
        amount = amount.replace("null to ", "").replace("null", "");

        // Html.fromHtml renders the text as HTML, so markup or entities inside the price strings
        // are interpreted rather than shown literally.
        holder.price_limit_tv.setText(Html.fromHtml(amount));

        holder.setItemClickListener(new ListofUniversitiesItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

                // Only the first row opens the course list; the flow_type pair and the header logo
                // and name follow the same which_one_first choice as the bind.
                if (pos == 0) {

                    Intent intent = new Intent(context, NewCoursesUniversitiesCollegesActivity.class);
                    intent.putExtra("category_id", category_id);

                    if (listofUniversitiesModels.get(pos).getWhich_one_first().equals("0")) {

                        intent.putExtra("flow_type","universities_under_course_clg");
                        intent.putExtra("flow_type1","universities_under_course_clg_courses");
                        intent.putExtra("logo_headder", listofUniversitiesModels.get(pos).getLogo());
                        intent.putExtra("name_headder", listofUniversitiesModels.get(pos).getUniversity_name());

                    } else {

                        intent.putExtra("flow_type","clg_under_course_universities");
                        intent.putExtra("flow_type1","clg_under_course_universities_courses");
                        intent.putExtra("logo_headder", listofUniversitiesModels.get(pos).getClogo());
                        intent.putExtra("name_headder", listofUniversitiesModels.get(pos).getCollege_name());

                    }

                    // Country, university and college ids are sent for both flow types, so the
                    // receiving activity gets all three whichever entity the row shows.
                    intent.putExtra("country_id",listofUniversitiesModels.get(pos).getCountry_id());
                    intent.putExtra("university_id",listofUniversitiesModels.get(pos).getUniversity_id());
                    intent.putExtra("college_id",listofUniversitiesModels.get(pos).getCollege_id());

                    context.startActivity(intent);

                } else {

                    // Any other row shows a dialog that cannot be dismissed by back press or
                    // outside touch, so only Continue or Cancel closes it; Continue dismisses it
                    // before starting PayMentGateWay with the stored user fields.
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                    builder1.setMessage("If you want perform this operation you must pay 200 Rs, Press Continue to redirect complete Registration");
                    builder1.setCancelable(false);
                    builder1.setPositiveButton(
                            "Continue",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    dialog.cancel();

                                    Intent intent = new Intent(context, PayMentGateWay.class);
                                    intent.putExtra("user_id", user_id);
                                    intent.putExtra("user_name", user_name);
                                    intent.putExtra("user_email", user_email);
                                    intent.putExtra("user_phone", user_phone);
                                    context.startActivity(intent);

                                }
                            });

                    builder1.setNegativeButton(
                            "Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder1.create();
                    alert11.show();


                }

            }
        });


    }

    /**
     * Counts every model, dimmed rows included, so the row count is always the model list's size.
     */
    @Override
    public int getItemCount() {
        return listofUniversitiesModels.size();
    }

}
