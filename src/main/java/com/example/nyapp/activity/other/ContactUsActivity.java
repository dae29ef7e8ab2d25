/*
 * Shows the contact page, replacing the layout's help text with the QA string from the NYAPP
 * preferences when that string is non-empty. The back button closes the screen, and the online
 * service button opens the in-app customer service with fixed labels.
 */
package com.example.nyapp.activity.other;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.util.OnlineServiceUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 联系我们：客服说明和在线客服
 */
public class ContactUsActivity extends BaseActivity {
    @BindView(R.id.tv_qa)
    TextView mTvQa;

    @Override
    public int initLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initView() {
        // When QA is missing or empty, the text set in the layout stays as it is.
        String qa = getSharedPreferences("NYAPP", Context.MODE_PRIVATE).getString("QA", null);
        if (!TextUtils.isEmpty(qa)) {
            mTvQa.setText(qa);
        }
    }

    @OnClick({R.id.layout_back, R.id.btn_onlineService})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_onlineService:
                // The four labels name the service entry and where it was opened from; the last
                // argument is empty.
                OnlineServiceUtils.showOnlineService(this, "在线客服", "联系我们", "我的-联系我们", "");
                break;
        }
    }
}
