/*
 * Binds the item_ai_character_add layout, whose ConstraintLayout root holds a MaterialCardView and
 * a TextView reached through final fields. inflate builds the tree and passes it to bind. bind
 * checks iv_avatar, then tv_name, and throws naming the first one not found.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAiCharacterAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a MaterialCardView, so the iv_avatar view in this layout must be that card type or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView ivAvatar;

  @NonNull
  public final TextView tvName;

  private ItemAiCharacterAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView ivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCharacterAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCharacterAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. When attachToParent is true, the root is added afterwards and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_ai_character_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCharacterAddBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If iv_avatar is absent, id still holds R.id.iv_avatar after the break and tv_name is never
    // looked up.
    missingId: {
      id = R.id.iv_avatar;
      MaterialCardView ivAvatar = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAiCharacterAddBinding((ConstraintLayout) rootView, ivAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
