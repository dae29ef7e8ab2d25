/*
 * The address list reply: a success flag, a message and a list of UserAddressBean, which is null
 * when the reply has no Data.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 用户的收货地址列表
 */
public class OrderGetAddressListBean {
    private boolean Result;
    private String Message;
    private List<UserAddressBean> Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public List<UserAddressBean> getData() {
        return Data;
    }
}
