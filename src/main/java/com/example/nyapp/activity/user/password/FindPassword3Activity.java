/*
 * Last step of password recovery before the success screen. The next button validates the two
 * new-password fields and, when they pass, sends the new password with the user name and
 * verification code received from the previous screen. The back button only finishes the activity.
 * onViewClicked gates resetPassword. resetPassword shows a loading dialog that both network
 * callbacks dismiss; on a successful result it opens FindPassword4Activity and finishes this
 * screen, so back does not return here.
 */
package com.example.nyapp.activity.user.password;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.application.MyApplication;
import com.example.nyapp.classes.BaseBean;
import com.example.nyapp.constants.UrlContact;
import com.example.nyapp.util.GsonUtils;
import com.example.nyapp.util.MyMD5Utils;
import com.example.nyapp.util.MyOkHttpUtils;
import com.example.nyapp.util.MyToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 找回密码第三步：设置新密码
 */
public class FindPassword3Activity extends BaseActivity {
    @BindView(R.id.et_newPassword)
    EditText mEtNewPassword;
    @BindView(R.id.et_confirmNewPassword)
    EditText mEtConfirmNewPassword;

    @Override
    public int initLayout() {
        return R.layout.activity_find_password3;
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.layout_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_next:
                String password = mEtNewPassword.getText().toString();
                String password2 = mEtConfirmNewPassword.getText().toString();
                // Checks run in order, so the first failing rule decides the toast: empty field
                // first, then mismatch, then length.
                if ("".equals(password) || "".equals(password2)) {
                    MyToastUtil.showShortMessage("请先填写资料");
                } else if (!password.equals(password2)) {
                    MyToastUtil.showShortMessage("两次密码输入不一致");
                } else if (password.length() < 6 || password.length() > 20) {
                    MyToastUtil.showShortMessage("请输入长度为6-20位的密码");
                } else {
                    resetPassword(password);
                }
                break;
        }
    }

    private void resetPassword(String password) {
        // TreeMap keeps the parameters in sorted key order, and with String ordering the uppercase
        // key User_Pwd sorts before the lowercase keys.
        Map<String, String> map = new TreeMap<>();
        // userName and code are read from the intent that started this screen, so the caller must
        // supply both extras.
        map.put("userName", getIntent().getStringExtra("userName"));
        map.put("mobileVCode", getIntent().getStringExtra("code"));
        // The request carries the uppercase MD5 hex form of the password instead of the typed
        // text.
        map.put("User_Pwd", MyMD5Utils.StrToMd5(password).toUpperCase());
        map.put("deviceId", MyApplication.sUdid);
        showLoadingDialog();
        MyOkHttpUtils.getData(UrlContact.getResetPwdUrl(), map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                MyToastUtil.showErrorMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                // If parsing yields null, no toast is shown and the screen stays as it is.
                BaseBean bean = GsonUtils.getInstance().fromJson(response, BaseBean.class);
                if (bean != null && bean.isResult()) {
                    startActivity(new Intent(FindPassword3Activity.this, FindPassword4Activity.class));
                    finish();
                } else if (bean != null) {
                    MyToastUtil.showShortMessage(bean.getMessage());
                }
            }
        });
    }
}
