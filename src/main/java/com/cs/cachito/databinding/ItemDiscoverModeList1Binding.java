/*
 * Holds typed references to the like icon, like text and like container, the play icon, and the
 * name and time texts of a discover mode list item, and exposes the root as itemContent. inflate
 * builds the tree from item_discover_mode_list_1 and calls bind, which searches the six children
 * in a set order. Only when every one is present does bind call the private constructor; otherwise
 * it throws a NullPointerException naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemDiscoverModeList1Binding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * This is not a child lookup: bind assigns the root itself here, so itemContent and getRoot()
   * return the same view.
   */
  @NonNull
  public final ShapeConstraintLayout itemContent;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public static ItemDiscoverModeList1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverModeList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching. The optional addView below does the attaching, and it
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_discover_mode_list_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  private ItemDiscoverModeList1Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout itemContent, @NonNull AppCompatImageView ivLike,
      @NonNull AppCompatImageView ivPlay, @NonNull LinearLayout llLike,
      @NonNull AppCompatTextView tvLike, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.llLike = llLike;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemDiscoverModeList1Binding bind(@NonNull View rootView) {
    // The cast happens before the labeled block, so a root of another type throws
    // ClassCastException rather than the missing-ID NullPointerException.
    ShapeConstraintLayout itemContent = (ShapeConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_like;
      AppCompatImageView ivLike = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_like;
      // llLike is fetched as a LinearLayout. A view of another class under ll_like throws
      // ClassCastException instead of taking the missing-ID path.
      LinearLayout llLike = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AppCompatTextView tvLike = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This line is reached only after all six lookups returned non-null, so every @NonNull field
      // holds a real view.
      return new ItemDiscoverModeList1Binding((ShapeConstraintLayout) rootView, itemContent, ivLike,
          ivPlay, llLike, tvLike, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
