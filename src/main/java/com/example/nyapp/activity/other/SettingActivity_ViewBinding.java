/*
 * Binds SettingActivity's pay password row and routes clicks on five views (back, user info, pay
 * password, privacy and sign out) to onViewClicked through debouncing listeners. unbind nulls the
 * bound field, removes every listener, and throws if it is called a second time.
 */
package com.example.nyapp.activity.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One reference per clicked view, kept only so that unbind can detach its listener.
   */
  private View viewLayoutBack;

  private View viewRlUserInfo;

  private View viewRlPayPwd;

  private View viewRlPrivacy;

  private View viewBtnSignOut;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // When no root is given, the activity window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // rl_payPwd is both a bound field and a click source, so it is looked up once, cast to View
    // for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_payPwd, "field 'mRlPayPwd' and method 'onViewClicked'");
    target.mRlPayPwd = Utils.castView(view, R.id.rl_payPwd, "field 'mRlPayPwd'", View.class);
    viewRlPayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only need click handling and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userInfo, "method 'onViewClicked'");
    viewRlUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClicked'");
    viewRlPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signOut, "method 'onViewClicked'");
    viewBtnSignOut = view;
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
    SettingActivity target = this.target;
    // Calling unbind again after the target has been cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mRlPayPwd is the only field on the activity that is set by this binder, so it is the only
    // one cleared.
    target.mRlPayPwd = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewRlUserInfo.setOnClickListener(null);
    viewRlUserInfo = null;
    viewRlPayPwd.setOnClickListener(null);
    viewRlPayPwd = null;
    viewRlPrivacy.setOnClickListener(null);
    viewRlPrivacy = null;
    viewBtnSignOut.setOnClickListener(null);
    viewBtnSignOut = null;
  }
}
