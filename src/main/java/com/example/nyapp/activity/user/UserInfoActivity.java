/*
 * Shows the signed-in user's avatar, names, phone and address. A user who is not logged in is sent
 * to LoginActivity, and this screen finishes at once. Otherwise the locally saved user is
 * displayed immediately and then refreshed with the server's copy, both through setUser.
 */
package com.example.nyapp.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.User;
import com.example.nyapp.classes.UserInfoBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.example.nyapp.util.img.MyGlideUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 个人信息：未登录时先去登录
 */
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_userName)
    TextView mTvUserName;
    @BindView(R.id.tv_nickName)
    TextView mTvNickName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    @Override
    public int initLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        if (!LoginUtil.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            // Returning stops the stored user from being read and the request from being sent
            // after finish() has been called.
            return;
        }
        // Showing the cached copy first keeps the screen filled while the request runs.
        setUser(LoginUtil.getUser());
        Map<String, String> map = new TreeMap<>();
        map.put("loginKey", LoginUtil.getUserName());
        map.put("deviceId", MyApplication.sUdid);
        MyOkHttpUtils.getData(UrlContact.getGetUserInfoUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the cached values stay on screen and only the error toast appears.
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                UserInfoBean bean = GsonUtils.getInstance().fromJson(response, UserInfoBean.class);
                // The reply replaces the cached display only when it succeeded and carries user
                // data; otherwise nothing changes and no message is shown.
                if (bean != null && bean.isResult() && bean.getData() != null) {
                    setUser(bean.getData());
                }
            }
        });
    }

    private void setUser(User user) {
        // The avatar is loaded as a circle; the address text is composed by LoginUtil from the
        // user's fields.
        MyGlideUtils.loadCircleImage(this, user.getHead_Img(), mIvHead);
        mTvUserName.setText(user.getUser_Name());
        mTvNickName.setText(user.getNick_Name());
        mTvMobile.setText(user.getMobile());
        mTvAddress.setText(LoginUtil.getAddressStr(user));
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        finish();
    }
}
