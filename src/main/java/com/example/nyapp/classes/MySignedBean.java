/*
 * The reply for the share-expert page. DataBean holds the signing status, a QR code address and a
 * nested totals model. The totals model carries invite counts, amounts, an invite code and an end
 * date. Every value in it is a String, counts and money included, so this class does no numeric
 * parsing.
 */
package com.example.nyapp.classes;

/**
 * 分享达人：签约状态、二维码和邀请统计
 */
public class MySignedBean {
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
        /** 1、2 已签约 */
        private String Is_SignInviter;
        /**
         * QRCode_Url here and QRcodeImg_Url in the totals model are separate keys, read
         * independently.
         */
        private String QRCode_Url;
        /**
         * The totals model is null when the reply has no V_SignInviterTotalModel object, so check
         * it before reading its fields.
         */
        private VSignInviterTotalModelBean V_SignInviterTotalModel;

        public String getIs_SignInviter() {
            return Is_SignInviter;
        }

        public String getQRCode_Url() {
            return QRCode_Url;
        }

        public VSignInviterTotalModelBean getV_SignInviterTotalModel() {
            return V_SignInviterTotalModel;
        }

        public static class VSignInviterTotalModelBean {
            private String QRcodeImg_Url;
            private String End_Date;
            private String Total_Price;
            private String InvitedInfoTotal;
            /**
             * InvitedInfoTotal and InvitedInfoCount are text, so turn them into numbers before
             * doing any arithmetic with them.
             */
            private String InvitedInfoCount;
            private String ReSignInviter;
            private String Paid_Money;
            private String Invite_Code;

            public String getQRcodeImg_Url() {
                return QRcodeImg_Url;
            }

            public String getEnd_Date() {
                return End_Date;
            }

            public String getTotal_Price() {
                return Total_Price;
            }

            public String getInvitedInfoTotal() {
                return InvitedInfoTotal;
            }

            public String getInvitedInfoCount() {
                return InvitedInfoCount;
            }

            public String getReSignInviter() {
                return ReSignInviter;
            }

            public String getPaid_Money() {
                return Paid_Money;
            }

            public String getInvite_Code() {
                return Invite_Code;
            }
        }
    }
}
