/*
 * Response wrapper: a success flag, a message and the user as a User object in Data.
 */
package com.example.nyapp.classes;

/**
 * 用户信息
 */
public class UserInfoBean {
    private boolean Result;
    private String Message;
    private User Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public User getData() {
        return Data;
    }
}
