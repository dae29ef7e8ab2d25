/*
 * Carries the five string parts of a pushed notification message, set together through the
 * constructor and afterwards readable or replaceable one at a time.
 */
package com.example.nyapp.classes;

//极光推送推送消息的消息内容
public class JPushNotificationBean {

    //标题
    private String nyTitle;

    //通知
    private String nyMsg;

    //类型
    private String nyType;

    //自定义内容
    private String nyContent;

    //要跳转的h5页面的标题
    private String nyWebTitle;

    /**
     * This is the only constructor, so every instance needs all five values at once. All five are
     * strings taken by position, so passing them in the wrong order still compiles. A null is
     * stored as given.
     */
    public JPushNotificationBean(String nyTitle, String nyMsg, String nyType, String nyContent, String nyWebTitle) {
        this.nyTitle = nyTitle;
        this.nyMsg = nyMsg;
        this.nyType = nyType;
        this.nyContent = nyContent;
        this.nyWebTitle = nyWebTitle;
    }

    public String getNyTitle() {
        return nyTitle;
    }

    public void setNyTitle(String nyTitle) {
        this.nyTitle = nyTitle;
    }

    public String getNyMsg() {
        return nyMsg;
    }

    public void setNyMsg(String nyMsg) {
        this.nyMsg = nyMsg;
    }

    public String getNyType() {
        return nyType;
    }

    public void setNyType(String nyType) {
        this.nyType = nyType;
    }

    public String getNyContent() {
        return nyContent;
    }

    public void setNyContent(String nyContent) {
        this.nyContent = nyContent;
    }

    public String getNyWebTitle() {
        return nyWebTitle;
    }

    public void setNyWebTitle(String nyWebTitle) {
        this.nyWebTitle = nyWebTitle;
    }
}
