/*
 * Wraps the list_youhui_item layout, giving typed access to six TextViews and its RelativeLayout
 * root. Either inflate overload ends in bind. bind searches the children in field order and, at
 * the first absent one, throws with that ID's resource name. Only when all are found does it
 * construct the instance. itemContent is not a child lookup but the root cast to RelativeLayout,
 * so it and getRoot() refer to one view.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ListYouhuiItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView discountDesc;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView enable;

  @NonNull
  public final TextView expireDateTime;

  /**
   * Same view as rootView.
   */
  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final TextView startDateTime;

  @NonNull
  public final TextView youhuiStateTv;

  private ListYouhuiItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView discountDesc,
      @NonNull TextView discountTv, @NonNull TextView enable, @NonNull TextView expireDateTime,
      @NonNull RelativeLayout itemContent, @NonNull TextView startDateTime,
      @NonNull TextView youhuiStateTv) {
    this.rootView = rootView;
    this.discountDesc = discountDesc;
    this.discountTv = discountTv;
    this.enable = enable;
    this.expireDateTime = expireDateTime;
    this.itemContent = itemContent;
    this.startDateTime = startDateTime;
    this.youhuiStateTv = youhuiStateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListYouhuiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListYouhuiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and applied afterwards through addView, so bind receives the
    // layout root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_youhui_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListYouhuiItemBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup lets a break report exactly which one failed. For example,
    // with discountDesc and discountTv found but enable absent, the message names enable and no
    // later IDs are searched.
    missingId: {
      id = R.id.discountDesc;
      TextView discountDesc = ViewBindings.findChildViewById(rootView, id);
      if (discountDesc == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.enable;
      TextView enable = ViewBindings.findChildViewById(rootView, id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.expireDateTime;
      TextView expireDateTime = ViewBindings.findChildViewById(rootView, id);
      if (expireDateTime == null) {
        break missingId;
      }

      // Taken from the root by cast, so it cannot be missing. A root that is not a RelativeLayout
      // throws ClassCastException here, after four children were already found.
      RelativeLayout itemContent = (RelativeLayout) rootView;

      id = R.id.startDateTime;
      TextView startDateTime = ViewBindings.findChildViewById(rootView, id);
      if (startDateTime == null) {
        break missingId;
      }

      id = R.id.youhuiStateTv;
      TextView youhuiStateTv = ViewBindings.findChildViewById(rootView, id);
      if (youhuiStateTv == null) {
        break missingId;
      }

      return new ListYouhuiItemBinding((RelativeLayout) rootView, discountDesc, discountTv, enable,
          expireDateTime, itemContent, startDateTime, youhuiStateTv);
    }
    // Reached only by a break; getResourceName converts the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
