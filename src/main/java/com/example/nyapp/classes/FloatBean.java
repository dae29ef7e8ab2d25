/*
 * The reply for the home floating image: a success flag, a show flag and the image address.
 */
package com.example.nyapp.classes;

/**
 * 首页悬浮图：是否显示和图片地址
 */
public class FloatBean {
    private boolean Result;
    private boolean Is_Show;
    private String Url;

    public boolean isResult() {
        return Result;
    }

    public boolean isIs_Show() {
        return Is_Show;
    }

    public String getUrl() {
        return Url;
    }
}
