/*
 * Sets up every page the same way: status bar color, then layout, then bound views, then the
 * subclass's own setup. It also offers helpers that show and hide a loading dialog. Subclasses
 * supply only the layout id and the initView body.
 */
package com.example.nyapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.nyapp.R;
import com.example.nyapp.util.MyProgressDialog;

import butterknife.ButterKnife;

/**
 * 所有页面的基类：设置状态栏和布局，绑定控件，再初始化页面
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatus(savedInstanceState);
        // initLayout must return a layout resource id, because the bind step below needs these
        // views in place.
        setContentView(initLayout());
        // 不在 onDestroy 中解绑：网络回调等延时任务在页面关闭后仍可能访问控件
        ButterKnife.bind(this);
        // Runs last, so a subclass can use every bound field here.
        initView();
    }

    /**
     * 页面布局
     */
    public abstract int initLayout();

    /**
     * 初始化页面
     */
    public abstract void initView();

    /**
     * 设置状态栏，默认为主题色
     */
    protected void setStatus(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    public void showLoadingDialog(boolean cancelable) {
        // Skipped while the page is closing, so a late request start does not open a dialog on a
        // closing window.
        if (!isFinishing()) {
            MyProgressDialog.show(this, cancelable);
        }
    }

    public void dismissLoadingDialog() {
        MyProgressDialog.cancel();
    }
}
