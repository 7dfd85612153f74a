/*
 * Inflates the item_order_goods_pic layout, or wraps a root that is already inflated, and exposes
 * its single RoundedImageView child as a typed field next to the ConstraintLayout root. Both
 * inflate overloads end in bind, and bind is the only path to the private constructor, so every
 * instance holds non-null views.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOrderGoodsPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public static ItemOrderGoodsPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodsPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so a parent passed here only supplies layout params. The
    // view is then attached in a separate step, which means attachToParent set to true with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_order_goods_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemOrderGoodsPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @NonNull
  public static ItemOrderGoodsPicBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other kind of root view
      // throws ClassCastException here.
      return new ItemOrderGoodsPicBinding((ConstraintLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
