/*
 * Binds the item_shopping_cart_goods row. Ten child views are looked up under a ConstraintLayout
 * root and stored in public final fields: AppCompat, rounded-image and shape-library widgets, plus
 * a LinearLayout and a ShapeConstraintLayout. The inflate overloads produce the root view and hand
 * it to bind, which checks each id in turn and only then calls the private constructor. The
 * binding keeps no state besides these references, so calling bind again on the same root yields a
 * new binding pointing at the same views.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is assigned once in the constructor. Since only bind reaches that constructor, each
 * field holds a view found under the same root.
 */
public final class ItemShoppingCartGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final RoundedImageView ivGoods;

  @NonNull
  public final AppCompatImageView ivQuantityMinus;

  @NonNull
  public final ShapeImageView ivQuantityPlus;

  /**
   * layoutGoods is a container nested inside the root. Views inside it still resolve in bind
   * because findChildViewById calls findViewById on each child, which searches that child's
   * descendants too.
   */
  @NonNull
  public final ShapeConstraintLayout layoutGoods;

  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final ShapeTextView tvGoodsSpec;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public static ItemShoppingCartGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params generated for
    // the parent's type. Attachment happens only on request, and a true flag needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.item_shopping_cart_goods, parent, false);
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

  /**
   * Parameters follow the alphabetical order of the field names. The call at the end of bind
   * passes arguments in that same positional order, so the two lists must stay aligned when a view
   * is added or removed.
   */
  private ItemShoppingCartGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull RoundedImageView ivGoods,
      @NonNull AppCompatImageView ivQuantityMinus, @NonNull ShapeImageView ivQuantityPlus,
      @NonNull ShapeConstraintLayout layoutGoods, @NonNull LinearLayout llQuantity,
      @NonNull AppCompatTextView tvGoodsName, @NonNull ShapeTextView tvGoodsSpec,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvQuantity) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivGoods = ivGoods;
    this.ivQuantityMinus = ivQuantityMinus;
    this.ivQuantityPlus = ivQuantityPlus;
    this.layoutGoods = layoutGoods;
    this.llQuantity = llQuantity;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSpec = tvGoodsSpec;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
  }

  @NonNull
  public static ItemShoppingCartGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // With ten checks, the first missing id wins. A layout lacking both iv_quantity_plus and
      // tv_quantity fails with iv_quantity_plus, the fourth lookup, and the later lookups never
      // run.
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      RoundedImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_quantity_minus;
      AppCompatImageView ivQuantityMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivQuantityMinus == null) {
        break missingId;
      }

      id = R.id.iv_quantity_plus;
      ShapeImageView ivQuantityPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivQuantityPlus == null) {
        break missingId;
      }

      id = R.id.layout_goods;
      ShapeConstraintLayout layoutGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods == null) {
        break missingId;
      }

      id = R.id.ll_quantity;
      LinearLayout llQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llQuantity == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_spec;
      ShapeTextView tvGoodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned non-null. The cast throws
      // ClassCastException if the given root is not a ConstraintLayout or a subclass of it.
      return new ItemShoppingCartGoodsBinding((ConstraintLayout) rootView, ivCheck, ivGoods,
          ivQuantityMinus, ivQuantityPlus, layoutGoods, llQuantity, tvGoodsName, tvGoodsSpec,
          tvPrice, tvQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
