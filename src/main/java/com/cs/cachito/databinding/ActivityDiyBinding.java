/*
 * Gives typed access to the views of the activity_diy layout: a back button, a content frame and a
 * title text. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * child once and keeps the references in final fields, and it also works on a tree inflated
 * elsewhere. getRoot returns the LinearLayout the holder was bound from.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ActivityDiyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final FrameLayout diyfContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the layout root itself comes back rather than the parent.
    // It joins parent only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_diy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.diyfContent;
      FrameLayout diyfContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (diyfContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityDiyBinding((LinearLayout) rootView, backBtn, diyfContent, tvTitle);
    }
    // Turns the numeric id into its full resource name. A layout lacking tv_title therefore fails
    // with a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityDiyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn,
      @NonNull FrameLayout diyfContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.diyfContent = diyfContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
