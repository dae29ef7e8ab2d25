/*
 * Binds a MsgDialog's views and routes cancel and submit clicks to its onViewClicked method
 * through ButterKnife helpers. The constructor finds each view by id under a source view and
 * stores it in the dialog's fields. It also keeps the two clickable views so unbind can later
 * detach their listeners.
 */
package com.example.nyapp.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MsgDialog_ViewBinding implements Unbinder {
  private MsgDialog target;

  private View mTvCancelView;

  private View mTvSubmitView;

  @UiThread
  public MsgDialog_ViewBinding(MsgDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgDialog_ViewBinding(final MsgDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'mTvMsg'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
    mTvCancelView = view;
    // The debouncing listener drops clicks that follow too quickly, keeping a rapid double tap
    // from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
    mTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mViewLinear = Utils.findRequiredView(source, R.id.view_linear, "field 'mViewLinear'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgDialog target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsg = null;
    target.mTvCancel = null;
    target.mTvSubmit = null;
    target.mViewLinear = null;
    target.mTvTitle = null;

    // Detaching the listeners stops late clicks from calling into the released dialog.
    mTvCancelView.setOnClickListener(null);
    mTvCancelView = null;
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;
  }
}
