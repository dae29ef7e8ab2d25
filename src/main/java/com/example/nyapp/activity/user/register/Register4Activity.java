/*
 * Shows the last registration screen with the registered phone as user name and offers two ways
 * out, each of which starts another screen and finishes this one.
 */
package com.example.nyapp.activity.user.register;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.activity.user.UserInfoActivity;
import com.example.nyapp.activity.user.login.LoginActivity;
import com.example.nyapp.util.MyTextUtils;

public class Register4Activity extends BaseActivity {

    @BindView(R.id.tv_userName)
    TextView mTvUserName;




    @Override
    public void initView() {
        Intent intent = getIntent();
        // Only the phone extra from Register3Activity is read; it is null if that extra was not
        // supplied.
        String phone = intent.getStringExtra("phone");

        mTvUserName.setText(MyTextUtils.getString("用户名为：", phone));

    }

    @Override
    public int initLayout() {
        return R.layout.activity_register3;
    }

    @OnClick({R.id.layout_back, R.id.btn_goShopping, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and go-shopping fall through to the same branch, so both open the login screen.
            case R.id.layout_back:
            case R.id.btn_goShopping:
                //跳转到登录界面
                Intent intent = new Intent(this, LoginActivity.class);

                startActivity(intent);
                finish();
                break;
            // The complete button opens the user info screen instead, and also finishes this one.
            case R.id.btn_complete:
                //跳转到个人信息界面
                Intent userInfoIntent = new Intent(this, UserInfoActivity.class);
                startActivity(userInfoIntent);
                finish();
                break;

        }
    }


}
