/*
 * Binds the activity_dx_ota layout, whose ConstraintLayout root holds a toolbar with back icon and
 * title, a logo, two more texts (tvName, tvChecking), a ShapeButton, a platform ProgressBar and a
 * NumberProgressBar. inflate delegates to bind. bind resolves nine children by id and takes the
 * root itself as main. It builds the holder only when every lookup succeeds.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.hjq.shape.view.ShapeButton;

public final class ActivityDxOtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnStart;

  @NonNull
  public final AppCompatImageView icLogo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvChecking;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ActivityDxOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view: there is no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDxOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root itself. addView below runs only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dx_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDxOtaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Children are checked top to bottom, and the first absent id ends the block. For example, a
    // missing ic_logo is reported even if tv_name is missing too.
    missingId: {
      id = R.id.btn_start;
      ShapeButton btnStart = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.ic_logo;
      AppCompatImageView icLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // main is the root view itself, so it needs no lookup or null check. id is not changed here,
      // so the exception can never name main.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.number_progress_bar;
      // Casts to the third-party NumberProgressBar type. A plain ProgressBar under this id would
      // throw ClassCastException.
      NumberProgressBar numberProgressBar = (NumberProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_checking;
      TextView tvChecking = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChecking == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot() and main return the same object.
      return new ActivityDxOtaBinding((ConstraintLayout) rootView, btnStart, icLogo, ivBack, main,
          numberProgressBar, progressBar, toolbar, tvChecking, tvName, tvTitle);
    }
    // id holds whichever lookup failed, and its resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private; only bind creates instances, and only after all nine lookups have passed.
   */
  private ActivityDxOtaBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton btnStart,
      @NonNull AppCompatImageView icLogo, @NonNull AppCompatImageView ivBack,
      @NonNull ConstraintLayout main, @NonNull NumberProgressBar numberProgressBar,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvChecking, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.icLogo = icLogo;
    this.ivBack = ivBack;
    this.main = main;
    this.numberProgressBar = numberProgressBar;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvChecking = tvChecking;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance as main.
    return rootView;
  }
}
