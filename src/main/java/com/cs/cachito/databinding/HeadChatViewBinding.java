/*
 * Binds the head_chat_view layout and exposes its LinearLayout root, five ShapeTextView children
 * and one plain View as final fields. inflate creates the tree and passes it to bind. bind finds
 * all six children in a fixed order and throws on the first one absent, so a returned binding
 * always has every field set.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.hjq.shape.view.ShapeTextView;

public final class HeadChatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvPrologue;

  @NonNull
  public final ShapeTextView tvSuggested1;

  @NonNull
  public final ShapeTextView tvSuggested2;

  @NonNull
  public final ShapeTextView tvSuggested3;

  @NonNull
  public final ShapeTextView tvSuggested4;

  /**
   * Typed as a plain View, so bind assigns it without a cast and accepts any view type with id
   * view_empty.
   */
  @NonNull
  public final View viewEmpty;

  private HeadChatViewBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvPrologue,
      @NonNull ShapeTextView tvSuggested1, @NonNull ShapeTextView tvSuggested2,
      @NonNull ShapeTextView tvSuggested3, @NonNull ShapeTextView tvSuggested4,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.tvPrologue = tvPrologue;
    this.tvSuggested1 = tvSuggested1;
    this.tvSuggested2 = tvSuggested2;
    this.tvSuggested3 = tvSuggested3;
    this.tvSuggested4 = tvSuggested4;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation only takes the parent's layout parameters. The explicit
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.head_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadChatViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup overwrites id before the search, so after a break it holds the id that failed.
    // If tv_suggested_3 is missing, the message names it and tv_suggested_4 and view_empty are
    // never searched.
    missingId: {
      id = R.id.tv_prologue;
      ShapeTextView tvPrologue = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrologue == null) {
        break missingId;
      }

      id = R.id.tv_suggested_1;
      ShapeTextView tvSuggested1 = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggested1 == null) {
        break missingId;
      }

      id = R.id.tv_suggested_2;
      ShapeTextView tvSuggested2 = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggested2 == null) {
        break missingId;
      }

      id = R.id.tv_suggested_3;
      ShapeTextView tvSuggested3 = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggested3 == null) {
        break missingId;
      }

      id = R.id.tv_suggested_4;
      ShapeTextView tvSuggested4 = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggested4 == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout. Another root type throws
      // ClassCastException here, even after all six lookups have succeeded.
      return new HeadChatViewBinding((LinearLayout) rootView, tvPrologue, tvSuggested1, tvSuggested2,
          tvSuggested3, tvSuggested4, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
