/*
 * Binds the AI message list item layout. bind finds six child views by id in declaration order,
 * reuses the RelativeLayout root as itemContent, and passes all seven views plus the root to the
 * private constructor. Any absent id stops the lookups and throws NullPointerException naming that
 * id. inflate creates the tree and delegates to bind, so both entry points give the same checks.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ListAiMsgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aiAvatarIcon;

  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final ImageView selfIcon;

  @NonNull
  public final TextView selfText;

  @NonNull
  public final TextView tvAiName;

  @NonNull
  public static ListAiMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAiMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, so the item root, not the parent, is what bind
    // receives. attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.list_ai_msg_item, parent, false);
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

  private ListAiMsgItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aiAvatarIcon,
      @NonNull RelativeLayout itemContent, @NonNull LinearLayout leftView,
      @NonNull LinearLayout rightView, @NonNull ImageView selfIcon, @NonNull TextView selfText,
      @NonNull TextView tvAiName) {
    this.rootView = rootView;
    this.aiAvatarIcon = aiAvatarIcon;
    this.itemContent = itemContent;
    this.leftView = leftView;
    this.rightView = rightView;
    this.selfIcon = selfIcon;
    this.selfText = selfText;
    this.tvAiName = tvAiName;
  }

  @NonNull
  public static ListAiMsgItemBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a failed check and break it still names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.aiAvatarIcon;
      ImageView aiAvatarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aiAvatarIcon == null) {
        break missingId;
      }

      // itemContent is the root cast, not a search, so id is not updated here and this step adds
      // no missing-view case. itemContent and getRoot() are one object.
      RelativeLayout itemContent = (RelativeLayout) rootView;

      id = R.id.leftView;
      // leftView and rightView are cast to LinearLayout. A view of another class carrying this id
      // throws ClassCastException rather than the missing-view error.
      LinearLayout leftView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.rightView;
      LinearLayout rightView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.selfIcon;
      ImageView selfIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selfIcon == null) {
        break missingId;
      }

      id = R.id.selfText;
      TextView selfText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selfText == null) {
        break missingId;
      }

      id = R.id.tvAiName;
      TextView tvAiName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiName == null) {
        break missingId;
      }

      return new ListAiMsgItemBinding((RelativeLayout) rootView, aiAvatarIcon, itemContent,
          leftView, rightView, selfIcon, selfText, tvAiName);
    }
    // For example, a layout without selfText leaves id at R.id.selfText, and the message ends in
    // id/selfText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
