/*
 * Pages a fixed list of fragments through a FragmentPagerAdapter and takes tab titles from a
 * parallel array. The page count is the size of the fragment list, and getItem falls back to the
 * first fragment for any position beyond it.
 */
package com.example.nyapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 功能：fragment适配器，继承 FragmentPagerAdapter
 */

public class TitleFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList = null;
    private String[] titles;

    public TitleFragmentPagerAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        mFragmentList = list;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return position < mFragmentList.size() ? mFragmentList.get(position) : mFragmentList.get(0);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty title array yields null titles. Otherwise the array is indexed by page
        // position, so it needs at least as many entries as there are fragments.
        if (titles != null && titles.length > 0) {
            return titles[position];
        } else {
            return null;
        }
    }



}
