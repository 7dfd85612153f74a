/*
 * Binds the views of the activity_shopping_wuliu layout, whose root is a LinearLayout, to six
 * typed fields. inflate inflates the layout, optionally attaches it to a parent and passes the
 * root to bind. bind looks up each child by id in field order and constructs the binding only when
 * all of them are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ActivityShoppingWuliuBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind, so this binding cannot be made from a root of any other class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView shippingState;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Plain AppCompatTextView; the binding holds the reference only and sets no text.
   */
  @NonNull
  public final AppCompatTextView tvExpressNo;

  @NonNull
  public final RecyclerView wuliuList;

  /**
   * Called only from bind after every lookup has returned a view, which keeps all six public
   * fields non-null.
   */
  private ActivityShoppingWuliuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView shippingState,
      @NonNull TextView titleTv, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView tvExpressNo, @NonNull RecyclerView wuliuList) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.shippingState = shippingState;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.tvExpressNo = tvExpressNo;
    this.wuliuList = wuliuList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingWuliuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingWuliuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true, the root is added here
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shopping_wuliu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingWuliuBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id set to the view that was
    // missing. For example, it holds R.id.wuliuList if only the list is absent.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.shippingState;
      TextView shippingState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shippingState == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvExpressNo;
      AppCompatTextView tvExpressNo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNo == null) {
        break missingId;
      }

      id = R.id.wuliuList;
      RecyclerView wuliuList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (wuliuList == null) {
        break missingId;
      }

      return new ActivityShoppingWuliuBinding((LinearLayout) rootView, backBtn, shippingState,
          titleTv, toolbar, tvExpressNo, wuliuList);
    }
    // Turns the numeric id into its resource name, so the exception text shows the layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
