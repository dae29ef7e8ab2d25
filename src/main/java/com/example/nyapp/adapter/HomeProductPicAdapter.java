/*
 * Renders one product card in the home picture grid: its name, spec, price, price unit, image and
 * a marker view shown only for special offers.
 */
package com.example.nyapp.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.HomePageBean;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

public class HomeProductPicAdapter extends BaseQuickAdapter<HomePageBean, BaseViewHolder> {

    private Activity mContext;

    public HomeProductPicAdapter(List<HomePageBean> data, Activity context) {
        super(R.layout.rcy_home_products_pic_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageBean item) {
        if (item != null) {
            // A zero price falls back to H_Price. For example, Price 0 with H_Price 12.5 shows
            // format2decimals(12.5), while any non-zero Price is shown as it is.
            double mPrice = item.getPrice() == 0 ? item.getH_Price() : item.getPrice();
            holder.setText(R.id.tv_shopping_name, item.getPro_Name())
                    .setText(R.id.tv_shopping_spec, item.getPro_Spec())
                    .setText(R.id.tv_shopping_price, DoubleUtils.format2decimals(mPrice))
                    .setText(R.id.tv_unit, item.getPriceCompany())
                    .setGone(R.id.view_special, item.getMarketing_Type() == 6);
            ImageView imageView = holder.getView(R.id.iv_shopping_pic);
            MyGlideUtils.loadImage(mContext, item.getPro_img(), imageView);
        }
    }
}
