/*
 * Pages through QuestionsAfterRegModel entries in a ViewPager hosted by AfterRegHomeFragment,
 * inflating one row_questions view per page. Each page shows the entry's name as its title and a
 * "View Details" button, which opens AfterRegCPListOfCountriesActivity with the entry's id as
 * "category_id". instantiateItem adds the page view to the container and returns that same view as
 * the page key. That is why isViewFromObject compares by identity and destroyItem casts the key
 * back to a View to remove it.
 */
package in.zenrodex.mydreamcampus.adapters;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.afterreg.AfterRegCPListOfCountriesActivity;
import in.zenrodex.mydreamcampus.fragments.AfterRegHomeFragment;
import in.zenrodex.mydreamcampus.models.QuestionsAfterRegModel;

import java.util.ArrayList;

public class CustomAfterRegPageAdapter extends PagerAdapter {

    Typeface typeface, typeface2;

    /**
     * Host fragment; its activity supplies the inflater and assets and starts the next screen, so
     * it must be attached when the adapter and its pages are created.
     */
    private AfterRegHomeFragment context;
    private LayoutInflater layoutInflater;
    private ArrayList<QuestionsAfterRegModel> dataObjectList;

    private boolean checkInternet;
    String activity_type;

    public CustomAfterRegPageAdapter(AfterRegHomeFragment context, ArrayList<QuestionsAfterRegModel> dataObjectList) {
        this.context = context;
        this.dataObjectList = dataObjectList;
        // LAYOUT_INFLATER_SERVICE is a static constant, reached here through the activity
        // instance.
        layoutInflater = (LayoutInflater)this.context.getActivity().getSystemService(this.context.getActivity().LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Page count follows dataObjectList; an empty list yields no pages.
        return dataObjectList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Inflated without attaching; the addView call below does the attaching.
        View view = layoutInflater.inflate(R.layout.row_questions, container, false);

        // Two fonts per page: regular for do_txt and the button, bold for textView2 and the title.
        typeface = Typeface.createFromAsset(context.getActivity().getAssets(), "leelawad.ttf");
        typeface2 = Typeface.createFromAsset(context.getActivity().getAssets(), "leelawadeebold.ttf");

        TextView textView2 = view.findViewById(R.id.textView2);
        textView2.setTypeface(typeface2);

        TextView title = view.findViewById(R.id.title);
        title.setTypeface(typeface2);
        title.setText(dataObjectList.get(position).getName());

        TextView do_txt = view.findViewById(R.id.do_txt);
        do_txt.setTypeface(typeface);

        Button question_btn = view.findViewById(R.id.question_btn);
        question_btn.setTypeface(typeface);
        question_btn.setText("View Details");

        question_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context.getActivity(), AfterRegCPListOfCountriesActivity.class);
                // position is the final parameter captured by this listener, so each button sends
                // the id of its own page's entry.
                intent.putExtra("category_id", dataObjectList.get(position).getId());
                context.getActivity().startActivity(intent);
            }
        });

        // PagerAdapter leaves attaching the page to the adapter; without this the page would not
        // appear.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added in instantiateItem, using the key it returned.
        container.removeView((View)object);
    }
}
