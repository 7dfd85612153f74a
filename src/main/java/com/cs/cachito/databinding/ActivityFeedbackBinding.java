/*
 * Binds the activity_feedback layout: a LinearLayout root with a toolbar, back icon and title, a
 * ShapeEditText and an AppCompatEditText, a count text and a submit ShapeButton. inflate turns the
 * layout into views and passes the root to bind. bind finds the seven children in order. It either
 * returns the populated holder or throws, naming the first id it could not find.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnSubmit;

  @NonNull
  public final ShapeEditText etContact;

  @NonNull
  public final AppCompatEditText etDetail;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned. Attachment happens below only when asked,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error. With et_detail and tv_count both gone, et_detail is the
    // one reported.
    missingId: {
      id = R.id.btn_submit;
      ShapeButton btnSubmit = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_contact;
      // The view under et_contact must be a ShapeEditText. A plain EditText there fails with
      // ClassCastException, not the missing-view message.
      ShapeEditText etContact = (ShapeEditText) ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_detail;
      AppCompatEditText etDetail = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached after all seven lookups; the root cast needs a LinearLayout as the layout's top
      // element.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, etContact, etDetail,
          ivBack, titleTv, toolbar, tvCount);
    }
    // getResourceName maps the failing id to a readable name. For example, the name ends in
    // id/btn_submit when the submit button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so every instance comes from bind with all fields already checked for null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnSubmit,
      @NonNull ShapeEditText etContact, @NonNull AppCompatEditText etDetail,
      @NonNull AppCompatImageView ivBack, @NonNull TextView titleTv,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContact = etContact;
    this.etDetail = etDetail;
    this.ivBack = ivBack;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout that holds the views above.
    return rootView;
  }
}
