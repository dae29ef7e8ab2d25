/*
 * Wires Register1Activity's views for ButterKnife: the constructor looks up each required view by
 * id, casts it into the activity's fields, and routes clicks on the captcha image, get-code
 * button, back layout and next button to onViewClicked. The clicked views are also held here so
 * unbind can detach their listeners and drop every reference.
 */
package com.example.nyapp.activity.user.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class Register1Activity_ViewBinding implements Unbinder {
  private Register1Activity target;

  private View ivCodeView;
  private View getCodeView;
  private View layoutBackView;
  private View btnNextView;

  @UiThread
  public Register1Activity_ViewBinding(Register1Activity target) {
    // The one-argument form searches the activity's whole decor view, so the content layout must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register1Activity_ViewBinding(final Register1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so layout and field types must stay in step.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onViewClicked'");
    target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    ivCodeView = view;
    // A debounced listener drops a repeat tap that arrives before the previous click is processed,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_PhoneCode, "field 'mEtPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'mBtnGetCode'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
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
    Register1Activity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mIvCode = null;
    target.mEtPhoneCode = null;
    target.mBtnGetCode = null;

    // The anonymous listeners capture the activity, so they are detached from the views before the
    // view references are dropped.
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
