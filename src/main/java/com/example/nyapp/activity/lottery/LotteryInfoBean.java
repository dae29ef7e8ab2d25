/*
 * Holds the lottery activity response. It carries a Result flag and a Message, plus Data with the
 * activity group id, name, rule text, remaining draw count and the prize list. Each prize carries
 * only a name. The class offers getters only, so every value comes from whatever constructs or
 * fills the object.
 */
package com.example.nyapp.activity.lottery;

import java.util.List;

/**
 * 抽奖活动：活动组、规则、剩余次数和奖品
 */
public class LotteryInfoBean {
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
        private String ActivityGroupId;
        private String Name;
        private String Rule;
        /** 剩余抽奖次数 */
        private int Times;
        private List<PrizesBean> Prizes;

        public String getActivityGroupId() {
            return ActivityGroupId;
        }

        public String getName() {
            return Name;
        }

        public String getRule() {
            return Rule;
        }

        public int getTimes() {
            return Times;
        }

        public List<PrizesBean> getPrizes() {
            return Prizes;
        }

        public static class PrizesBean {
            private String Name;

            public String getName() {
                return Name;
            }
        }
    }
}
