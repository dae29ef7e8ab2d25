/*
 * Binds home-page product cards. Each row loads its picture through MyGlideUtils, using the
 * MainActivity given to the constructor as context, and fills name, spec, price and unit text.
 */
package com.example.nyapp.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.classes.HomeProductBean;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

/**
 * 功能：首页工作站商品（横向列表）
 */
public class HomeHotProductsAdapter extends BaseQuickAdapter<HomeProductBean, BaseViewHolder> {
    private MainActivity mActivity;

    public HomeHotProductsAdapter(List<HomeProductBean> data, MainActivity activity) {
        super(R.layout.rcy_home_hot_product_item, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductBean item) {
        MyGlideUtils.loadImage(mActivity, item.getPic_Url(), helper.getView(R.id.iv_product));
        // The name line is the bracketed product name followed by content, common name and dosage
        // form, joined without separators. A price of exactly 0 shows the Show_Price text instead
        // of a number; any other price is formatted to two decimals. The special marker view is
        // visible only when Marketing_Type is 6.
        helper.setText(R.id.tv_name, "[" + item.getPro_Name() + "]" + item.getTotal_Content() + item.getCommon_Name() + item.getDosageform())
                .setText(R.id.tv_spec, item.getSpec())
                .setText(R.id.tv_price, item.getPrice() == 0 ? item.getShow_Price() : DoubleUtils.format2decimals(item.getPrice()))
                .setText(R.id.tv_unit, MyTextUtils.getString("元/", item.getUnit()))
                .setGone(R.id.view_special, item.getMarketing_Type() == 6);
    }
}
