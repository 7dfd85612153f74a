/*
 * Wraps the product_main_pic_item layout: a LinearLayout root that must contain an ImageView with
 * ID productImg. inflate creates the views and bind resolves that one child, returning the holder
 * or throwing a NullPointerException that names the absent ID.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ProductMainPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImg;

  private ProductMainPicItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productImg) {
    this.rootView = rootView;
    this.productImg = productImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductMainPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductMainPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; it is added to separately below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.product_main_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductMainPicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.productImg;
      // A view under this ID of a non-ImageView type raises ClassCastException instead of reaching
      // the named error.
      ImageView productImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      return new ProductMainPicItemBinding((LinearLayout) rootView, productImg);
    }
    // Only reachable with id equal to R.id.productImg, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
