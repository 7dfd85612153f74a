/*
 * Holds typed references to the views of the activity_shopping_cart layout, including a
 * StateLayout from the com.drake.statelayout library alongside the list, totals and coupon text
 * views. inflate builds the tree and forwards its root to bind, which finds twelve child views by
 * id in a fixed order and stops with an exception at the first one missing. The field main is not
 * looked up: it is the root view itself, so main and getRoot refer to the same object. Only when
 * every lookup succeeds does bind call the private constructor, so every field of a returned
 * binding is non-null.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.drake.statelayout.StateLayout;

public final class ActivityShoppingCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Same object as rootView, taken from the root by bind with no id lookup, so it can never be the
   * cause of a missing-view error.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvCouponDiscount;

  @NonNull
  public final AppCompatTextView tvCouponTitle;

  @NonNull
  public final AppCompatTextView tvSubtotal;

  @NonNull
  public final AppCompatTextView tvSubtotalTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalTitle;

  /**
   * Takes rootView and main as separate parameters even though bind passes the same view for both.
   */
  private ActivityShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatImageView ivBack,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvData,
      @NonNull StateLayout stateLayout, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView tvCouponDiscount, @NonNull AppCompatTextView tvCouponTitle,
      @NonNull AppCompatTextView tvSubtotal, @NonNull AppCompatTextView tvSubtotalTitle,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvTotal,
      @NonNull AppCompatTextView tvTotalTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.main = main;
    this.rvData = rvData;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponTitle = tvCouponTitle;
    this.tvSubtotal = tvSubtotal;
    this.tvSubtotalTitle = tvSubtotalTitle;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below, and a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Before each lookup id is set to that view's id, so a break leaves id naming the first
    // missing view and every lookup after it is skipped.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for by id; a root that is not a
      // ConstraintLayout throws ClassCastException here, after btn_submit and iv_back were already
      // found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_data;
      RecyclerView rvData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The cast requires the view with id stateLayout to be a StateLayout, or ClassCastException
      // is thrown instead of the missing-view exception.
      id = R.id.stateLayout;
      StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      AppCompatTextView tvCouponDiscount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      AppCompatTextView tvCouponTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      AppCompatTextView tvSubtotal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_title;
      AppCompatTextView tvSubtotalTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalTitle == null) {
        break missingId;
      }

      // tv_title is cast to plain TextView, unlike the other text views cast to AppCompatTextView,
      // so its field offers only TextView methods.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      AppCompatTextView tvTotalTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView is passed twice, once as the root
      // and once as main.
      return new ActivityShoppingCartBinding((ConstraintLayout) rootView, btnSubmit, ivBack, main,
          rvData, stateLayout, toolbar, tvCouponDiscount, tvCouponTitle, tvSubtotal,
          tvSubtotalTitle, tvTitle, tvTotal, tvTotalTitle);
    }
    // Example: if only tv_total_title is absent, eleven lookups pass, id equals
    // R.id.tv_total_title, and the message ends with a name such as
    // com.cs.cachito:id/tv_total_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
