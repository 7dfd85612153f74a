/*
 * Exposes the views of the activity_free_config_remote layout as non-null typed fields: a close
 * button, a back image, a toolbar, three text views and a plain View. The root is kept both as
 * rootView and as main. The inflate overloads create the tree unattached and pass it to bind. bind
 * checks seven ids in order and throws, naming the first one absent; otherwise it returns a
 * binding with every field set.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ActivityFreeConfigRemoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Assigned the root view itself in bind, so it is the same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvRemoteCode;

  @NonNull
  public final AppCompatTextView tvRemoteTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind needs no cast and accepts any view class under view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after all seven lookups succeed, passing the root as both rootView and
   * main.
   */
  private ActivityFreeConfigRemoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatImageView ivBack,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView tvRemoteCode, @NonNull AppCompatTextView tvRemoteTitle,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivBack = ivBack;
    this.main = main;
    this.toolbar = toolbar;
    this.tvRemoteCode = tvRemoteCode;
    this.tvRemoteTitle = tvRemoteTitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeConfigRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root whose layout_ attributes are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeConfigRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent only supplies layout params until the optional addView
    // below.
    View root = inflater.inflate(R.layout.activity_free_config_remote, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeConfigRemoteBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this labelled block to the throw. For example, if
    // tv_remote_title is missing, btn_close, iv_back, toolbar and tv_remote_code resolve, and id
    // is left at R.id.tv_remote_title.
    missingId: {
      id = R.id.btn_close;
      AppCompatButton btnClose = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This step changes no id, so a non-ConstraintLayout root fails with ClassCastException
      // here, not with the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_remote_code;
      AppCompatTextView tvRemoteCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteCode == null) {
        break missingId;
      }

      id = R.id.tv_remote_title;
      AppCompatTextView tvRemoteTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is needed because the field type is View.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityFreeConfigRemoteBinding((ConstraintLayout) rootView, btnClose, ivBack,
          main, toolbar, tvRemoteCode, tvRemoteTitle, tvTitle, viewLine);
    }
    // Resolves the id left by the failed lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
