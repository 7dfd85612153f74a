package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ActivityDiliangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView dlText;

  @NonNull
  public final AppCompatImageView iconbgDianL;

  @NonNull
  public static ActivityDiliangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiliangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diliang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiliangBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dlText;
      TextView dlText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dlText == null) {
        break missingId;
      }

      id = R.id.iconbgDianL;
      AppCompatImageView iconbgDianL = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconbgDianL == null) {
        break missingId;
      }

      return new ActivityDiliangBinding((LinearLayout) rootView, backBtn, dlText, iconbgDianL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityDiliangBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn, @NonNull TextView dlText, @NonNull AppCompatImageView iconbgDianL) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dlText = dlText;
    this.iconbgDianL = iconbgDianL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
