/*
 * Response holder: Result and Message describe the call, and Data carries a summary text plus the
 * record rows. The row type is borrowed from BalanceDetailBean, so both screens share one item
 * shape.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 用户的记录列表（积分、收益、提现）：汇总文字和明细
 */
public class RecordListBean {
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Summary;
        private List<BalanceDetailBean.DataBean.MyUserMoneyListBean> List;

        public String getSummary() {
            return Summary;
        }

        public List<BalanceDetailBean.DataBean.MyUserMoneyListBean> getList() {
            return List;
        }
    }
}
