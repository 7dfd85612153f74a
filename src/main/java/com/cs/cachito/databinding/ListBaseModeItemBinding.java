/*
 * Binds the base mode list item: bind finds a TextView and a plain View by id under the
 * LinearLayout root and stores them with the root. It throws NullPointerException naming whichever
 * of the two is missing first.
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

public final class ListBaseModeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baseModeTxt;

  @NonNull
  public final View failLine;

  @NonNull
  public static ListBaseModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBaseModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but unattached applies its layout params and returns the item
    // root. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_base_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ListBaseModeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView baseModeTxt,
      @NonNull View failLine) {
    this.rootView = rootView;
    this.baseModeTxt = baseModeTxt;
    this.failLine = failLine;
  }

  @NonNull
  public static ListBaseModeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseModeTxt;
      TextView baseModeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baseModeTxt == null) {
        break missingId;
      }

      id = R.id.failLine;
      // failLine is kept as a plain View with no cast, so any view class with this id is accepted.
      View failLine = ViewBindings.findChildViewById(rootView, id);
      if (failLine == null) {
        break missingId;
      }

      return new ListBaseModeItemBinding((LinearLayout) rootView, baseModeTxt, failLine);
    }
    // id holds the failed lookup, so a missing divider gives a message ending in id/failLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
