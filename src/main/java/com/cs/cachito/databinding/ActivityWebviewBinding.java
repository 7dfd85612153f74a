/*
 * Binds the activity_webview layout: a LinearLayout root that holds a back button, a title and an
 * inner LinearLayout container. bind takes allView from the root itself and finds the other three
 * views by id. It constructs the binding only when all of them exist, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, exposed under a second field name.
   */
  @NonNull
  public final LinearLayout allView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Inner LinearLayout; the binding only exposes it, and filling it is left to the caller.
   */
  @NonNull
  public final LinearLayout viewViewContent;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView titleTv,
      @NonNull LinearLayout viewViewContent) {
    this.rootView = rootView;
    this.allView = allView;
    this.backBtn = backBtn;
    this.titleTv = titleTv;
    this.viewViewContent = viewViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Assigned before id is first set, but no break can happen before the first lookup, so id is
      // always assigned by the time the error path reads it.
      LinearLayout allView = (LinearLayout) rootView;

      id = R.id.backBtn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewViewContent;
      LinearLayout viewViewContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewViewContent == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as allView.
      return new ActivityWebviewBinding((LinearLayout) rootView, allView, backBtn, titleTv,
          viewViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
