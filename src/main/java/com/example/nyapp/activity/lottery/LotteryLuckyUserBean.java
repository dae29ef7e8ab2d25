/*
 * Holds the recent-winners response: a Result flag and a list of entries, each pairing a user name
 * with the prize that user won. The class offers getters only.
 */
package com.example.nyapp.activity.lottery;

import java.util.List;

/**
 * 最近的中奖名单
 */
public class LotteryLuckyUserBean {
    private boolean Result;
    private List<DataBean> Data;

    public boolean isResult() {
        return Result;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String User_Name;
        private String Prizes_Name;

        public String getUser_Name() {
            return User_Name;
        }

        public String getPrizes_Name() {
            return Prizes_Name;
        }
    }
}
