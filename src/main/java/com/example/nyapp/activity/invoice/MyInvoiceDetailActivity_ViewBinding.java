/*
 * Connects each annotated field of MyInvoiceDetailActivity to its view in the layout and routes
 * clicks on the back and submit views to onViewClicked. The constructor does every lookup at once
 * and keeps the two clickable views so that unbind can later detach their listeners. unbind then
 * clears every field and can run only once per binding.
 */
package com.example.nyapp.activity.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MyInvoiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the binding as already cleared.
   */
  private MyInvoiceDetailActivity target;

  /**
   * The back view, kept only so unbind can remove its listener.
   */
  private View view7f0902b9;

  /**
   * The submit view, kept for the same reason.
   */
  private View view7f0900a0;

  /**
   * Uses the window's decor view as root, so ids are searched across the whole activity window;
   * the layout must already be set on the window.
   */
  @UiThread
  public MyInvoiceDetailActivity_ViewBinding(MyInvoiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same lookups can run against a view other than the window's
   * decor view.
   */
  @UiThread
  public MyInvoiceDetailActivity_ViewBinding(final MyInvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id, or a view of another class, makes the call throw with
    // the field name in its message instead of leaving the field null.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mEtConsigneeName = Utils.findRequiredViewAsType(source, R.id.et_consigneeName, "field 'mEtConsigneeName'", EditText.class);
    target.mEtConsigneePhone = Utils.findRequiredViewAsType(source, R.id.et_consigneePhone, "field 'mEtConsigneePhone'", EditText.class);
    target.mEtMailingAddress = Utils.findRequiredViewAsType(source, R.id.et_mailingAddress, "field 'mEtMailingAddress'", EditText.class);
    target.mRgInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.rg_invoiceTitle, "field 'mRgInvoiceTitle'", RadioGroup.class);
    target.mRgInvoiceContent = Utils.findRequiredViewAsType(source, R.id.rg_invoiceContent, "field 'mRgInvoiceContent'", RadioGroup.class);
    target.mRgInvoiceType = Utils.findRequiredViewAsType(source, R.id.rg_invoiceType, "field 'mRgInvoiceType'", RadioGroup.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'mEtCompanyName'", EditText.class);
    target.mLlCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_companyName, "field 'mLlCompanyName'", LinearLayout.class);
    target.mEtTaxpayerIdentityNum = Utils.findRequiredViewAsType(source, R.id.et_taxpayerIdentityNum, "field 'mEtTaxpayerIdentityNum'", EditText.class);
    target.mLlTaxpayerIdentityNum = Utils.findRequiredViewAsType(source, R.id.ll_taxpayerIdentityNum, "field 'mLlTaxpayerIdentityNum'", LinearLayout.class);
    target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bankName, "field 'mEtBankName'", EditText.class);
    target.mLlBankName = Utils.findRequiredViewAsType(source, R.id.ll_bankName, "field 'mLlBankName'", LinearLayout.class);
    target.mEtBankNum = Utils.findRequiredViewAsType(source, R.id.et_bankNum, "field 'mEtBankNum'", EditText.class);
    target.mLlBankNum = Utils.findRequiredViewAsType(source, R.id.ll_bankNum, "field 'mLlBankNum'", LinearLayout.class);
    target.mEtBusinessLicenseAddress = Utils.findRequiredViewAsType(source, R.id.et_businessLicenseAddress, "field 'mEtBusinessLicenseAddress'", EditText.class);
    target.mLlBusinessLicenseAddress = Utils.findRequiredViewAsType(source, R.id.ll_businessLicenseAddress, "field 'mLlBusinessLicenseAddress'", LinearLayout.class);
    target.mEtRecordPhone = Utils.findRequiredViewAsType(source, R.id.et_recordPhone, "field 'mEtRecordPhone'", EditText.class);
    target.mLlRecordPhone = Utils.findRequiredViewAsType(source, R.id.ll_recordPhone, "field 'mLlRecordPhone'", LinearLayout.class);
    target.mLlInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.ll_invoiceTitle, "field 'mLlInvoiceTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view7f0902b9 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pattern for submit. Both views share one handler, which switches on the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException. The target reference is cleared first, then every
   * view field, so the activity no longer holds views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyInvoiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;
    target.mEtConsigneeName = null;
    target.mEtConsigneePhone = null;
    target.mEtMailingAddress = null;
    target.mRgInvoiceTitle = null;
    target.mRgInvoiceContent = null;
    target.mRgInvoiceType = null;
    target.mEtCompanyName = null;
    target.mLlCompanyName = null;
    target.mEtTaxpayerIdentityNum = null;
    target.mLlTaxpayerIdentityNum = null;
    target.mEtBankName = null;
    target.mLlBankName = null;
    target.mEtBankNum = null;
    target.mLlBankNum = null;
    target.mEtBusinessLicenseAddress = null;
    target.mLlBusinessLicenseAddress = null;
    target.mEtRecordPhone = null;
    target.mLlRecordPhone = null;
    target.mLlInvoiceTitle = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
  }
}
