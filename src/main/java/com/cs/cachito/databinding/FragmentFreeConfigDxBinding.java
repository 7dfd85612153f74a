/*
 * Wraps an inflated fragment_free_config_dx view tree: its root ConstraintLayout, four numbered
 * rows that each have a LinearLayout container, a CustomSeekBar and a title view, plus a
 * tvMotorName TextView. The inflate overloads build the tree and hand it to bind, which can also
 * be called directly on an existing tree. bind searches for all thirteen children in a fixed order
 * and either returns a binding holding every one of them or throws, naming the first child that
 * was not found. All fields are final, so a binding keeps referring to the views it was built
 * with.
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

public final class FragmentFreeConfigDxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutSeekbar1;

  @NonNull
  public final LinearLayout layoutSeekbar2;

  @NonNull
  public final LinearLayout layoutSeekbar3;

  @NonNull
  public final LinearLayout layoutSeekbar4;

  @NonNull
  public final CustomSeekBar sbStrength1;

  @NonNull
  public final CustomSeekBar sbStrength2;

  @NonNull
  public final CustomSeekBar sbStrength3;

  @NonNull
  public final CustomSeekBar sbStrength4;

  /**
   * Unlike sbTitle2 to sbTitle4, this title is typed as a LinearLayout. The sb_title_1 element in
   * the layout must be a LinearLayout or a subclass of it, or the cast in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout sbTitle1;

  @NonNull
  public final TextView sbTitle2;

  @NonNull
  public final TextView sbTitle3;

  @NonNull
  public final TextView sbTitle4;

  /**
   * This is the only child outside the four numbered rows, and bind looks it up last.
   */
  @NonNull
  public final TextView tvMotorName;

  /**
   * The constructor is private, so instances only come from bind, after every argument has been
   * found non-null.
   */
  private FragmentFreeConfigDxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutSeekbar1, @NonNull LinearLayout layoutSeekbar2,
      @NonNull LinearLayout layoutSeekbar3, @NonNull LinearLayout layoutSeekbar4,
      @NonNull CustomSeekBar sbStrength1, @NonNull CustomSeekBar sbStrength2,
      @NonNull CustomSeekBar sbStrength3, @NonNull CustomSeekBar sbStrength4,
      @NonNull LinearLayout sbTitle1, @NonNull TextView sbTitle2, @NonNull TextView sbTitle3,
      @NonNull TextView sbTitle4, @NonNull TextView tvMotorName) {
    this.rootView = rootView;
    this.layoutSeekbar1 = layoutSeekbar1;
    this.layoutSeekbar2 = layoutSeekbar2;
    this.layoutSeekbar3 = layoutSeekbar3;
    this.layoutSeekbar4 = layoutSeekbar4;
    this.sbStrength1 = sbStrength1;
    this.sbStrength2 = sbStrength2;
    this.sbStrength3 = sbStrength3;
    this.sbStrength4 = sbStrength4;
    this.sbTitle1 = sbTitle1;
    this.sbTitle2 = sbTitle2;
    this.sbTitle3 = sbTitle3;
    this.sbTitle4 = sbTitle4;
    this.tvMotorName = tvMotorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeConfigDxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a parent ViewGroup,
    // and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeConfigDxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_free_config_dx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeConfigDxBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order: the containers, then the seek bars, then the titles, then
    // the motor name. Because id is reassigned before each search, a break leaves it naming the
    // first missing view. For example, if only tv_motor_name is absent, the twelve earlier lookups
    // succeed and the exception names tv_motor_name.
    missingId: {
      id = R.id.layout_seekbar_1;
      LinearLayout layoutSeekbar1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekbar1 == null) {
        break missingId;
      }

      id = R.id.layout_seekbar_2;
      LinearLayout layoutSeekbar2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekbar2 == null) {
        break missingId;
      }

      id = R.id.layout_seekbar_3;
      LinearLayout layoutSeekbar3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekbar3 == null) {
        break missingId;
      }

      id = R.id.layout_seekbar_4;
      LinearLayout layoutSeekbar4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekbar4 == null) {
        break missingId;
      }

      id = R.id.sb_strength_1;
      CustomSeekBar sbStrength1 = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbStrength1 == null) {
        break missingId;
      }

      id = R.id.sb_strength_2;
      CustomSeekBar sbStrength2 = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbStrength2 == null) {
        break missingId;
      }

      id = R.id.sb_strength_3;
      CustomSeekBar sbStrength3 = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbStrength3 == null) {
        break missingId;
      }

      id = R.id.sb_strength_4;
      CustomSeekBar sbStrength4 = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbStrength4 == null) {
        break missingId;
      }

      id = R.id.sb_title_1;
      // This cast to LinearLayout is what enforces the type of sb_title_1 noted on the field.
      LinearLayout sbTitle1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sbTitle1 == null) {
        break missingId;
      }

      id = R.id.sb_title_2;
      TextView sbTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sbTitle2 == null) {
        break missingId;
      }

      id = R.id.sb_title_3;
      TextView sbTitle3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sbTitle3 == null) {
        break missingId;
      }

      id = R.id.sb_title_4;
      TextView sbTitle4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sbTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_motor_name;
      TextView tvMotorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMotorName == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a ConstraintLayout. Reaching
      // this line means all thirteen lookups returned non-null.
      return new FragmentFreeConfigDxBinding((ConstraintLayout) rootView, layoutSeekbar1,
          layoutSeekbar2, layoutSeekbar3, layoutSeekbar4, sbStrength1, sbStrength2, sbStrength3,
          sbStrength4, sbTitle1, sbTitle2, sbTitle3, sbTitle4, tvMotorName);
    }
    // Only reached through a break. getResourceName maps the stored id back to its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
