/*
 * Binds product list rows with an image, a title led by a rounded badge for the product type, a
 * price, spec, deal count and manufacturer name. When the price is 0, the price slot shows the
 * item's Show_Price text and the tv_review_spec view is hidden. Otherwise the price itself is
 * printed and tv_review_spec is shown.
 */
package com.example.nyapp.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.ProductListItemBean;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.ProTypeBgUtils;
import com.example.nyapp.util.img.MyGlideUtils;
import com.example.nyapp.view.RoundBackgroundColorSpan;

import java.util.List;

/**
 * 功能：商品列表的Adapter
 */

public class ProductListAdapter extends BaseQuickAdapter<ProductListItemBean,BaseViewHolder>{
    private Activity mContext;
    public ProductListAdapter(List<ProductListItemBean> data, Activity context) {
        super(R.layout.rcy_product_list_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListItemBean item) {
        // A price of exactly 0 switches the text source to getShow_Price; any other price goes
        // through String.valueOf.
        String reviewStr = item.getPrice() == 0 ? item.getShow_Price() : String.valueOf(item.getPrice());
        MyGlideUtils.loadImage(mContext,item.getPic_Url(), helper.getView(R.id.iv_Preview));
        helper.setText(R.id.tv_Title, getStyle(item))
                .setText(R.id.tv_Review, reviewStr)
                .setText(R.id.tv_specification, item.getSpec())
                .setText(R.id.tv_deal, String.valueOf(item.getDeal()))
                .setText(R.id.tv_qiye, item.getManuf_Name())
                .setGone(R.id.tv_review_spec, item.getPrice() != 0)
                .setGone(R.id.view_special,item.getMarketing_Type() == 6);
    }

    /**
     * Joins the type, a space, then the name in brackets, content, common name and dosage form
     * through MyTextUtils.getString. It then paints only the leading type characters with a
     * RoundBackgroundColorSpan, whose background ProTypeBgUtils picks for that type. For a type
     * two characters long, the span covers characters 0 to 2 and leaves the space and name plain.
     * This assumes the joined string begins with the type text exactly as given.
     */
    private SpannableStringBuilder getStyle(ProductListItemBean item) {
        String type = item.getType();
        String str = MyTextUtils.getString(type," ","[",item.getPro_Name(),"]",item.getTotal_Content(),item.getCommon_Name(),item.getDosageform());
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        ssb.setSpan(new RoundBackgroundColorSpan(mContext,ProTypeBgUtils.getTypeRes(type),type),0,type.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }
}
