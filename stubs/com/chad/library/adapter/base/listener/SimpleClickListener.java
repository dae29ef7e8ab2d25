/*
 * Stand-in for BaseRecyclerViewAdapterHelper's SimpleClickListener: a touch listener that turns a
 * tap on a row into an item click, or, on a view registered with addOnClickListener, a child
 * click.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Reports single taps only; the library's SimpleClickListener also declares callbacks for item and
 * child long clicks, which this stub does not have.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector mGestureDetector;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    View child = rv.findChildViewUnder(ev.getX(), ev.getY());
                    if (child == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
                        return false;
                    }
                    BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
                    BaseViewHolder holder = (BaseViewHolder) rv.getChildViewHolder(child);
                    int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
                    if (position < 0 || position >= adapter.getData().size()) {
                        return false;
                    }
                    for (Integer id : holder.getChildClickViewIds()) {
                        View view = holder.getView(id);
                        Rect rect = new Rect();
                        if (view != null && view.isShown() && view.getGlobalVisibleRect(rect)) {
                            int[] loc = new int[2];
                            rv.getLocationOnScreen(loc);
                            if (rect.contains((int) ev.getX() + loc[0], (int) ev.getY() + loc[1])) {
                                onItemChildClick(adapter, view, position);
                                return true;
                            }
                        }
                    }
                    onItemClick(adapter, child, position);
                    return true;
                }
            });
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
