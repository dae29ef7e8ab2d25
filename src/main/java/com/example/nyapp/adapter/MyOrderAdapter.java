/*
 * Binds one order row with order number, state name, products, date and amount.
 */
package com.example.nyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.MyOrderBean;
import com.example.nyapp.util.DoubleUtils;

import java.util.List;

/**
 * 功能：我的订单，待付款的订单显示去支付
 */
public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.DataBean, BaseViewHolder> {

    public MyOrderAdapter(List<MyOrderBean.DataBean> data) {
        super(R.layout.rcy_my_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean item) {
        // Add_Date has its T separator replaced by a space. The amount uses DoubleUtils for total
        // plus freight minus free price, so 100 + 8 - 10 shows ¥98.00. The pay button is visible
        // only when state is 2.
        helper.setText(R.id.tv_orderNo, "订单号：" + item.getOrder_No())
                .setText(R.id.tv_orderState, item.getStateName())
                .setText(R.id.tv_products, item.getProducts())
                .setText(R.id.tv_orderDate, item.getAdd_Date().replace("T", " "))
                // 订单金额与支付页相同：商品金额 + 运费 - 赠品
                .setText(R.id.tv_orderMoney, "¥" + DoubleUtils.format2decimals(
                        DoubleUtils.sub(DoubleUtils.add(item.getTotal_Price(), item.getFreight()), item.getFree_Price())))
                .setGone(R.id.tv_toPay, item.getState() == 2);
    }
}
