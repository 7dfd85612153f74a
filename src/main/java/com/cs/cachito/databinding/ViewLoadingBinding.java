/*
 * Binds the view_loading layout: a LinearLayout root with one required TextView under ID
 * msv_loading_msg_text, exposed as msvLoadingMsgText. inflate builds the tree and bind resolves
 * that child, returning the holder or throwing a NullPointerException that names the missing ID.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msvLoadingMsgText;

  private ViewLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView msvLoadingMsgText) {
    this.rootView = rootView;
    this.msvLoadingMsgText = msvLoadingMsgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape layout params only; addView below attaches when
    // asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msv_loading_msg_text;
      // A non-TextView found under this ID fails with ClassCastException rather than the named
      // error.
      TextView msvLoadingMsgText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msvLoadingMsgText == null) {
        break missingId;
      }

      return new ViewLoadingBinding((LinearLayout) rootView, msvLoadingMsgText);
    }
    // With a single lookup, id is always R.id.msv_loading_msg_text on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
