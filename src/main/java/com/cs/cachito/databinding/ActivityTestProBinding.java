/*
 * Holds typed references to the views of the activity_test_pro layout: a set of buttons, a
 * RecyclerView list and a TextView label, all under a LinearLayout root. The inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, then delegate to bind.
 * bind resolves the eight required children one after another and builds the instance only if
 * every one is found. Otherwise it throws a NullPointerException whose message names the missing
 * id.
 */
package com.cs.cachito.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cs.cachito.R;

public final class ActivityTestProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button biDui;

  @NonNull
  public final RecyclerView bleList;

  @NonNull
  public final Button clearBle;

  @NonNull
  public final TextView connectName;

  @NonNull
  public final Button refreshBle;

  @NonNull
  public final Button startBle;

  @NonNull
  public final Button startBle1;

  @NonNull
  public final Button stopBle;

  private ActivityTestProBinding(@NonNull LinearLayout rootView, @NonNull Button biDui,
      @NonNull RecyclerView bleList, @NonNull Button clearBle, @NonNull TextView connectName,
      @NonNull Button refreshBle, @NonNull Button startBle, @NonNull Button startBle1,
      @NonNull Button stopBle) {
    this.rootView = rootView;
    this.biDui = biDui;
    this.bleList = bleList;
    this.clearBle = clearBle;
    this.connectName = connectName;
    this.refreshBle = refreshBle;
    this.startBle = startBle;
    this.startBle1 = startBle1;
    this.stopBle = stopBle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment is done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestProBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, biDui first and stopBle last, and each writes id first. So if
    // the first seven are found but stopBle is missing, the break leaves id as R.id.stopBle and
    // the message names that id.
    missingId: {
      id = R.id.biDui;
      // findChildViewById returns null when no descendant has the id, and the check below catches
      // that. A view of the wrong type under that id throws ClassCastException at this cast
      // instead.
      Button biDui = (Button) ViewBindings.findChildViewById(rootView, id);
      if (biDui == null) {
        break missingId;
      }

      id = R.id.bleList;
      RecyclerView bleList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bleList == null) {
        break missingId;
      }

      id = R.id.clearBle;
      Button clearBle = (Button) ViewBindings.findChildViewById(rootView, id);
      if (clearBle == null) {
        break missingId;
      }

      id = R.id.connectName;
      TextView connectName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectName == null) {
        break missingId;
      }

      id = R.id.refreshBle;
      Button refreshBle = (Button) ViewBindings.findChildViewById(rootView, id);
      if (refreshBle == null) {
        break missingId;
      }

      id = R.id.startBle;
      Button startBle = (Button) ViewBindings.findChildViewById(rootView, id);
      if (startBle == null) {
        break missingId;
      }

      id = R.id.startBle1;
      Button startBle1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (startBle1 == null) {
        break missingId;
      }

      id = R.id.stopBle;
      Button stopBle = (Button) ViewBindings.findChildViewById(rootView, id);
      if (stopBle == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, so a root that is not a
      // LinearLayout is reported only when every child is present.
      return new ActivityTestProBinding((LinearLayout) rootView, biDui, bleList, clearBle,
          connectName, refreshBle, startBle, startBle1, stopBle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
