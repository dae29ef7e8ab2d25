/*
 * Handles sign-in by user name and password, and hands off to registration, password recovery and
 * third-party authorization. Password login validates both fields and sends the hashed password
 * with the device id. On success it stores the user, posts a "loginSuccess" event on the default
 * EventBus and closes. Third-party login fetches profile data from the social SDK and passes it to
 * AuthorizationLoginActivity.
 */
package com.example.nyapp.activity.user.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.password.FindPassword2Activity;
import com.example.nyapp.activity.user.register.Register1Activity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.LoginBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMD5Utils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.TreeMap;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 登录：账号密码登录、注册、找回密码、QQ/微信授权登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_userName)
    EditText mEtUserName;
    @BindView(R.id.et_password)
    EditText mEtPassword;

    @Override
    public int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the SDK finish the platform authorization started in authorize();
        // without it the listener there would get no result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.layout_back, R.id.btn_login, R.id.tv_register, R.id.tv_forgetPwd, R.id.iv_qq, R.id.iv_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, Register1Activity.class));
                break;
            case R.id.tv_forgetPwd:
                // Recovery starts from the trimmed user name; an empty name stops here with a
                // toast and no navigation.
                String userName = mEtUserName.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    MyToastUtil.showShortMessage("请先输入用户名");
                    return;
                }
                Intent intent = new Intent(this, FindPassword2Activity.class);
                intent.putExtra("userName", userName);
                startActivity(intent);
                break;
            case R.id.iv_qq:
                authorize(SHARE_MEDIA.QQ, "qq");
                break;
            case R.id.iv_weixin:
                authorize(SHARE_MEDIA.WEIXIN, "weixin");
                break;
        }
    }

    private void login() {
        String userName = mEtUserName.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces count as part of it, unlike
        // the user name.
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            MyToastUtil.showShortMessage("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            MyToastUtil.showShortMessage("密码不能为空");
            return;
        }
        // Only the upper-cased result of MyMD5Utils.StrToMd5 is sent, and the same value is what
        // saveLoginUser stores.
        String pwd = MyMD5Utils.StrToMd5(password).toUpperCase();
        Map<String, String> map = new TreeMap<>();
        map.put("User_Name", userName);
        map.put("User_Pwd", pwd);
        map.put("deviceId", MyApplication.sUdid);
        showLoadingDialog(false);
        MyOkHttpUtils.getData(UrlContact.getLoginUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                LoginBean bean = GsonUtils.getInstance().fromJson(response, LoginBean.class);
                if (bean != null && bean.isResult() && bean.getData() != null) {
                    // Saving happens before the event is posted, so listeners reacting to
                    // "loginSuccess" can read the stored user.
                    LoginUtil.saveLoginUser(bean.getData(), pwd);
                    EventBus.getDefault().post("loginSuccess");
                    finish();
                } else {
                    // A null bean means the reply could not be parsed, so a fixed failure text is
                    // shown instead of a server message; the screen stays open for a retry.
                    MyToastUtil.showShortMessage(bean == null ? "登录失败" : bean.getMessage());
                }
            }
        });
    }

    /**
     * 第三方授权后，用手机号和验证码绑定并登录
     */
    private void authorize(SHARE_MEDIA media, String platform) {
        // getPlatformInfo authorizes with the chosen platform and delivers its profile map to
        // onComplete.
        UMShareAPI.get(this).getPlatformInfo(this, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share, int action, Map<String, String> data) {
                Intent intent = new Intent(LoginActivity.this, AuthorizationLoginActivity.class);
                intent.putExtra("platform", platform);
                // Profile keys are read with valueOf, so a missing openid, unionid, name or
                // iconurl becomes an empty-string extra rather than null.
                intent.putExtra("openId", valueOf(data, "openid"));
                intent.putExtra("unionid", valueOf(data, "unionid"));
                intent.putExtra("NickName", valueOf(data, "name"));
                intent.putExtra("HeadImage", valueOf(data, "iconurl"));
                startActivity(intent);
                // This screen closes once the binding screen opens, so going back from it skips
                // the login form.
                finish();
            }

            @Override
            public void onError(SHARE_MEDIA share, int action, Throwable t) {
                MyToastUtil.showShortMessage("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share, int action) {
                MyToastUtil.showShortMessage("授权已取消");
            }
        });
    }

    /**
     * Null-safe lookup that returns "" for an absent key or a null value.
     */
    private static String valueOf(Map<String, String> data, String key) {
        String value = data.get(key);
        return value == null ? "" : value;
    }
}
