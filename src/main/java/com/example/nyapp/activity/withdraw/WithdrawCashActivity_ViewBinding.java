/*
 * Binds WithdrawCashActivity's views by id and routes clicks on the code button, the cancel view
 * and the submit view to its onViewClicked. unbind clears those fields and listeners again.
 */
package com.example.nyapp.activity.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class WithdrawCashActivity_ViewBinding implements Unbinder {
  private WithdrawCashActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View btnPhoneCodeView;

  private View tvCancelView;

  private View tvSubmitView;

  @UiThread
  public WithdrawCashActivity_ViewBinding(WithdrawCashActivity target) {
    // Uses the window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCashActivity_ViewBinding(final WithdrawCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or has
    // another type.
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mEtApplyWithdrawCash = Utils.findRequiredViewAsType(source, R.id.et_apply_withdraw_cash, "field 'mEtApplyWithdrawCash'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_phoneCode, "field 'mBtnPhoneCode' and method 'onViewClicked'");
    target.mBtnPhoneCode = Utils.castView(view, R.id.btn_phoneCode, "field 'mBtnPhoneCode'", Button.class);
    btnPhoneCodeView = view;
    // All three listeners forward to the same onViewClicked, which switches on the view id. The
    // debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    WithdrawCashActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsg = null;
    target.mEtApplyWithdrawCash = null;
    target.mBtnPhoneCode = null;
    target.mTvTitle = null;

    // Removing the listeners stops the views from holding the activity through them.
    btnPhoneCodeView.setOnClickListener(null);
    btnPhoneCodeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
