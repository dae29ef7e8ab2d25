/*
 * Binds Register4Activity's user-name text view and routes clicks on the back layout, go-shopping
 * and complete buttons to onViewClicked, holding those three views so unbind can detach their
 * listeners.
 */
package com.example.nyapp.activity.user.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class Register4Activity_ViewBinding implements Unbinder {
  private Register4Activity target;

  private View layoutBackView;
  private View btnGoShoppingView;
  private View btnCompleteView;

  @UiThread
  public Register4Activity_ViewBinding(Register4Activity target) {
    // Searches the activity's whole decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register4Activity_ViewBinding(final Register4Activity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView throws an exception naming the field.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    // The debounced listener lets a quick double tap reach onViewClicked only once, so one tap
    // starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goShopping, "method 'onViewClicked'");
    btnGoShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onViewClicked'");
    btnCompleteView = view;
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
    Register4Activity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;

    // The anonymous listeners capture the activity, so they are removed from the views before the
    // references are dropped.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnGoShoppingView.setOnClickListener(null);
    btnGoShoppingView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
