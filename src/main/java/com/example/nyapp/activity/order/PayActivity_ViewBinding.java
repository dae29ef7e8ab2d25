/*
 * Wires the pay screen's views into fields of a PayActivity and sends taps on three of them (the
 * next button, the balance checkbox and the back layout) to the activity's single onViewClicked
 * handler. The constructor looks up each view by id in the source view and casts it to the
 * expected widget type. The three clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners later. unbind may run once only: it nulls every bound
 * field on the activity, and a second call throws.
 */
package com.example.nyapp.activity.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value here is how a repeated
   * unbind is detected.
   */
  private PayActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other two View fields have the
   * same role.
   */
  private View mTvNextView;

  private View mCbBalanceView;

  private View mLayoutBackView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the activity's window decor view, so every id bound below must exist somewhere in
    // the window's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // Scratch variable reused for the three clickable lookups, which need the uncast View for the
    // listener and the unbind field.
    View view;
    // Each required lookup fails with the quoted description if the id is absent or the view has
    // another type, so a layout change surfaces here.
    target.mTvReminder = Utils.findRequiredViewAsType(source, R.id.tv_Reminder, "field 'mTvReminder'", TextView.class);
    target.mTvManufName = Utils.findRequiredViewAsType(source, R.id.tv_ManufName, "field 'mTvManufName'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_OrderNo, "field 'mTvOrderNo'", TextView.class);
    target.mTvPayInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_PayInfoTitle, "field 'mTvPayInfoTitle'", TextView.class);
    target.mLlPayInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_PayInfoContent, "field 'mLlPayInfoContent'", LinearLayout.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'mTvTotalMoney'", TextView.class);
    target.mTvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_couponMoney, "field 'mTvCouponMoney'", TextView.class);
    target.mRlOrderCoupon = Utils.findRequiredViewAsType(source, R.id.rl_orderCoupon, "field 'mRlOrderCoupon'", RelativeLayout.class);
    target.mTvTotalPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_TotalPayPrice, "field 'mTvTotalPayPrice'", TextView.class);
    target.mTvBalancePrice = Utils.findRequiredViewAsType(source, R.id.tv_balancePrice, "field 'mTvBalancePrice'", TextView.class);
    target.mRlBalancePrice = Utils.findRequiredViewAsType(source, R.id.rl_balance_Price, "field 'mRlBalancePrice'", RelativeLayout.class);
    // Done in two steps rather than with findRequiredViewAsType, because the uncast view is also
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    mTvNextView = view;
    // The debouncing listener collapses rapid repeat clicks, so a double tap on next does not
    // start onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.mTvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'mTvEarnings'", TextView.class);
    target.mRlEarnings = Utils.findRequiredViewAsType(source, R.id.rl_earnings, "field 'mRlEarnings'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'mCbBalance' and method 'onViewClicked'");
    target.mCbBalance = Utils.castView(view, R.id.cb_balance, "field 'mCbBalance'", CheckBox.class);
    mCbBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAllBalance = Utils.findRequiredViewAsType(source, R.id.tv_allBalance, "field 'mTvAllBalance'", TextView.class);
    target.mEtBalancePwd = Utils.findRequiredViewAsType(source, R.id.et_balancePwd, "field 'mEtBalancePwd'", EditText.class);
    target.mRlBalancePwd = Utils.findRequiredViewAsType(source, R.id.rl_balancePwd, "field 'mRlBalancePwd'", RelativeLayout.class);
    // The back layout is not stored on the activity. Only its click listener is attached, and it
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    mLayoutBackView = view;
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
    PayActivity target = this.target;
    // Reading target into a local and clearing the field before the nulling below makes any later
    // unbind call throw at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReminder = null;
    target.mTvManufName = null;
    target.mTvOrderNo = null;
    target.mTvPayInfoTitle = null;
    target.mLlPayInfoContent = null;
    target.mEtRemark = null;
    target.mTvTotalMoney = null;
    target.mTvCouponMoney = null;
    target.mRlOrderCoupon = null;
    target.mTvTotalPayPrice = null;
    target.mTvBalancePrice = null;
    target.mRlBalancePrice = null;
    target.mTvNext = null;
    target.mTvEarnings = null;
    target.mRlEarnings = null;
    target.mCbBalance = null;
    target.mTvAllBalance = null;
    target.mEtBalancePwd = null;
    target.mRlBalancePwd = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer reach it after unbind.
    mTvNextView.setOnClickListener(null);
    mTvNextView = null;
    mCbBalanceView.setOnClickListener(null);
    mCbBalanceView = null;
    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
  }
}
