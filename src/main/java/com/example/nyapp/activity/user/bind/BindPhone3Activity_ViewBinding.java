/*
 * Connects BindPhone3Activity's view fields and click handler to its layout through ButterKnife.
 * The constructor looks up each view by id and stores it in the activity. It routes clicks on the
 * picture, send, back and bind views to onViewClicked. unbind reverses this by nulling the
 * activity's fields and removing the four listeners it set.
 */
package com.example.nyapp.activity.user.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class BindPhone3Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private BindPhone3Activity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners, including the back and
   * bind views, which have no field in the activity.
   */
  private View mPicCodeView;

  private View mSendCodeView;

  private View mLayoutBackView;

  private View mBindBtnView;

  @UiThread
  public BindPhone3Activity_ViewBinding(BindPhone3Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhone3Activity_ViewBinding(final BindPhone3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another type; the
    // quoted text names the field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPicCode = Utils.findRequiredViewAsType(source, R.id.et_picCode, "field 'mEtPicCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_picCode, "field 'mIvPicCode' and method 'onViewClicked'");
    target.mIvPicCode = Utils.castView(view, R.id.iv_picCode, "field 'mIvPicCode'", ImageView.class);
    mPicCodeView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'mTvSendCode'", TextView.class);
    mSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    mLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bangding, "method 'onViewClicked'");
    mBindBtnView = view;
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
    BindPhone3Activity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtPicCode = null;
    target.mIvPicCode = null;
    target.mEtCode = null;
    target.mTvSendCode = null;

    // Removing the listeners stops the views from pointing back at the activity.
    mPicCodeView.setOnClickListener(null);
    mPicCodeView = null;
    mSendCodeView.setOnClickListener(null);
    mSendCodeView = null;
    mLayoutBackView.setOnClickListener(null);
    mLayoutBackView = null;
    mBindBtnView.setOnClickListener(null);
    mBindBtnView = null;
  }
}
