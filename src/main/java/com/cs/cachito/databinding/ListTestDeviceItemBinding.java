/*
 * Wraps the list_test_device_item layout, exposing three TextViews and the FrameLayout root. bind
 * is reached from either inflate overload or called on an existing view. It looks up the three
 * text views in a fixed order and throws on the first absent one. itemContent is the root itself,
 * so it needs no lookup and is the same object getRoot() returns.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ListTestDeviceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView connectText;

  @NonNull
  public final TextView deviceNameTxt;

  @NonNull
  public final TextView dianl;

  /**
   * Same object as rootView, exposed as a separate public field.
   */
  @NonNull
  public final FrameLayout itemContent;

  private ListTestDeviceItemBinding(@NonNull FrameLayout rootView, @NonNull TextView connectText,
      @NonNull TextView deviceNameTxt, @NonNull TextView dianl,
      @NonNull FrameLayout itemContent) {
    this.rootView = rootView;
    this.connectText = connectText;
    this.deviceNameTxt = deviceNameTxt;
    this.dianl = dianl;
    this.itemContent = itemContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTestDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTestDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps bind working on the layout root. The flag is honoured by the
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_test_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTestDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its search, so a break leaves id at the first missing view for the
    // message below.
    missingId: {
      id = R.id.connectText;
      TextView connectText = ViewBindings.findChildViewById(rootView, id);
      if (connectText == null) {
        break missingId;
      }

      id = R.id.deviceNameTxt;
      TextView deviceNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTxt == null) {
        break missingId;
      }

      id = R.id.dianl;
      TextView dianl = ViewBindings.findChildViewById(rootView, id);
      if (dianl == null) {
        break missingId;
      }

      // Taken by cast instead of lookup, so it cannot be absent; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout itemContent = (FrameLayout) rootView;

      return new ListTestDeviceItemBinding((FrameLayout) rootView, connectText, deviceNameTxt,
          dianl, itemContent);
    }
    // getResourceName converts the failing int ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
