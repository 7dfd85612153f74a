/*
 * Wraps a layout whose root is itself the only image view, so rootView and ivImage hold the same
 * AppCompatImageView object. Both inflate overloads end in bind. bind looks up no ids, so it fails
 * only on a null view or on one that is not an AppCompatImageView.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cs.cachito.R;

public final class LayoutTabDaxiuItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public static LayoutTabDaxiuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabDaxiuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params and
    // still returns the inflated view, not the parent. Passing attachToParent as true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_tab_daxiu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  private LayoutTabDaxiuItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @NonNull
  public static LayoutTabDaxiuItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here: the root is cast twice and passed as both constructor
    // arguments.
    AppCompatImageView ivImage = (AppCompatImageView) rootView;

    return new LayoutTabDaxiuItemBinding((AppCompatImageView) rootView, ivImage);
  }
}
