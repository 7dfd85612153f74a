/*
 * Binds the grid_shop_item layout: a RelativeLayout root holding an image and three text views,
 * looked up once and exposed as final fields. inflate builds the view tree and hands it to bind.
 * bind checks the four children in a fixed order and builds the binding only when all of them
 * exist.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class GridShopItemBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is set from the view passed to bind, which must be a
   * RelativeLayout or the cast there throws.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productOPrice;

  @NonNull
  public final TextView productPrice;

  private GridShopItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView productImg,
      @NonNull TextView productName, @NonNull TextView productOPrice,
      @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.productImg = productImg;
    this.productName = productName;
    this.productOPrice = productOPrice;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-supplied layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately puts attachment under the caller's flag.
    // When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.grid_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridShopItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On any null lookup, the break leaves id set to that view's id. For example, a missing
    // productOPrice skips the productPrice search, and the exception names productOPrice.
    missingId: {
      id = R.id.productImg;
      ImageView productImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productOPrice;
      TextView productOPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productOPrice == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      return new GridShopItemBinding((RelativeLayout) rootView, productImg, productName,
          productOPrice, productPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
