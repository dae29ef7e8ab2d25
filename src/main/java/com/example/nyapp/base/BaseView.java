/*
 * Contract an MVP view offers its presenter: show or hide a progress dialog, and supply the
 * request parameters for a given request key.
 */
package com.example.nyapp.base;

import java.util.Map;

/**
 * MVP 中的 View：加载框和请求参数
 */
public interface BaseView {

    void showProgressDialog();

    void dismissProgressDialog();

    /**
     * 按请求类型返回请求参数
     */
    Map<String, String> getParams(String key);
}
