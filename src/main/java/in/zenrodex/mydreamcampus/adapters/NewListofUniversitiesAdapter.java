/*
 * Shows a paged list of university entries in a RecyclerView and asks for more data as the user
 * nears the end. The constructor attaches a scroll listener to the given RecyclerView, whose
 * layout manager must be a LinearLayoutManager. When the last visible row comes within
 * visibleThreshold of the item count, the listener calls the OnLoadMoreListener and sets
 * isLoading; that flag stays set until the owner calls setLoaded. A null element in the list is
 * drawn as a spinner row by LoadingViewHolder. Every other element is bound into
 * UniversityViewHolder, and tapping it opens ListofCourseActivity with that entry's ids.
 */
package in.zenrodex.mydreamcampus.adapters;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import in.zenrodex.mydreamcampus.R;
import in.zenrodex.mydreamcampus.activities.ListofCourseActivity;
import in.zenrodex.mydreamcampus.activities.newafterreg.NewListofUniversitiesActivity;
import in.zenrodex.mydreamcampus.itemClickListerners.ListofUniversitiesItemClickListener;
import in.zenrodex.mydreamcampus.itemClickListerners.OnLoadMoreListener;
import in.zenrodex.mydreamcampus.models.AfterRegUniversitiesCollegesModel;

import java.util.ArrayList;

public class NewListofUniversitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public NewListofUniversitiesActivity context;
    /**
     * Elements may be null; a null at a position is drawn as the loading row rather than as a
     * university.
     */
    public ArrayList<AfterRegUniversitiesCollegesModel> listofUniversitiesModels;
    int resource;
    LayoutInflater li;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Blocks repeated load requests between onLoadMore and setLoaded.
     */
    private boolean isLoading;
    /**
     * Number of rows from the end at which the next page is requested.
     */
    private int visibleThreshold = 10;
    private int lastVisibleItem, totalItemCount;
    Typeface typeface, typeface2;
    String category_id;

    public NewListofUniversitiesAdapter(RecyclerView recyclerView, ArrayList<AfterRegUniversitiesCollegesModel> listofUniversitiesModels, NewListofUniversitiesActivity context) {

        this.listofUniversitiesModels = listofUniversitiesModels;
        this.context = context;
        // Read once from the activity's launching intent and forwarded on every tap.
        this.category_id = context.getIntent().getStringExtra("category_id");

        // The layout manager must already be set and must be a LinearLayoutManager, or this cast
        // fails. The final local is captured so each scroll event reuses it.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // For example, with 20 items and the last visible row at position 10, 20 <= 10
                    // + 10 holds, so a load is requested; at position 9 it does not. isLoading is
                    // set even when no listener is registered, so nothing fires again until
                    // setLoaded.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        isLoading = true;
                    }



            }
        });

        Log.d("CURRENTCLASSNAME", getClass().getCanonicalName());
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {

        // Indexes the list directly, so position must be in range; only the values 0 and 1 are
        // ever returned.
        return listofUniversitiesModels.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Would stay null only for a view type outside the two below, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;


        if (viewType == VIEW_TYPE_ITEM) {
            View v1 = LayoutInflater.from(context).inflate(R.layout.row_listof_universities, parent, false);
            viewHolder = new UniversityViewHolder(v1);

        } else if (viewType == VIEW_TYPE_LOADING) {
            View v2 = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false);
            viewHolder = new LoadingViewHolder(v2);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Dispatches on the holder's class; this agrees with the view type because
        // onCreateViewHolder pairs each type with one holder class.
        if (holder instanceof UniversityViewHolder) {
            UniversityViewHolder universityViewHolder = (UniversityViewHolder) holder;
            // Both fonts are reloaded from assets on every bind of a real row.
            typeface = Typeface.createFromAsset(context.getAssets(), "leelawad.ttf");
            typeface2 = Typeface.createFromAsset(context.getAssets(), "leelawadeebold.ttf");

            universityViewHolder.university_name_tv.setTypeface(typeface);
            universityViewHolder.university_name_tv.setText(listofUniversitiesModels.get(position).getUniversity_name());
            Picasso.with(context).load(listofUniversitiesModels.get(position).getLogo()).placeholder(R.drawable.app_icon).fit().into(universityViewHolder.university_iv);
            universityViewHolder.county_name_tv.setTypeface(typeface);
            universityViewHolder.county_name_tv.setText(listofUniversitiesModels.get(position).getCountry_name());
            universityViewHolder.price_limit_tv.setTypeface(typeface2);
            universityViewHolder.price_limit_tv.setText(listofUniversitiesModels.get(position).getMin_price()+" to "+listofUniversitiesModels.get(position).getMax_price());

            universityViewHolder.setItemClickListener(new ListofUniversitiesItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {

                    // Only the category id comes from the intent; logo, country id and university
                    // id are taken from the row at pos when the tap happens.
                    Intent intent = new Intent(context, ListofCourseActivity.class);
                    intent.putExtra("category_id", category_id);
                    intent.putExtra("university_log_url", listofUniversitiesModels.get(pos).getLogo());
                    intent.putExtra("country_id", listofUniversitiesModels.get(pos).getCountry_id());
                    intent.putExtra("university_id", listofUniversitiesModels.get(pos).getUniversity_id());




                    context.startActivity(intent);
                }
            });


        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // Indeterminate, so the bar animates without a progress value.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return listofUniversitiesModels == null ? 0 : listofUniversitiesModels.size();
    }


    /**
     * To be called by the owner once a requested page has been added; until then, the scroll
     * listener never calls onLoadMore again.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Row holder for non-null entries; a tap forwards the view and the row's layout position to
     * the listener set in onBindViewHolder.
     */
    private class UniversityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public ImageView university_iv;
        public TextView university_name_tv, price_limit_tv, county_name_tv;
        public ProgressBar progressBar;

        ListofUniversitiesItemClickListener listofUniversitiesItemClickListener;


        public UniversityViewHolder(View view) {
            super(view);

            // The whole row is the click target.
            itemView.setOnClickListener(this);

            university_name_tv = itemView.findViewById(R.id.university_name_tv);
            price_limit_tv = itemView.findViewById(R.id.price_limit_tv);
            county_name_tv= itemView.findViewById(R.id.county_name_tv);
            university_iv = itemView.findViewById(R.id.university_iv);




        }


        @Override
        public void onClick(View view) {
            this.listofUniversitiesItemClickListener.onItemClick(view, getLayoutPosition());
        }

        public void setItemClickListener(ListofUniversitiesItemClickListener ic) {
            this.listofUniversitiesItemClickListener = ic;
        }
    }

    /**
     * Holder for null entries; it only looks up the progress bar in item_loading.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar1);
        }
    }

}
