/*
 * A ScrollView that forwards each scroll change to a single listener and also reports when the
 * bottom of its first child is in view. With no listener set, nothing is reported.
 */
package com.example.nyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可监听滚动位置和滚动到底部的 ScrollView
 */
public class MyScrollView extends ScrollView {
    private OnScrollListener mOnScrollListener;

    public interface OnScrollListener {
        void onBottomArrived();

        void onScrollStateChanged(MyScrollView view, int scrollState);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener == null) {
            return;
        }
        mOnScrollListener.onScrollChanged(l, t, oldl, oldt);
        View child = getChildAt(0);
        // The t > 0 check excludes the top position. For example, with a height of 800 and a child
        // height of 2000, the bottom is reached at t = 1200, and every later change at or past it
        // fires again.
        if (child != null && t > 0 && t + getHeight() >= child.getHeight()) {
            mOnScrollListener.onBottomArrived();
        }
    }
}
