/*
 * Holds typed references to the views of the activity_shopping_mall layout: a back button, a cart
 * frame with icon and count label, a TabLayout and a ViewPager2. inflate builds the tree and
 * forwards its root to bind. bind finds six children by id in a fixed order and constructs the
 * binding only if all are present, throwing at the first that is not. The binding does not connect
 * tabLayout to mallPage; any link between them is made by the code using it.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cs.cachito.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityShoppingMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final FrameLayout flShoppingCart;

  @NonNull
  public final AppCompatImageView ivShoppingCart;

  @NonNull
  public final ViewPager2 mallPage;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A ShapeTextView from the com.hjq.shape library; bind requires the view with id tv_cart_count
   * to be of that class or the cast throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvCartCount;

  /**
   * Private, so bind is the single entry point and every field arrives non-null.
   */
  private ActivityShoppingMallBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull FrameLayout flShoppingCart,
      @NonNull AppCompatImageView ivShoppingCart, @NonNull ViewPager2 mallPage,
      @NonNull TabLayout tabLayout, @NonNull ShapeTextView tvCartCount) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.flShoppingCart = flShoppingCart;
    this.ivShoppingCart = ivShoppingCart;
    this.mallPage = mallPage;
    this.tabLayout = tabLayout;
    this.tvCartCount = tvCartCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand afterwards; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_shopping_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingMallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The order of lookups decides which id is reported when several are missing: with both
    // fl_shopping_cart and tabLayout absent, id stops at R.id.fl_shopping_cart because the break
    // happens before tabLayout is searched.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.fl_shopping_cart;
      FrameLayout flShoppingCart = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flShoppingCart == null) {
        break missingId;
      }

      id = R.id.iv_shopping_cart;
      AppCompatImageView ivShoppingCart = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      id = R.id.mallPage;
      ViewPager2 mallPage = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (mallPage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      ShapeTextView tvCartCount = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      // Reached only after all six lookups returned a view; the root cast to LinearLayout throws
      // ClassCastException if the layout's root is another class.
      return new ActivityShoppingMallBinding((LinearLayout) rootView, backBtn, flShoppingCart,
          ivShoppingCart, mallPage, tabLayout, tvCartCount);
    }
    // getResourceName maps the int id to a name such as com.cs.cachito:id/tv_cart_count, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
