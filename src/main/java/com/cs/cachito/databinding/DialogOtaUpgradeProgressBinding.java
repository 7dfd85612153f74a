/*
 * Binds the five views of the dialog_ota_upgrade_progress layout, a progress bar and four text
 * views, to final fields. inflate builds the tree and delegates to bind. bind resolves each child
 * id in turn and builds the instance only once all five are found. Otherwise it throws, naming the
 * first missing id.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class DialogOtaUpgradeProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbOtaProgress;

  @NonNull
  public final TextView tvOtaProgress;

  @NonNull
  public final TextView tvOtaStatus;

  @NonNull
  public final TextView tvOtaTitle;

  @NonNull
  public final TextView tvOtaWarning;

  /**
   * Reachable only from bind, which has already verified every view, so the fields can be declared
   * non-null.
   */
  private DialogOtaUpgradeProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbOtaProgress, @NonNull TextView tvOtaProgress,
      @NonNull TextView tvOtaStatus, @NonNull TextView tvOtaTitle,
      @NonNull TextView tvOtaWarning) {
    this.rootView = rootView;
    this.pbOtaProgress = pbOtaProgress;
    this.tvOtaProgress = tvOtaProgress;
    this.tvOtaStatus = tvOtaStatus;
    this.tvOtaTitle = tvOtaTitle;
    this.tvOtaWarning = tvOtaWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtaUpgradeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtaUpgradeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the root stays
    // detached until the addView below.
    View root = inflater.inflate(R.layout.dialog_ota_upgrade_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtaUpgradeProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one, so on an early exit from the
    // block it names whichever view was missing.
    missingId: {
      id = R.id.pb_ota_progress;
      ProgressBar pbOtaProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbOtaProgress == null) {
        break missingId;
      }

      id = R.id.tv_ota_progress;
      TextView tvOtaProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtaProgress == null) {
        break missingId;
      }

      id = R.id.tv_ota_status;
      TextView tvOtaStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtaStatus == null) {
        break missingId;
      }

      id = R.id.tv_ota_title;
      TextView tvOtaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtaTitle == null) {
        break missingId;
      }

      id = R.id.tv_ota_warning;
      TextView tvOtaWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtaWarning == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element has another type
      // throws ClassCastException here even when all children are present.
      return new DialogOtaUpgradeProgressBinding((ConstraintLayout) rootView, pbOtaProgress,
          tvOtaProgress, tvOtaStatus, tvOtaTitle, tvOtaWarning);
    }
    // The failure is a NullPointerException carrying the resource name; for example, a missing
    // tv_ota_status yields the message with that id's package:id/tv_ota_status name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
