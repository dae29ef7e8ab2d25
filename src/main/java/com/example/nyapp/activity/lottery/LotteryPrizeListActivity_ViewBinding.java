/*
 * Connects LotteryPrizeListActivity's view fields and back-button handler to the inflated layout,
 * and removes that link on unbind. The one-argument constructor searches the activity's decor
 * view. unbind clears every field the constructor set and detaches the click listener.
 */
package com.example.nyapp.activity.lottery;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;

public class LotteryPrizeListActivity_ViewBinding implements Unbinder {
  private LotteryPrizeListActivity target;

  private View layoutBackView;

  @UiThread
  public LotteryPrizeListActivity_ViewBinding(LotteryPrizeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryPrizeListActivity_ViewBinding(final LotteryPrizeListActivity target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the layout has no such id; the required
    // lookups below throw instead.
    target.mSwipeTarget = Utils.findOptionalViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findOptionalViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'mRlNext'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    layoutBackView = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one, then
    // forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryPrizeListActivity target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mRlNext = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
