/*
 * A static privacy-policy page. Its only behavior is closing when the back area is tapped.
 */
package com.example.nyapp.activity;

import android.view.View;

import com.example.nyapp.R;

import butterknife.OnClick;

/**
 * 隐私政策
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initView() {
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        finish();
    }
}
