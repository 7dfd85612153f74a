/*
 * Binds the popup_disagree_xieyi layout: a ShapeConstraintLayout root with two ShapeButtons, a
 * LinearLayout named content and two TextViews. inflate produces the view tree and calls bind,
 * which locates the five children by id and returns a new binding only when all of them exist. It
 * uses the same ids as the agree layout binding, except that it has no tv_app view.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

public final class PopupDisagreeXieyiBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnAgree;

  @NonNull
  public final ShapeButton btnDisagree;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null.
   */
  private PopupDisagreeXieyiBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeButton btnAgree, @NonNull ShapeButton btnDisagree,
      @NonNull LinearLayout content, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.content = content;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDisagreeXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDisagreeXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated fresh on each call, so two calls give two separate view trees and two
    // bindings.
    View root = inflater.inflate(R.layout.popup_disagree_xieyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDisagreeXieyiBinding bind(@NonNull View rootView) {
    // The id local carries the last attempted id out of the labeled block; this is how the error
    // path knows which lookup failed.
    int id;
    missingId: {
      id = R.id.btn_agree;
      ShapeButton btnAgree = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      ShapeButton btnDisagree = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, after all children are found. A root that is not a
      // ShapeConstraintLayout throws ClassCastException here rather than the NullPointerException
      // below.
      return new PopupDisagreeXieyiBinding((ShapeConstraintLayout) rootView, btnAgree, btnDisagree,
          content, tvContent, tvTitle);
    }
    // Example: if tv_content is absent, id still holds R.id.tv_content, tv_title is never
    // searched, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
