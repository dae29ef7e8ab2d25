/*
 * Runs the password step of registration: it takes the code, phone, inviter code and daigou value
 * from the intent, checks the two password fields locally, and sends the registration request. The
 * daigou value picks the request: 1 sends a GET to the registration URL with the code as
 * mobileVCode; any other value, including the default 0, posts to the purchasing registration URL
 * with the code as VCode and CardType 1. On success the phone number goes to Register4Activity and
 * this screen finishes.
 */
package com.example.nyapp.activity.user.register;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.MyMD5Utils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class Register3Activity extends BaseActivity {

    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password2)
    EditText mEtPassword2;


    private String mCode;
    private String mPhone;
    /**
     * Null when the extra is missing; toNext sends an empty string in that case.
     */
    private String mInviterCode;

    private int mDaigou;
    @Override
    public void initView() {
        Intent intent = getIntent();
        // These keys match the extras Register1Activity puts on its intent; getStringExtra returns
        // null for any key not supplied.
        mDaigou = intent.getIntExtra("daigou", 0);
        mCode = intent.getStringExtra("code");
        mPhone = intent.getStringExtra("phone");
        mInviterCode = intent.getStringExtra("inviter_Code");
    }

    @Override
    public int initLayout() {
        return R.layout.activity_register2;
    }


    @OnClick({ R.id.layout_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_next:
                toNext();

                break;
        }
    }

    private void toNext() {
        String password = mEtPassword.getText().toString();
        String password2 = mEtPassword2.getText().toString();
        //验证密码是否正确
        if ("".equals(password) || "".equals(password2)) {
            MyToastUtil.showShortMessage("请先填写资料");
            return;
        }
        if (!password.equals(password2)) {
            MyToastUtil.showShortMessage("两次密码输入不一致");
            return;
        }
        if (password.toCharArray().length < 6) {
            MyToastUtil.showShortMessage("请输入长度为6-20位的密码");
            return;
        }

        showLoadingDialog();


        //进入下一步注册
        Map<String, String> map = new TreeMap<String, String>();

        //用户推荐人
        map.put("inviter_Code", mInviterCode == null ? "" : mInviterCode);
        //用户登录名
        map.put("User_Name", mPhone);
        //设备号
        map.put("deviceId", MyApplication.sUdid);
        //用户登录密码
        String pwd = MyMD5Utils.StrToMd5(password).toUpperCase();
        map.put("User_Pwd", pwd);
        RequestCall requestCall = null;
        if (mDaigou == 1) {
            //开通会员信息
            //移动用户的一次性验证码
            map.put("mobileVCode", mCode);
            requestCall = MyOkHttpUtils.getData(UrlContact.getRegistUrl(), map).build();
        } else {
            //开通代购信息
            //代购员注册一次性验证码
            map.put("VCode", mCode);
            map.put("CardType", "1");
            requestCall = MyOkHttpUtils.postData(UrlContact.getPurchasingRegistUrl(), map).build();
        }
        requestCall.execute(new StringCallback() {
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
                    // A failure shows the server's Message; a malformed body only prints the
                    // exception, leaving the dialog dismissed and no toast.
                    Boolean result = jsonObject.getBoolean("Result");
                    if (result) {
                        //跳转到完成界面
                        Intent intent = new Intent(Register3Activity.this, Register4Activity.class);
                        intent.putExtra("phone", mPhone);
                        startActivityForResult(intent, 22);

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
