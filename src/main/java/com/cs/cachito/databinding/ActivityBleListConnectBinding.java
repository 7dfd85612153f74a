/*
 * Binds the activity_ble_list_connect layout, whose root is a LinearLayout, to a back image, a
 * RecyclerView and two text views. inflate builds the tree and passes it to bind. bind checks each
 * required ID in turn, throws a NullPointerException naming the first one not found, and otherwise
 * returns the binding. main and getRoot give the same root object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ActivityBleListConnectBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's casts throw a ClassCastException if the root passed in is of
   * another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvConnectName;

  private ActivityBleListConnectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout main,
      @NonNull RecyclerView rvList, @NonNull TextView titleTv, @NonNull TextView tvConnectName) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.main = main;
    this.rvList = rvList;
    this.titleTv = titleTv;
    this.tvConnectName = tvConnectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleListConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleListConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. A true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_ble_list_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleListConnectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // main comes from the root, not from a search. The cast follows the backBtn check, so a
      // wrong root type fails before rv_list, titleTv and tv_connect_name are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // As the last lookup, tv_connect_name is reported only when all the earlier views were
      // found.
      id = R.id.tv_connect_name;
      TextView tvConnectName = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectName == null) {
        break missingId;
      }

      return new ActivityBleListConnectBinding((LinearLayout) rootView, backBtn, main, rvList,
          titleTv, tvConnectName);
    }
    // id still holds the ID of the lookup that failed, and this turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
