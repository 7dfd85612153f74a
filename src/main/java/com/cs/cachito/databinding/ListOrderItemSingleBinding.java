/*
 * Wraps the list_order_item_single layout so callers reach its eleven child views through typed
 * fields instead of repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or pass an already inflated view to bind directly. bind
 * looks up every child by ID and stops at the first one that is absent. Only when all are found
 * does it call the private constructor, so a built instance never holds a null field. The root
 * must be a LinearLayout, because bind casts it.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListOrderItemSingleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, and the same object that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnCancelAftersale;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final ShapeButton btnPay;

  @NonNull
  public final RoundedImageView ivGoods;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSpec;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ShapeTextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private so that instances only come from bind, which has already checked every child argument
   * for null.
   */
  private ListOrderItemSingleBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnCancel,
      @NonNull ShapeButton btnCancelAftersale, @NonNull ShapeButton btnConfirm,
      @NonNull ShapeButton btnPay, @NonNull RoundedImageView ivGoods,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsSpec, @NonNull TextView tvNum,
      @NonNull ShapeTextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelAftersale = btnCancelAftersale;
    this.btnConfirm = btnConfirm;
    this.btnPay = btnPay;
    this.ivGoods = ivGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvNum = tvNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOrderItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without parent layout params and left
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOrderItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params for the root. The add is done
    // separately below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.list_order_item_single, parent, false);
    // A true flag needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOrderItemSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a null result breaks out with id naming that
    // view for the code after the block. Lookups run in field order and only the first absent view
    // is reported: if both btn_pay and tv_price are absent, the message names btn_pay and tv_price
    // is never searched.
    missingId: {
      id = R.id.btn_cancel;
      ShapeButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel_aftersale;
      ShapeButton btnCancelAftersale = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAftersale == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShapeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      ShapeButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      RoundedImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_spec;
      TextView tvGoodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_order_Status;
      ShapeTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was given a root of any other
      // type, even when every child was found.
      return new ListOrderItemSingleBinding((LinearLayout) rootView, btnCancel, btnCancelAftersale,
          btnConfirm, btnPay, ivGoods, tvGoodsName, tvGoodsSpec, tvNum, tvOrderStatus, tvOrderTime,
          tvPrice);
    }
    // Only reached through a break; getResourceName turns the numeric id into its readable
    // resource name, so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
