/*
 * Holds typed references to the list_diycollect_item layout: two required RecyclerViews found by
 * id, and the LinearLayout root, which is also exposed as itemContent. The inflate overloads
 * inflate the layout, attach it only on request, and hand the root to bind. bind returns a
 * complete instance or throws naming the first missing list id.
 */
package com.cs.cachito.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cs.cachito.R;

public final class ListDiycollectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final RecyclerView pjCollectList;

  @NonNull
  public final RecyclerView sxCollectList;

  private ListDiycollectItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContent, @NonNull RecyclerView pjCollectList,
      @NonNull RecyclerView sxCollectList) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.pjCollectList = pjCollectList;
    this.sxCollectList = sxCollectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDiycollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDiycollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_diycollect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDiycollectItemBinding bind(@NonNull View rootView) {
    // itemContent is the root itself, cast before any lookup, so a non-LinearLayout root throws
    // ClassCastException before either list is checked. itemContent and rootView are the same
    // object.
    LinearLayout itemContent = (LinearLayout) rootView;

    int id;
    // If pjCollectList is found but sxCollectList is not, id holds R.id.sxCollectList at the break
    // and the exception names it.
    missingId: {
      id = R.id.pjCollectList;
      RecyclerView pjCollectList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pjCollectList == null) {
        break missingId;
      }

      id = R.id.sxCollectList;
      RecyclerView sxCollectList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sxCollectList == null) {
        break missingId;
      }

      return new ListDiycollectItemBinding((LinearLayout) rootView, itemContent, pjCollectList,
          sxCollectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
