/*
 * Holds typed references to the list_diycollect_item_item layout: an ImageView found by id, and
 * the FrameLayout root, which is also exposed as itemContent. The inflate overloads inflate the
 * layout, attach it only on request, and delegate to bind. bind throws naming dwIcon's id if that
 * view is absent.
 */
package com.cs.cachito.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cs.cachito.R;

public final class ListDiycollectItemItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dwIcon;

  @NonNull
  public final FrameLayout itemContent;

  private ListDiycollectItemItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView dwIcon,
      @NonNull FrameLayout itemContent) {
    this.rootView = rootView;
    this.dwIcon = dwIcon;
    this.itemContent = itemContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDiycollectItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDiycollectItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_diycollect_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDiycollectItemItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dwIcon;
      ImageView dwIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dwIcon == null) {
        break missingId;
      }

      // itemContent is the root cast to FrameLayout rather than a looked-up child, so it and
      // rootView are the same object. The cast runs only after dwIcon is found.
      FrameLayout itemContent = (FrameLayout) rootView;

      return new ListDiycollectItemItemBinding((FrameLayout) rootView, dwIcon, itemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
