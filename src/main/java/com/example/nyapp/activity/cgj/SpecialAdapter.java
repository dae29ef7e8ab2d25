/*
 * Fills each exclusive-product grid cell with the product picture, an optional activity icon
 * shared by all cells, a name line, the spec, the price and a struck-through original price. The
 * hosting activity sets the icon through setPicUrl before supplying new data, so binding sees the
 * current URL.
 */
package com.example.nyapp.activity.cgj;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.CGJBean;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

/**
 * 功能：独家产品展示适配器
 *
 */
public class SpecialAdapter extends BaseQuickAdapter<CGJBean.DataBean.FirstBean, BaseViewHolder> {
    private Activity mContext;
    /**
     * A null or empty value means no icon load is made for any cell.
     */
    private String mActIcon;

    public SpecialAdapter(@NonNull List<CGJBean.DataBean.FirstBean> data,Activity context) {
        super(R.layout.rcy_cgj_special_item,data);
        this.mContext = context;
    }

    public void setPicUrl(String actIcon){
        this.mActIcon = actIcon;
    }

    @Override
    protected void convert(BaseViewHolder helper, CGJBean.DataBean.FirstBean item) {
        if (item != null){
            MyGlideUtils.loadImage(mContext,item.getPic_Url(), helper.getView(R.id.iv_proPic));
            if (!TextUtils.isEmpty(mActIcon)){
                MyGlideUtils.loadImage(mContext,mActIcon, helper.getView(R.id.iv_stockUp));
            }
            TextView proOldPrice = helper.getView(R.id.tv_proOldPrice);
            // Both flags are passed because setFlags overwrites the paint's existing flags,
            // including anti-aliasing.
            proOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG );

            // Only the segment after the first slash becomes the unit. With spec "10g/袋" and
            // original price "20", the cell reads "原价：20元/袋"; a spec without a slash leaves just
            // "原价：20".
            String[] str = item.getSpec().split("/");
            String unit = "";
            if (str.length > 1){
                unit = "元/"+str[1];
            }else {
                unit = "";
            }
            // Unlike the hot-sale cell, the original price here carries a "原价：" label before the
            // amount.
            helper.setText(R.id.tv_proName,"["+item.getPro_Name()+"]"+item.getTotal_Content()
                    +item.getCommon_Name()+item.getDosageform())
                    .setText(R.id.tv_proSpec,item.getSpec())
                    .setText(R.id.tv_proPrice,item.getPrice())
                    .setText(R.id.tv_proOldPrice,"原价："+item.getOriginal_Price()+unit);
        }

    }
}
