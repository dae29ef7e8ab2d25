/*
 * Connects a FindPassword2Activity to its layout: the constructor looks up two text views, the
 * send-code button and the code input, and stores them in the activity's fields. It also routes
 * clicks on the send-code button, the back layout and the next button to the activity's
 * onViewClicked. Each clicked view is kept in its own field so that unbind can detach that view's
 * listener. Construction and unbind both belong on the UI thread, and unbind may run only once.
 */
package com.example.nyapp.activity.user.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class FindPassword2Activity_ViewBinding implements Unbinder {
  private FindPassword2Activity target;

  private View view7f09009e;

  private View view7f0902b9;

  private View view7f090092;

  @UiThread
  public FindPassword2Activity_ViewBinding(FindPassword2Activity target) {
    // The decor view is the search root, so the activity's content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassword2Activity_ViewBinding(final FindPassword2Activity target, View source) {
    this.target = target;

    View view;
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The description names both the field and the handler, so a missing view's error message
    // mentions both.
    view = Utils.findRequiredView(source, R.id.btn_sendCode, "field 'mBtnSendCode' and method 'onViewClicked'");
    target.mBtnSendCode = Utils.castView(view, R.id.btn_sendCode, "field 'mBtnSendCode'", Button.class);
    // The view is held here as a plain View because unbind needs it for removing the listener
    // after the button field has been cleared.
    view7f09009e = view;
    // A debouncing listener ignores a click that arrives while an earlier one is still pending, so
    // a double tap does not send two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The back layout gets only a click handler and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPassword2Activity target = this.target;
    // A second unbind hits this check and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
    target.mTvPhone = null;
    target.mBtnSendCode = null;
    target.mEtCode = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
  }
}
