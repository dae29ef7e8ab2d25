/*
 * Settings screen whose rows open user info, the pay password page and the privacy policy. The pay
 * password row is visible only when the payPwdIsSet extra equals 1. Signing out asks for
 * confirmation first. It then either hands the sign-out to NYFragment.sInst or, when that is null,
 * calls LoginUtil.setLoginType(false, new User()) directly, and closes the screen in both cases.
 */
package com.example.nyapp.activity.other;

import android.content.Intent;
import android.view.View;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.PrivacyPolicyActivity;
import com.example.nyapp.activity.main.NYFragment;
import com.example.nyapp.activity.user.UserInfoActivity;
import com.example.nyapp.activity.user.password.SetPayPwdActivity;
import com.example.nyapp.classes.User;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyMsgDialog;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 设置：个人信息、支付密码（extra payPwdIsSet 为1时可设置）、隐私政策、退出登录
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.rl_payPwd)
    View mRlPayPwd;
    /**
     * Kept as a field because both dialog callbacks must dismiss the same dialog instance.
     */
    private MyMsgDialog mSignOutDialog;

    @Override
    public int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // A missing extra defaults to 0, so the row is hidden unless the caller passes exactly 1.
        mRlPayPwd.setVisibility(getIntent().getIntExtra("payPwdIsSet", 0) == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.layout_back, R.id.rl_userInfo, R.id.rl_payPwd, R.id.rl_privacy, R.id.btn_signOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.rl_userInfo:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.rl_payPwd:
                startActivity(new Intent(this, SetPayPwdActivity.class));
                break;
            case R.id.rl_privacy:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case R.id.btn_signOut:
                // The first callback runs on confirm and the second on cancel; only confirm signs
                // out and finishes.
                mSignOutDialog = new MyMsgDialog(this, "确定要退出登录吗？", () -> {
                    mSignOutDialog.dismiss();
                    // The fragment path is taken whenever the static instance exists; otherwise
                    // the login state is reset here directly.
                    if (NYFragment.sInst != null) {
                        NYFragment.sInst.setSignOut(1);
                    } else {
                        LoginUtil.setLoginType(false, new User());
                    }
                    finish();
                }, () -> mSignOutDialog.dismiss());
                mSignOutDialog.show();
                break;
        }
    }
}
