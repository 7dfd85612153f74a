package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.drake.statelayout.StateLayout;

public final class ActivityShoppingOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnCancelAftersale;

  @NonNull
  public final AppCompatTextView btnChangeAddress;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView btnPay;

  @NonNull
  public final AppCompatTextView btnRefund;

  @NonNull
  public final AppCompatImageView ivPayTypeNext;

  @NonNull
  public final LinearLayout layoutPayComplete;

  @NonNull
  public final LinearLayout layoutToPay;

  @NonNull
  public final ConstraintLayout layoutWuliu;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final RelativeLayout rlPayType;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvDiscountCouponAmount;

  @NonNull
  public final TextView tvDiscountIntegralAmount;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayTypeDesc;

  @NonNull
  public final AppCompatTextView userAddress;

  @NonNull
  public final AppCompatTextView userPhoneAndName;

  @NonNull
  public static ActivityShoppingOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shopping_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingOrderInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel_aftersale;
      AppCompatTextView btnCancelAftersale = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAftersale == null) {
        break missingId;
      }

      id = R.id.btn_change_address;
      AppCompatTextView btnChangeAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAddress == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      AppCompatTextView btnPay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_refund;
      AppCompatTextView btnRefund = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.iv_pay_type_next;
      AppCompatImageView ivPayTypeNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPayTypeNext == null) {
        break missingId;
      }

      id = R.id.layout_pay_complete;
      LinearLayout layoutPayComplete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPayComplete == null) {
        break missingId;
      }

      id = R.id.layout_to_pay;
      LinearLayout layoutToPay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToPay == null) {
        break missingId;
      }

      id = R.id.layout_wuliu;
      ConstraintLayout layoutWuliu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWuliu == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderTime;
      TextView orderTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.payTime;
      TextView payTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.rlPayType;
      RelativeLayout rlPayType = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPayType == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_discount_coupon_amount;
      TextView tvDiscountCouponAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_integral_amount;
      TextView tvDiscountIntegralAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountIntegralAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_Type_desc;
      TextView tvPayTypeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeDesc == null) {
        break missingId;
      }

      id = R.id.userAddress;
      AppCompatTextView userAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.userPhoneAndName;
      AppCompatTextView userPhoneAndName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userPhoneAndName == null) {
        break missingId;
      }

      return new ActivityShoppingOrderInfoBinding((LinearLayout) rootView, backBtn, btnCancel, btnCancelAftersale, btnChangeAddress, btnConfirm, btnPay, btnRefund, ivPayTypeNext, layoutPayComplete, layoutToPay, layoutWuliu, orderId, orderStatus, orderTime, payTime, rlPayType, rvGoods, stateLayout, tvDiscountCouponAmount, tvDiscountIntegralAmount, tvPayAmount, tvPayTypeDesc, userAddress, userPhoneAndName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityShoppingOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn, @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnCancelAftersale, @NonNull AppCompatTextView btnChangeAddress, @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatTextView btnPay, @NonNull AppCompatTextView btnRefund, @NonNull AppCompatImageView ivPayTypeNext, @NonNull LinearLayout layoutPayComplete, @NonNull LinearLayout layoutToPay, @NonNull ConstraintLayout layoutWuliu, @NonNull TextView orderId, @NonNull TextView orderStatus, @NonNull TextView orderTime, @NonNull TextView payTime, @NonNull RelativeLayout rlPayType, @NonNull RecyclerView rvGoods, @NonNull StateLayout stateLayout, @NonNull TextView tvDiscountCouponAmount, @NonNull TextView tvDiscountIntegralAmount, @NonNull TextView tvPayAmount, @NonNull TextView tvPayTypeDesc, @NonNull AppCompatTextView userAddress, @NonNull AppCompatTextView userPhoneAndName) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnCancel = btnCancel;
    this.btnCancelAftersale = btnCancelAftersale;
    this.btnChangeAddress = btnChangeAddress;
    this.btnConfirm = btnConfirm;
    this.btnPay = btnPay;
    this.btnRefund = btnRefund;
    this.ivPayTypeNext = ivPayTypeNext;
    this.layoutPayComplete = layoutPayComplete;
    this.layoutToPay = layoutToPay;
    this.layoutWuliu = layoutWuliu;
    this.orderId = orderId;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
    this.payTime = payTime;
    this.rlPayType = rlPayType;
    this.rvGoods = rvGoods;
    this.stateLayout = stateLayout;
    this.tvDiscountCouponAmount = tvDiscountCouponAmount;
    this.tvDiscountIntegralAmount = tvDiscountIntegralAmount;
    this.tvPayAmount = tvPayAmount;
    this.tvPayTypeDesc = tvPayTypeDesc;
    this.userAddress = userAddress;
    this.userPhoneAndName = userPhoneAndName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
