/*
 * Receives BannerSlider taps as the index of the banner shown at that moment.
 */
package in.zenrodex.mydreamcampus.utilities.sliders;

public interface OnBannerClickListener {
    void onClick(int position);
}
