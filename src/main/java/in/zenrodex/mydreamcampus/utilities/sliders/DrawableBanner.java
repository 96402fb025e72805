package in.zenrodex.mydreamcampus.utilities.sliders;

/**
 * A banner of BannerSlider drawn from a drawable resource.
 */
public class DrawableBanner {
    final int drawable;

    public DrawableBanner(int drawable) {
        this.drawable = drawable;
    }
}
