/*
 * Lets a logged-in user bind a phone number in two requests: sendCode asks the server to text a
 * code to the typed number, and bindingPhone submits that code. Both first check the phone format
 * and the picture code drawn by CodeUtils. Both also read the user held in mUser, which initView
 * takes from LoginUtil. A successful send starts a countdown that mRunnable steps once a second
 * through mHandler, keeping the send button disabled until it reaches zero. A successful bind
 * writes the number into the saved user and closes the screen.
 */
package com.example.nyapp.activity.user.bind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.AccountValidatorUtil;
import com.example.nyapp.util.CodeUtils;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

/**
 * 绑定手机
 */
public class BindPhone3Activity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_picCode)
    EditText mEtPicCode;
    @BindView(R.id.iv_picCode)
    ImageView mIvPicCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_sendCode)
    TextView mTvSendCode;

    /**
     * Stays null when initView sends the user to the login screen instead; both request methods
     * dereference it.
     */
    private User mUser;
    /**
     * Seconds left before the send button is enabled again. It starts at 120 and is set back to
     * 120 when a countdown ends, so every later countdown also runs the full length.
     */
    private int mTime;

    Handler mHandler = new Handler();
    /**
     * Each run takes one second off mTime. Starting from 120, the first run after a successful
     * send shows 119. The 120th run reaches 0, enables the button, restores its background and
     * text, and does not post itself again.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mTime--;
            if (mTime == 0) {
                mTime=120;
                mTvSendCode.setEnabled(true);
                mTvSendCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.view_filter_item_pressed_bg));
                mTvSendCode.setText("重新获取验证码");
                mHandler.removeCallbacks(mRunnable);
            } else {
                mTvSendCode.setText(mTime + "秒后重新获取验证码");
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

    @Override
    public void initView() {
        mTime = 120;
        // Draws the first picture code, so the picture check has something to compare against
        // before the user taps anything.
        mIvPicCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
        if (LoginUtil.isLogin()) {
            mUser = LoginUtil.getUser();
        } else {
            // Without a login there is no user name to send, so the login screen is opened and
            // this one is closed.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_bind_phone3;
    }

    @OnClick({R.id.btn_bangding, R.id.iv_picCode, R.id.tv_sendCode, R.id.layout_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.iv_picCode:
                // Tapping the picture asks CodeUtils for a new bitmap.
                mIvPicCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
                break;
            case R.id.tv_sendCode:
                sendCode();
                break;
            case R.id.btn_bangding:
                bindingPhone();
                break;
        }
    }

    /**
     * Checks run in a fixed order: empty SMS code, then phone format, then picture code. The first
     * failure shows its own toast, and no request is made.
     */
    private void bindingPhone() {
        String mobile = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();
        if (code.isEmpty()) {
            MyToastUtil.showShortMessage("验证码不能为空");
        } else if (!AccountValidatorUtil.isMobile(mobile)) {
            MyToastUtil.showShortMessage("手机格式不正确！");
        } else if (CodeUtils.getInstance().isEqualsIgnoreCase(mEtPicCode.getText().toString())) {
            showLoadingDialog();
            // TreeMap keeps the request parameters sorted by key.
            Map<String, String> map = new TreeMap<>();
            map.put("loginKey", mUser.getUser_Name());
            map.put("deviceId", MyApplication.sUdid);
            map.put("vCode", code);
            MyOkHttpUtils.getData(UrlContact.getBindMobileUrl(), map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingDialog();
                    MyToastUtil.showShortMessage("服务器连接失败!");
                }

                @Override
                public void onResponse(String response, int i) {
                    dismissLoadingDialog();
                    BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                    // If parsing gives null, the method returns without any toast; the loading
                    // dialog is already dismissed above.
                    if (baseBean == null) {
                        return;
                    }
                    if (baseBean.isResult()) {
                        // The number is read from the field again when the response arrives and
                        // saved through LoginUtil, so the stored login carries it. The server
                        // message below is shown after success and failure alike.
                        mUser.setMobile(mEtPhone.getText().toString());
                        LoginUtil.setLoginType(true, mUser);
                        finish();
                    }
                    MyToastUtil.showShortMessage(baseBean.getMessage());
                }
            });
        } else {
            MyToastUtil.showShortMessage("图文验证码错误！");
        }
    }

    /**
     * Uses the same gate as bindingPhone, except that the phone must be non-empty first and no SMS
     * code is needed. The request also carries bind set to "true".
     */
    private void sendCode() {
        String mobile = mEtPhone.getText().toString();
        if (mobile.isEmpty()) {
            MyToastUtil.showShortMessage("手机不能为空");
        } else if (!AccountValidatorUtil.isMobile(mobile)) {
            MyToastUtil.showShortMessage("手机格式不正确！");
        } else if (CodeUtils.getInstance().isEqualsIgnoreCase(mEtPicCode.getText().toString())) {
            showLoadingDialog();
            Map<String, String> map = new TreeMap<>();
            map.put("loginKey", mUser.getUser_Name());
            map.put("deviceId", MyApplication.sUdid);
            map.put("mobile", mobile);
            map.put("bind", "true");
            MyOkHttpUtils.getData(UrlContact.getPhoneCodeUrl(), map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingDialog();
                    MyToastUtil.showErrorMessage();
                }

                @Override
                public void onResponse(String response, int i) {
                    dismissLoadingDialog();
                    BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.isResult()) {
                            // On success the button is disabled, greyed and shows the full mTime,
                            // and the first countdown step is queued for one second later.
                            mTvSendCode.setEnabled(false);
                            mTvSendCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
                            mTvSendCode.setText(mTime + "秒后重新获取验证码");
                            mHandler.postDelayed(mRunnable, 1000);
                        }
                        MyToastUtil.showShortMessage(baseBean.getMessage());
                    }
                }
            });
        } else {
            MyToastUtil.showShortMessage("图文验证码错误！");
        }

    }
}
