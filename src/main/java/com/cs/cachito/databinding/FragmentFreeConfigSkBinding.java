/*
 * Gives typed access to the six child views of the fragment_free_config_sk layout, two
 * LinearLayout rows, two CustomSeekBar controls and two TextView titles. Both inflate overloads
 * end in bind, which finds each view by id in declaration order and builds the binding only when
 * all six are present. Otherwise it throws a NullPointerException naming the first id that was not
 * found.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.cs.cachito.ui.view.CustomSeekBar;

public final class FragmentFreeConfigSkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutSeekbar1;

  @NonNull
  public final LinearLayout layoutSeekbar2;

  @NonNull
  public final CustomSeekBar sbStrength1;

  @NonNull
  public final CustomSeekBar sbStrength2;

  @NonNull
  public final TextView sbTitle1;

  @NonNull
  public final TextView sbTitle2;

  private FragmentFreeConfigSkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutSeekbar1, @NonNull LinearLayout layoutSeekbar2,
      @NonNull CustomSeekBar sbStrength1, @NonNull CustomSeekBar sbStrength2,
      @NonNull TextView sbTitle1, @NonNull TextView sbTitle2) {
    this.rootView = rootView;
    this.layoutSeekbar1 = layoutSeekbar1;
    this.layoutSeekbar2 = layoutSeekbar2;
    this.sbStrength1 = sbStrength1;
    this.sbStrength2 = sbStrength2;
    this.sbTitle1 = sbTitle1;
    this.sbTitle2 = sbTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeConfigSkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeConfigSkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_free_config_sk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeConfigSkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this block carries the failed id to the
    // error message; if sb_strength_2 is absent, only the first three lookups succeed and the
    // error names sb_strength_2.
    missingId: {
      id = R.id.layout_seekbar_1;
      LinearLayout layoutSeekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekbar1 == null) {
        break missingId;
      }

      id = R.id.layout_seekbar_2;
      LinearLayout layoutSeekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekbar2 == null) {
        break missingId;
      }

      id = R.id.sb_strength_1;
      CustomSeekBar sbStrength1 = ViewBindings.findChildViewById(rootView, id);
      if (sbStrength1 == null) {
        break missingId;
      }

      id = R.id.sb_strength_2;
      CustomSeekBar sbStrength2 = ViewBindings.findChildViewById(rootView, id);
      if (sbStrength2 == null) {
        break missingId;
      }

      id = R.id.sb_title_1;
      TextView sbTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (sbTitle1 == null) {
        break missingId;
      }

      id = R.id.sb_title_2;
      TextView sbTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (sbTitle2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, after all lookups have passed.
      return new FragmentFreeConfigSkBinding((ConstraintLayout) rootView, layoutSeekbar1,
          layoutSeekbar2, sbStrength1, sbStrength2, sbTitle1, sbTitle2);
    }
    // Converts the stored numeric id into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
