/*
 * Fills each balance-change row with the date and time of the change, its type and its amount.
 */
package com.example.nyapp.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.BalanceDetailBean;

import java.util.List;

public class BalanceDetailAdapter extends BaseQuickAdapter<BalanceDetailBean.DataBean.MyUserMoneyListBean, BaseViewHolder> {
    public BalanceDetailAdapter(@NonNull List<BalanceDetailBean.DataBean.MyUserMoneyListBean> data) {
        super(R.layout.rcy_balance_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BalanceDetailBean.DataBean.MyUserMoneyListBean item) {
        String addDate = item.getAdd_date();
        // Both parts stay empty when the timestamp is null.
        String date = "";
        String time = "";
        if (addDate != null) {
            // The timestamp is split at "T": the text before it becomes the date and the text
            // after it becomes the time.
            String[] split = addDate.split("T");
            date = split[0];
            time = split[1];
        }
        holder
                .setText(R.id.tv_date, date)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_type, item.getChange_Type())
                .setText(R.id.tv_money, item.getChange_Value());
    }
}
