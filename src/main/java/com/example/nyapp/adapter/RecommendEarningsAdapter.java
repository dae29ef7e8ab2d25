/*
 * Fills each rcy_recommend_earnings row with the same fixed texts for invitee, type, expected and
 * real earnings, order number and time, whatever the bound BaseBean holds. It also colours the
 * type and real-earnings texts #45a052 on every row. The number of rows follows the size of the
 * list given to the constructor.
 */
package com.example.nyapp.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;
import com.example.nyapp.classes.BaseBean;

import java.util.List;

public class RecommendEarningsAdapter extends BaseQuickAdapter<BaseBean,BaseViewHolder> {

    public RecommendEarningsAdapter(@Nullable List<BaseBean> data) {
        super(R.layout.rcy_recommend_earnings, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseBean item) {
        helper.setText(R.id.tv_invitee,"12345678909")
                .setText(R.id.tv_type,"订单退货")
                .setText(R.id.tv_expectedEarnings,"¥0.00")
                .setText(R.id.tv_realEarnings,"¥-0.00")
                .setText(R.id.tv_orderNo,"S123212323322333")
                .setText(R.id.tv_time,"2017/3/21")
        .setTextColor(R.id.tv_type,Color.parseColor("#45a052"))
        .setTextColor(R.id.tv_realEarnings,Color.parseColor("#45a052"));
    }
}
