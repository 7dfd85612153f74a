/*
 * Binds the views of the dialog_select_goods_spec layout to typed final fields: close, cancel and
 * confirm controls, a goods image and name, price texts, quantity minus and plus controls with a
 * quantity text, a title and a spec list. The inflate overloads create the view tree and pass its
 * root to bind. bind finds all fifteen children in a fixed order and constructs the instance only
 * when every one is present; the first missing id ends in a NullPointerException. Several fields
 * use third-party shape and rounded-image view classes, so the layout must declare exactly those
 * classes for the casts in bind to succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogSelectGoodsSpecBinding implements ViewBinding {
  /**
   * The root is itself a ShapeConstraintLayout, the same class as layoutGoods, so getRoot returns
   * that type rather than a plain ConstraintLayout.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnCancel;

  @NonNull
  public final ShapeButton btnConfirm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundedImageView ivGoods;

  @NonNull
  public final AppCompatImageView ivQuantityMinus;

  /**
   * The minus and plus controls use different classes (AppCompatImageView and ShapeImageView), so
   * changing either one's view class in the layout breaks its cast in bind.
   */
  @NonNull
  public final ShapeImageView ivQuantityPlus;

  @NonNull
  public final ShapeConstraintLayout layoutGoods;

  @NonNull
  public final LinearLayout llPriceWrapper;

  @NonNull
  public final LinearLayout llQuantity;

  /**
   * This class sets no adapter or layout manager on the list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView rvSpec;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private and called only from bind after all fifteen lookups succeed; the arguments are stored
   * in the same order as the fields are declared.
   */
  private DialogSelectGoodsSpecBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeButton btnCancel, @NonNull ShapeButton btnConfirm,
      @NonNull AppCompatImageView ivClose, @NonNull RoundedImageView ivGoods,
      @NonNull AppCompatImageView ivQuantityMinus, @NonNull ShapeImageView ivQuantityPlus,
      @NonNull ShapeConstraintLayout layoutGoods, @NonNull LinearLayout llPriceWrapper,
      @NonNull LinearLayout llQuantity, @NonNull RecyclerView rvSpec,
      @NonNull AppCompatTextView tvGoodsName, @NonNull AppCompatTextView tvOriginalPrice,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvQuantity,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivGoods = ivGoods;
    this.ivQuantityMinus = ivQuantityMinus;
    this.ivQuantityPlus = ivQuantityPlus;
    this.layoutGoods = layoutGoods;
    this.llPriceWrapper = llPriceWrapper;
    this.llQuantity = llQuantity;
    this.rvSpec = rvSpec;
    this.tvGoodsName = tvGoodsName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGoodsSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGoodsSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the explicit addView below
    // does the attaching, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_select_goods_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGoodsSpecBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failures: any failed lookup breaks out to the error
    // path, and full success returns from inside the block. Code after the block therefore runs
    // only on failure.
    missingId: {
      id = R.id.btn_cancel;
      // A lookup returns null when the id is absent from the tree; a view with the id but of
      // another class makes the cast throw ClassCastException instead.
      ShapeButton btnCancel = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShapeButton btnConfirm = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      RoundedImageView ivGoods = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_quantity_minus;
      AppCompatImageView ivQuantityMinus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuantityMinus == null) {
        break missingId;
      }

      id = R.id.iv_quantity_plus;
      ShapeImageView ivQuantityPlus = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuantityPlus == null) {
        break missingId;
      }

      id = R.id.layout_goods;
      ShapeConstraintLayout layoutGoods = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods == null) {
        break missingId;
      }

      id = R.id.ll_price_wrapper;
      LinearLayout llPriceWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPriceWrapper == null) {
        break missingId;
      }

      id = R.id.ll_quantity;
      LinearLayout llQuantity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQuantity == null) {
        break missingId;
      }

      id = R.id.rv_spec;
      RecyclerView rvSpec = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSpec == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      AppCompatTextView tvOriginalPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      AppCompatTextView tvQuantity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookups and the constructor arguments follow the same alphabetical order, which keeps
      // this call easy to check against the constructor when a view is added or removed.
      return new DialogSelectGoodsSpecBinding((ShapeConstraintLayout) rootView, btnCancel,
          btnConfirm, ivClose, ivGoods, ivQuantityMinus, ivQuantityPlus, layoutGoods, llPriceWrapper,
          llQuantity, rvSpec, tvGoodsName, tvOriginalPrice, tvPrice, tvQuantity, tvTitle);
    }
    // Because id was overwritten just before each lookup, this resolves the name of the first
    // missing view; for example, a layout lacking both iv_goods and tv_price reports iv_goods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
