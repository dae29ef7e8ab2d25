/*
 * Wraps a list of DataBean records, each holding three strings (a name, a binding date and a
 * first-order-completion value), together with login and result flags, a message, a Sign string
 * and an IsSeckillPro string. The outer flags default to false and the list to null, so iterating
 * Data without a null test fails when it was never set.
 */
package com.example.nyapp.classes;

import java.util.List;

public class MyInviterBean {

    private boolean IsLogin;
    private boolean Result;
    private String Message;
    private String Sign;
    private String IsSeckillPro;
    private List<DataBean> Data;

    public boolean isIsLogin() {
        return IsLogin;
    }

    public void setIsLogin(boolean IsLogin) {
        this.IsLogin = IsLogin;
    }

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }

    public String getIsSeckillPro() {
        return IsSeckillPro;
    }

    public void setIsSeckillPro(String IsSeckillPro) {
        this.IsSeckillPro = IsSeckillPro;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so records exist without an outer MyInviterBean and can be built on their
     * own.
     */
    public static class DataBean {

        private String Invited_Name;
        /**
         * The date and the completion value are kept as raw strings with no parsing or formatting
         * here, so their format is whatever was stored.
         */
        private String Binding_Date;
        private String FirstOrderCompletion;

        public String getInvited_Name() {
            return Invited_Name;
        }

        public void setInvited_Name(String Invited_Name) {
            this.Invited_Name = Invited_Name;
        }

        public String getBinding_Date() {
            return Binding_Date;
        }

        public void setBinding_Date(String Binding_Date) {
            this.Binding_Date = Binding_Date;
        }

        public String getFirstOrderCompletion() {
            return FirstOrderCompletion;
        }

        public void setFirstOrderCompletion(String FirstOrderCompletion) {
            this.FirstOrderCompletion = FirstOrderCompletion;
        }
    }
}
