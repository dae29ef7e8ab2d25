/*
 * Confirms moving all of the user's earnings either out as cash or into the account balance,
 * depending on the "canTake" intent extra, and requires an SMS verification code before doing so.
 * Requesting a code calls the send-finance URL. On success, the code button is disabled and a
 * 120-second countdown starts, driven by mRunnable, which reposts itself on mHandler every second.
 * Submitting sends the entered code and canTake to the do-finance URL. Success stops the countdown
 * and closes the screen. Failures reset the countdown unless the server's data is "-1". The
 * countdown state in mTime and mHandler is shared by setData, resetPhoneCode, the runnable and
 * onDestroy.
 */
package com.example.nyapp.activity.withdraw;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.bind.BindPhone3Activity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

public class WithdrawCashActivity extends BaseActivity {
    /**
     * Seconds left before a new code may be requested. It starts at 120, the runnable lowers it by
     * one per tick, and resetPhoneCode restores it.
     */
    int mTime = 120;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.et_apply_withdraw_cash)
    EditText mEtApplyWithdrawCash;
    @BindView(R.id.btn_phoneCode)
    Button mBtnPhoneCode;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Mode read from the intent, 0 when absent. It is sent unchanged as canTake, and only 1 or 2
     * replace the layout's title and message.
     */
    private int mCanTake;
    /**
     * Read once in initView. getPhoneCode and toBalance both use its user name as loginKey, so
     * they depend on initView having run first.
     */
    private User mUser;

    @Override
    public void initView() {
        mCanTake = getIntent().getIntExtra("canTake", 0);
        mUser = LoginUtil.getUser();
        if (mCanTake == 1) {
            mTvTitle.setText("收益提现");
            mTvMsg.setText("您确定要将所有收益进行提现呢？");
        } else if (mCanTake == 2) {
            mTvTitle.setText("转入余额");
            mTvMsg.setText("您确定要将所有收益转入余额呢？");
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_withdraw_cash;
    }

    @OnClick({R.id.btn_phoneCode, R.id.tvCancel, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_phoneCode:
                getPhoneCode();
                break;
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tvSubmit:
                // Only an empty field is rejected; a code of spaces is still submitted.
                if ((mEtApplyWithdrawCash.getText().toString().isEmpty()))
                    MyToastUtil.showShortMessage("请输入手机验证码");
                else
                    toBalance();
                break;
            default:
                break;
        }
    }

    /**
     * The loading dialog shown here is dismissed in both callbacks, so it closes whether the
     * request fails or returns.
     */
    private void getPhoneCode() {
        showLoadingDialog();
        Map<String, String> map = new TreeMap<>();
        map.put("loginKey", mUser.getUser_Name());
        map.put("deviceId", MyApplication.sUdid);
        MyOkHttpUtils.getData(UrlContact.getSendFinanceUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                if (response != null) {
                    // A null parse result is ignored, so neither the button nor the countdown
                    // changes.
                    BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                    if (baseBean != null)
                        setData(baseBean);
                }
            }
        });
    }

    /**
     * The result flag decides between starting the countdown and handling a refusal; the server
     * message is shown as a long toast in every case.
     */
    private void setData(BaseBean baseBean) {
        boolean result = baseBean.isResult();
        String message = baseBean.getMessage();
        String data = baseBean.getData();
        if (result) {
            // The button shows 120 at once, and the first tick follows after one second showing
            // 119. Because the button stays disabled, a second countdown can't be started while
            // one runs.
            mBtnPhoneCode.setEnabled(false);
            mBtnPhoneCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
            mBtnPhoneCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
            mHandler.postDelayed(mRunnable, 1000);
            MyToastUtil.showLongMessage(message);
        } else {
            // data "1" opens the phone-binding screen and data "2" opens MyWithdrawCashActivity,
            // closing this one in both cases. Any other value only shows the message.
            if (data != null) {
                switch (data) {
                    case "1":
                        finish();
                        startActivity(new Intent(WithdrawCashActivity.this, BindPhone3Activity.class));
                        break;
                    case "2":
                        finish();
                        startActivity(new Intent(WithdrawCashActivity.this, MyWithdrawCashActivity.class));
                        break;
                    default:
                        break;
                }
            }
            MyToastUtil.showLongMessage(message);
        }
    }

    /**
     * Unlike getPhoneCode, this request shows no loading dialog.
     */
    private void toBalance() {
        Map<String, String> map = new TreeMap<>();
        map.put("loginKey", mUser.getUser_Name());
        map.put("deviceId", MyApplication.sUdid);
        map.put("mobileVCode", mEtApplyWithdrawCash.getText().toString());
        map.put("canTake", String.valueOf(mCanTake));
        MyOkHttpUtils.getData(UrlContact.getDoFinanceUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToastUtil.showShortMessage("服务器连接失败!");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                    // A reply containing "IsLogin" is treated as a login-state answer rather than
                    // a result. When it says the user is not logged in, the stored login is
                    // cleared with an empty User and the screen closes.
                    if (!response.contains("IsLogin")) {
                        if (baseBean != null) {
                            boolean result = baseBean.isResult();
                            String message = baseBean.getMessage();
                            String data = baseBean.getData();
                            if (result) {
                                // Pending ticks are removed so none fire after the screen has
                                // closed.
                                mHandler.removeCallbacks(mRunnable);
                                MyToastUtil.showShortMessage(message);
                                finish();
                            } else {
                                // Any failure except data "-1" stops the countdown, lets a new
                                // code be asked for and clears the entered code. On "-1" both are
                                // kept.
                                if (!"-1".equals(data)) {
                                    resetPhoneCode();
                                    mEtApplyWithdrawCash.setText("");
                                }
                                MyToastUtil.showShortMessage(message);
                            }
                        }
                    } else {
                        if (!baseBean.isIsLogin()) {
                            LoginUtil.setLoginType(false, new User());
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * Stops the countdown and lets a new code be asked for.
     */
    private void resetPhoneCode() {
        // Restoring 120 makes the next countdown start full, whether it ended at zero or was cut
        // short.
        mTime = 120;
        mBtnPhoneCode.setEnabled(true);
        mBtnPhoneCode.setText("获取手机验证码");
        mBtnPhoneCode.setBackgroundResource(R.drawable.shape_one);
        // Without this, a tick already posted would disable the button again and keep counting.
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * Created with the no-argument Handler while the activity is built, so ticks run on the UI
     * thread and may touch the button.
     */
    private Handler mHandler = new Handler();
    /**
     * Each tick lowers mTime and either resets the button at zero or updates the label and reposts
     * itself. Starting from 120, the 119th tick shows 1 and the 120th reaches 0, re-enabling the
     * button about 120 seconds after the request.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mTime--;
            if (mTime == 0) {
                resetPhoneCode();
            } else {
                mBtnPhoneCode.setEnabled(false);
                mBtnPhoneCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
                mBtnPhoneCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen.
        mHandler.removeCallbacksAndMessages(null);
    }
}
