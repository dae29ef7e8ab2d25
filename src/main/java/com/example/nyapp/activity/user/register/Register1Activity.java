/*
 * Runs the first registration screen: an image captcha drawn by CodeUtils gates a request that
 * sends a verification code to the typed phone number, and a second request checks that code with
 * the server before moving on. A successful code request disables the get-code button and starts a
 * 120-second countdown driven by mHandler and mRunnable, which share mTime. When the server
 * accepts the code, the phone, the code, an empty inviter code and the incoming daigou value are
 * handed to Register3Activity and this screen finishes.
 */
package com.example.nyapp.activity.user.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.AccountValidatorUtil;
import com.example.nyapp.util.CodeUtils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyTextUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Register1Activity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.et_PhoneCode)
    EditText mEtPhoneCode;
    @BindView(R.id.btn_getCode)
    Button mBtnGetCode;
    /**
     * Overwritten from the phone field on every get-code or next tap, so the value sent and passed
     * on is whatever was typed at the last tap.
     */
    private String mPhone;
    /**
     * Read once from the launching intent (0 when the extra is absent) and only forwarded to
     * Register3Activity, where it chooses which registration request is made.
     */
    private int mDaigou;
    @Override
    protected void onResume() {
        // Redraws the captcha from CodeUtils whenever the screen comes back to the foreground; the
        // check on get-code compares against the same CodeUtils instance.
        super.onResume();
        //验证码
        mIvCode.setImageBitmap(CodeUtils.getInstance().createBitmap());

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mDaigou = intent.getIntExtra("daigou", 0);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_register1;
    }

    /**
     * One handler serves all four bound clicks, dispatched by view id.
     */
    @OnClick({R.id.iv_code, R.id.layout_back,R.id.btn_getCode, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_code:
                // Tapping the image draws a new captcha for the user to solve.
                mIvCode.setImageBitmap(CodeUtils.getInstance().createBitmap());

                break;
            case R.id.layout_back:
                // Result code 11 with an empty intent goes back to whichever screen started this
                // one for a result.
                setResult(11, new Intent());
                finish();
                break;
            case R.id.btn_getCode:
                // Checks run in order captcha, empty phone, phone format; the first failure shows
                // a toast and returns, so no request is sent. Example: a well-formed phone with a
                // wrong captcha gets only the captcha message.
                mPhone = mEtPhone.getText().toString();
                //对比验证码
                String code = mEtCode.getText().toString();
                if (!CodeUtils.getInstance().isEqualsIgnoreCase(code)) {
                    MyToastUtil.showShortMessage("图文验证码错误！");
                    return;
                }

                if (mPhone == null || "".equals(mPhone)) {
                    MyToastUtil.showShortMessage("手机号码不能为空");
                    return;
                }
                if (!AccountValidatorUtil.isMobile(mPhone)) {
                    MyToastUtil.showShortMessage("手机格式不正确");
                    return;
                }

                //发送验证码
                getPhoneCode();
                break;
            case R.id.btn_next:
                // Unlike get-code, this path does not recheck the image captcha; only the phone
                // and a non-empty SMS code are checked locally before the server validates the
                // code.
                mPhone = mEtPhone.getText().toString();
                mPhoneCode = mEtPhoneCode.getText().toString();
                //验证数据
                if (mPhone == null || "".equals(mPhone)) {
                    MyToastUtil.showShortMessage("手机号码不能为空");
                    return;
                }
                if (!AccountValidatorUtil.isMobile(mPhone)) {
                    MyToastUtil.showShortMessage("手机格式不正确");
                    return;
                }

                if ("".equals(mPhoneCode)) {
                    MyToastUtil.showShortMessage("验证码不能为空");
                    return;
                }

                //进入下一步 验证验证码的正确性
                toNext();

                break;
        }
    }

    /**
     * Asks the server to send a code to mPhone, tagged with the device id. The loading dialog is
     * dismissed first in both callbacks so it does not stay up once the request ends.
     */
    private void getPhoneCode() {
        showLoadingDialog();
        //发送验证码
        Map<String,String> map =new TreeMap<>();
        map.put("mobile",mPhone);
        map.put("deviceId", MyApplication.sUdid);

        MyOkHttpUtils.getData(UrlContact.getRegistMobileVCodeUrl(), map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        MyToastUtil.showErrorMessage();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The body must carry a boolean Result and a string Message; a missing
                            // key throws JSONException, which is only printed, so the user sees no
                            // toast.
                            Boolean result = jsonObject.getBoolean("Result");
                            String message = jsonObject.getString("Message");

                            if (result) {
                                MyToastUtil.showShortMessage(message);
                                //设置按钮并开始倒计时
                                mBtnGetCode.setEnabled(false);
                                // Shows the current mTime (120 on first use) straight away; the
                                // runnable takes over the label one second later.
                                mBtnGetCode.setText(MyTextUtils.getString( String.valueOf(mTime),"秒后重新获取验证码"));
                                mBtnGetCode.setBackgroundColor(Color.parseColor("#b5b5b5"));

                                mHandler.postDelayed(mRunnable,1000);

                            } else {
                                //刷新验证码
                                mIvCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
                                MyToastUtil.showShortMessage(message);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Countdown seconds shared by the response handler and mRunnable; reset to 120 when it reaches
     * zero so the next send starts from the full duration.
     */
    private int mTime = 120;
    private String mPhoneCode;


    Handler mHandler =new Handler();
    /**
     * Each run decrements mTime and reposts itself one second later until mTime hits 0. Example:
     * starting at 120, the label reads 119 after one second, and after the 120th run the button is
     * re-enabled with mTime back at 120.
     */
    Runnable mRunnable =new Runnable() {
        @Override
        public void run() {
            mTime--;
            if(mTime ==0){
                mTime =120;
                mBtnGetCode.setEnabled(true);
                mBtnGetCode.setText("重新获取验证码");
                mBtnGetCode.setBackgroundResource(R.drawable.shape_one);

                // Nothing is reposted on this branch; removing callbacks also clears any other
                // pending copy of the runnable.
                mHandler.removeCallbacks(mRunnable);
            }else {
                mBtnGetCode.setEnabled(false);
                mBtnGetCode.setBackgroundColor(Color.parseColor("#b5b5b5"));
                mBtnGetCode.setText(MyTextUtils.getString(String.valueOf(mTime),"秒后重新获取验证码"));
                mHandler.postDelayed(this,1000);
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
     * Validates the SMS code with the server before continuing; the request carries the code, the
     * device id and an empty inviter code, but not the phone number.
     */
    private void toNext() {
        showLoadingDialog();
        //进入下一步前，先验证验证码
        Map<String, String> map = new TreeMap<String, String>();
        map.put("mobileVCode", mPhoneCode);
        map.put("deviceId", MyApplication.sUdid);
        String inviterCode = "";
        map.put("inviter_Code", inviterCode);

        MyOkHttpUtils.getData(UrlContact.getValidateRegistVCodeUrl(), map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        MyToastUtil.showErrorMessage();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Boolean result = jsonObject.getBoolean("Result");
                            if (result) {

                                //跳到下一步
                                Intent intent = new Intent(Register1Activity.this, Register3Activity.class);
                                intent.putExtra("code", mPhoneCode);
                                intent.putExtra("phone", mPhone);
                                intent.putExtra("daigou", mDaigou);

                                intent.putExtra("inviter_Code", inviterCode);


                                startActivityForResult(intent, 33);

                                finish();

                            } else {
                                String message = jsonObject.getString("Message");
                                MyToastUtil.showShortMessage(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
