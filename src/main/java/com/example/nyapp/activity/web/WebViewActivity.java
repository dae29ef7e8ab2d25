/*
 * Shows a web page under a title bar. Subclasses may override getPageTitle and getPageUrl, which
 * otherwise read the title and payurl intent extras. initView sets the title and loads the URL
 * once with JavaScript and DOM storage enabled. The system back key and the layout_back button
 * both step back through page history before closing the screen.
 */
package com.example.nyapp.activity.web;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 网页：extras payurl（地址）、title（标题）
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    public int initLayout() {
        return R.layout.activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        mTvTitle.setText(getPageTitle());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getPageUrl());
    }

    protected String getPageTitle() {
        return getIntent().getStringExtra("title");
    }

    protected String getPageUrl() {
        return getIntent().getStringExtra("payurl");
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        // Routes the on-screen back button through the same history-aware logic as the hardware
        // back key.
        onBackPressed();
    }
}
