/*
 * Binds the item_shopping_cart_goods_invalid row. It holds fewer views than
 * item_shopping_cart_goods: ivDelete, a rounded goods image, a ShapeConstraintLayout container and
 * two AppCompatTextViews, all under a ConstraintLayout root. Instances are created only through
 * inflate or bind, and bind verifies all five ids before building the instance, so no field can be
 * null afterwards.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemShoppingCartGoodsInvalidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final RoundedImageView ivGoods;

  @NonNull
  public final ShapeConstraintLayout layoutGoods;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public static ItemShoppingCartGoodsInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartGoodsInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching, so its layout params match that
    // parent. addView runs only when the flag is true.
    View root = inflater.inflate(R.layout.item_shopping_cart_goods_invalid, parent, false);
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

  private ItemShoppingCartGoodsInvalidBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull RoundedImageView ivGoods,
      @NonNull ShapeConstraintLayout layoutGoods, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivGoods = ivGoods;
    this.layoutGoods = layoutGoods;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemShoppingCartGoodsInvalidBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // ivDelete is checked first, so a root missing it reports iv_delete even if tv_price is also
      // absent. The ids are tried in alphabetical field order.
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      RoundedImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.layout_goods;
      ShapeConstraintLayout layoutGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Arguments are positional, and tvGoodsName and tvPrice share the AppCompatTextView type.
      // Swapping them here would still compile but would bind each field to the other view.
      return new ItemShoppingCartGoodsInvalidBinding((ConstraintLayout) rootView, ivDelete, ivGoods,
          layoutGoods, tvGoodsName, tvPrice);
    }
    // The id left over from the failed step becomes its resource name. A missing child is reported
    // as a NullPointerException carrying that name instead of being returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
