/*
 * Connects AuthorizationLoginActivity's view fields and click handler to its layout through
 * ButterKnife. The constructor looks up each view by id and stores it in the activity. It routes
 * clicks on the phone-clear, send-code, back and login views to onViewClicked. unbind nulls those
 * fields and removes the four listeners.
 */
package com.example.nyapp.activity.user.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class AuthorizationLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private AuthorizationLoginActivity target;

  /**
   * Kept so unbind can detach its listener. The phone-clear view is also stored in the activity as
   * a plain View, so it needs no cast.
   */
  private View mPhoneCleanView;

  private View mSendCodeView;

  private View mLayoutBackView;

  private View mLoginBtnView;

  @UiThread
  public AuthorizationLoginActivity_ViewBinding(AuthorizationLoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizationLoginActivity_ViewBinding(final AuthorizationLoginActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another type; the
    // quoted text names the field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_phoneClean, "field 'mViewPhoneClean' and method 'onViewClicked'");
    target.mViewPhoneClean = view;
    mPhoneCleanView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msgCode, "field 'mEtMsgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sendCode, "field 'mBtnSendCode' and method 'onViewClicked'");
    target.mBtnSendCode = Utils.castView(view, R.id.btn_sendCode, "field 'mBtnSendCode'", Button.class);
    mSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    mLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    mLoginBtnView = view;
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
    AuthorizationLoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mViewPhoneClean = null;
    target.mEtMsgCode = null;
    target.mBtnSendCode = null;

    // Removing the listeners stops the views from pointing back at the activity.
    mPhoneCleanView.setOnClickListener(null);
    mPhoneCleanView = null;
    mSendCodeView.setOnClickListener(null);
    mSendCodeView = null;
    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
    mLoginBtnView.setOnClickListener(null);
    mLoginBtnView = null;
  }
}
