/*
 * Wraps a list of HomeProductBean entries with a boolean result flag and a message string, each
 * held as given with a plain getter and setter and nothing checked.
 */
package com.example.nyapp.classes;

import java.util.List;

public class HomeProductDataBean {

    private boolean Result;
    private String Message;
    private List<HomeProductBean> Data;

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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean;
     * it is null until setData runs.
     */
    public List<HomeProductBean> getData() {
        return Data;
    }

    public void setData(List<HomeProductBean> Data) {
        this.Data = Data;
    }
}
