/*
 * Flash-sale sessions sent by the server. Each entry has a session type, a start time, an ended
 * flag, a seconds count and, in Vpb, the product shown for that session. The fields have no
 * setters, so they are read through getters only.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 秒杀场次：Type 1 主场次，2 其他场次；Existence 1 已结束；Seconds 距开始/结束的秒数
 */
public class CountdownBean {
    private boolean Result;
    private List<DataBean> Data;

    public boolean isResult() {
        return Result;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private int Type;
        private int ProId;
        private String BeginTime;
        private int Existence;
        /**
         * Seconds is a long, so counts beyond the int range still fit.
         */
        private long Seconds;
        /**
         * Vpb is null when the entry has no Vpb object, because nothing in this class gives it a
         * default.
         */
        private VpbBean Vpb;

        public int getType() {
            return Type;
        }

        public int getProId() {
            return ProId;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public int getExistence() {
            return Existence;
        }

        public long getSeconds() {
            return Seconds;
        }

        public VpbBean getVpb() {
            return Vpb;
        }

        public static class VpbBean {
            private int Marketing_Type;
            private String Pic_Url;
            private String Pro_Name;
            private String Spec;
            /**
             * Price is a String here, not a double as in HomePageBean, so this class does no
             * numeric handling of it.
             */
            private String Price;

            public int getMarketing_Type() {
                return Marketing_Type;
            }

            public String getPic_Url() {
                return Pic_Url;
            }

            public String getPro_Name() {
                return Pro_Name;
            }

            public String getSpec() {
                return Spec;
            }

            public String getPrice() {
                return Price;
            }
        }
    }
}
