/*
 * Binds the fullscreen dialog layout: a FrameLayout root holding five required children, kept as
 * public final fields once found. The inflate overloads build the view tree and hand it to bind.
 * bind looks up each child by id and throws a NullPointerException naming the first id it cannot
 * find, so a layout edit that drops or renames one of these ids fails at bind time rather than
 * later.
 */
package com.kongzue.dialogx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kongzue.dialogx.R;
import com.kongzue.dialogx.util.views.ActivityScreenShotImageView;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;
import com.kongzue.dialogx.util.views.MaxRelativeLayout;

public final class LayoutDialogxFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaxRelativeLayout bkg;

  @NonNull
  public final RelativeLayout boxBkg;

  @NonNull
  public final RelativeLayout boxCustom;

  @NonNull
  public final DialogXBaseRelativeLayout boxRoot;

  @NonNull
  public final ActivityScreenShotImageView imgZoomActivity;

  /**
   * Only bind calls this, after every child has been found, so none of the fields is null.
   */
  private LayoutDialogxFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull MaxRelativeLayout bkg, @NonNull RelativeLayout boxBkg,
      @NonNull RelativeLayout boxCustom, @NonNull DialogXBaseRelativeLayout boxRoot,
      @NonNull ActivityScreenShotImageView imgZoomActivity) {
    this.rootView = rootView;
    this.bkg = bkg;
    this.boxBkg = boxBkg;
    this.boxCustom = boxCustom;
    this.boxRoot = boxRoot;
    this.imgZoomActivity = imgZoomActivity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogxFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogxFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialogx_fullscreen, parent, false);
    if (attachToParent) {
      // The view was inflated unattached, so it is added here; a null parent with attachToParent
      // true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogxFullscreenBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // A break leaves this block with id still set to the lookup that failed; for example, if bkg
    // is found but box_bkg is not, id is R.id.box_bkg and the message names box_bkg.
    missingId: {
      id = R.id.bkg;
      // findChildViewById searches the children of rootView, not rootView itself, and the cast
      // throws ClassCastException if the view found under this id has another type.
      MaxRelativeLayout bkg = (MaxRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bkg == null) {
        break missingId;
      }

      id = R.id.box_bkg;
      RelativeLayout boxBkg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxBkg == null) {
        break missingId;
      }

      id = R.id.box_custom;
      RelativeLayout boxCustom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxCustom == null) {
        break missingId;
      }

      id = R.id.box_root;
      DialogXBaseRelativeLayout boxRoot = (DialogXBaseRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxRoot == null) {
        break missingId;
      }

      id = R.id.img_zoom_activity;
      ActivityScreenShotImageView imgZoomActivity =
          (ActivityScreenShotImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgZoomActivity == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a FrameLayout or this cast
      // throws.
      return new LayoutDialogxFullscreenBinding((FrameLayout) rootView, bkg, boxBkg, boxCustom,
          boxRoot, imgZoomActivity);
    }
    // getResourceName gives the full package:type/entry name, so the message shows exactly which
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
