package com.example.nyapp.activity.order;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.nyapp.R;
import com.example.nyapp.activity.BaseActivity;
import com.example.nyapp.util.LoginUtil;
import com.example.nyapp.util.MyToastUtil;

import java.util.Map;
import java.util.TreeMap;

import butterknife.BindView;
import butterknife.OnClick;
import payprovider.PayProvider;

/**
 * 支付网页：extras payurl（收银台地址）、productId（订单id）、title；
 * 网页中选择支付方式（nyapp://pay?paytype=..）后发起支付
 */
public class PayWebActivity extends BaseActivity implements PayContract.WebPayView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web_view)
    WebView mWebView;
    private PayPresenter mPresenter;
    /**
     * Payment type taken from the last intercepted link. It stays null until the page triggers
     * one.
     */
    private String mPayType;

    @Override
    public int initLayout() {
        return R.layout.activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mPresenter = new PayPresenter(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if ("nyapp".equals(uri.getScheme()) && "pay".equals(uri.getHost())) {
                    mPayType = uri.getQueryParameter("paytype");
                    mPresenter.getPayData();
                    return true;
                }
                return false;
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("payurl"));
    }

    /**
     * 其他支付方式的返回（说明页面），在网页中显示
     */
    @Override
    public void setPayData(String data) {
        // The checkout address is used as the base URL, so relative links inside the returned HTML
        // resolve against it.
        mWebView.loadDataWithBaseURL(getIntent().getStringExtra("payurl"), data, "text/html", "utf-8", null);
    }

    /**
     * 支付方式1、12：交给第三方支付
     */
    @Override
    public void getPayData(Map<String, String> payData) {
        dismissProgressDialog();
        // PayProvider.pay reports success as a boolean. Only on true does the screen close;
        // otherwise the page stays open after the toast.
        if (PayProvider.pay(this, mPayType, payData)) {
            MyToastUtil.showShortMessage("支付成功");
            finish();
        } else {
            MyToastUtil.showShortMessage("支付未完成");
        }
    }

    @Override
    public void showProgressDialog() {
        showLoadingDialog(false);
    }

    @Override
    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    @Override
    public Map<String, String> getParams(String key) {
        // A TreeMap keeps the keys in sorted order: loginKey, orderid, paytype.
        Map<String, String> params = new TreeMap<>();
        params.put("loginKey", LoginUtil.getUserName());
        params.put("orderid", getIntent().getStringExtra("productId"));
        params.put("paytype", mPayType);
        return params;
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked(View view) {
        finish();
    }
}
