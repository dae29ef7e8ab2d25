/*
 * Binds each product of an order being submitted into a row that shows its image, composed name,
 * unit price, spec, quantity and amount to pay. A row is dimmed and gets a stock-out badge when
 * its product id appears in the list given to setStockOutProList. That list is read on every bind,
 * so it has to be set before rows are bound.
 */
package com.example.nyapp.adapter;

import android.app.Activity;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.ShoppingCartBean;
import com.example.nyapp.util.DoubleUtils;
import com.example.nyapp.util.img.MyGlideUtils;

import java.util.List;

public class OrderProductAdapter extends BaseQuickAdapter<ShoppingCartBean.DataBean.ProductBean, BaseViewHolder> {
    /**
     * Activity passed to MyGlideUtils when each row loads its product image.
     */
    private Activity mContext;
    private List<Integer> mStockOutProList;

    public OrderProductAdapter(List<ShoppingCartBean.DataBean.ProductBean> data, Activity context) {
        super(R.layout.rcy_submit_order_product_item, data);
        mContext = context;
    }

    /**
     * Only stores the list and triggers no refresh, so rows already on screen change only when
     * they are next rebound.
     */
    public void setStockOutProList(List<Integer> stockOutProList) {
        mStockOutProList = stockOutProList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.DataBean.ProductBean item) {
        MyGlideUtils.loadImage(mContext, item.getPic_Url(), helper.getView(R.id.iv_product));
        boolean isOutStock = false;
        // Scans the whole list for each row and marks the row out of stock if any listed id equals
        // this product's id.
        for (Integer item1 : mStockOutProList) {
            if (item.getPro_Id() == item1) {
                isOutStock = true;
            }
        }
        // The amount to pay is price times count minus the free price, e.g. 12.5 × 3 − 2 = 35.5,
        // formatted by DoubleUtils.format2decimals after a ¥ sign. Out-of-stock rows use #666666
        // for the name, price, pay title and amount; spec and count use #666666 on every row.
        // view_special is shown only for marketing type 6.
        helper
                .setText(R.id.tv_name, "[" + item.getPro_Name() + "]" + item.getTotal_Content()+item.getCommon_Name()+item.getDosageform())
                .setText(R.id.tv_price, "¥" + DoubleUtils.format2decimals(item.getPrice()))
                .setText(R.id.tv_spec, item.getSpec())
                .setText(R.id.tv_count, "x" + String.valueOf(item.getCount()))
                .setText(R.id.tv_payMoney, "¥" + DoubleUtils.format2decimals(item.getPrice() * item.getCount() - item.getFree_Price()))
                .setGone(R.id.iv_stockOut, isOutStock)
                .setGone(R.id.view_special,item.getMarketing_Type() == 6)
                .setTextColor(R.id.tv_name, Color.parseColor(isOutStock ? "#666666" : "#131313"))
                .setTextColor(R.id.tv_price, Color.parseColor(isOutStock ? "#666666" : "#131313"))
                .setTextColor(R.id.tv_spec, Color.parseColor("#666666"))
                .setTextColor(R.id.tv_count, Color.parseColor("#666666"))
                .setTextColor(R.id.tv_payTitle, Color.parseColor(isOutStock ? "#666666" : "#131313"))
                .setTextColor(R.id.tv_payMoney, Color.parseColor(isOutStock ? "#666666" : "#ea5213"));

    }
}
