/*
 * One My-page menu entry, built in the constructor from a type code, an int icon id and a title.
 */
package com.example.nyapp.classes;

/**
 * 我的页面的菜单项
 */
public class NyItemBean {
    private int type;
    private int icon;
    private String title;

    public NyItemBean(int type, int icon, String title) {
        this.type = type;
        this.icon = icon;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
