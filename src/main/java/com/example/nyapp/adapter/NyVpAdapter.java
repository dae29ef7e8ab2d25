/*
 * Makes a ViewPager seem to loop by reporting Integer.MAX_VALUE pages when there are two or more
 * items, then mapping each page position back onto a real item with a modulo. Subclasses build the
 * view for each real index in getItemView.
 */
package com.example.nyapp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * 功能：可无限循环的ViewPager适配器
 */

public abstract class NyVpAdapter extends PagerAdapter {
    private int mSize;
    public NyVpAdapter(int size){
        this.mSize = size;
    }

    @Override
    public int getCount() {
        //无限循环，条数大于1才执行无限循环
        return mSize <= 1 ? mSize : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return object == view;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With mSize 3, page 7 shows item 1 (7 % 3). With a single item, getCount is 1, so only
        // page 0 is ever requested.
        View view = getItemView(position % mSize);
        container.addView(view);
        return view;
    }

    /**
     * Receives an index already reduced to the range 0 to mSize - 1.
     */
    protected abstract View getItemView(int position);

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
