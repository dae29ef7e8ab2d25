/*
 * One page of product results: a success flag, a message and ProductListItemBean items, which is
 * null when Data is absent.
 */
package com.example.nyapp.classes;

import java.util.List;

/**
 * 商品列表的一页
 */
public class ProductListBean {
    private boolean Result;
    private String Message;
    private List<ProductListItemBean> Data;

    public boolean isResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public List<ProductListItemBean> getData() {
        return Data;
    }
}
