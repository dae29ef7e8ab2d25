/*
 * The value passed on for a home item click. Its type, link and owner are set in the constructor,
 * and there are no setters to change them afterwards.
 */
package com.example.nyapp.classes;

/**
 * 首页点击事件：类型、链接（商品id等）和所属
 */
public class HomeClickBean {
    private int type;
    private String url;
    private String owner;

    public HomeClickBean(int type, String url, String owner) {
        this.type = type;
        this.url = url;
        this.owner = owner;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getOwner() {
        return owner;
    }
}
