/*
 * Gives typed access to the five views of the order details goods row: a RoundedImageView and four
 * AppCompatTextViews. The inflate overloads build the tree from item_order_details_goods and call
 * bind. bind finds the children in a fixed order and builds the instance through the private
 * constructor, or throws a NullPointerException naming the first ID it could not find.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOrderDetailsGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fails with ClassCastException if the view under iv_goods is not a RoundedImageView.
   */
  @NonNull
  public final RoundedImageView ivGoods;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsNum;

  @NonNull
  public final AppCompatTextView tvGoodsPrice;

  @NonNull
  public final AppCompatTextView tvGoodsSpec;

  @NonNull
  public static ItemOrderDetailsGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached. addView below runs only on request, and then it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_order_details_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemOrderDetailsGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivGoods, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvGoodsNum, @NonNull AppCompatTextView tvGoodsPrice,
      @NonNull AppCompatTextView tvGoodsSpec) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSpec = tvGoodsSpec;
  }

  @NonNull
  public static ItemOrderDetailsGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is iv_goods, tv_goods_name, tv_goods_num, tv_goods_price, tv_goods_spec. If
    // only tv_goods_price is absent, the first three succeed, the break leaves id at
    // R.id.tv_goods_price, and tv_goods_spec is never searched.
    missingId: {
      id = R.id.iv_goods;
      RoundedImageView ivGoods = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      AppCompatTextView tvGoodsNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      AppCompatTextView tvGoodsPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_spec;
      AppCompatTextView tvGoodsSpec = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout and is checked only after all five children are
      // found.
      return new ItemOrderDetailsGoodsBinding((ConstraintLayout) rootView, ivGoods, tvGoodsName,
          tvGoodsNum, tvGoodsPrice, tvGoodsSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
