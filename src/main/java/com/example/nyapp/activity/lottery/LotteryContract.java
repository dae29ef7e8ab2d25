/*
 * Declares the lottery screens' contract. The presenter loads activity info, recent winners, a
 * draw result and the user's prize list. The two views receive these results as beans. The main
 * view also builds request parameters by key, and the prize list view is told separately when
 * loading fails.
 */
package com.example.nyapp.activity.lottery;

import com.example.nyapp.base.BaseView;

import java.util.Map;

/**
 * 抽奖约束类
 */
public interface LotteryContract {

    /**
     * 抽奖页
     */
    interface View extends BaseView {
        Map<String, String> getLuckyUserParams(String key);

        void setLotteryInfoData(LotteryInfoBean bean);

        void setLotteryLuckyUserData(LotteryLuckyUserBean bean);

        void setLotteryLuckyDrawData(LuckyDrawBean bean);
    }

    /**
     * 中奖记录
     */
    interface ListView extends BaseView {
        void setLotteryPrizesData(LotteryPrizeListBean bean);

        void setLotteryPrizesErrData();
    }

    interface Presenter {
        void getLotteryInfoData();

        void getLotteryLuckyUserData();

        void getLotteryLuckyDrawData();

        void getLotteryPrizesListData();
    }
}
