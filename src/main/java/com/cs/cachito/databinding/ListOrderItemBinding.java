/*
 * Binds the list_order_item layout: a LinearLayout root with four ShapeButtons, a nested
 * RecyclerView, a ShapeTextView and three TextViews. inflate produces the view and delegates to
 * bind, which resolves each of the nine ids in a fixed order and fails fast on the first one that
 * is absent. The resulting fields are final and non-null, so callers read them without checks.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;

public final class ListOrderItemBinding implements ViewBinding {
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

  /**
   * bind only finds this view and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvOrderItem;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ShapeTextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public static ListOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachment happens just below,
    // and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.list_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ListOrderItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnCancel,
      @NonNull ShapeButton btnCancelAftersale, @NonNull ShapeButton btnConfirm,
      @NonNull ShapeButton btnPay, @NonNull RecyclerView rvOrderItem, @NonNull TextView tvNum,
      @NonNull ShapeTextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelAftersale = btnCancelAftersale;
    this.btnConfirm = btnConfirm;
    this.btnPay = btnPay;
    this.rvOrderItem = rvOrderItem;
    this.tvNum = tvNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ListOrderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    // Lookup order matters only for the message. With btn_pay and tv_price both absent, the block
    // stops at btn_pay and reports that id.
    missingId: {
      id = R.id.btn_cancel;
      ShapeButton btnCancel = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel_aftersale;
      ShapeButton btnCancelAftersale = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAftersale == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShapeButton btnConfirm = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      ShapeButton btnPay = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.rv_order_item;
      RecyclerView rvOrderItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItem == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The resource id keeps a capital S, tv_order_Status, while the field is tvOrderStatus;
      // renaming the XML id means changing this reference too.
      id = R.id.tv_order_Status;
      // Cast to ShapeTextView, not TextView, so the layout must declare that class under this id
      // or bind throws ClassCastException.
      ShapeTextView tvOrderStatus = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root cast requires a LinearLayout.
      return new ListOrderItemBinding((LinearLayout) rootView, btnCancel, btnCancelAftersale,
          btnConfirm, btnPay, rvOrderItem, tvNum, tvOrderStatus, tvOrderTime, tvPrice);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into the full resource
    // name quoted in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
