/*
 * Holds typed references to the play icon, name, share and type views of a custom mode list item,
 * and exposes the root a second time as itemContent. The inflate overloads build the tree from
 * item_custom_mode_list and call bind. bind looks the children up in a fixed order and either
 * builds the instance through the private constructor or throws a NullPointerException naming the
 * first absent ID.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemCustomModeListBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root into this field rather than
   * searching for a child.
   */
  @NonNull
  public final ShapeConstraintLayout itemContent;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final ShapeTextView tvShare;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public static ItemCustomModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the item root itself. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_custom_mode_list, parent, false);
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

  private ItemCustomModeListBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout itemContent, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatTextView tvName, @NonNull ShapeTextView tvShare,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.ivPlay = ivPlay;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemCustomModeListBinding bind(@NonNull View rootView) {
    // The root must be a ShapeConstraintLayout, otherwise this cast throws ClassCastException
    // before any child lookup.
    ShapeConstraintLayout itemContent = (ShapeConstraintLayout) rootView;

    int id;
    // Lookups run in the order iv_play, tv_name, tv_share, tv_type. If iv_play is found and
    // tv_name is not, the break leaves id at R.id.tv_name, the last two are never searched, and
    // the exception names tv_name.
    missingId: {
      id = R.id.iv_play;
      AppCompatImageView ivPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      ShapeTextView tvShare = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemCustomModeListBinding((ShapeConstraintLayout) rootView, itemContent, ivPlay,
          tvName, tvShare, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
