/*
 * Pages a fixed list of ready-made views in a ViewPager, where page n shows the view at index n of
 * the list. Each view is added to the container when the pager creates its page and removed when
 * it destroys it, so the view object itself is the page key that isViewFromObject checks.
 */
package com.example.nyapp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 功能：显示传入View列表的ViewPager适配器
 */

public class MyVpAdapter extends PagerAdapter {
    /**
     * Held by reference, so any change to the passed list is seen here on the next call.
     */
    private List<View> mViewList;
    public MyVpAdapter(List<View> viewList){
        this.mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
