/*
 * Binds the AI list item layout, whose RelativeLayout root doubles as itemContent. bind finds the
 * avatar, description and name views by id and throws NullPointerException naming the first one
 * absent. inflate only builds the tree and delegates to bind.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ListAiItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aiAvatarIcon;

  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final TextView tvAiDes;

  @NonNull
  public final TextView tvAiName;

  @NonNull
  public static ListAiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params and returns
    // the item root. attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.list_ai_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ListAiItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aiAvatarIcon,
      @NonNull RelativeLayout itemContent, @NonNull TextView tvAiDes, @NonNull TextView tvAiName) {
    this.rootView = rootView;
    this.aiAvatarIcon = aiAvatarIcon;
    this.itemContent = itemContent;
    this.tvAiDes = tvAiDes;
    this.tvAiName = tvAiName;
  }

  @NonNull
  public static ListAiItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, with id still set to the lookup that just
    // failed.
    missingId: {
      id = R.id.aiAvatarIcon;
      ImageView aiAvatarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aiAvatarIcon == null) {
        break missingId;
      }

      // itemContent is the root itself, not a lookup, so id is left unchanged and this step cannot
      // raise the missing-view error. getRoot() and itemContent return the same object.
      RelativeLayout itemContent = (RelativeLayout) rootView;

      id = R.id.tvAiDes;
      TextView tvAiDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiDes == null) {
        break missingId;
      }

      id = R.id.tvAiName;
      TextView tvAiName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiName == null) {
        break missingId;
      }

      return new ListAiItemBinding((RelativeLayout) rootView, aiAvatarIcon, itemContent, tvAiDes,
          tvAiName);
    }
    // For example, if tvAiDes is missing, id still holds R.id.tvAiDes and the message ends in
    // id/tvAiDes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
