/*
 * The reply for the My page: a success flag, a message and a DataBean that sums up the user. That
 * includes sign-in state, money amounts, pending order counts and feature switches. Several flags
 * are strings rather than booleans, so their meaning rests on text values that this class does not
 * check.
 */
package com.example.nyapp.classes;

/**
 * 我的页面：用户概况
 */
public class MyNYBean {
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
        /** 功能开关，如 SignInviter,Invited,GenerEarn,CanSetPayPwd */
        private String AppIconSwitch;
        private String BtnText;
        /** 0 今天已签到，1 未签到 */
        private int FlagSign;
        private String HeadImage;
        private String Identity;
        /**
         * Is_InvitedInfo and Is_SignInviter are text. MySignedBean's field of the same name is
         * noted as signed for the values 1 and 2.
         */
        private String Is_InvitedInfo;
        private String Is_SignInviter;
        private String Mobile;
        /**
         * Money and RemainMoney are doubles. A missing key gives 0.0, the same as a zero balance.
         */
        private double Money;
        private String PermitType;
        private String PurchasState;
        private double RemainMoney;
        /**
         * ToConfirmTotal and ToPayTotal are 0 both when nothing is pending and when the key is
         * absent.
         */
        private int ToConfirmTotal;
        private int ToPayTotal;
        private int UserMoneyChangeCount;

        public String getAppIconSwitch() {
            return AppIconSwitch;
        }

        public String getBtnText() {
            return BtnText;
        }

        public int getFlagSign() {
            return FlagSign;
        }

        public String getHeadImage() {
            return HeadImage;
        }

        public String getIdentity() {
            return Identity;
        }

        public String getIs_InvitedInfo() {
            return Is_InvitedInfo;
        }

        public String getIs_SignInviter() {
            return Is_SignInviter;
        }

        public String getMobile() {
            return Mobile;
        }

        public double getMoney() {
            return Money;
        }

        public String getPermitType() {
            return PermitType;
        }

        public String getPurchasState() {
            return PurchasState;
        }

        public double getRemainMoney() {
            return RemainMoney;
        }

        public int getToConfirmTotal() {
            return ToConfirmTotal;
        }

        public int getToPayTotal() {
            return ToPayTotal;
        }

        public int getUserMoneyChangeCount() {
            return UserMoneyChangeCount;
        }
    }
}
