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

public final class ActivityDakaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RecyclerView dakaList;

  @NonNull
  public final TextView gcAllCount;

  @NonNull
  public static ActivityDakaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_daka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDakaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.dakaList;
      RecyclerView dakaList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dakaList == null) {
        break missingId;
      }

      id = R.id.gc_all_count;
      TextView gcAllCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gcAllCount == null) {
        break missingId;
      }

      return new ActivityDakaBinding((LinearLayout) rootView, backBtn, dakaList, gcAllCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivityDakaBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn, @NonNull RecyclerView dakaList, @NonNull TextView gcAllCount) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.dakaList = dakaList;
    this.gcAllCount = gcAllCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
