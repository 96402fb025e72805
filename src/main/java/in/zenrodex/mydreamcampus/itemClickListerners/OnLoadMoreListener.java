/*
 * Single callback with no arguments; its caller decides when to invoke it.
 */
package in.zenrodex.mydreamcampus.itemClickListerners;

public interface OnLoadMoreListener {
    void onLoadMore();

}
