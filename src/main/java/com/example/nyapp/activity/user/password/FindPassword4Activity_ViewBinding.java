/*
 * Connects a FindPassword4Activity to its layout. Clicks on the back layout and the login button
 * go to the activity's onViewClicked, and no activity fields are bound. The two views are held
 * only so unbind can remove their listeners. Construction and unbind run on the UI thread, and
 * unbind may run only once.
 */
package com.example.nyapp.activity.user.password;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class FindPassword4Activity_ViewBinding implements Unbinder {
  private FindPassword4Activity target;

  private View view7f0902b9;

  private View view7f090090;

  @UiThread
  public FindPassword4Activity_ViewBinding(FindPassword4Activity target) {
    // The decor view becomes the search root, so this constructor requires the content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassword4Activity_ViewBinding(final FindPassword4Activity target, View source) {
    this.target = target;

    View view;
    // The lookup fails at once if the layout lacks this id, so a layout change that removes it
    // shows up at bind time.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the same onViewClicked target as the back layout, so the activity tells the two
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view7f090090 = view;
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
    FindPassword4Activity target = this.target;
    // Unbinding twice throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is cleared before the view reference is dropped.
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
