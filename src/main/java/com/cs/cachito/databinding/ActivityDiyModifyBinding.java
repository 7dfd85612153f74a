/*
 * Binds the activity_diy_modify layout, whose RelativeLayout root holds a back icon, a titleView
 * container with its titleName text, and three more text views (toDeleteNameBtn, toModifyNameBtn,
 * toTopBtn). inflate builds the tree and delegates to bind. bind resolves the six children in a
 * fixed order and constructs the holder only when all of them exist; otherwise it throws with the
 * first missing id.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ActivityDiyModifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatTextView titleName;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final AppCompatTextView toDeleteNameBtn;

  @NonNull
  public final AppCompatTextView toModifyNameBtn;

  @NonNull
  public final AppCompatTextView toTopBtn;

  @NonNull
  public static ActivityDiyModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. It is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_diy_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiyModifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in declaration order. For example, if titleName and toTopBtn are both absent, only
    // titleName appears in the exception.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.titleName;
      AppCompatTextView titleName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.titleView;
      // The view with id titleView must itself be a RelativeLayout. Otherwise this cast throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout titleView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toDeleteNameBtn;
      AppCompatTextView toDeleteNameBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toDeleteNameBtn == null) {
        break missingId;
      }

      id = R.id.toModifyNameBtn;
      AppCompatTextView toModifyNameBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toModifyNameBtn == null) {
        break missingId;
      }

      id = R.id.toTopBtn;
      AppCompatTextView toTopBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toTopBtn == null) {
        break missingId;
      }

      // All six lookups have passed; rootView must be a RelativeLayout for this cast to succeed.
      return new ActivityDiyModifyBinding((RelativeLayout) rootView, backBtn, titleName, titleView,
          toDeleteNameBtn, toModifyNameBtn, toTopBtn);
    }
    // Maps the last assigned id to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only bind calls this, so every field it sets has already been null-checked.
   */
  private ActivityDiyModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatTextView titleName,
      @NonNull RelativeLayout titleView, @NonNull AppCompatTextView toDeleteNameBtn,
      @NonNull AppCompatTextView toModifyNameBtn, @NonNull AppCompatTextView toTopBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.titleName = titleName;
    this.titleView = titleView;
    this.toDeleteNameBtn = toDeleteNameBtn;
    this.toModifyNameBtn = toModifyNameBtn;
    this.toTopBtn = toTopBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
