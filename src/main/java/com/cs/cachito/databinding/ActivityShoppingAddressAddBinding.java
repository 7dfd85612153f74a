/*
 * Holds typed references to the views of the activity_shopping_address_add layout so callers can
 * reach them without repeated lookups. Either inflate method builds the view tree and hands its
 * root to bind. bind finds each required child by id in a fixed order, and only when every one is
 * found does it pass them to the private constructor. A missing view stops the lookup at once and
 * raises an exception naming its id, so a caller gets either a fully filled binding or none. Every
 * field is final and non-null after construction, and getRoot returns the root the layout was
 * inflated into.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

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

public final class ActivityShoppingAddressAddBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so a root of another class fails with ClassCastException before any instance
   * exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etAddressDetail;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layoutSelectAddress;

  @NonNull
  public final Switch setDefaultSt;

  @NonNull
  public final TextView setDefaultTv;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvRegion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   */
  private ActivityShoppingAddressAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText etAddressDetail,
      @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout layoutSelectAddress,
      @NonNull Switch setDefaultSt, @NonNull TextView setDefaultTv, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView tvRegion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddressDetail = etAddressDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.layoutSelectAddress = layoutSelectAddress;
    this.setDefaultSt = setDefaultSt;
    this.setDefaultTv = setDefaultTv;
    this.toolbar = toolbar;
    this.tvRegion = tvRegion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, while still passing
    // parent so the root's layout parameters are built for it; when attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_shopping_address_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingAddressAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each lookup first stores its id in id, so at a break id names exactly the view that was
    // missing; the order here decides which id is reported when several are absent.
    missingId: {
      // Example: if btn_submit and et_address_detail exist but et_name does not, the break after
      // the et_name lookup leaves id equal to R.id.et_name and the remaining eight lookups are
      // skipped.
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_address_detail;
      AppCompatEditText etAddressDetail = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_select_address;
      LinearLayout layoutSelectAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAddress == null) {
        break missingId;
      }

      id = R.id.setDefaultSt;
      Switch setDefaultSt = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (setDefaultSt == null) {
        break missingId;
      }

      id = R.id.setDefaultTv;
      TextView setDefaultTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setDefaultTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_region;
      AppCompatTextView tvRegion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast here, not the lookups, is what
      // requires the root to be a ConstraintLayout.
      return new ActivityShoppingAddressAddBinding((ConstraintLayout) rootView, btnSubmit,
          etAddressDetail, etName, etPhone, ivBack, layoutSelectAddress, setDefaultSt, setDefaultTv,
          toolbar, tvRegion, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, e.g.
    // com.cs.cachito:id/et_name for the case above, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
