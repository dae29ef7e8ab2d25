/*
 * Attaches the lottery page's text views and draw button to LotteryActivity's fields. It sends
 * taps on the draw button, back area and my-prize text to onViewClicked, and unbind reverses all
 * of this once.
 */
package com.example.nyapp.activity.lottery;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

/**
 * Keeps one view reference per click source, for unbinding.
 */
public class LotteryActivity_ViewBinding implements Unbinder {
  private LotteryActivity target;

  private View viewLayoutBack;

  private View viewBtnDraw;

  private View viewTvMyPrize;

  @UiThread
  public LotteryActivity_ViewBinding(LotteryActivity target) {
    // The decor view is the root, so every view in the window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryActivity_ViewBinding(final LotteryActivity target, View source) {
    this.target = target;

    View view;
    target.mTvLotteryName = Utils.findRequiredViewAsType(source, R.id.tv_lotteryName, "field 'mTvLotteryName'", TextView.class);
    target.mTvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'mTvTimes'", TextView.class);
    target.mTvPrizes = Utils.findRequiredViewAsType(source, R.id.tv_prizes, "field 'mTvPrizes'", TextView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    // The winner banner must be a MyAutoScrollTextView in the layout, or binding throws.
    target.mTvLuckyUser = Utils.findRequiredViewAsType(source, R.id.tv_luckyUser, "field 'mTvLuckyUser'", MyAutoScrollTextView.class);
    // The draw button is found once and used both as the mBtnDraw field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_draw, "field 'mBtnDraw' and method 'onViewClicked'");
    target.mBtnDraw = Utils.castView(view, R.id.btn_draw, "field 'mBtnDraw'", Button.class);
    viewBtnDraw = view;
    // Debounced: taps on any debounced view are dropped until the main thread runs the posted
    // re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and my-prize views are click-only and get no activity field.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myPrize, "method 'onViewClicked'");
    viewTvMyPrize = view;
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
    LotteryActivity target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, through the local copy, which stays valid after this.target is
    // nulled.
    target.mTvLotteryName = null;
    target.mTvTimes = null;
    target.mTvPrizes = null;
    target.mTvRule = null;
    target.mTvLuckyUser = null;
    target.mBtnDraw = null;

    // Clearing each listener stops the view from holding the activity through the captured target.
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewBtnDraw.setOnClickListener(null);
    viewBtnDraw = null;
    viewTvMyPrize.setOnClickListener(null);
    viewTvMyPrize = null;
  }
}
