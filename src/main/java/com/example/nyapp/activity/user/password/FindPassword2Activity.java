/*
 * Runs the second step of password recovery. It takes a user name from the previous screen, asks
 * the server for the phone bound to that account and shows it, or closes if the lookup fails. The
 * user can request an SMS code, which starts a 120-second countdown on the send button driven by
 * mHandler and mRunnable. Submitting a valid code opens FindPassword3Activity with the name and
 * code. All requests share the name and device id built by getAccountParams.
 */
package com.example.nyapp.activity.user.password;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 找回密码第二步：显示账号绑定的手机，发送并验证短信验证码
 */
public class FindPassword2Activity extends BaseActivity {
    @BindView(R.id.tv_userName)
    TextView mTvUserName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.btn_sendCode)
    Button mBtnSendCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    private String mUserName;
    /**
     * Seconds left before another code may be requested; the runnable counts it down and resets it
     * to 120 when it reaches zero.
     */
    private int mTime = 120;
    private final Handler mHandler = new Handler();
    /**
     * Runs once a second while the countdown is active. Starting from 120, the button reads 119,
     * 118 and so on; on the 120th run mTime hits 0, so the runnable resets it, re-enables the
     * button and stops rescheduling.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mTime--;
            if (mTime == 0) {
                mTime = 120;
                mBtnSendCode.setEnabled(true);
                mBtnSendCode.setText("重新获取验证码");
                // The gray background set in sendCode is replaced here with the drawable resource.
                mBtnSendCode.setBackgroundResource(R.drawable.view_filter_item_pressed_bg);
            } else {
                mBtnSendCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_find_password2;
    }

    @Override
    public void initView() {
        // The name comes from the "userName" extra, which LoginActivity fills with the trimmed,
        // non-empty input.
        mUserName = getIntent().getStringExtra("userName");
        mTvUserName.setText(mUserName);
        Map<String, String> map = getAccountParams();
        showLoadingDialog();
        MyOkHttpUtils.getData(UrlContact.getFindPwdUserUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (bean != null && bean.isResult()) {
                    mTvPhone.setText(bean.getData());
                } else {
                    // Any failure to find the account, including an unparseable reply, closes this
                    // step after the toast; a network error does not.
                    MyToastUtil.showShortMessage(bean == null ? "账号不存在" : bean.getMessage());
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks stops the countdown from touching the button after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns a new TreeMap on each call, so checkCode can add the code without altering other
     * requests.
     */
    private Map<String, String> getAccountParams() {
        Map<String, String> map = new TreeMap<>();
        map.put("userName", mUserName);
        map.put("deviceId", MyApplication.sUdid);
        return map;
    }

    @OnClick({R.id.btn_sendCode, R.id.layout_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_sendCode:
                sendCode();
                break;
            case R.id.btn_next:
                String code = mEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    MyToastUtil.showShortMessage("验证码不能为空");
                    return;
                }
                checkCode(code);
                break;
        }
    }

    private void sendCode() {
        showLoadingDialog();
        MyOkHttpUtils.getData(UrlContact.getFindPwdCodeUrl(), getAccountParams()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                // An unparseable reply is ignored without any toast, and the button stays as it
                // was.
                if (bean == null) {
                    return;
                }
                if (bean.isResult()) {
                    // The button stays disabled while counting, so sendCode cannot run again until
                    // the runnable re-enables it; this keeps only one countdown queued.
                    mBtnSendCode.setEnabled(false);
                    mBtnSendCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
                    mBtnSendCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
                    mHandler.postDelayed(mRunnable, 1000);
                }
                // The server's message is shown for both success and failure.
                MyToastUtil.showShortMessage(bean.getMessage());
            }
        });
    }

    private void checkCode(String code) {
        Map<String, String> map = getAccountParams();
        map.put("mobileVCode", code);
        showLoadingDialog();
        MyOkHttpUtils.getData(UrlContact.getValidateFindPwdCodeUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (bean != null && bean.isResult()) {
                    Intent intent = new Intent(FindPassword2Activity.this, FindPassword3Activity.class);
                    intent.putExtra("userName", mUserName);
                    intent.putExtra("code", code);
                    startActivity(intent);
                    finish();
                } else if (bean != null) {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }
}
