/*
 * Looks up the message, cancel, submit and view_linear views of a MyMsgDialog under a source view
 * and stores them in its fields, with no click handling attached.
 */
package com.example.nyapp.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MyMsgDialog_ViewBinding implements Unbinder {
  private MyMsgDialog target;

  @UiThread
  public MyMsgDialog_ViewBinding(MyMsgDialog target) {
    // Searches from the window's decor view, so the dialog's content must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMsgDialog_ViewBinding(MyMsgDialog target, View source) {
    this.target = target;

    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'mTvMsg'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
    target.mViewLinear = Utils.findRequiredView(source, R.id.view_linear, "field 'mViewLinear'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMsgDialog target = this.target;
    // unbind may run only once; it clears the four fields so the dialog no longer refers to its
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsg = null;
    target.mTvCancel = null;
    target.mTvSubmit = null;
    target.mViewLinear = null;
  }
}
