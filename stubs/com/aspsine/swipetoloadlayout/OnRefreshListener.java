/* Stand-in for SwipeToLoadLayout's OnRefreshListener (published on JitPack only). */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
