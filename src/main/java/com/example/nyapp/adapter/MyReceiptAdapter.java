/*
 * Binds orders that can be invoiced: order number, a state label in a colour sent with the item,
 * amount, invoice and receive dates, and a check box.
 */
package com.example.nyapp.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.MyReceiptBean;
import com.example.nyapp.util.DoubleUtils;

import java.util.List;

/**
 * 功能：可开发票的订单，可开票的订单才显示勾选框
 */
public class MyReceiptAdapter extends BaseQuickAdapter<MyReceiptBean.DataBean, BaseViewHolder> {

    public MyReceiptAdapter(List<MyReceiptBean.DataBean> data) {
        super(R.layout.rcy_my_receipt_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReceiptBean.DataBean item) {
        String colour = item.getIosColour();
        // A null or empty IosColour falls back to #ff660c. Any other value goes to
        // Color.parseColor, which throws on text it cannot parse. The check box is shown only when
        // isClickButton is true and its tick follows isClick. Taps on it go to the adapter's child
        // click listener, so whoever handles that click must change the state.
        helper.setText(R.id.tv_orderNo, item.getOrder_No())
                .setText(R.id.tv_orderState, item.getOrderState())
                .setTextColor(R.id.tv_orderState, TextUtils.isEmpty(colour) ? Color.parseColor("#ff660c") : Color.parseColor(colour))
                .setText(R.id.tv_money, "¥" + DoubleUtils.format2decimals(item.getRealPayment()))
                .setText(R.id.tv_invoiceDate, item.getInvoice_Date())
                .setText(R.id.tv_receiveDate, item.getReceive_Date())
                .setGone(R.id.cbCheck, item.isClickButton())
                .setChecked(R.id.cbCheck, item.isClick())
                .addOnClickListener(R.id.cbCheck);
    }
}
