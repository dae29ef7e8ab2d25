/*
 * Holds the parsed prize-history reply. It carries a success flag, a message and a Data object
 * whose list holds the winning records. Each record has a prize name and an add date, both kept as
 * plain strings.
 */
package com.example.nyapp.activity.lottery;

import java.util.List;

/**
 * 中奖记录列表
 */
@SuppressWarnings("All")
public class LotteryPrizeListBean {

    /**
     * Primitive, so a reply without this value parses as false, and the presenter treats it as a
     * failure.
     */
    private boolean Result;
    private String Message;
    private DataBean Data;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean result) {
        Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {


        /**
         * Stays null if the reply has no such list. The activity calls size() on it for load-more
         * pages and stores it directly on refresh.
         */
        private List<LotteryWinningListBean> LotteryWinningList;

        public List<LotteryWinningListBean> getLotteryWinningList() {
            return LotteryWinningList;
        }

        public void setLotteryWinningList(List<LotteryWinningListBean> lotteryWinningList) {
            LotteryWinningList = lotteryWinningList;
        }

        public static class LotteryWinningListBean {

            private String Add_Date;
            private String Prizes_Name;

            public String getAdd_Date() {
                return Add_Date;
            }

            public void setAdd_Date(String add_Date) {
                Add_Date = add_Date;
            }

            public String getPrizes_Name() {
                return Prizes_Name;
            }

            public void setPrizes_Name(String prizes_Name) {
                Prizes_Name = prizes_Name;
            }
        }
    }
}
