/*
 * Binds the device list item under a FrameLayout root. bind finds one TextView and two
 * AppCompatImageViews by id, in order, and stores them with the root. It throws
 * NullPointerException naming the first missing id. inflate creates the tree and delegates to
 * bind.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ListDeviceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deviceNameTxt;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView newPicIv;

  @NonNull
  public static ListDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the item root is returned. attachToParent true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.list_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ListDeviceItemBinding(@NonNull FrameLayout rootView, @NonNull TextView deviceNameTxt,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView newPicIv) {
    this.rootView = rootView;
    this.deviceNameTxt = deviceNameTxt;
    this.ivNext = ivNext;
    this.newPicIv = newPicIv;
  }

  @NonNull
  public static ListDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deviceNameTxt;
      TextView deviceNameTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTxt == null) {
        break missingId;
      }

      // The field ivNext is bound to the resource id iv_next, which is the name a failure message
      // shows.
      id = R.id.iv_next;
      AppCompatImageView ivNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.newPicIv;
      AppCompatImageView newPicIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (newPicIv == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup succeeds, so a wrong root class throws
      // ClassCastException, not the missing-view error.
      return new ListDeviceItemBinding((FrameLayout) rootView, deviceNameTxt, ivNext, newPicIv);
    }
    // For example, if newPicIv is absent, id holds R.id.newPicIv and the message ends in
    // id/newPicIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
