package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.hjq.shape.view.ShapeTextView;
import com.youth.banner.Banner;

public final class ActivityShoppingMallDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatButton btnAddCart;

  @NonNull
  public final AppCompatButton btnBuyNow;

  @NonNull
  public final FrameLayout flShoppingCart;

  @NonNull
  public final TextView lingQuBtn;

  @NonNull
  public final TextView mainPicCountTv;

  @NonNull
  public final RecyclerView productDetailPicRv;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productOPrice;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final RelativeLayout rlYhqContent;

  @NonNull
  public final ShapeTextView tvCartCount;

  @NonNull
  public final TextView tvYouhuiqDes;

  @NonNull
  public static ActivityShoppingMallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingMallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shopping_mall_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingMallDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_add_cart;
      AppCompatButton btnAddCart = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.btn_buy_now;
      AppCompatButton btnBuyNow = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.fl_shopping_cart;
      FrameLayout flShoppingCart = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flShoppingCart == null) {
        break missingId;
      }

      id = R.id.lingQuBtn;
      TextView lingQuBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lingQuBtn == null) {
        break missingId;
      }

      id = R.id.mainPicCountTv;
      TextView mainPicCountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainPicCountTv == null) {
        break missingId;
      }

      id = R.id.productDetailPicRv;
      RecyclerView productDetailPicRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productDetailPicRv == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productOPrice;
      TextView productOPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productOPrice == null) {
        break missingId;
      }

      id = R.id.productPrice;
      TextView productPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.rlYhqContent;
      RelativeLayout rlYhqContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlYhqContent == null) {
        break missingId;
      }

      id = R.id.tv_cart_count;
      ShapeTextView tvCartCount = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvYouhuiqDes;
      TextView tvYouhuiqDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYouhuiqDes == null) {
        break missingId;
      }

      return new ActivityShoppingMallDetailBinding((ConstraintLayout) rootView, backBtn, banner, btnAddCart, btnBuyNow, flShoppingCart, lingQuBtn, mainPicCountTv, productDetailPicRv, productName, productOPrice, productPrice, rlYhqContent, tvCartCount, tvYouhuiqDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityShoppingMallDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backBtn, @NonNull Banner banner, @NonNull AppCompatButton btnAddCart, @NonNull AppCompatButton btnBuyNow, @NonNull FrameLayout flShoppingCart, @NonNull TextView lingQuBtn, @NonNull TextView mainPicCountTv, @NonNull RecyclerView productDetailPicRv, @NonNull TextView productName, @NonNull TextView productOPrice, @NonNull TextView productPrice, @NonNull RelativeLayout rlYhqContent, @NonNull ShapeTextView tvCartCount, @NonNull TextView tvYouhuiqDes) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.banner = banner;
    this.btnAddCart = btnAddCart;
    this.btnBuyNow = btnBuyNow;
    this.flShoppingCart = flShoppingCart;
    this.lingQuBtn = lingQuBtn;
    this.mainPicCountTv = mainPicCountTv;
    this.productDetailPicRv = productDetailPicRv;
    this.productName = productName;
    this.productOPrice = productOPrice;
    this.productPrice = productPrice;
    this.rlYhqContent = rlYhqContent;
    this.tvCartCount = tvCartCount;
    this.tvYouhuiqDes = tvYouhuiqDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
