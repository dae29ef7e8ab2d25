/*
 * Holds a result flag, a message and one nested DataBean that groups a workstation name, two
 * principal strings and a list of HomeProductBean entries. Callers reach the products in two
 * steps, getData then getPbExt, and either step can yield null because nothing here sets a
 * default.
 */
package com.example.nyapp.classes;

import java.util.List;

public class HomeWorkstationBean {

    /**
     * The three top-level fields are set independently, so nothing ties Data being present to
     * Result being true.
     */
    private DataBean Data;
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

        private String WorkStationName;
        private String WorkStationPrinCipal;
        private String WorkStationPrinCipalPhone;
        /**
         * Uses the same element type as HomeProductDataBean's list, so the same product entries
         * can come from either wrapper.
         */
        private List<HomeProductBean> pbExt;

        public String getWorkStationName() {
            return WorkStationName;
        }

        public void setWorkStationName(String WorkStationName) {
            this.WorkStationName = WorkStationName;
        }

        public String getWorkStationPrinCipal() {
            return WorkStationPrinCipal;
        }

        public void setWorkStationPrinCipal(String WorkStationPrinCipal) {
            this.WorkStationPrinCipal = WorkStationPrinCipal;
        }

        public String getWorkStationPrinCipalPhone() {
            return WorkStationPrinCipalPhone;
        }

        public void setWorkStationPrinCipalPhone(String WorkStationPrinCipalPhone) {
            this.WorkStationPrinCipalPhone = WorkStationPrinCipalPhone;
        }

        public List<HomeProductBean> getPbExt() {
            return pbExt;
        }

        public void setPbExt(List<HomeProductBean> pbExt) {
            this.pbExt = pbExt;
        }
    }
}
