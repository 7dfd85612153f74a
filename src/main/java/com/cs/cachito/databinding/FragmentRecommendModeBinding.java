/*
 * Wraps the fragment_recommend_mode layout so callers reach its LinearLayout root and four
 * required children through typed final fields instead of repeated id lookups. Both inflate
 * overloads end in bind, which finds every child once and either returns a complete binding or
 * throws. Fields are set only in the private constructor, so a returned binding never holds a
 * missing view.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.drake.statelayout.StateLayout;

public final class FragmentRecommendModeBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it is given to LinearLayout, so binding a view
   * with another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final CardView layoutCustom;

  @NonNull
  public final StateLayout modeStateLayout;

  @NonNull
  public final RecyclerView rvModes;

  private FragmentRecommendModeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCreate, @NonNull CardView layoutCustom,
      @NonNull StateLayout modeStateLayout, @NonNull RecyclerView rvModes) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.layoutCustom = layoutCustom;
    this.modeStateLayout = modeStateLayout;
    this.rvModes = rvModes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters. Attaching is done
    // below, and a true flag needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_recommend_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendModeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the view that was not
    // found. For example, if btn_create exists but layout_custom does not, the message names
    // layout_custom and the last two views are never searched.
    missingId: {
      id = R.id.btn_create;
      AppCompatButton btnCreate = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      CardView layoutCustom = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.modeStateLayout;
      StateLayout modeStateLayout = (StateLayout) ViewBindings.findChildViewById(rootView, id);
      if (modeStateLayout == null) {
        break missingId;
      }

      id = R.id.rv_modes;
      RecyclerView rvModes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvModes == null) {
        break missingId;
      }

      return new FragmentRecommendModeBinding((LinearLayout) rootView, btnCreate, layoutCustom,
          modeStateLayout, rvModes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
