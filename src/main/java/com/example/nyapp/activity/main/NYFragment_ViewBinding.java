/*
 * Wires an NYFragment to its inflated layout. The constructor looks up each required view by id
 * and stores the typed ones in the fragment's fields. It also puts a debounced click listener on
 * nine views, and every listener forwards to the fragment's single onClick. Views that carry a
 * listener are also kept in this object's own fields, so unbind can later detach them.
 * Construction must come before unbind, and unbind may run only once; after it, the fragment's
 * eighteen view fields are null.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.ImageView;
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

public class NYFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which also marks this binding as spent.
   */
  private NYFragment target;

  /**
   * This and the view fields below hold each clickable view only so that unbind can remove its
   * listener; some of them, such as ll_setting, have no matching field on the fragment.
   */
  private View viewLlSetting;

  private View viewRlAllOrder;

  private View viewTvLogin;

  private View viewRlUnPayment;

  private View viewRlUnReceiving;

  private View viewIvSignIn;

  private View viewTvWithdrawDeposit;

  private View viewRlUnDelivery;

  private View viewTvNetWork;

  /**
   * source is the fragment's root view. Each lookup below throws an IllegalStateException naming
   * the field if source lacks the id, so the layout must contain every one of these ids.
   */
  @UiThread
  public NYFragment_ViewBinding(final NYFragment target, View source) {
    this.target = target;

    // A scratch holder, reused for each view that needs both a field and a listener, or a listener
    // only.
    View view;
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRcyNyItem = Utils.findRequiredViewAsType(source, R.id.rcy_ny_item, "field 'mRcyNyItem'", RecyclerView.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'mTvIdentity'", TextView.class);
    target.mTvUnPayment = Utils.findRequiredViewAsType(source, R.id.tv_unPayment, "field 'mTvUnPayment'", TextView.class);
    target.mTvUnReceiving = Utils.findRequiredViewAsType(source, R.id.tv_unReceiving, "field 'mTvUnReceiving'", TextView.class);
    target.mIvLoginHead = Utils.findRequiredViewAsType(source, R.id.iv_login_head, "field 'mIvLoginHead'", ImageView.class);
    // The view is fetched untyped first because the same view also gets a listener; castView then
    // checks that it really is an ImageView before storing it in mIvSignIn, and throws if it is
    // not.
    view = Utils.findRequiredView(source, R.id.iv_sign_in, "field 'mIvSignIn' and method 'onClick'");
    target.mIvSignIn = Utils.castView(view, R.id.iv_sign_in, "field 'mIvSignIn'", ImageView.class);
    viewIvSignIn = view;
    // Every listener here forwards to the same target.onClick and passes the clicked view, so that
    // method is where the nine views are told apart. The debouncing base class drops a further
    // click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    target.mTvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_myBalance, "field 'mTvMyBalance'", TextView.class);
    target.mTvMyEarnings = Utils.findRequiredViewAsType(source, R.id.tv_myEarnings, "field 'mTvMyEarnings'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawDeposit, "field 'mTvWithDrawDeposit' and method 'onClick'");
    target.mTvWithDrawDeposit = Utils.castView(view, R.id.tv_withdrawDeposit, "field 'mTvWithDrawDeposit'", TextView.class);
    viewTvWithdrawDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
    target.mLlUnLogin = Utils.findRequiredViewAsType(source, R.id.ll_unLogin, "field 'mLlUnLogin'", LinearLayout.class);
    // These three bars are bound as plain View, so no class check is made on them.
    target.mViewLoginTopBar = Utils.findRequiredView(source, R.id.view_loginTopBar, "field 'mViewLoginTopBar'");
    target.mViewUnLoginTopBar = Utils.findRequiredView(source, R.id.view_unLoginTopBar, "field 'mViewUnLoginTopBar'");
    target.mViewSettingTopBar = Utils.findRequiredView(source, R.id.view_settingTopBar, "field 'mViewSettingTopBar'");
    target.mrlMyEarnings = Utils.findRequiredViewAsType(source, R.id.Rl_myEarnings, "field 'mrlMyEarnings'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_NetWork, "field 'mTvNetWork' and method 'onClick'");
    target.mTvNetWork = Utils.castView(view, R.id.tv_NetWork, "field 'mTvNetWork'", TextView.class);
    viewTvNetWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only views: the description text names just the method because the fragment keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_allOrder, "method 'onClick'");
    viewRlAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unPayment, "method 'onClick'");
    viewRlUnPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unReceiving, "method 'onClick'");
    viewRlUnReceiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unDelivery, "method 'onClick'");
    viewRlUnDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Detaches the fragment from its views. Because target is nulled first, a second call throws
   * instead of clearing anything twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    NYFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.mRcyNyItem = null;
    target.mTvIdentity = null;
    target.mTvUnPayment = null;
    target.mTvUnReceiving = null;
    target.mIvLoginHead = null;
    target.mIvSignIn = null;
    target.mTvUserName = null;
    target.mTvMyBalance = null;
    target.mTvMyEarnings = null;
    target.mTvWithDrawDeposit = null;
    target.mLlLogin = null;
    target.mLlUnLogin = null;
    target.mViewLoginTopBar = null;
    target.mViewUnLoginTopBar = null;
    target.mViewSettingTopBar = null;
    target.mrlMyEarnings = null;
    target.mTvNetWork = null;

    // Clearing each listener drops the anonymous class that captures target, so the views no
    // longer keep the fragment reachable through it.
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewRlAllOrder.setOnClickListener(null);
    viewRlAllOrder = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewRlUnPayment.setOnClickListener(null);
    viewRlUnPayment = null;
    viewRlUnReceiving.setOnClickListener(null);
    viewRlUnReceiving = null;
    viewIvSignIn.setOnClickListener(null);
    viewIvSignIn = null;
    viewTvWithdrawDeposit.setOnClickListener(null);
    viewTvWithdrawDeposit = null;
    viewRlUnDelivery.setOnClickListener(null);
    viewRlUnDelivery = null;
    viewTvNetWork.setOnClickListener(null);
    viewTvNetWork = null;
  }
}
