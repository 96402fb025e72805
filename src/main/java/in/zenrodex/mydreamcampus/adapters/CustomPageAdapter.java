/*
 * Shows each QuestionsAfterRegModel as one page of a ViewPager hosted by a HomeFragment, with the
 * item's name as the page title. Each page's button opens ListofCountriesActivity and passes that
 * item's id as "category_id". The pager creates and drops pages on demand and uses the returned
 * view itself as the page key, so instantiateItem, isViewFromObject and destroyItem all rely on
 * that same view.
 */
package in.zenrodex.mydreamcampus.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.ListofCountriesActivity;
import in.zenrodex.mydreamcampus.fragments.HomeFragment;
import in.zenrodex.mydreamcampus.models.QuestionsAfterRegModel;

import java.util.ArrayList;

public class CustomPageAdapter extends PagerAdapter {
    Typeface typeface;
    Typeface typeface2;
    private HomeFragment context;
    String activity_type;

    private ArrayList<QuestionsAfterRegModel> dataObjectList;
    private LayoutInflater layoutInflater;
    private boolean checkInternet;

    /**
     * The fragment must already be attached to an activity when the adapter is built, because the
     * inflater is taken from that activity here.
     */
    public CustomPageAdapter(HomeFragment context, ArrayList<QuestionsAfterRegModel> dataObjectList) {
        this.context = context;
        this.dataObjectList = dataObjectList;
        layoutInflater = (LayoutInflater) context.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return dataObjectList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches its key only because instantiateItem returns the inflated view as the
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container,  final int position) {
        View view = layoutInflater.inflate(R.layout.row_questions, container, false);
        // Both fonts are loaded from assets again each time a page is created, and each load
        // replaces the previous typeface held in the fields.
        typeface = Typeface.createFromAsset(context.getActivity().getAssets(), "leelawad.ttf");
        typeface2 = Typeface.createFromAsset(context.getActivity().getAssets(), "leelawadeebold.ttf");
        TextView header_txt = view.findViewById(R.id.textView2);
        header_txt.setTypeface(typeface2);
        TextView title = view.findViewById(R.id.title);
        title.setTypeface(typeface2);
        title.setText(dataObjectList.get(position).getName());
        TextView do_txt = view.findViewById(R.id.do_txt);
        do_txt.setTypeface(typeface);
        Button question_btn = view.findViewById(R.id.question_btn);
        question_btn.setText("View Details");
        // position is fixed for each page, so the button on page 2 always sends the id of the
        // third list item.
        question_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context.getActivity(), ListofCountriesActivity.class);
                intent.putExtra("category_id",dataObjectList.get(position).getId() );
                context.getActivity().startActivity(intent);
            }
        });
        // The adapter must attach the page to the container itself, or the pager shows nothing for
        // it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This cast holds because the key from instantiateItem is the view.
        container.removeView((View) object);
    }
}
