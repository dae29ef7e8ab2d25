/*
 * Binds the views of a MainActivity to its fields and wires five of its layouts to the activity's
 * onClick, then undoes both in unbind. The constructor looks up each required view by id under the
 * given source view and casts it to the field's type, so a missing or wrongly typed view fails
 * while binding. The five clickable layouts are also kept in this object's own fields, so unbind
 * can detach their listeners after clearing the activity's fields. The target field doubles as the
 * bound flag, which lets unbind run only once.
 */
package com.example.nyapp.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nyapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks it to refuse a second call.
   */
  private MainActivity target;

  /**
   * Holds the clickable view so unbind can remove the listener set on it; the other four view
   * fields below serve the same role.
   */
  private View view2131297331;

  private View view2131297329;

  private View view2131297336;

  private View view2131297333;

  private View view2131297330;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view between lookup and cast, so the same instance is both
    // stored and given a listener.
    View view;
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_Home, "field 'mIvHome'", ImageView.class);
    target.mIvClassification = Utils.findRequiredViewAsType(source, R.id.iv_Classification, "field 'mIvClassification'", ImageView.class);
    target.mIvForum = Utils.findRequiredViewAsType(source, R.id.iv_Forum, "field 'mIvForum'", ImageView.class);
    target.mIvShoppingCart = Utils.findRequiredViewAsType(source, R.id.iv_ShoppingCart, "field 'mIvShoppingCart'", ImageView.class);
    target.mIvMyNY = Utils.findRequiredViewAsType(source, R.id.iv_MyNY, "field 'mIvMyNY'", ImageView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.rl_HomePageFragment, "field 'mRlHomePageFragment' and method 'onClick'");
    target.mRlHomePageFragment = Utils.castView(view, R.id.rl_HomePageFragment, "field 'mRlHomePageFragment'", RelativeLayout.class);
    view2131297331 = view;
    // Each of the five layouts forwards the clicked view to the single target.onClick, which must
    // tell them apart by the view it receives; the debouncing base class drops clicks that follow
    // too closely on one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ClassificationFragment, "field 'mRlClassificationFragment' and method 'onClick'");
    target.mRlClassificationFragment = Utils.castView(view, R.id.rl_ClassificationFragment, "field 'mRlClassificationFragment'", RelativeLayout.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ShoppingCartFragment, "field 'mRlShoppingCartFragment' and method 'onClick'");
    target.mRlShoppingCartFragment = Utils.castView(view, R.id.rl_ShoppingCartFragment, "field 'mRlShoppingCartFragment'", RelativeLayout.class);
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_MyNYFragment, "field 'mRlMyNYFragment' and method 'onClick'");
    target.mRlMyNYFragment = Utils.castView(view, R.id.rl_MyNYFragment, "field 'mRlMyNYFragment'", RelativeLayout.class);
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups run in order, and the first missing view throws, so fields after it stay unset.
    target.mTvDot2 = Utils.findRequiredViewAsType(source, R.id.tv_dot2, "field 'mTvDot2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ForumFragment, "field 'mRlForumFragment' and method 'onClick'");
    target.mRlForumFragment = Utils.castView(view, R.id.rl_ForumFragment, "field 'mRlForumFragment'", RelativeLayout.class);
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlMainBottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'mRlMainBottom'", RelativeLayout.class);
    target.mFrameRoot = Utils.findRequiredViewAsType(source, R.id.frame_root, "field 'mFrameRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees this object as unbound.
    this.target = null;

    // Nulls the activity's view fields so the activity no longer holds references into the layout.
    target.mIvHome = null;
    target.mIvClassification = null;
    target.mIvForum = null;
    target.mIvShoppingCart = null;
    target.mIvMyNY = null;
    target.mRlHomePageFragment = null;
    target.mRlClassificationFragment = null;
    target.mRlShoppingCartFragment = null;
    target.mRlMyNYFragment = null;
    target.mTvDot2 = null;
    target.mRlForumFragment = null;
    target.mRlMainBottom = null;
    target.mFrameRoot = null;

    // Listeners are removed through the views kept here, because the activity's fields were
    // already cleared above; each kept view is then dropped.
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
  }
}
