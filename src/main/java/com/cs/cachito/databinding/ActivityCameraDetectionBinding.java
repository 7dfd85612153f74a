/*
 * Binds the activity_camera_detection layout, whose root is a LinearLayout, to its ten required
 * children. These include a camera PreviewView, a zoom seek bar with add and reduce images, bottom
 * and next containers, and a Guideline. inflate builds the tree and hands it to bind. bind finds
 * each child by ID in field order and throws a NullPointerException naming the first one it cannot
 * find. There is no main field, so the root is reached only through getRoot.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityCameraDetectionBinding implements ViewBinding {
  /**
   * Cast from the view given to bind only at the end. A root that is not a LinearLayout passes all
   * ten ID checks and then throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnNext;

  /**
   * Guideline is a View subclass, so it is looked up like any other child and bind fails if its ID
   * is absent.
   */
  @NonNull
  public final Guideline guidelineCenter;

  /**
   * Declared as a LinearLayout, not an image view, so only container behaviour is reachable
   * through this field.
   */
  @NonNull
  public final LinearLayout ivArrow;

  @NonNull
  public final AppCompatImageView ivZoomAdd;

  @NonNull
  public final AppCompatImageView ivZoomReduce;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final ShapeLinearLayout layoutZoom;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final AppCompatSeekBar seekBarZoom;

  private ActivityCameraDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnNext, @NonNull Guideline guidelineCenter,
      @NonNull LinearLayout ivArrow, @NonNull AppCompatImageView ivZoomAdd,
      @NonNull AppCompatImageView ivZoomReduce, @NonNull ConstraintLayout layoutBottom,
      @NonNull LinearLayout layoutNext, @NonNull ShapeLinearLayout layoutZoom,
      @NonNull PreviewView previewView, @NonNull AppCompatSeekBar seekBarZoom) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.guidelineCenter = guidelineCenter;
    this.ivArrow = ivArrow;
    this.ivZoomAdd = ivZoomAdd;
    this.ivZoomReduce = ivZoomReduce;
    this.layoutBottom = layoutBottom;
    this.layoutNext = layoutNext;
    this.layoutZoom = layoutZoom;
    this.previewView = previewView;
    this.seekBarZoom = seekBarZoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the root's layout params. The parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraDetectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a failure leaves id at that view's ID. If btn_next and
    // guideline_center are found but iv_arrow is not, the message names iv_arrow and none of the
    // seven later views is checked.
    missingId: {
      id = R.id.btn_next;
      ShapeTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      LinearLayout ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_zoom_add;
      AppCompatImageView ivZoomAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomAdd == null) {
        break missingId;
      }

      id = R.id.iv_zoom_reduce;
      AppCompatImageView ivZoomReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomReduce == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layout_zoom;
      ShapeLinearLayout layoutZoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoom == null) {
        break missingId;
      }

      id = R.id.previewView;
      // PreviewView is part of the required set, so a layout without previewView cannot be bound
      // at all.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.seekBar_zoom;
      AppCompatSeekBar seekBarZoom = ViewBindings.findChildViewById(rootView, id);
      if (seekBarZoom == null) {
        break missingId;
      }

      // All ten children are known to be non-null by this point, so every @NonNull field of the
      // result is set.
      return new ActivityCameraDetectionBinding((LinearLayout) rootView, btnNext, guidelineCenter,
          ivArrow, ivZoomAdd, ivZoomReduce, layoutBottom, layoutNext, layoutZoom, previewView,
          seekBarZoom);
    }
    // Gives the exception the full resource name of the missing ID instead of its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
