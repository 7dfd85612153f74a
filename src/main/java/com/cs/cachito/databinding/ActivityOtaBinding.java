/*
 * Binds the activity_ota layout, a LinearLayout root holding a back button, a NumberProgressBar,
 * an update button and a text view, to typed fields. The inflate overloads produce the view tree
 * and hand its root to bind. bind finds the four children by id in order and throws, naming the
 * first one missing.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

public final class ActivityOtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final NumberProgressBar numberProgressBar;

  @NonNull
  public final AppCompatButton otaUpdateBtn;

  @NonNull
  public final TextView textOtaProcess;

  /**
   * Called only by bind, once all four lookups have returned non-null views.
   */
  private ActivityOtaBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn,
      @NonNull NumberProgressBar numberProgressBar, @NonNull AppCompatButton otaUpdateBtn,
      @NonNull TextView textOtaProcess) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.numberProgressBar = numberProgressBar;
    this.otaUpdateBtn = otaUpdateBtn;
    this.textOtaProcess = textOtaProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false so that the inflater returns the layout root instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_ota, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks to the exception below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.number_progress_bar;
      // The view with this id must be a NumberProgressBar, or the cast throws ClassCastException.
      NumberProgressBar numberProgressBar = (NumberProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = R.id.otaUpdateBtn;
      AppCompatButton otaUpdateBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (otaUpdateBtn == null) {
        break missingId;
      }

      id = R.id.textOtaProcess;
      TextView textOtaProcess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOtaProcess == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityOtaBinding((LinearLayout) rootView, backBtn, numberProgressBar,
          otaUpdateBtn, textOtaProcess);
    }
    // Example: if only textOtaProcess is missing, the first three lookups pass, and id is
    // R.id.textOtaProcess when the break runs, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
