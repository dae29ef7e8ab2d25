/* Stand-in for SwipeToLoadLayout's OnLoadMoreListener (published on JitPack only). */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
