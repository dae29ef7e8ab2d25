/*
 * Fills the home page's middle navigation: each HomePageBean supplies an icon, loaded from
 * Pic_Path through MyGlideUtils with the host MainActivity as context, and a name label.
 */
package com.example.nyapp.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

/**
 * 功能：首页中部导航（图标和名称）
 */
public class HomeNavigateAdapter extends BaseQuickAdapter<HomePageBean, BaseViewHolder> {
    private MainActivity mActivity;

    public HomeNavigateAdapter(List<HomePageBean> data, MainActivity activity) {
        super(R.layout.rcy_home_navigate_item, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean item) {
        MyGlideUtils.loadImage(mActivity, item.getPic_Path(), helper.getView(R.id.iv_navigate));
        helper.setText(R.id.tv_navigate, item.getName());
    }
}
