/*
 * Finds the activity's views under the given root, stores them in MyInvoiceActivity's bound
 * fields, and routes clicks on the select-all box, the next button and the back layout to its
 * onClick. Each lookup throws if the id is missing, and the typed ones also throw if the view has
 * the wrong type. unbind undoes all of this and may run only once: it clears the target first, so
 * a second call throws IllegalStateException.
 */
package com.example.nyapp.activity.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;

public class MyInvoiceActivity_ViewBinding implements Unbinder {
  private MyInvoiceActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View cbAllView;

  private View btnNextView;

  private View layoutBackView;

  @UiThread
  public MyInvoiceActivity_ViewBinding(MyInvoiceActivity target) {
    // Uses the window's decor view as the root to search, so every id in the activity's layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvoiceActivity_ViewBinding(final MyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // One lookup serves both the field and the click handler; the debouncing listener ignores a
    // click that follows another too closely.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'mCbAll' and method 'onClick'");
    target.mCbAll = Utils.castView(view, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'mTvOrderNum'", TextView.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney, "field 'mTvAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'mRlNext'", RelativeLayout.class);
    // The back layout gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else is what makes a repeated unbind hit the throw
    // above.
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mCbAll = null;
    target.mTvOrderNum = null;
    target.mTvAllMoney = null;
    target.mBtnNext = null;
    target.mRlNext = null;

    // The anonymous listeners hold the activity, so they are removed from the views along with the
    // references here.
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
