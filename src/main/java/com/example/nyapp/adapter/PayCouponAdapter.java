/*
 * Lists the coupons usable for an order and ticks at most one of them, tracking the choice as a
 * position held by the adapter instead of a flag on each bean.
 */
package com.example.nyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.CouponListBean;
import com.example.nyapp.util.DoubleUtils;

import java.util.List;

/**
 * 功能：订单可用的代金券，选中的一张有标记
 */
public class PayCouponAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {
    /**
     * -1 means no coupon is ticked, which is also the state before selectedItem is first called.
     */
    private int mSelectedPosition = -1;

    public PayCouponAdapter(List<CouponListBean> data) {
        super(R.layout.rcy_pay_coupon_item, data);
    }

    /**
     * @param position 选中的位置，-1 为不选
     */
    public void selectedItem(int position) {
        mSelectedPosition = position;
        // Every row is rebound because the previously ticked row must be cleared as well as the
        // new one ticked.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        // Each row finds its position with mData.indexOf(item), a linear search. If the same
        // object appears twice, only its first position can be ticked.
        helper.setText(R.id.tv_couponMoney, "¥" + DoubleUtils.format2decimals(item.getCoupon_Money()))
                .setText(R.id.tv_couponRule, "满" + DoubleUtils.format2decimals(item.getLow_Money()) + "可用")
                .setText(R.id.tv_couponName, item.getName())
                .setText(R.id.tv_couponDate, item.getEnd_Date())
                .setChecked(R.id.cb_coupon, mData.indexOf(item) == mSelectedPosition);
    }
}
