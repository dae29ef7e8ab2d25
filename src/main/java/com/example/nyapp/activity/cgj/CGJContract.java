/*
 * Declares what the activity, hot-sale and special-price pages accept from the shared presenter,
 * and the two requests that presenter offers.
 */
package com.example.nyapp.activity.cgj;

import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.CGJBean;
import com.example.nyapp.classes.CountdownBean;

import java.util.List;

/**
 * 活动页约束类
 */
public interface CGJContract {

    /**
     * 活动页
     */
    interface CGJView extends BaseView {
        /**
         * Receives null when the request fails or its result flag is false.
         */
        void setCGJData(CGJBean.DataBean data);

        /**
         * Called only after a successful countdown response.
         */
        void setCountdownBeanData(List<CountdownBean.DataBean> data);
    }

    /**
     * 热卖
     */
    interface HotSaleView extends BaseView {
        void setCGJData(CGJBean.DataBean data);
    }

    /**
     * 特价
     */
    interface SpecialView extends BaseView {
        void setCGJData(CGJBean.DataBean data);
    }

    interface Presenter {
        void getCGJData(int type);

        void getCountdownBeanData();
    }
}
