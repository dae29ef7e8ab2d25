/*
 * Holds the reply to a draw request: a success flag, a message, and a Data object with the prize
 * name and an error code.
 */
package com.example.nyapp.activity.lottery;

/**
 * 点击抽奖
 */
@SuppressWarnings("SpellCheckingInspection")
public class LuckyDrawBean {

    private DataBean Data;
    /**
     * Defaults to false when absent, which makes the presenter drop the reply.
     */
    private boolean Result;
    private String Message;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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

    public static class DataBean {


        private String ProName;
        /**
         * A boxed Integer, so a reply without an error code leaves it null rather than 0.
         */
        private Integer errcode;

        public String getProName() {
            return ProName;
        }

        public void setProName(String ProName) {
            this.ProName = ProName;
        }

        public Integer getErrcode() {
            return errcode;
        }

        public void setErrcode(Integer errcode) {
            this.errcode = errcode;
        }
    }
}
