/*
 * An image view that cycles through DrawableBanner resources on a timer posted to its own message
 * queue. The timer starts when the view is attached and stops when it is detached, and taps are
 * passed on with the index held in position.
 */
package in.zenrodex.mydreamcampus.utilities.sliders;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Shows its banners in turn, each for SLIDE_TIME ms while the view is on screen, and reports a tap
 * with the shown banner's position.
 */
public class BannerSlider extends AppCompatImageView implements Runnable, View.OnClickListener {
    private static final int SLIDE_TIME = 3000;
    private final ArrayList<DrawableBanner> banners = new ArrayList<>();
    /**
     * Index of the shown banner. It starts at 0, which matches the first banner that addBanner
     * puts on screen.
     */
    private int position;
    private OnBannerClickListener onBannerClickListener;

    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setOnClickListener(this);
    }

    public void addBanner(DrawableBanner banner) {
        banners.add(banner);
        if (banners.size() == 1) {
            setImageResource(banner.drawable);
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    @Override
    public void run() {
        if (!banners.isEmpty()) {
            // With 3 banners, position 2 becomes (2 + 1) % 3 = 0, so the slide wraps round to the
            // first banner.
            position = (position + 1) % banners.size();
            setImageResource(banners.get(position).drawable);
        }
        // Reposted even when there are no banners, so slides start once banners are added while
        // the view is attached.
        postDelayed(this, SLIDE_TIME);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(this, SLIDE_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback stops the repost chain, so nothing runs while the view is off
        // screen.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // A tap is ignored when no listener is set or no banner has been added.
        if (onBannerClickListener != null && !banners.isEmpty()) {
            onBannerClickListener.onClick(position);
        }
    }
}
