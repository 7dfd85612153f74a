/*
 * Binds the fragment_free_config_th layout, which has a single row made of a LinearLayout, a
 * CustomSeekBar and a TextView title. inflate builds the view tree and passes its root to bind.
 * bind resolves the three children by id and wraps them with the ConstraintLayout root, or throws
 * naming the first missing id.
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

public final class FragmentFreeConfigThBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutSeekbar1;

  @NonNull
  public final CustomSeekBar sbStrength1;

  @NonNull
  public final TextView sbTitle1;

  private FragmentFreeConfigThBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutSeekbar1, @NonNull CustomSeekBar sbStrength1,
      @NonNull TextView sbTitle1) {
    this.rootView = rootView;
    this.layoutSeekbar1 = layoutSeekbar1;
    this.sbStrength1 = sbStrength1;
    this.sbTitle1 = sbTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeConfigThBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeConfigThBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here in every case; attaching, when asked for, happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_free_config_th, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeConfigThBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip the constructor; id keeps the value of the failed
    // step, e.g. R.id.sb_strength_1 when only layout_seekbar_1 was found.
    missingId: {
      id = R.id.layout_seekbar_1;
      LinearLayout layoutSeekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekbar1 == null) {
        break missingId;
      }

      id = R.id.sb_strength_1;
      CustomSeekBar sbStrength1 = ViewBindings.findChildViewById(rootView, id);
      if (sbStrength1 == null) {
        break missingId;
      }

      id = R.id.sb_title_1;
      TextView sbTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (sbTitle1 == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views; the root must be a
      // ConstraintLayout for the cast to pass.
      return new FragmentFreeConfigThBinding((ConstraintLayout) rootView, layoutSeekbar1,
          sbStrength1, sbTitle1);
    }
    // Turns the id held at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
