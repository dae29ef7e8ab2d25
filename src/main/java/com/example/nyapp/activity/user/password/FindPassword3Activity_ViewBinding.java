/*
 * Connects a FindPassword3Activity to its layout: the constructor stores the new-password and
 * confirm-password inputs in the activity's fields. It also sends clicks on the back layout and
 * the next button to the activity's onViewClicked. The two clicked views are held so unbind can
 * detach their listeners and null the activity's fields, and unbind may run only once.
 */
package com.example.nyapp.activity.user.password;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class FindPassword3Activity_ViewBinding implements Unbinder {
  private FindPassword3Activity target;

  private View view7f0902b9;

  private View view7f090092;

  @UiThread
  public FindPassword3Activity_ViewBinding(FindPassword3Activity target) {
    // This constructor searches from the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassword3Activity_ViewBinding(final FindPassword3Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its type, so a wrong widget type under
    // this id fails here.
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'mEtNewPassword'", EditText.class);
    target.mEtConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.et_confirmNewPassword, "field 'mEtConfirmNewPassword'", EditText.class);
    // The same local variable is reused for each clickable view, so its value is copied to a field
    // before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPassword3Activity target = this.target;
    // The cleared target marks this binder as spent, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNewPassword = null;
    target.mEtConfirmNewPassword = null;

    // Listeners are removed before the held views are nulled, because the view is still needed to
    // reach setOnClickListener.
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
  }
}
