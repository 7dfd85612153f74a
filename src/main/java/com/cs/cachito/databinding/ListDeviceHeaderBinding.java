/*
 * Holds a typed reference to the single required ImageView of the list_device_header layout and to
 * its RelativeLayout root. The inflate overloads inflate the layout, attach it only on request,
 * and pass the root to bind. bind returns an instance, or throws naming the missing id.
 */
package com.cs.cachito.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cs.cachito.R;

public final class ListDeviceHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView toBottomBtn;

  private ListDeviceHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView toBottomBtn) {
    this.rootView = rootView;
    this.toBottomBtn = toBottomBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDeviceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment is done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_device_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDeviceHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the labeled block only guards toBottomBtn. A missing one leaves id
    // at R.id.toBottomBtn for the message.
    missingId: {
      id = R.id.toBottomBtn;
      ImageView toBottomBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toBottomBtn == null) {
        break missingId;
      }

      return new ListDeviceHeaderBinding((RelativeLayout) rootView, toBottomBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
