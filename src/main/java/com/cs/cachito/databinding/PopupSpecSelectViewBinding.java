/*
 * Holds typed references to the popup_spec_select_view layout: a LinearLayout root with a close
 * image, a RecyclerView and a title TextView. inflate creates the tree and hands its root to bind.
 * bind checks the three children in order and throws a NullPointerException naming the first ID it
 * cannot find.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class PopupSpecSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvSpec;

  @NonNull
  public final TextView tvTitle;

  private PopupSpecSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvSpec,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvSpec = rvSpec;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSpecSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without parent layout params; callers attach getRoot()
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSpecSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater make layout params for that parent, and addView
    // below attaches only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_spec_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSpecSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // If iv_close is found but rv_spec is not, the break leaves id at R.id.rv_spec, and tv_title
    // is never looked up.
    missingId: {
      id = R.id.iv_close;
      // A view with this ID that is not an AppCompatImageView raises ClassCastException here
      // instead of the missing-ID error.
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_spec;
      RecyclerView rvSpec = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSpec == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; this cast runs only once all three children are known to
      // exist.
      return new PopupSpecSelectViewBinding((LinearLayout) rootView, ivClose, rvSpec, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
