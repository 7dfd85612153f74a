/*
 * Holds typed references to the two required views of the fragment_ai layout, a LinearLayout
 * control and a RecyclerView list, under a RelativeLayout root. The inflate overloads inflate the
 * layout, attach it to a parent only on request, and delegate to bind. bind returns a complete
 * instance or throws naming the first missing id.
 */
package com.cs.cachito.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cs.cachito.R;

public final class FragmentAiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addAIBtn;

  @NonNull
  public final RecyclerView rvAiList;

  private FragmentAiBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addAIBtn,
      @NonNull RecyclerView rvAiList) {
    this.rootView = rootView;
    this.addAIBtn = addAIBtn;
    this.rvAiList = rvAiList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment is done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a missing addAIBtn exits the block at once with id still at
    // R.id.addAIBtn, so rvAiList is never searched.
    missingId: {
      id = R.id.addAIBtn;
      LinearLayout addAIBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addAIBtn == null) {
        break missingId;
      }

      id = R.id.rvAiList;
      RecyclerView rvAiList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAiList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentAiBinding((RelativeLayout) rootView, addAIBtn, rvAiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
