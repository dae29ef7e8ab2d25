/*
 * Holds one page of balance changes: a result flag, a message, and Data with Total plus this
 * page's records. Each record keeps its date, change type and change value as strings, so any
 * arithmetic needs parsing first. Message has no getter in this class.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 余额变动明细的一页，Total 为变动总条数
 */
public class BalanceDetailBean {
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private int Total;
        private List<MyUserMoneyListBean> MyUserMoneyList;

        public int getTotal() {
            return Total;
        }

        public List<MyUserMoneyListBean> getMyUserMoneyList() {
            return MyUserMoneyList;
        }

        /**
         * One balance change. All three fields are plain strings and are displayed as sent.
         */
        public static class MyUserMoneyListBean {
            /** 如 2019-01-02T10:11:12 */
            private String Add_date;
            private String Change_Type;
            private String Change_Value;

            public String getAdd_date() {
                return Add_date;
            }

            public String getChange_Type() {
                return Change_Type;
            }

            public String getChange_Value() {
                return Change_Value;
            }
        }
    }
}
