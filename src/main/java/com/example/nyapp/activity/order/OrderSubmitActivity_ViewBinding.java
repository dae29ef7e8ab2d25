/*
 * Binds an OrderSubmitActivity to its views. Twenty-two views land in the activity's fields, and
 * five views get debounced click listeners that call the activity's onViewClicked with the tapped
 * view. Two of those five, the submit button and the coupon row, are also fields; the back layout,
 * the return-to-cart text and the consignee row are click-only. unbind nulls every field, removes
 * the five listeners and may be called once.
 */
package com.example.nyapp.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class OrderSubmitActivity_ViewBinding implements Unbinder {
  private OrderSubmitActivity target;

  /**
   * These five fields mirror the clickable views so unbind can remove their listeners; three of
   * them have no field on the activity at all.
   */
  private View viewLayoutBack;

  private View viewTvReturnShoppingCar;

  private View viewBtnSubmitOrder;

  private View viewLlConsignee;

  private View viewLlCheckCoupon;

  /**
   * Searches from the window's decor view, so the content view must already be set when this runs.
   */
  @UiThread
  public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the field if source lacks the id, and the
   * typed lookups also throw if the view belongs to another class.
   */
  @UiThread
  public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.mTvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_ConsigneeName, "field 'mTvConsigneeName'", TextView.class);
    target.mTvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_ConsigneePhone, "field 'mTvConsigneePhone'", TextView.class);
    target.mTvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_ConsigneeAddress, "field 'mTvConsigneeAddress'", TextView.class);
    // The view is looked up untyped, cast to Button only for the field and kept untyped in
    // viewBtnSubmitOrder. The debounce keeps a quick second tap from reaching onViewClicked while
    // the first is still pending.
    view = Utils.findRequiredView(source, R.id.btn_submitOrder, "field 'mBtnSubmitOrder' and method 'onViewClicked'");
    target.mBtnSubmitOrder = Utils.castView(view, R.id.btn_submitOrder, "field 'mBtnSubmitOrder'", Button.class);
    viewBtnSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvProNum = Utils.findRequiredViewAsType(source, R.id.tv_proNum, "field 'mTvProNum'", TextView.class);
    target.mTvCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_couponDetail, "field 'mTvCouponDetail'", TextView.class);
    target.mTvLogisticFee = Utils.findRequiredViewAsType(source, R.id.tv_LogisticFee, "field 'mTvLogisticFee'", TextView.class);
    target.mTvLogisticMoney = Utils.findRequiredViewAsType(source, R.id.tv_LogisticMoney, "field 'mTvLogisticMoney'", TextView.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney, "field 'mTvAllMoney'", TextView.class);
    target.mTvFreePrice = Utils.findRequiredViewAsType(source, R.id.tv_FreePrice, "field 'mTvFreePrice'", TextView.class);
    target.mTvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'mTvEarnings'", TextView.class);
    target.mTvAllPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_allPayMoney, "field 'mTvAllPayMoney'", TextView.class);
    target.mTvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_InvoiceInfo, "field 'mTvInvoiceInfo'", TextView.class);
    // The layout must declare ll_FreePrice as a RelativeLayout, since that is the class checked
    // here.
    target.mLlFreePrice = Utils.findRequiredViewAsType(source, R.id.ll_FreePrice, "field 'mLlFreePrice'", RelativeLayout.class);
    // Bound as a plain View, so any view class is accepted for view_toCoupon.
    target.mViewToCoupon = Utils.findRequiredView(source, R.id.view_toCoupon, "field 'mViewToCoupon'");
    target.mRcySubmitOrderList = Utils.findRequiredViewAsType(source, R.id.rcy_submitOrderList, "field 'mRcySubmitOrderList'", RecyclerView.class);
    target.mLlSubmitOrder = Utils.findRequiredViewAsType(source, R.id.ll_submitOrder, "field 'mLlSubmitOrder'", LinearLayout.class);
    target.mRlLogisticMoney = Utils.findRequiredViewAsType(source, R.id.rl_LogisticMoney, "field 'mRlLogisticMoney'", RelativeLayout.class);
    target.mRlOrderCoupon = Utils.findRequiredViewAsType(source, R.id.rl_orderCoupon, "field 'mRlOrderCoupon'", RelativeLayout.class);
    target.mTvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_couponMoney, "field 'mTvCouponMoney'", TextView.class);
    target.mRlEarnings = Utils.findRequiredViewAsType(source, R.id.rl_earnings, "field 'mRlEarnings'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_checkCoupon, "field 'mLlCheckCoupon' and method 'onViewClicked'");
    target.mLlCheckCoupon = Utils.castView(view, R.id.ll_checkCoupon, "field 'mLlCheckCoupon'", LinearLayout.class);
    viewLlCheckCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views: the description names just onViewClicked because the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_returnShoppingCar, "method 'onViewClicked'");
    viewTvReturnShoppingCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Consignee, "method 'onViewClicked'");
    viewLlConsignee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must still call this to release the
   * bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderSubmitActivity target = this.target;
    // The first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConsigneeName = null;
    target.mTvConsigneePhone = null;
    target.mTvConsigneeAddress = null;
    target.mBtnSubmitOrder = null;
    target.mTvProNum = null;
    target.mTvCouponDetail = null;
    target.mTvLogisticFee = null;
    target.mTvLogisticMoney = null;
    target.mTvAllMoney = null;
    target.mTvFreePrice = null;
    target.mTvEarnings = null;
    target.mTvAllPayMoney = null;
    target.mTvInvoiceInfo = null;
    target.mLlFreePrice = null;
    target.mViewToCoupon = null;
    target.mRcySubmitOrderList = null;
    target.mLlSubmitOrder = null;
    target.mRlLogisticMoney = null;
    target.mRlOrderCoupon = null;
    target.mTvCouponMoney = null;
    target.mRlEarnings = null;
    target.mLlCheckCoupon = null;

    // Removing each listener drops the anonymous class that holds target, so the views stop
    // referencing the activity through it.
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewTvReturnShoppingCar.setOnClickListener(null);
    viewTvReturnShoppingCar = null;
    viewBtnSubmitOrder.setOnClickListener(null);
    viewBtnSubmitOrder = null;
    viewLlConsignee.setOnClickListener(null);
    viewLlConsignee = null;
    viewLlCheckCoupon.setOnClickListener(null);
    viewLlCheckCoupon = null;
  }
}
