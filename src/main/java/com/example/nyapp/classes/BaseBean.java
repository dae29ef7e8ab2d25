/*
 * Generic response with a result flag, a message, string data and a login flag.
 * FindPassword3Activity, for example, checks isResult and shows getMessage on failure.
 */
package com.example.nyapp.classes;

/**
 * 通用返回：{"Result":true,"Message":"","Data":"","IsLogin":true}
 */
public class BaseBean {
    private boolean Result;
    private String Message;
    private String Data;
    private boolean IsLogin;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public String getData() {
        return Data;
    }

    public boolean isIsLogin() {
        return IsLogin;
    }
}
