/*
 * One presenter class serves three page kinds. Each constructor stores the given view in two
 * places: as a BaseView, used for the progress dialog, and in its own typed field, which decides
 * where loaded data goes. getCGJData sends the login key, device id and a type code. It then
 * passes the parsed data to whichever typed view was set, or null on an error or a failed result.
 * getCountdownBeanData delivers its items to the activity view field.
 */
package com.example.nyapp.activity.cgj;

import com.example.nyapp.application.MyApplication;
import com.example.nyapp.base.BaseView;
import com.example.nyapp.classes.CGJBean;
import com.example.nyapp.classes.CountdownBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 活动页、热卖、特价共用的 Presenter，请求参数由这里生成
 */
public class CGJPresenter implements CGJContract.Presenter {
    /**
     * Every constructor sets this field, so the dialog calls below make no null check.
     */
    private BaseView mView;
    private CGJContract.CGJView mCGJView;
    private CGJContract.HotSaleView mHotSaleView;
    private CGJContract.SpecialView mSpecialView;

    CGJPresenter(CGJContract.CGJView view) {
        mView = mCGJView = view;
    }

    CGJPresenter(CGJContract.HotSaleView view) {
        mView = mHotSaleView = view;
    }

    CGJPresenter(CGJContract.SpecialView view) {
        mView = mSpecialView = view;
    }

    private Map<String, String> getParams() {
        Map<String, String> map = new TreeMap<>();
        map.put("loginKey", LoginUtil.getUserName());
        map.put("deviceId", MyApplication.sUdid);
        return map;
    }

    /**
     * Checks the typed fields in order. Exactly one is non-null, the one set by the constructor
     * used, so the final branch means a special-price view.
     */
    private void setCGJData(CGJBean.DataBean data) {
        if (mCGJView != null) {
            mCGJView.setCGJData(data);
        } else if (mHotSaleView != null) {
            mHotSaleView.setCGJData(data);
        } else {
            mSpecialView.setCGJData(data);
        }
    }

    /**
     * @param type 1 活动页，2 热卖，3 特价
     */
    @Override
    public void getCGJData(int type) {
        mView.showProgressDialog();
        Map<String, String> params = getParams();
        // For example, type 2 adds type=2 next to the loginKey and deviceId entries.
        params.put("type", String.valueOf(type));
        MyOkHttpUtils.getData(UrlContact.getCGJUrl(), params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.dismissProgressDialog();
                MyToastUtil.showErrorMessage();
                // Null tells whichever view is set that the request failed.
                setCGJData(null);
            }

            @Override
            public void onResponse(String response, int id) {
                mView.dismissProgressDialog();
                CGJBean bean = GsonUtils.getInstance().fromJson(response, CGJBean.class);
                // A bean with result false gives null, the same as a parse failure.
                setCGJData(bean != null && bean.isResult() ? bean.getData() : null);
            }
        });
    }

    @Override
    public void getCountdownBeanData() {
        // No dialog is shown for this request, and a failed request changes nothing on screen.
        MyOkHttpUtils.getData(UrlContact.getCountdownUrl(), getParams()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                CountdownBean bean = GsonUtils.getInstance().fromJson(response, CountdownBean.class);
                if (bean != null && bean.isResult()) {
                    mCGJView.setCountdownBeanData(bean.getData());
                }
            }
        });
    }
}
