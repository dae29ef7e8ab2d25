/*
 * Shows the signed-in user's coupons in a RecyclerView. initView sets up the list with an
 * empty-state view, then immediately requests the coupons using the login key and device id. A
 * loading dialog covers the request and is dismissed on both error and response before the reply
 * is handled.
 */
package com.example.nyapp.activity.user;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.adapter.PayCouponAdapter;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.PayCouponBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 我的代金券
 */
public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.rcy_coupon)
    RecyclerView mRcyCoupon;
    private PayCouponAdapter mAdapter;

    @Override
    public int initLayout() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initView() {
        mRcyCoupon.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PayCouponAdapter(new ArrayList<>());
        mRcyCoupon.setAdapter(mAdapter);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, null));
        Map<String, String> map = new TreeMap<>();
        // The login key sent is the stored user name from LoginUtil.
        map.put("loginKey", LoginUtil.getUserName());
        map.put("deviceId", MyApplication.sUdid);
        showLoadingDialog();
        MyOkHttpUtils.getData(UrlContact.getMyCouponUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                // On network failure the list stays as it was and only the generic error toast
                // appears.
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                PayCouponBean bean = GsonUtils.getInstance().fromJson(response, PayCouponBean.class);
                // A successful reply replaces the whole list; a failed one keeps the current list
                // and shows the server's message; an unparseable (null) reply shows nothing at
                // all.
                if (bean != null && bean.isResult()) {
                    mAdapter.setNewData(bean.getData());
                } else if (bean != null) {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        finish();
    }
}
