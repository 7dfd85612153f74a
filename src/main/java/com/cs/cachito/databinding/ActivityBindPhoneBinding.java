/*
 * Holds typed references to the seven required children of the activity_bind_phone layout. Three
 * are edit texts, two are buttons, one is a back image and one is a text view. inflate builds the
 * tree and passes it to bind, which finds each child by ID and either returns a full binding or
 * throws a NullPointerException naming the first missing view. There is no main field, so the root
 * ConstraintLayout is reachable only through getRoot.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Cast from the view given to bind only after all seven lookups succeed. A root that is not a
   * ConstraintLayout therefore passes every ID check and then fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etIncode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatButton okVersonBtn;

  @NonNull
  public final AppCompatButton sendVercodeBtn;

  @NonNull
  public final AppCompatTextView tiaoGuo;

  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etIncode, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatButton okVersonBtn, @NonNull AppCompatButton sendVercodeBtn,
      @NonNull AppCompatTextView tiaoGuo) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.etCode = etCode;
    this.etIncode = etIncode;
    this.etPhone = etPhone;
    this.okVersonBtn = okVersonBtn;
    this.sendVercodeBtn = sendVercodeBtn;
    this.tiaoGuo = tiaoGuo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException, so those
    // two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The checks run backBtn, et_code, et_incode, et_phone, okVersonBtn, sendVercodeBtn, tiaoGuo.
    // If the first three exist but et_phone does not, the break leaves id at R.id.et_phone, so
    // only that name is reported even if later views are also absent.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_incode;
      AppCompatEditText etIncode = ViewBindings.findChildViewById(rootView, id);
      if (etIncode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.okVersonBtn;
      AppCompatButton okVersonBtn = ViewBindings.findChildViewById(rootView, id);
      if (okVersonBtn == null) {
        break missingId;
      }

      id = R.id.sendVercodeBtn;
      AppCompatButton sendVercodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendVercodeBtn == null) {
        break missingId;
      }

      id = R.id.tiaoGuo;
      AppCompatTextView tiaoGuo = ViewBindings.findChildViewById(rootView, id);
      if (tiaoGuo == null) {
        break missingId;
      }

      // The root is cast here, not earlier, because this layout has no field that names the root.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, backBtn, etCode, etIncode,
          etPhone, okVersonBtn, sendVercodeBtn, tiaoGuo);
    }
    // The int ID is mapped to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
