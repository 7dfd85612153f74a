/*
 * Binds the popup_drawer_ai_chat layout, rooted at a ShapeLinearLayout. It exposes a
 * ShapeLinearLayout button, a RoundedImageView, a RecyclerView, a plain View named statusbar and a
 * TextView. Callers use inflate to build the tree, or bind to wrap an existing one. Both paths end
 * in bind's ordered id lookups and the private constructor.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PopupDrawerAiChatBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout btnNewChat;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Typed as plain View, so no cast is applied when it is found and a view of any type with this
   * id is accepted.
   */
  @NonNull
  public final View statusbar;

  @NonNull
  public final TextView tvName;

  private PopupDrawerAiChatBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout btnNewChat, @NonNull RoundedImageView ivAvatar,
      @NonNull RecyclerView rvData, @NonNull View statusbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnNewChat = btnNewChat;
    this.ivAvatar = ivAvatar;
    this.rvData = rvData;
    this.statusbar = statusbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDrawerAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDrawerAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_drawer_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDrawerAiChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_new_chat;
      // btnNewChat is a ShapeLinearLayout rather than a Button, so the view with this id must be
      // that class or a subclass, or the cast fails.
      ShapeLinearLayout btnNewChat = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnNewChat == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.statusbar;
      // No cast here, matching the field's View type.
      View statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Every argument is non-null at this point, because each null lookup exits the block before
      // reaching this constructor call.
      return new PopupDrawerAiChatBinding((ShapeLinearLayout) rootView, btnNewChat, ivAvatar,
          rvData, statusbar, tvName);
    }
    // Runs only after a break. getResourceName produces the package-qualified name of id, such as
    // one ending in rv_data if the RecyclerView was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
