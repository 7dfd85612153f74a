/*
 * Binds the view_empty layout: a LinearLayout root with one required AppCompatImageView under ID
 * empty_msg_text, exposed as emptyMsgText. inflate produces the views and bind looks up that
 * child, returning the holder or throwing a NullPointerException with the full resource name of
 * the missing ID.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView emptyMsgText;

  private ViewEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView emptyMsgText) {
    this.rootView = rootView;
    this.emptyMsgText = emptyMsgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching happens in the addView
    // below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_msg_text;
      // The cast throws ClassCastException if the view found under this ID is not an
      // AppCompatImageView.
      AppCompatImageView emptyMsgText = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new ViewEmptyBinding((LinearLayout) rootView, emptyMsgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
