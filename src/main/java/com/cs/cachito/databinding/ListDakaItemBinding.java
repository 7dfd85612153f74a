/*
 * Binds a list item laid out under a RelativeLayout root. bind finds an ImageView and three
 * TextViews by id in a fixed order, passes them with the root to the private constructor, and
 * throws NullPointerException naming the first id it cannot find. inflate builds the tree and
 * delegates to bind.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ListDakaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dadaIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView gcCountTv;

  @NonNull
  public final TextView listNo;

  @NonNull
  public static ListDakaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDakaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params and returns the item
    // root. attachToParent true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.list_daka_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ListDakaItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dadaIcon,
      @NonNull TextView deviceName, @NonNull TextView gcCountTv, @NonNull TextView listNo) {
    this.rootView = rootView;
    this.dadaIcon = dadaIcon;
    this.deviceName = deviceName;
    this.gcCountTv = gcCountTv;
    this.listNo = listNo;
  }

  @NonNull
  public static ListDakaItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field dadaIcon is bound to the resource id dada_icon, so layout edits must keep that
      // spelling, and a failure message shows dada_icon.
      id = R.id.dada_icon;
      ImageView dadaIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dadaIcon == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.gcCountTv;
      TextView gcCountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gcCountTv == null) {
        break missingId;
      }

      id = R.id.listNo;
      TextView listNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listNo == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass. A root that is not a RelativeLayout
      // throws ClassCastException instead.
      return new ListDakaItemBinding((RelativeLayout) rootView, dadaIcon, deviceName, gcCountTv,
          listNo);
    }
    // id names the last lookup tried, so a layout without listNo yields a message ending in
    // id/listNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
