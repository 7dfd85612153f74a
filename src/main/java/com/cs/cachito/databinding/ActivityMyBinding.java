/*
 * Holds typed references to the views of the activity_my layout, whose root is a LinearLayout
 * containing a CollisionView, a set of RelativeLayout rows, text views and a divider. inflate
 * builds the tree and passes it to bind, which looks children up by id one at a time and throws on
 * the first that is absent. Unlike the others, one field, headerZoomView, is not looked up at all.
 * It is the root itself, so it and getRoot() return the same LinearLayout.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.cs.cachito.ui.view.collision.CollisionView;

/**
 * Nineteen public child references plus the private root; each is set once and never changes.
 */
public final class ActivityMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final CollisionView collisionView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Typed as plain View, so a widget of any type carrying the div id satisfies the binding, and no
   * cast can fail for it.
   */
  @NonNull
  public final View div;

  /**
   * The same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout headerZoomView;

  @NonNull
  public final LinearLayout lview;

  @NonNull
  public final RelativeLayout otaRl;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlDakajil;

  @NonNull
  public final RelativeLayout rlJiaoc;

  @NonNull
  public final RelativeLayout rlJifen;

  @NonNull
  public final RelativeLayout rlKefu;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlSet;

  @NonNull
  public final RelativeLayout rlXiaoHuali;

  @NonNull
  public final TextView txCachito;

  @NonNull
  public final TextView txDl;

  @NonNull
  public final TextView txJifen;

  /**
   * headerZoomView arrives as the root a second time, so two arguments refer to one view.
   */
  private ActivityMyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn,
      @NonNull CollisionView collisionView, @NonNull FrameLayout contentContainer,
      @NonNull View div, @NonNull LinearLayout headerZoomView, @NonNull LinearLayout lview,
      @NonNull RelativeLayout otaRl, @NonNull RelativeLayout rlCount,
      @NonNull RelativeLayout rlCoupon, @NonNull RelativeLayout rlDakajil,
      @NonNull RelativeLayout rlJiaoc, @NonNull RelativeLayout rlJifen,
      @NonNull RelativeLayout rlKefu, @NonNull RelativeLayout rlOrder, @NonNull RelativeLayout rlSet,
      @NonNull RelativeLayout rlXiaoHuali, @NonNull TextView txCachito, @NonNull TextView txDl,
      @NonNull TextView txJifen) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.collisionView = collisionView;
    this.contentContainer = contentContainer;
    this.div = div;
    this.headerZoomView = headerZoomView;
    this.lview = lview;
    this.otaRl = otaRl;
    this.rlCount = rlCount;
    this.rlCoupon = rlCoupon;
    this.rlDakajil = rlDakajil;
    this.rlJiaoc = rlJiaoc;
    this.rlJifen = rlJifen;
    this.rlKefu = rlKefu;
    this.rlOrder = rlOrder;
    this.rlSet = rlSet;
    this.rlXiaoHuali = rlXiaoHuali;
    this.txCachito = txCachito;
    this.txDl = txDl;
    this.txJifen = txJifen;
  }

  /**
   * The return type is LinearLayout because bind casts the root to that type before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned View is the layout root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.activity_my, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBinding bind(@NonNull View rootView) {
    int id;
    // Every break below jumps to the exception after this block. id then holds the lookup that
    // failed, because each step assigns id before calling findChildViewById.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.collisionView;
      // The view with this id must be a CollisionView, or the cast throws ClassCastException
      // rather than the missing-view exception.
      CollisionView collisionView = (CollisionView) ViewBindings.findChildViewById(rootView, id);
      if (collisionView == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.div;
      // No cast is applied, matching the View type of the field.
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      // Taken straight from rootView, so id is left unchanged and no missing check applies.
      // Because of this cast, a root that is not a LinearLayout throws ClassCastException here,
      // before lview or any later view is searched for.
      LinearLayout headerZoomView = (LinearLayout) rootView;

      id = R.id.lview;
      LinearLayout lview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lview == null) {
        break missingId;
      }

      id = R.id.otaRl;
      RelativeLayout otaRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (otaRl == null) {
        break missingId;
      }

      id = R.id.rlCount;
      RelativeLayout rlCount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.rlCoupon;
      RelativeLayout rlCoupon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rlDakajil;
      RelativeLayout rlDakajil = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDakajil == null) {
        break missingId;
      }

      id = R.id.rlJiaoc;
      RelativeLayout rlJiaoc = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlJiaoc == null) {
        break missingId;
      }

      id = R.id.rlJifen;
      RelativeLayout rlJifen = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlJifen == null) {
        break missingId;
      }

      id = R.id.rlKefu;
      RelativeLayout rlKefu = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlKefu == null) {
        break missingId;
      }

      id = R.id.rlOrder;
      RelativeLayout rlOrder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOrder == null) {
        break missingId;
      }

      id = R.id.rlSet;
      RelativeLayout rlSet = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSet == null) {
        break missingId;
      }

      id = R.id.rlXiaoHuali;
      RelativeLayout rlXiaoHuali = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlXiaoHuali == null) {
        break missingId;
      }

      id = R.id.txCachito;
      TextView txCachito = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txCachito == null) {
        break missingId;
      }

      id = R.id.txDl;
      TextView txDl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txDl == null) {
        break missingId;
      }

      id = R.id.txJifen;
      TextView txJifen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txJifen == null) {
        break missingId;
      }

      // By this point all eighteen searched children were found, and the root has already passed
      // the LinearLayout cast above.
      return new ActivityMyBinding((LinearLayout) rootView, backBtn, collisionView, contentContainer,
          div, headerZoomView, lview, otaRl, rlCount, rlCoupon, rlDakajil, rlJiaoc, rlJifen, rlKefu,
          rlOrder, rlSet, rlXiaoHuali, txCachito, txDl, txJifen);
    }
    // Example: if rlKefu's id is the first absent, the earlier lookups succeed, id equals
    // R.id.rlKefu at the break, and the message carries that resource's full name. rlOrder and the
    // later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
