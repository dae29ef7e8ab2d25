/*
 * Shows the user's prize records as a list. For each LotteryWinningListBean item,
 * BaseQuickAdapter's convert callback fills one rcy_lottery_prize_item row with the prize name and
 * the date the record was added.
 */
package com.example.nyapp.activity.lottery;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.nyapp.R;

import java.util.List;

/**
 * 功能：我的中奖记录
 */
public class LotteryPrizeListAdapter extends BaseQuickAdapter<LotteryPrizeListBean.DataBean.LotteryWinningListBean, BaseViewHolder> {

    public LotteryPrizeListAdapter(List<LotteryPrizeListBean.DataBean.LotteryWinningListBean> data) {
        super(R.layout.rcy_lottery_prize_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryPrizeListBean.DataBean.LotteryWinningListBean item) {
        helper.setText(R.id.tv_prizeName, item.getPrizes_Name())
                .setText(R.id.tv_prizeDate, item.getAdd_Date());
    }
}
