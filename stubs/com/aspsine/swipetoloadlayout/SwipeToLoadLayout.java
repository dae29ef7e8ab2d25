/*
 * Stand-in for SwipeToLoadLayout (published on JitPack only): a layout around the child with id
 * swipe_target. Pulling down past the top of the target, with a swipe_refresh_header child,
 * refreshes; pulling up past its bottom, with a swipe_load_more_footer child, loads more.
 * setRefreshing(true) and setLoadingMore(true) start the same, and the listener is called on
 * the next pass of the main loop.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {
    private View mHeader, mTarget, mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing, mLoadingMore;
    private float mDownY, mLastY;
    private int mOffset;
    private final int mTouchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int res = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        mTarget = findViewById(res);
        mHeader = findViewById(getResources().getIdentifier("swipe_refresh_header", "id", getContext().getPackageName()));
        mFooter = findViewById(getResources().getIdentifier("swipe_load_more_footer", "id", getContext().getPackageName()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mTarget) {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        if (mTarget != null) {
            mTarget.layout(left, top + mOffset, left + mTarget.getMeasuredWidth(), top + mOffset + mTarget.getMeasuredHeight());
        }
        if (mHeader != null) {
            int bottom = top + Math.max(mOffset, 0);
            mHeader.layout(left, bottom - mHeader.getMeasuredHeight(), left + mHeader.getMeasuredWidth(), bottom);
        }
        if (mFooter != null) {
            int ftop = b - t - getPaddingBottom() + Math.min(mOffset, 0);
            mFooter.layout(left, ftop, left + mFooter.getMeasuredWidth(), ftop + mFooter.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mRefreshing || mLoadingMore || mTarget == null) {
                    return false;
                }
                return (dy > mTouchSlop && mHeader != null && !mTarget.canScrollVertically(-1))
                        || (dy < -mTouchSlop && mFooter != null && !mTarget.canScrollVertically(1));
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += (int) ((ev.getY() - mLastY) / 2);
                mLastY = ev.getY();
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int offset = mOffset;
                // The content snaps back at once with no animation, unlike the library, which
                // scrolls it back.
                mOffset = 0;
                requestLayout();
                // A pull starts a refresh once the offset reaches half the header's height, and at
                // least 1 px. Because the offset is half the finger travel, a 100 px header needs
                // a 50 px offset, which is about 100 px of drag. The library's default trigger is
                // the full header height.
                if (offset > 0 && mHeader != null && offset >= Math.max(mHeader.getMeasuredHeight() / 2, 1)) {
                    setRefreshing(true);
                } else if (offset < 0 && mFooter != null && -offset >= Math.max(mFooter.getMeasuredHeight() / 2, 1)) {
                    setLoadingMore(true);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing == mRefreshing || (refreshing && (mHeader == null || mLoadingMore))) {
            return;
        }
        mRefreshing = refreshing;
        if (mHeader != null) {
            mHeader.setVisibility(refreshing ? VISIBLE : INVISIBLE);
        }
        if (refreshing) {
            // The listener runs on a later pass of the main loop, and only if refreshing is still
            // on. The library calls it once its scroll animation ends.
            post(() -> {
                if (mRefreshing && mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            });
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == mLoadingMore || (loadingMore && (mFooter == null || mRefreshing))) {
            return;
        }
        mLoadingMore = loadingMore;
        if (mFooter != null) {
            mFooter.setVisibility(loadingMore ? VISIBLE : INVISIBLE);
        }
        if (loadingMore) {
            post(() -> {
                if (mLoadingMore && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore();
                }
            });
        }
    }
}
