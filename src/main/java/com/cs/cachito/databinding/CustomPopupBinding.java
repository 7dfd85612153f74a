/*
 * Holds typed references to the views of the custom_popup layout: two buttons, a title TextView
 * and an AgentWeb NestedScrollAgentWebView, all under a RelativeLayout root. The inflate overloads
 * inflate the layout, attach it to a parent if asked, and then pass the root to bind. bind finds
 * each required child by id and either builds the instance or throws naming the first id it could
 * not find.
 */
package com.cs.cachito.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cs.cachito.R;
import com.just.agentweb.NestedScrollAgentWebView;

public final class CustomPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final NestedScrollAgentWebView webYis;

  private CustomPopupBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button okBtn, @NonNull TextView titleTv,
      @NonNull NestedScrollAgentWebView webYis) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.titleTv = titleTv;
    this.webYis = webYis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment is done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so if cancelBtn and okBtn are found but titleTv
    // is not, the break leaves id at R.id.titleTv and webYis is never looked up.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.webYis;
      NestedScrollAgentWebView webYis =
          (NestedScrollAgentWebView) ViewBindings.findChildViewById(rootView, id);
      if (webYis == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; getRoot later returns this same object.
      return new CustomPopupBinding((RelativeLayout) rootView, cancelBtn, okBtn, titleTv, webYis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
