/*
 * Connects a HotSaleActivity to its layout. The constructor finds the grid RecyclerView and the
 * back button by id, stores the grid in the activity's field and routes back-button clicks to
 * onViewClicked; unbind undoes both.
 */
package com.example.nyapp.activity.cgj;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class HotSaleActivity_ViewBinding implements Unbinder {
  private HotSaleActivity target;

  private View view7f0902b9;

  @UiThread
  public HotSaleActivity_ViewBinding(HotSaleActivity target) {
    // This form searches the window's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSaleActivity_ViewBinding(final HotSaleActivity target, View source) {
    this.target = target;

    View view;
    target.mRcyCgjHotSale = Utils.findRequiredViewAsType(source, R.id.rcy_cgj_hotSale, "field 'mRcyCgjHotSale'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view7f0902b9 = view;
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
    HotSaleActivity target = this.target;
    // A second unbind throws instead of repeating the teardown; the target is cleared first so
    // later calls meet this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyCgjHotSale = null;

    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
  }
}
