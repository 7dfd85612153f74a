/*
 * Holds typed references to the views of a free mode item: a ShapeConstraintLayout named content,
 * two ConstraintLayouts, two play icons, two title texts and a name text. Both inflate overloads
 * build the tree from item_free_mode and call bind. bind searches the eight children in order and
 * either passes them to the private constructor or throws a NullPointerException naming the first
 * absent ID.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemFreeModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is found by searching under the root for R.id.content, so it is a distinct
   * descendant, not rootView itself.
   */
  @NonNull
  public final ShapeConstraintLayout content;

  @NonNull
  public final AppCompatImageView ivPlayMr1;

  @NonNull
  public final AppCompatImageView ivPlayTs1;

  @NonNull
  public final ConstraintLayout modeMr;

  @NonNull
  public final ConstraintLayout modeTs;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleMr1;

  @NonNull
  public final TextView tvTitleTs1;

  @NonNull
  public static ItemFreeModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, so bind always receives the item root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_free_mode, parent, false);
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

  private ItemFreeModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout content, @NonNull AppCompatImageView ivPlayMr1,
      @NonNull AppCompatImageView ivPlayTs1, @NonNull ConstraintLayout modeMr,
      @NonNull ConstraintLayout modeTs, @NonNull TextView tvName, @NonNull TextView tvTitleMr1,
      @NonNull TextView tvTitleTs1) {
    this.rootView = rootView;
    this.content = content;
    this.ivPlayMr1 = ivPlayMr1;
    this.ivPlayTs1 = ivPlayTs1;
    this.modeMr = modeMr;
    this.modeTs = modeTs;
    this.tvName = tvName;
    this.tvTitleMr1 = tvTitleMr1;
    this.tvTitleTs1 = tvTitleTs1;
  }

  @NonNull
  public static ItemFreeModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // findChildViewById searches below rootView. A null here means no view has R.id.content, and
      // the remaining seven lookups are skipped.
      ShapeConstraintLayout content = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_play_mr_1;
      AppCompatImageView ivPlayMr1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMr1 == null) {
        break missingId;
      }

      id = R.id.iv_play_ts_1;
      AppCompatImageView ivPlayTs1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayTs1 == null) {
        break missingId;
      }

      id = R.id.mode_mr;
      // The mode_mr view is cast to ConstraintLayout. If the layout holds another type there, a
      // ClassCastException is thrown instead of the missing-ID error.
      ConstraintLayout modeMr = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (modeMr == null) {
        break missingId;
      }

      id = R.id.mode_ts;
      ConstraintLayout modeTs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (modeTs == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title_mr_1;
      TextView tvTitleMr1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMr1 == null) {
        break missingId;
      }

      id = R.id.tv_title_ts_1;
      TextView tvTitleTs1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTs1 == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeed, and the root cast requires a
      // ConstraintLayout.
      return new ItemFreeModeBinding((ConstraintLayout) rootView, content, ivPlayMr1, ivPlayTs1,
          modeMr, modeTs, tvName, tvTitleMr1, tvTitleTs1);
    }
    // Suppose content and both play icons exist but mode_mr does not. The break leaves id at
    // R.id.mode_mr, so this names mode_mr, and the later four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
