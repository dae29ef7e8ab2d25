/*
 * Lets a logged-in user set a payment password, confirmed by an SMS code. Every click on a bound
 * view reaches onViewClicked, which checks the two password fields and then calls sendPhoneCode or
 * setPayPwd. Each of those posts a request and handles the reply in its callback. A successful
 * code request disables the send button and starts a one-second countdown run by mHandler and
 * mRunnable, which share mTime with sendPhoneCode. onDestroy clears any pending tick, and
 * setPayPwd closes the screen only when the server reports success.
 */
package com.example.nyapp.activity.user.password;

import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

public class SetPayPwdActivity extends BaseActivity {

    /**
     * These views are filled in by the binding class from the ids in the annotations, and the same
     * ids pick the branch in onViewClicked.
     */
    @BindView(R.id.et_payPwd)
    EditText mEtPayPwd;
    @BindView(R.id.view_payPwdClean)
    View mViewPayPwdClean;
    @BindView(R.id.et_payPwdAgain)
    EditText mEtPayPwdAgain;
    @BindView(R.id.view_payPwdAgainClean)
    View mViewPayPwdAgainClean;
    @BindView(R.id.et_msgCode)
    EditText mEtMsgCode;
    @BindView(R.id.btn_sendCode)
    Button mBtnSendCode;

    @Override
    public int initLayout() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    public void initView() {
        // The countdown length in seconds is set before any code request, so the first countdown
        // shows 120; mRunnable puts it back to 120 each time it reaches zero.
        mTime = 120;
        initEvent();
    }

    //输入框变换事件
    private void initEvent() {
        // The clear button is shown only while the field has text, so clearing the field through
        // that button hides the button again.
        mEtPayPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    mViewPayPwdClean.setVisibility(View.VISIBLE);
                } else {
                    mViewPayPwdClean.setVisibility(View.GONE);
                }
            }
        });

        // The confirmation field follows the same rule with its own clear button.
        mEtPayPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    mViewPayPwdAgainClean.setVisibility(View.VISIBLE);
                } else {
                    mViewPayPwdAgainClean.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One handler serves every clickable view, and the switch picks the action by view id.
     */
    @OnClick({R.id.layout_back, R.id.btn_sure, R.id.view_payPwdAgainClean, R.id.view_payPwdClean, R.id.btn_sendCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.view_payPwdClean:
                // Setting empty text triggers afterTextChanged, which hides this clear button.
                mEtPayPwd.setText("");
                break;
            case R.id.view_payPwdAgainClean:
                mEtPayPwdAgain.setText("");
                break;
            case R.id.btn_sendCode: {
                // A code is requested only when both entries are non-empty, 6 to 20 characters
                // long and equal. For example, "12345" fails the length check and "123456" against
                // "123457" fails the match; each case shows its own toast and sends no request.
                String payPwd = mEtPayPwd.getText().toString();
                String payPwdAgain = mEtPayPwdAgain.getText().toString();
                if ("".equals(payPwd)) {
                    MyToastUtil.showShortMessage("请输入支付密码");
                } else if ("".equals(payPwdAgain)) {
                    MyToastUtil.showShortMessage("请重新输入支付密码");
                } else if (payPwd.length() < 6 || payPwd.length() > 20) {
                    MyToastUtil.showShortMessage("请输入长度为6-20的密码");
                } else if (payPwdAgain.length() < 6 || payPwdAgain.length() > 20) {
                    MyToastUtil.showShortMessage("请输入长度为6-20的密码");
                } else if (!payPwd.equals(payPwdAgain)) {
                    MyToastUtil.showShortMessage("两次新密码输入不一致");
                } else {
                    sendPhoneCode();
                }
                break;
            }
            case R.id.btn_sure: {
                String payPwd = mEtPayPwd.getText().toString();
                String payPwdAgain = mEtPayPwdAgain.getText().toString();
                // These are the same checks plus a non-empty SMS code, but here the match is
                // tested before the lengths, so two different entries report the mismatch even
                // when one is too short.
                if ("".equals(payPwd)) {
                    MyToastUtil.showShortMessage("请输入支付密码");
                } else if ("".equals(payPwdAgain)) {
                    MyToastUtil.showShortMessage("请重新输入支付密码");
                } else if (!payPwd.equals(payPwdAgain)) {
                    MyToastUtil.showShortMessage("两次新密码输入不一致");
                } else if (payPwd.length() < 6 || payPwd.length() > 20) {
                    MyToastUtil.showShortMessage("请输入长度为6-20的密码");
                } else if (payPwdAgain.length() < 6 || payPwdAgain.length() > 20) {
                    MyToastUtil.showShortMessage("请输入长度为6-20的密码");
                } else if ("".equals(mEtMsgCode.getText().toString())) {
                    MyToastUtil.showShortMessage("请输入手机验证码");
                } else {
                    setPayPwd();
                }
                break;
            }
        }
    }

    /**
     * Seconds left in the resend countdown; sendPhoneCode shows the value and mRunnable decrements
     * and resets it.
     */
    private int mTime;

    /**
     * 发送短信验证码
     */
    private void sendPhoneCode() {
        // user.getMobile() is called on the result directly, so this path expects LoginUtil to
        // return the logged-in user.
        User user = LoginUtil.getUser();
        showLoadingDialog();
        Map<String, String> params = new TreeMap<>();
        params.put("mobile", user.getMobile());
        params.put("loginKey", LoginUtil.getUserName());
        params.put("deviceId", MyApplication.sUdid);
        params.put("bind", "false");
        // The loading dialog shown above is dismissed in both callbacks, whether the request fails
        // or returns.
        MyOkHttpUtils.getData(UrlContact.getPhoneCodeUrl(), params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        // A reply missing Result or Message throws JSONException, which is only
                        // printed; the dialog is already gone, so the screen stays usable but
                        // shows no toast.
                        try {
                            JSONObject receiver = new JSONObject(response);
                            Boolean result = receiver.getBoolean("Result");
                            String message = receiver.getString("Message");
                            // Only a successful request starts the countdown: the button is
                            // greyed, disabled and labelled with 120, and the first tick runs one
                            // second later. The server's message is shown in either case.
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

    //处理线程
    Handler mHandler = new Handler();
    //计时器
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick lowers mTime by one and posts itself again, so from 120 the label reads
            // 119, 118 and so on. After 120 ticks mTime reaches zero; it is then reset to 120, the
            // button is re-enabled with its drawable and label, and no further tick is posted.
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

    /**
     * 设置支付密码
     */
    private void setPayPwd() {
        showLoadingDialog();
        // Only the first field is sent, because onViewClicked has already checked that the
        // confirmation field equals it.
        String newPwd = mEtPayPwd.getText().toString();
        Map<String, String> map = new TreeMap<>();
        map.put("loginKey", LoginUtil.getUserName());
        map.put("newPwd", newPwd);
        map.put("verify", mEtMsgCode.getText().toString());
        map.put("deviceId", MyApplication.sUdid);
        // The SMS code typed by the user goes with the request as verify, next to the same
        // loginKey and deviceId that sendPhoneCode used.
        MyOkHttpUtils.getData(UrlContact.getDoSetPayPwdUrl(), map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        MyToastUtil.showErrorMessage();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        // The reply is mapped to BaseBean; a true result finishes the screen, and
                        // the server's message is shown whether or not it succeeded.
                        BaseBean baseBean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                        if (baseBean.isResult()) {
                            finish();
                        }
                        MyToastUtil.showShortMessage(baseBean.getMessage());
                    }
                });
    }
}
