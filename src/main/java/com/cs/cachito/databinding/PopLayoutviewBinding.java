/*
 * Binds the pop_layoutview layout: a LinearLayout root holding two Buttons, a RelativeLayout
 * content area and two TextViews. inflate creates the tree and passes its root to bind. bind looks
 * up all five children by id in field order and stops at the first one that is absent. Only when
 * every lookup succeeds does it call the private constructor; callers then reach the views through
 * the public final fields and getRoot.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class PopLayoutviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button joinRemoteBtn2;

  @NonNull
  public final RelativeLayout popViewContent;

  @NonNull
  public final Button sendRemoteBtn1;

  @NonNull
  public final TextView top1;

  @NonNull
  public final TextView top2;

  private PopLayoutviewBinding(@NonNull LinearLayout rootView, @NonNull Button joinRemoteBtn2,
      @NonNull RelativeLayout popViewContent, @NonNull Button sendRemoteBtn1, @NonNull TextView top1,
      @NonNull TextView top2) {
    this.rootView = rootView;
    this.joinRemoteBtn2 = joinRemoteBtn2;
    this.popViewContent = popViewContent;
    this.sendRemoteBtn1 = sendRemoteBtn1;
    this.top1 = top1;
    this.top2 = top2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater derive layout params from
    // parent without adding the view. The one-argument overload passes null instead, so the root
    // gets no parent-derived params.
    View root = inflater.inflate(R.layout.pop_layoutview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout that contains views with the ids below, each of
   * the cast type. A root or child of the wrong type fails at its cast with ClassCastException.
   */
  @NonNull
  public static PopLayoutviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.joinRemoteBtn2;
      Button joinRemoteBtn2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (joinRemoteBtn2 == null) {
        break missingId;
      }

      id = R.id.popViewContent;
      RelativeLayout popViewContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (popViewContent == null) {
        break missingId;
      }

      id = R.id.sendRemoteBtn1;
      Button sendRemoteBtn1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendRemoteBtn1 == null) {
        break missingId;
      }

      id = R.id.top1;
      TextView top1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.top2;
      TextView top2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
        break missingId;
      }

      return new PopLayoutviewBinding((LinearLayout) rootView, joinRemoteBtn2, popViewContent,
          sendRemoteBtn1, top1, top2);
    }
    // getResourceName turns the remembered int id into its full resource name, so the exception
    // message reports which of the five views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
