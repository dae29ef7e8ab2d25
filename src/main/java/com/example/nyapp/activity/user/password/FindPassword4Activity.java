/*
 * Last screen of the password-recovery flow: it shows a fixed layout and sets up no views of its
 * own. Back and login both close the screen.
 */
package com.example.nyapp.activity.user.password;

import android.view.View;

import butterknife.OnClick;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;

public class FindPassword4Activity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_find_password4;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.layout_back, R.id.btn_login})
    public void onViewClicked(View view) {
        // Both ids fall through to finish, and any other id does nothing.
        switch (view.getId()) {
            case R.id.layout_back:
            case R.id.btn_login:
                this.finish();
                break;
        }
    }
}
