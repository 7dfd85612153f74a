/*
 * Wraps the list_remote_item layout, exposing its icon, three text views and the FrameLayout root
 * through typed fields. Both inflate overloads end in bind, which checks that each looked-up child
 * is present before building the instance. itemContent is not looked up: it is the root itself, so
 * itemContent and getRoot() return the same FrameLayout.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ListRemoteItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deiceIcon;

  @NonNull
  public final TextView deviceNameTxt;

  @NonNull
  public final TextView isConnect;

  @NonNull
  public final FrameLayout itemContent;

  @NonNull
  public final TextView remotePwdTxt;

  private ListRemoteItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView deiceIcon,
      @NonNull TextView deviceNameTxt, @NonNull TextView isConnect,
      @NonNull FrameLayout itemContent, @NonNull TextView remotePwdTxt) {
    this.rootView = rootView;
    this.deiceIcon = deiceIcon;
    this.deviceNameTxt = deviceNameTxt;
    this.isConnect = isConnect;
    this.itemContent = itemContent;
    this.remotePwdTxt = remotePwdTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRemoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new view detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRemoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand means bind always receives the layout root,
    // whatever the flag says.
    View root = inflater.inflate(R.layout.list_remote_item, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRemoteItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view, which the
    // code after the block reports.
    missingId: {
      id = R.id.deiceIcon;
      ImageView deiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deiceIcon == null) {
        break missingId;
      }

      id = R.id.deviceNameTxt;
      TextView deviceNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTxt == null) {
        break missingId;
      }

      id = R.id.isConnect;
      TextView isConnect = ViewBindings.findChildViewById(rootView, id);
      if (isConnect == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by ID, so it can never be missing. A root that is
      // not a FrameLayout throws ClassCastException here, before remotePwdTxt is checked.
      FrameLayout itemContent = (FrameLayout) rootView;

      id = R.id.remotePwdTxt;
      TextView remotePwdTxt = ViewBindings.findChildViewById(rootView, id);
      if (remotePwdTxt == null) {
        break missingId;
      }

      return new ListRemoteItemBinding((FrameLayout) rootView, deiceIcon, deviceNameTxt, isConnect,
          itemContent, remotePwdTxt);
    }
    // getResourceName gives the readable name of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
