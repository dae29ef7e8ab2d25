/*
 * Binds a ShoppingCartFragment to its layout. Twelve views are looked up by id into the fragment's
 * fields, and four of them also get a debounced listener that forwards to the fragment's onClick
 * with the tapped view. Those four clickable views are remembered here as well, so unbind can
 * remove their listeners after nulling the fragment's fields. unbind works once only.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  /**
   * Kept only for unbind, which detaches the listener set in the constructor; the same holds for
   * the three view fields below.
   */
  private View viewTvEdit;

  private View viewCbAll;

  private View viewLlToSettlement;

  private View viewTvDelete;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or, for the typed lookups, if the view
    // belongs to another class.
    target.mLayoutBack = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'mLayoutBack'", LinearLayout.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mViewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'mViewBar'");
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cart list is found under swipe_target, not under an id named after the cart, so renaming
    // that id in the layout breaks this lookup.
    target.mRcyShoppingCart = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRcyShoppingCart'", RecyclerView.class);
    target.mRlSettlement = Utils.findRequiredViewAsType(source, R.id.rl_settlement, "field 'mRlSettlement'", RelativeLayout.class);
    target.mRlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'mRlBalance'", RelativeLayout.class);
    // The select-all CheckBox gets a click listener, not a checked-change listener, so onClick
    // runs on user taps but not when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'mCbAll' and method 'onClick'");
    target.mCbAll = Utils.castView(view, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    viewCbAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selectedNum, "field 'mTvSelectedNum'", TextView.class);
    target.mTvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'mTvTotalPrices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_To_Settlement, "field 'mLlToSettlement' and method 'onClick'");
    target.mLlToSettlement = Utils.castView(view, R.id.ll_To_Settlement, "field 'mLlToSettlement'", LinearLayout.class);
    viewLlToSettlement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    viewTvDelete = view;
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
    ShoppingCartFragment target = this.target;
    // The first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutBack = null;
    target.mSwipeToLoadLayout = null;
    target.mViewBar = null;
    target.mTvEdit = null;
    target.mRcyShoppingCart = null;
    target.mRlSettlement = null;
    target.mRlBalance = null;
    target.mCbAll = null;
    target.mTvSelectedNum = null;
    target.mTvTotalPrices = null;
    target.mLlToSettlement = null;
    target.mTvDelete = null;

    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewCbAll.setOnClickListener(null);
    viewCbAll = null;
    viewLlToSettlement.setOnClickListener(null);
    viewLlToSettlement = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
