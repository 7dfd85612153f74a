/*
 * Binds the view_mb_badge layout: a ConstraintLayout root holding a ProgressBar, a
 * RoundedImageView, a nested ConstraintLayout and an AppCompatTextView. inflate builds the views
 * and bind looks up the four children in a fixed order, building the holder only when all of them
 * are present. A missing child ends binding with a NullPointerException naming the first absent
 * ID.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewMbBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar dlProgressBar;

  @NonNull
  public final RoundedImageView iv;

  /**
   * A separate ConstraintLayout found by the ID layout_dl, distinct from the root, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutDl;

  @NonNull
  public final AppCompatTextView tvConnecting;

  private ViewMbBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar dlProgressBar, @NonNull RoundedImageView iv,
      @NonNull ConstraintLayout layoutDl, @NonNull AppCompatTextView tvConnecting) {
    this.rootView = rootView;
    this.dlProgressBar = dlProgressBar;
    this.iv = iv;
    this.layoutDl = layoutDl;
    this.tvConnecting = tvConnecting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMbBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMbBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView below attaches when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mb_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMbBadgeBinding bind(@NonNull View rootView) {
    int id;
    // If dl_progressBar and iv are found but layout_dl is not, id is R.id.layout_dl after the
    // break, and tv_connecting is never checked.
    missingId: {
      id = R.id.dl_progressBar;
      // The resource ID dl_progressBar keeps its mixed case, while the field uses the camel-cased
      // name dlProgressBar.
      ProgressBar dlProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (dlProgressBar == null) {
        break missingId;
      }

      id = R.id.iv;
      // This cast needs the view to be a RoundedImageView; a plain ImageView under this ID throws
      // ClassCastException.
      RoundedImageView iv = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.layout_dl;
      ConstraintLayout layoutDl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDl == null) {
        break missingId;
      }

      id = R.id.tv_connecting;
      AppCompatTextView tvConnecting = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConnecting == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all four children were found.
      return new ViewMbBadgeBinding((ConstraintLayout) rootView, dlProgressBar, iv, layoutDl,
          tvConnecting);
    }
    // In the example above the message ends in id/layout_dl, since getResourceName returns the
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
