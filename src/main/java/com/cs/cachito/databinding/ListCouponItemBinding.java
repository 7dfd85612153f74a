/*
 * Binds the coupon list item layout: bind finds five children by id, reuses the ConstraintLayout
 * root as itemContent, and builds the binding from these six views plus the root. The first
 * missing id ends the lookups and is named in a NullPointerException. inflate creates the tree and
 * delegates to bind.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ListCouponItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountDesc;

  @NonNull
  public final AppCompatTextView discountTv;

  @NonNull
  public final TextView expireDateTime;

  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final View line;

  @NonNull
  public final TextView startDateTime;

  @NonNull
  public static ListCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the inflated item root is returned and passed to
    // bind. attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.list_coupon_item, parent, false);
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

  private ListCouponItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountDesc, @NonNull AppCompatTextView discountTv,
      @NonNull TextView expireDateTime, @NonNull ConstraintLayout itemContent, @NonNull View line,
      @NonNull TextView startDateTime) {
    this.rootView = rootView;
    this.discountDesc = discountDesc;
    this.discountTv = discountTv;
    this.expireDateTime = expireDateTime;
    this.itemContent = itemContent;
    this.line = line;
    this.startDateTime = startDateTime;
  }

  @NonNull
  public static ListCouponItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and reaches the throw with id set to the view that could not be
    // found.
    missingId: {
      id = R.id.discountDesc;
      TextView discountDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountDesc == null) {
        break missingId;
      }

      id = R.id.discountTv;
      // discountTv is cast to AppCompatTextView, while the other text fields are TextView. A plain
      // TextView with this id therefore throws ClassCastException.
      AppCompatTextView discountTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.expireDateTime;
      TextView expireDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expireDateTime == null) {
        break missingId;
      }

      // itemContent is the root, not a lookup. id is not reassigned here, and the next lookup sets
      // it before its own check.
      ConstraintLayout itemContent = (ConstraintLayout) rootView;

      id = R.id.line;
      // line is kept as a plain View with no cast, so any view type with this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.startDateTime;
      TextView startDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateTime == null) {
        break missingId;
      }

      return new ListCouponItemBinding((ConstraintLayout) rootView, discountDesc, discountTv,
          expireDateTime, itemContent, line, startDateTime);
    }
    // For example, a missing start date leaves id at R.id.startDateTime, giving a message ending
    // in id/startDateTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
