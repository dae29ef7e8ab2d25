/*
 * Response holding one level of regions: a result flag and a list of entries, each with an id and
 * a display name.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 下一级地区列表
 */
public class AddressBean {
    private boolean Result;
    private List<DataBean> Data;

    public boolean isResult() {
        return Result;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
