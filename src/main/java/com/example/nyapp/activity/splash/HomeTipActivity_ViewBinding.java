/*
 * Assigns HomeTipActivity's pager and dot container from a source view, using the window decor
 * view when none is given. unbind nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.example.nyapp.activity.splash;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class HomeTipActivity_ViewBinding implements Unbinder {
  private HomeTipActivity target;

  @UiThread
  public HomeTipActivity_ViewBinding(HomeTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTipActivity_ViewBinding(HomeTipActivity target, View source) {
    this.target = target;

    // These lookups throw if a view is missing or of the wrong type, so the activity can use both
    // fields without null checks.
    target.mVpHomeTip = Utils.findRequiredViewAsType(source, R.id.vp_home_tip, "field 'mVpHomeTip'", ViewPager.class);
    target.mLlPointGroup = Utils.findRequiredViewAsType(source, R.id.ll_point_group, "field 'mLlPointGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTipActivity target = this.target;
    // target doubles as the bound flag, so this guard catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpHomeTip = null;
    target.mLlPointGroup = null;
  }
}
