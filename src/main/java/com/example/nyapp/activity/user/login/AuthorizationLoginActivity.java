/*
 * Finishes a third-party sign-in by logging in with a phone number and SMS code. initView reads
 * the platform, open id, union id, nickname and head image from the starting intent. sendPhoneCode
 * requests the SMS code and, on success, starts a one-second countdown on mBtnSendCode through
 * mHandler and mRunnable. login posts the phone, the code, the platform ids and the profile, then
 * on success stores the returned user and returns to the main screen. onViewClicked checks the
 * phone, and for login also the code, before either request is made.
 */
package com.example.nyapp.activity.user.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.main.MainActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.LoginBean;
import com.example.nyapp.classes.User;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.AccountValidatorUtil;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 授权登录页面，即第三方登录，没有绑定账号进行授权账号登录
 */
public class AuthorizationLoginActivity extends BaseActivity {


    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.view_phoneClean)
    View mViewPhoneClean;
    @BindView(R.id.et_msgCode)
    EditText mEtMsgCode;
    @BindView(R.id.btn_sendCode)
    Button mBtnSendCode;
    /**
     * Platform key from the intent; login turns it into the Type parameter.
     */
    private String mPlatform;
    /**
     * This and the next three values are sent unchanged in the login request.
     */
    private String mOpenId;
    private String mUnionid;
    private String mNickName;
    private String mHeadImage;
    /**
     * Seconds left before the send button is enabled again; set to 120 in initView and again after
     * each countdown.
     */
    private int mTime;

    Handler mHandler = new Handler();
    /**
     * Ticks once per second. Starting from 120, the button reads 119 after the first tick. When
     * the count reaches 0, the button is enabled with its default background and mTime is reset to
     * 120 for the next send.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mTime--;
            if (mTime == 0) {
                mTime = 120;
                mBtnSendCode.setEnabled(true);
                mBtnSendCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.view_filter_item_pressed_bg));
                mBtnSendCode.setText("重新获取验证码");
                mHandler.removeCallbacks(mRunnable);
            } else {
                mBtnSendCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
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
        Intent intent = getIntent();
        mPlatform = intent.getStringExtra("platform");
        mOpenId = intent.getStringExtra("openId");
        mUnionid = intent.getStringExtra("unionid");
        mNickName = intent.getStringExtra("NickName");
        mHeadImage = intent.getStringExtra("HeadImage");

        initEvent();

    }

    /**
     * Shows the clear-phone view only while the phone field has text, and hides it again once the
     * field is empty.
     */
    private void initEvent() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mViewPhoneClean.setVisibility(View.VISIBLE);
                } else {
                    mViewPhoneClean.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_authorization_login;
    }

    @OnClick({R.id.layout_back, R.id.view_phoneClean, R.id.btn_sendCode, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.view_phoneClean:
                // Setting empty text fires afterTextChanged, which hides this clear view again.
                mEtPhone.setText("");
                break;
            case R.id.btn_sendCode:
                // The empty check comes first, so an empty field gets its own message instead of
                // the format one.
                if ("".equals(mEtPhone.getText().toString())) {
                    MyToastUtil.showShortMessage("手机号码不能为空");
                } else if (!AccountValidatorUtil.isMobile(mEtPhone.getText().toString())) {
                    MyToastUtil.showShortMessage("手机格式不正确");
                } else {
                    sendPhoneCode();
                }
                break;
            case R.id.btn_login:
                // Login also needs a non-empty SMS code; whether the code is right is decided by
                // the server.
                if ("".equals(mEtPhone.getText().toString())) {
                    MyToastUtil.showShortMessage("手机号码不能为空");
                } else if (!AccountValidatorUtil.isMobile(mEtPhone.getText().toString())) {
                    MyToastUtil.showShortMessage("手机格式不正确");
                } else if ("".equals(mEtMsgCode.getText().toString())) {
                    MyToastUtil.showShortMessage("手机验证码不能为空");
                } else {
                    login();
                }
                break;
        }
    }

    /**
     * Logs in by phone and SMS code with an empty password. The request carries the OpenId,
     * UnionId, nickname and head image taken from the intent.
     */
    private void login() {
        Map<String, String> map = new TreeMap<>();
        map.put("User_Mobile", mEtPhone.getText().toString());
        map.put("User_Pwd", "");
        map.put("mobileVCode", mEtMsgCode.getText().toString());
        map.put("OpenId", mOpenId);
        map.put("UnionId", mUnionid);

        // "qq" gives Type 1 and "weixin" gives Type 2; any other platform sends no Type key at
        // all.
        switch (mPlatform) {
            case "qq":
                map.put("Type", "1");
                break;
            case "weixin":
                map.put("Type", "2");
                break;
        }

        map.put("NickName", mNickName);
        map.put("HeadImage", mHeadImage);
        map.put("Source", "Android");
        map.put("deviceId", MyApplication.sUdid);
        showLoadingDialog();
        MyOkHttpUtils.postData(UrlContact.getOAuthLoginUrl(), map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                LoginBean bean = GsonUtils.getInstance().fromJson(response, LoginBean.class);
                if (bean != null) {
                    // On success, the returned user is saved as logged in and for GPS data. Other
                    // screens get "loginSuccess" through EventBus, and the main screen below comes
                    // back to the top, closing the screens above it. On failure, the server
                    // message is shown. A null parse shows nothing.
                    if (bean.isResult()) {
                        User user = bean.getData();
                        LoginUtil.setLoginType(true, user);
                        LoginUtil.setGpsData(true, user);
                        String callBackId = getIntent().getStringExtra("callBackId");
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(JSON.toJSON(user));
                        EventBus.getDefault().post("loginSuccess");
                        startActivity(new Intent(AuthorizationLoginActivity.this, MainActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        finish();
                    } else {
                        MyToastUtil.showShortMessage(bean.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Requests an SMS code using only the typed number and the device id; no platform values are
     * sent.
     */
    private void sendPhoneCode() {
        showLoadingDialog();
        Map<String, String> map = new TreeMap<>();
        map.put("mobile", mEtPhone.getText().toString());
        map.put("deviceId", MyApplication.sUdid);
        MyOkHttpUtils.getData(UrlContact.getRegistMobileVCodeUrl(), map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                // The body is read with org.json, whose getBoolean and getString throw
                // JSONException when Result or Message is missing or of the wrong type. In that
                // case only a stack trace is printed, and no toast is shown.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Boolean result = jsonObject.getBoolean("Result");
                    String message = jsonObject.getString("Message");
                    // On success the button is disabled, greyed and shows 120 seconds until the
                    // first tick one second later. The server message is shown either way.
                    if (result) {
                        mBtnSendCode.setEnabled(false);
                        mBtnSendCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
                        mBtnSendCode.setText(MyTextUtils.getString(String.valueOf(mTime), "秒后重新获取验证码"));
                        mHandler.postDelayed(mRunnable, 1000);
                    }
                    MyToastUtil.showShortMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
