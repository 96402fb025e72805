/*
 * A ViewPager whose optional page transformer shrinks each page by its distance from the centre.
 */
package in.zenrodex.mydreamcampus.utilities.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager that, after useScale(), shows the pages beside the current one scaled down.
 */
public class EnchantedViewPager extends ViewPager {
    private static final float SIDE_SCALE = 0.85f;

    public EnchantedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void useScale() {
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Scale falls linearly from 1 at position 0 to 0.85 at distance 1 and stays there
                // beyond that. Position 0.5 gives 1 - 0.15 * 0.5 = 0.925.
                float scale = 1 - (1 - SIDE_SCALE) * Math.min(1, Math.abs(position));
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }
}
