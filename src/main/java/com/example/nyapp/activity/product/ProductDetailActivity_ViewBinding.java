/*
 * Binds the twelve ProductDetailActivity fields (text views, the image, both recycler views and
 * the add button) to their layout views. It sends clicks on back, minus, add and the add button to
 * the single onViewClicked method through debouncing listeners. unbind nulls every bound field,
 * removes all four listeners, and throws if the bindings were already cleared.
 */
package com.example.nyapp.activity.product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View viewLayoutBack;

  private View viewTvMinus;

  private View viewTvAdd;

  private View viewBtnAddCart;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // When no root is given, the activity window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with the quoted field name if the id is missing or
    // the view has a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mTvSpec'", TextView.class);
    target.mTvManuf = Utils.findRequiredViewAsType(source, R.id.tv_manuf, "field 'mTvManuf'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mRcySpec = Utils.findRequiredViewAsType(source, R.id.rcy_spec, "field 'mRcySpec'", RecyclerView.class);
    target.mRcyPromotion = Utils.findRequiredViewAsType(source, R.id.rcy_promotion, "field 'mRcyPromotion'", RecyclerView.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvDetails'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // btn_addCart is both a bound field and a click source, so the single lookup is cast to Button
    // for the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.btn_addCart, "field 'mBtnAddCart' and method 'onViewClicked'");
    target.mBtnAddCart = Utils.castView(view, R.id.btn_addCart, "field 'mBtnAddCart'", Button.class);
    viewBtnAddCart = view;
    // The debouncing listener drops taps that arrive in quick succession, which limits repeated
    // add-to-cart or buy actions from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, minus and add are used only for clicks, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Minus and add both reach onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_minus, "method 'onViewClicked'");
    viewTvMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewTvAdd = view;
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
    ProductDetailActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines any view access in the activity would fail, so unbind must come after the
    // activity's last use of these fields.
    target.mTvTitle = null;
    target.mIvProduct = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvSpec = null;
    target.mTvManuf = null;
    target.mTvStock = null;
    target.mRcySpec = null;
    target.mRcyPromotion = null;
    target.mTvDetails = null;
    target.mTvCount = null;
    target.mBtnAddCart = null;

    // Listeners are removed before the references are dropped, so a late tap cannot reach the
    // activity.
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewTvMinus.setOnClickListener(null);
    viewTvMinus = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewBtnAddCart.setOnClickListener(null);
    viewBtnAddCart = null;
  }
}
