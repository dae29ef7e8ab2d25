/*
 * Binds the home page fragment's views. It finds each required view by resource id in the given
 * source view, checks and casts its type, and stores it in the fragment's fields. Fourteen
 * clickable views are wired to the fragment's single onClick handler through debouncing listeners.
 * The constructor must run after the layout is inflated, because a lookup throws when its id is
 * absent. unbind reverses the work: it drops the fragment's view references and detaches every
 * listener, and it may run only once per binding.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.nyapp.R;
import com.example.nyapp.view.MyScrollView;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Each view* field keeps the view that received a click listener, so that unbind can remove that
   * listener later. Views bound only as fields need no such handle, because unbind just nulls the
   * fragment field.
   */
  private View viewIvBackTop;

  private View viewLlHomeSearch;

  private View viewTvRebateClose;

  private View viewIvCoupon;

  private View viewIvBanner;

  private View viewHomeBig;

  private View viewRlHomeBig1;

  private View viewRlHomeBig2;

  private View viewRlHomeBig3;

  private View viewRlHomeBig4;

  private View viewRlHomeHot1;

  private View viewRlHomeHot2;

  private View viewRlHomeHot3;

  private View viewRlHomeHot4;

  /**
   * Runs on the UI thread because it reads and modifies views. The description string passed to
   * each lookup only feeds the exception message, which is raised when an id is missing from
   * source or the view has the wrong type.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view. It holds the untyped lookup so the same
    // instance can be cast into the fragment field, kept in a view* handle and given a listener.
    View view;
    target.mVpHomePage = Utils.findRequiredViewAsType(source, R.id.vp_HomePage, "field 'mVpHomePage'", ViewPager.class);
    target.mLlVpPoint = Utils.findRequiredViewAsType(source, R.id.ll_VpPoint, "field 'mLlVpPoint'", LinearLayout.class);
    // The banner image is both a field and a click target. So findRequiredView and then castView
    // are used instead of findRequiredViewAsType, which keeps the raw View available for the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_Banner, "field 'mIvBanner' and method 'onClick'");
    target.mIvBanner = Utils.castView(view, R.id.iv_Banner, "field 'mIvBanner'", ImageView.class);
    viewIvBanner = view;
    // The debouncing wrapper drops a tap that arrives before an earlier tap has been handled. It
    // then forwards the clicked view to the fragment's onClick, which must tell the targets apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon, "field 'mIvCoupon' and method 'onClick'");
    target.mIvCoupon = Utils.castView(view, R.id.iv_coupon, "field 'mIvCoupon'", ImageView.class);
    viewIvCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rebate ad container and image are display only. Only the close text below receives a
    // click listener.
    target.mRlRebateAd = Utils.findRequiredViewAsType(source, R.id.rl_rebateAd, "field 'mRlRebateAd'", RelativeLayout.class);
    target.mIvRebateAd = Utils.findRequiredViewAsType(source, R.id.iv_rebateAd, "field 'mIvRebateAd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_rebateClose, "field 'mTvRebateClose' and method 'onClick'");
    target.mTvRebateClose = Utils.castView(view, R.id.tv_rebateClose, "field 'mTvRebateClose'", TextView.class);
    viewTvRebateClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The workstation name, the workstation list and the navigation list are display only, so no
    // handles are kept for them.
    target.mTvWorkstationName = Utils.findRequiredViewAsType(source, R.id.tv_workstationName, "field 'mTvWorkstationName'", TextView.class);
    target.mRcyWorkstation = Utils.findRequiredViewAsType(source, R.id.rcy_workstation, "field 'mRcyWorkstation'", RecyclerView.class);
    target.mRcyNavigate = Utils.findRequiredViewAsType(source, R.id.rcy_Navigate, "field 'mRcyNavigate'", RecyclerView.class);
    // Hot product slot 1 of 4 consists of image, name, spec, unit and price, with the enclosing
    // rl_home_hot1 layout as the click target. Slots 2 to 4 repeat the same shape with their own
    // ids, so a layout change to one slot needs matching ids in all four.
    target.mIvHomeHotImg1 = Utils.findRequiredViewAsType(source, R.id.iv_home_hot_img1, "field 'mIvHomeHotImg1'", ImageView.class);
    target.mTvHomeHotProName1 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proName1, "field 'mTvHomeHotProName1'", TextView.class);
    target.mTvHomeHotProSpec1 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proSpec1, "field 'mTvHomeHotProSpec1'", TextView.class);
    target.mTvHomeHotProUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proUnit1, "field 'mTvHomeHotProUnit1'", TextView.class);
    target.mTvHomeHotProPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proPrice1, "field 'mTvHomeHotProPrice1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_hot1, "field 'mRlHomeHot1' and method 'onClick'");
    target.mRlHomeHot1 = Utils.castView(view, R.id.rl_home_hot1, "field 'mRlHomeHot1'", RelativeLayout.class);
    viewRlHomeHot1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Slot 2 follows slot 1's shape. A missing id in any slot aborts the whole binding with an
    // exception, so none of the later fields get set.
    target.mIvHomeHotImg2 = Utils.findRequiredViewAsType(source, R.id.iv_home_hot_img2, "field 'mIvHomeHotImg2'", ImageView.class);
    target.mTvHomeHotProName2 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proName2, "field 'mTvHomeHotProName2'", TextView.class);
    target.mTvHomeHotProSpec2 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proSpec2, "field 'mTvHomeHotProSpec2'", TextView.class);
    target.mTvHomeHotProUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proUnit2, "field 'mTvHomeHotProUnit2'", TextView.class);
    target.mTvHomeHotProPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proPrice2, "field 'mTvHomeHotProPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_hot2, "field 'mRlHomeHot2' and method 'onClick'");
    target.mRlHomeHot2 = Utils.castView(view, R.id.rl_home_hot2, "field 'mRlHomeHot2'", RelativeLayout.class);
    viewRlHomeHot2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvHomeHotImg3 = Utils.findRequiredViewAsType(source, R.id.iv_home_hot_img3, "field 'mIvHomeHotImg3'", ImageView.class);
    target.mTvHomeHotProName3 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proName3, "field 'mTvHomeHotProName3'", TextView.class);
    target.mTvHomeHotProSpec3 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proSpec3, "field 'mTvHomeHotProSpec3'", TextView.class);
    target.mTvHomeHotProUnit3 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proUnit3, "field 'mTvHomeHotProUnit3'", TextView.class);
    target.mTvHomeHotProPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proPrice3, "field 'mTvHomeHotProPrice3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_hot3, "field 'mRlHomeHot3' and method 'onClick'");
    target.mRlHomeHot3 = Utils.castView(view, R.id.rl_home_hot3, "field 'mRlHomeHot3'", RelativeLayout.class);
    viewRlHomeHot3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvHomeHotImg4 = Utils.findRequiredViewAsType(source, R.id.iv_home_hot_img4, "field 'mIvHomeHotImg4'", ImageView.class);
    target.mTvHomeHotProName4 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proName4, "field 'mTvHomeHotProName4'", TextView.class);
    target.mTvHomeHotProSpec4 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proSpec4, "field 'mTvHomeHotProSpec4'", TextView.class);
    target.mTvHomeHotProUnit4 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proUnit4, "field 'mTvHomeHotProUnit4'", TextView.class);
    target.mTvHomeHotProPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_home_hot_proPrice4, "field 'mTvHomeHotProPrice4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_hot4, "field 'mRlHomeHot4' and method 'onClick'");
    target.mRlHomeHot4 = Utils.castView(view, R.id.rl_home_hot4, "field 'mRlHomeHot4'", RelativeLayout.class);
    viewRlHomeHot4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The product list, the "more" row and the workstation and hot frames are display only.
    target.mRcyHomeProduct = Utils.findRequiredViewAsType(source, R.id.rcy_home_product, "field 'mRcyHomeProduct'", RecyclerView.class);
    target.mLlMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'mLlMore'", LinearLayout.class);
    target.mFlHomeWorkstation = Utils.findRequiredViewAsType(source, R.id.fl_home_workstation, "field 'mFlHomeWorkstation'", FrameLayout.class);
    target.mFlHomeHot = Utils.findRequiredViewAsType(source, R.id.fl_home_hot, "field 'mFlHomeHot'", FrameLayout.class);
    // The back-to-top image is clickable, so its handle is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onClick'");
    target.mIvBackTop = Utils.castView(view, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
    viewIvBackTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlHomeTitle = Utils.findRequiredViewAsType(source, R.id.ll_home_title, "field 'mLlHomeTitle'", LinearLayout.class);
    // findRequiredView without a type: the field is a plain View, so there is no cast check.
    target.mViewHomeTitleLinear = Utils.findRequiredView(source, R.id.view_home_title_linear, "field 'mViewHomeTitleLinear'");
    view = Utils.findRequiredView(source, R.id.ll_homeSearch, "field 'mLlHomeSearch' and method 'onClick'");
    target.mLlHomeSearch = Utils.castView(view, R.id.ll_homeSearch, "field 'mLlHomeSearch'", LinearLayout.class);
    viewLlHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll view is looked up by the id swipe_target rather than an id of its own. It must be
    // a MyScrollView, or the type check throws.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSvHome = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSvHome'", MyScrollView.class);
    target.mViewTopBar = Utils.findRequiredView(source, R.id.view_topBar, "field 'mViewTopBar'");
    target.mRlHomeProducts = Utils.findRequiredViewAsType(source, R.id.rl_home_products, "field 'mRlHomeProducts'", RelativeLayout.class);
    // Big product slots 1 to 4 follow the same pattern as the hot slots: five display fields and a
    // clickable rl_home_big layout per slot.
    target.mIvHomeBigImg1 = Utils.findRequiredViewAsType(source, R.id.iv_home_big_img1, "field 'mIvHomeBigImg1'", ImageView.class);
    target.mTvHomeBigProName1 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proName1, "field 'mTvHomeBigProName1'", TextView.class);
    target.mTvHomeBigProSpec1 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proSpec1, "field 'mTvHomeBigProSpec1'", TextView.class);
    target.mTvHomeBigProUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proUnit1, "field 'mTvHomeBigProUnit1'", TextView.class);
    target.mTvHomeBigProPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proPrice1, "field 'mTvHomeBigProPrice1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_big1, "field 'mRlHomeBig1' and method 'onClick'");
    target.mRlHomeBig1 = Utils.castView(view, R.id.rl_home_big1, "field 'mRlHomeBig1'", RelativeLayout.class);
    viewRlHomeBig1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvHomeBigImg2 = Utils.findRequiredViewAsType(source, R.id.iv_home_big_img2, "field 'mIvHomeBigImg2'", ImageView.class);
    target.mTvHomeBigProName2 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proName2, "field 'mTvHomeBigProName2'", TextView.class);
    target.mTvHomeBigProSpec2 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proSpec2, "field 'mTvHomeBigProSpec2'", TextView.class);
    target.mTvHomeBigProUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proUnit2, "field 'mTvHomeBigProUnit2'", TextView.class);
    target.mTvHomeBigProPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proPrice2, "field 'mTvHomeBigProPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_big2, "field 'mRlHomeBig2' and method 'onClick'");
    target.mRlHomeBig2 = Utils.castView(view, R.id.rl_home_big2, "field 'mRlHomeBig2'", RelativeLayout.class);
    viewRlHomeBig2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvHomeBigImg3 = Utils.findRequiredViewAsType(source, R.id.iv_home_big_img3, "field 'mIvHomeBigImg3'", ImageView.class);
    target.mTvHomeBigProName3 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proName3, "field 'mTvHomeBigProName3'", TextView.class);
    target.mTvHomeBigProSpec3 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proSpec3, "field 'mTvHomeBigProSpec3'", TextView.class);
    target.mTvHomeBigProUnit3 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proUnit3, "field 'mTvHomeBigProUnit3'", TextView.class);
    target.mTvHomeBigProPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proPrice3, "field 'mTvHomeBigProPrice3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_big3, "field 'mRlHomeBig3' and method 'onClick'");
    target.mRlHomeBig3 = Utils.castView(view, R.id.rl_home_big3, "field 'mRlHomeBig3'", RelativeLayout.class);
    viewRlHomeBig3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvHomeBigImg4 = Utils.findRequiredViewAsType(source, R.id.iv_home_big_img4, "field 'mIvHomeBigImg4'", ImageView.class);
    target.mTvHomeBigProName4 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proName4, "field 'mTvHomeBigProName4'", TextView.class);
    target.mTvHomeBigProSpec4 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proSpec4, "field 'mTvHomeBigProSpec4'", TextView.class);
    target.mTvHomeBigProUnit4 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proUnit4, "field 'mTvHomeBigProUnit4'", TextView.class);
    target.mTvHomeBigProPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_home_big_proPrice4, "field 'mTvHomeBigProPrice4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_big4, "field 'mRlHomeBig4' and method 'onClick'");
    target.mRlHomeBig4 = Utils.castView(view, R.id.rl_home_big4, "field 'mRlHomeBig4'", RelativeLayout.class);
    viewRlHomeBig4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_Banner, "field 'mRlBanner'", RelativeLayout.class);
    target.mflHomeBig = Utils.findRequiredViewAsType(source, R.id.fl_home_big, "field 'mflHomeBig'", FrameLayout.class);
    // The eight marker views are bound as plain Views with no type check and no listener.
    target.mViewSpecial1 = Utils.findRequiredView(source, R.id.view_special1, "field 'mViewSpecial1'");
    target.mViewSpecial2 = Utils.findRequiredView(source, R.id.view_special2, "field 'mViewSpecial2'");
    target.mViewSpecial3 = Utils.findRequiredView(source, R.id.view_special3, "field 'mViewSpecial3'");
    target.mViewSpecial4 = Utils.findRequiredView(source, R.id.view_special4, "field 'mViewSpecial4'");
    target.mViewBigSpecial1 = Utils.findRequiredView(source, R.id.view_big_special1, "field 'mViewBigSpecial1'");
    target.mViewBigSpecial2 = Utils.findRequiredView(source, R.id.view_big_special2, "field 'mViewBigSpecial2'");
    target.mViewBigSpecial3 = Utils.findRequiredView(source, R.id.view_big_special3, "field 'mViewBigSpecial3'");
    target.mViewBigSpecial4 = Utils.findRequiredView(source, R.id.view_big_special4, "field 'mViewBigSpecial4'");
    // home_big is bound only for its click and sets no fragment field. viewHomeBig is therefore
    // the only reference to it, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.home_big, "method 'onClick'");
    viewHomeBig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper: a subclass that overrides unbind must call this method, or the fragment's
   * references and listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read and then cleared before anything else. A second call finds null and
    // throws instead of clearing fields twice.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment stops holding views once its view is gone. Fragment
    // code must not touch these fields after unbind.
    target.mVpHomePage = null;
    target.mLlVpPoint = null;
    target.mIvBanner = null;
    target.mIvCoupon = null;
    target.mRlRebateAd = null;
    target.mIvRebateAd = null;
    target.mTvRebateClose = null;
    target.mTvWorkstationName = null;
    target.mRcyWorkstation = null;
    target.mRcyNavigate = null;
    target.mIvHomeHotImg1 = null;
    target.mTvHomeHotProName1 = null;
    target.mTvHomeHotProSpec1 = null;
    target.mTvHomeHotProUnit1 = null;
    target.mTvHomeHotProPrice1 = null;
    target.mRlHomeHot1 = null;
    target.mIvHomeHotImg2 = null;
    target.mTvHomeHotProName2 = null;
    target.mTvHomeHotProSpec2 = null;
    target.mTvHomeHotProUnit2 = null;
    target.mTvHomeHotProPrice2 = null;
    target.mRlHomeHot2 = null;
    target.mIvHomeHotImg3 = null;
    target.mTvHomeHotProName3 = null;
    target.mTvHomeHotProSpec3 = null;
    target.mTvHomeHotProUnit3 = null;
    target.mTvHomeHotProPrice3 = null;
    target.mRlHomeHot3 = null;
    target.mIvHomeHotImg4 = null;
    target.mTvHomeHotProName4 = null;
    target.mTvHomeHotProSpec4 = null;
    target.mTvHomeHotProUnit4 = null;
    target.mTvHomeHotProPrice4 = null;
    target.mRlHomeHot4 = null;
    target.mRcyHomeProduct = null;
    target.mLlMore = null;
    target.mFlHomeWorkstation = null;
    target.mFlHomeHot = null;
    target.mIvBackTop = null;
    target.mLlHomeTitle = null;
    target.mViewHomeTitleLinear = null;
    target.mLlHomeSearch = null;
    target.mSwipeToLoadLayout = null;
    target.mSvHome = null;
    target.mViewTopBar = null;
    target.mRlHomeProducts = null;
    target.mIvHomeBigImg1 = null;
    target.mTvHomeBigProName1 = null;
    target.mTvHomeBigProSpec1 = null;
    target.mTvHomeBigProUnit1 = null;
    target.mTvHomeBigProPrice1 = null;
    target.mRlHomeBig1 = null;
    target.mIvHomeBigImg2 = null;
    target.mTvHomeBigProName2 = null;
    target.mTvHomeBigProSpec2 = null;
    target.mTvHomeBigProUnit2 = null;
    target.mTvHomeBigProPrice2 = null;
    target.mRlHomeBig2 = null;
    target.mIvHomeBigImg3 = null;
    target.mTvHomeBigProName3 = null;
    target.mTvHomeBigProSpec3 = null;
    target.mTvHomeBigProUnit3 = null;
    target.mTvHomeBigProPrice3 = null;
    target.mRlHomeBig3 = null;
    target.mIvHomeBigImg4 = null;
    target.mTvHomeBigProName4 = null;
    target.mTvHomeBigProSpec4 = null;
    target.mTvHomeBigProUnit4 = null;
    target.mTvHomeBigProPrice4 = null;
    target.mRlHomeBig4 = null;
    target.mRlBanner = null;
    target.mflHomeBig = null;
    target.mViewSpecial1 = null;
    target.mViewSpecial2 = null;
    target.mViewSpecial3 = null;
    target.mViewSpecial4 = null;
    target.mViewBigSpecial1 = null;
    target.mViewBigSpecial2 = null;
    target.mViewBigSpecial3 = null;
    target.mViewBigSpecial4 = null;

    // Each click listener is removed before its handle is dropped. The listeners capture the
    // fragment, so views that outlive the binding no longer forward taps to the fragment or keep
    // it reachable.
    viewIvBackTop.setOnClickListener(null);
    viewIvBackTop = null;
    viewLlHomeSearch.setOnClickListener(null);
    viewLlHomeSearch = null;
    viewTvRebateClose.setOnClickListener(null);
    viewTvRebateClose = null;
    viewIvCoupon.setOnClickListener(null);
    viewIvCoupon = null;
    viewIvBanner.setOnClickListener(null);
    viewIvBanner = null;
    viewHomeBig.setOnClickListener(null);
    viewHomeBig = null;
    viewRlHomeBig1.setOnClickListener(null);
    viewRlHomeBig1 = null;
    viewRlHomeBig2.setOnClickListener(null);
    viewRlHomeBig2 = null;
    viewRlHomeBig3.setOnClickListener(null);
    viewRlHomeBig3 = null;
    viewRlHomeBig4.setOnClickListener(null);
    viewRlHomeBig4 = null;
    viewRlHomeHot1.setOnClickListener(null);
    viewRlHomeHot1 = null;
    viewRlHomeHot2.setOnClickListener(null);
    viewRlHomeHot2 = null;
    viewRlHomeHot3.setOnClickListener(null);
    viewRlHomeHot3 = null;
    viewRlHomeHot4.setOnClickListener(null);
    viewRlHomeHot4 = null;
  }
}
