/*
 * Binds the QA text view to ContactUsActivity and sends clicks on both the back layout and the
 * online service button to the single onViewClicked method, which switches on the view id. unbind
 * clears the field and removes both listeners, and it may run only once.
 */
package com.example.nyapp.activity.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  /**
   * Each clickable view is kept so its listener can be removed in unbind.
   */
  private View viewLayoutBack;

  private View viewBtnOnlineService;

  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // When no root is given, the activity window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvQa = Utils.findRequiredViewAsType(source, R.id.tv_qa, "field 'mTvQa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both views share one handler, so the id switch in onViewClicked decides what happens.
    view = Utils.findRequiredView(source, R.id.btn_onlineService, "method 'onViewClicked'");
    viewBtnOnlineService = view;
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
    ContactUsActivity target = this.target;
    // Calling unbind again after the target has been cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQa = null;

    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewBtnOnlineService.setOnClickListener(null);
    viewBtnOnlineService = null;
  }
}
