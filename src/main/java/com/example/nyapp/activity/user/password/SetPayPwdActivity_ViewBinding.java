/*
 * Connects SetPayPwdActivity's annotated fields to views found under a root view and routes clicks
 * on five views to its onViewClicked. The constructor looks up each view by id, stores it in the
 * activity and keeps its own reference to every clickable view. unbind uses those references to
 * clear the activity's fields and remove the listeners, and it can run only once.
 */
package com.example.nyapp.activity.user.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
    /**
     * This is the bound activity; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private SetPayPwdActivity target;

    /**
     * These views are held only so unbind can detach their listeners; in order they are
     * view_payPwdClean, view_payPwdAgainClean, btn_sendCode, layout_back and btn_sure.
     */
    private View view7f0906ef;
    private View view7f0906ee;
    private View view7f09009e;
    private View view7f0902b9;
    private View view7f0900a2;

    @UiThread
    public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
        // The window's decor view is the root, so every id must lie inside the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target, View source) {
        this.target = target;

        // If an id is absent or of the wrong type, the required lookups fail with an exception
        // that names the field from the description string.
        target.mEtPayPwd = Utils.findRequiredViewAsType(source, R.id.et_payPwd, "field 'mEtPayPwd'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.view_payPwdClean, "field 'mViewPayPwdClean' and method 'onViewClicked'");
        target.mViewPayPwdClean = view;
        view7f0906ef = view;
        // The debouncing listener forwards the click to onViewClicked, which tells the views apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtPayPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_payPwdAgain, "field 'mEtPayPwdAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.view_payPwdAgainClean, "field 'mViewPayPwdAgainClean' and method 'onViewClicked'");
        target.mViewPayPwdAgainClean = view;
        view7f0906ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msgCode, "field 'mEtMsgCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sendCode, "field 'mBtnSendCode' and method 'onViewClicked'");
        // The button is first found as a plain view for the listener and then cast to Button for
        // the field.
        target.mBtnSendCode = Utils.castView(view, R.id.btn_sendCode, "field 'mBtnSendCode'", Button.class);
        view7f09009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // layout_back and btn_sure get no field, only a click route.
        view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
        view7f0902b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        view7f0900a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPayPwdActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPayPwd = null;
        target.mViewPayPwdClean = null;
        target.mEtPayPwdAgain = null;
        target.mViewPayPwdAgainClean = null;
        target.mEtMsgCode = null;
        target.mBtnSendCode = null;

        // Removing the listeners stops these views from calling back into an unbound activity.
        view7f0906ef.setOnClickListener(null);
        view7f0906ef = null;
        view7f0906ee.setOnClickListener(null);
        view7f0906ee = null;
        view7f09009e.setOnClickListener(null);
        view7f09009e = null;
        view7f0902b9.setOnClickListener(null);
        view7f0902b9 = null;
        view7f0900a2.setOnClickListener(null);
        view7f0900a2 = null;
    }
}
