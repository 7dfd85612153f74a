/*
 * Binds the list_mode_item_header layout, which has a ConstraintLayout root and fourteen
 * descendant views. These are two nested ConstraintLayouts, a LinearLayout, two RoundedImageViews,
 * three AppCompatImageViews, five TextViews and one plain View. Both inflate overloads hand the
 * new view to bind, which looks up each id in turn and builds the binding only after all fourteen
 * are found. A failed lookup stops the sequence at once and becomes an exception naming that id.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListModeItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cachitoLabelL;

  @NonNull
  public final LinearLayout cachitoShuangkai;

  /**
   * Declared as a plain View, so bind does no cast for it and any view class with this id is
   * accepted.
   */
  @NonNull
  public final View dip;

  @NonNull
  public final ConstraintLayout layoutMeiri;

  @NonNull
  public final ConstraintLayout layoutTansuo;

  @NonNull
  public final RoundedImageView meiriIv;

  @NonNull
  public final AppCompatImageView mriBofangIv;

  @NonNull
  public final AppCompatImageView mriLoveIv;

  @NonNull
  public final TextView mriModeNameTv;

  @NonNull
  public final TextView paojiTv;

  @NonNull
  public final TextView sunxiTv;

  @NonNull
  public final TextView tansModeNameTv;

  @NonNull
  public final AppCompatImageView tansuoBofangIv;

  @NonNull
  public final RoundedImageView tansuoIv;

  @NonNull
  public static ListModeItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's XML layout params have no parent to
    // build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListModeItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a given parent supply layout params while the view
    // is added only once, by the addView below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.list_mode_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ListModeItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cachitoLabelL, @NonNull LinearLayout cachitoShuangkai, @NonNull View dip,
      @NonNull ConstraintLayout layoutMeiri, @NonNull ConstraintLayout layoutTansuo,
      @NonNull RoundedImageView meiriIv, @NonNull AppCompatImageView mriBofangIv,
      @NonNull AppCompatImageView mriLoveIv, @NonNull TextView mriModeNameTv,
      @NonNull TextView paojiTv, @NonNull TextView sunxiTv, @NonNull TextView tansModeNameTv,
      @NonNull AppCompatImageView tansuoBofangIv, @NonNull RoundedImageView tansuoIv) {
    this.rootView = rootView;
    this.cachitoLabelL = cachitoLabelL;
    this.cachitoShuangkai = cachitoShuangkai;
    this.dip = dip;
    this.layoutMeiri = layoutMeiri;
    this.layoutTansuo = layoutTansuo;
    this.meiriIv = meiriIv;
    this.mriBofangIv = mriBofangIv;
    this.mriLoveIv = mriLoveIv;
    this.mriModeNameTv = mriModeNameTv;
    this.paojiTv = paojiTv;
    this.sunxiTv = sunxiTv;
    this.tansModeNameTv = tansModeNameTv;
    this.tansuoBofangIv = tansuoBofangIv;
    this.tansuoIv = tansuoIv;
  }

  @NonNull
  public static ListModeItemHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    // Lookups run in a fixed order and stop at the first null, so id names that first missing
    // view. For example, with dip and tansuoIv both absent, only dip is reported.
    missingId: {
      id = R.id.cachitoLabelL;
      TextView cachitoLabelL = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cachitoLabelL == null) {
        break missingId;
      }

      id = R.id.cachitoShuangkai;
      LinearLayout cachitoShuangkai = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cachitoShuangkai == null) {
        break missingId;
      }

      id = R.id.dip;
      View dip = ViewBindings.findChildViewById(rootView, id);
      if (dip == null) {
        break missingId;
      }

      // The XML ids use underscores, as in layout_meiri, while the field is the camel-case
      // layoutMeiri; the R.id name here must match the layout, not the field.
      id = R.id.layout_meiri;
      ConstraintLayout layoutMeiri = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMeiri == null) {
        break missingId;
      }

      id = R.id.layout_tansuo;
      ConstraintLayout layoutTansuo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTansuo == null) {
        break missingId;
      }

      id = R.id.meiriIv;
      RoundedImageView meiriIv = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (meiriIv == null) {
        break missingId;
      }

      id = R.id.mriBofangIv;
      // Each cast assumes the layout declares this exact class; a different view with the same id
      // makes bind throw ClassCastException rather than the missing-view exception.
      AppCompatImageView mriBofangIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mriBofangIv == null) {
        break missingId;
      }

      id = R.id.mriLoveIv;
      AppCompatImageView mriLoveIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mriLoveIv == null) {
        break missingId;
      }

      id = R.id.mriModeNameTv;
      TextView mriModeNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mriModeNameTv == null) {
        break missingId;
      }

      id = R.id.paojiTv;
      TextView paojiTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paojiTv == null) {
        break missingId;
      }

      id = R.id.sunxiTv;
      TextView sunxiTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sunxiTv == null) {
        break missingId;
      }

      id = R.id.tansModeNameTv;
      TextView tansModeNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tansModeNameTv == null) {
        break missingId;
      }

      id = R.id.tansuoBofangIv;
      AppCompatImageView tansuoBofangIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tansuoBofangIv == null) {
        break missingId;
      }

      id = R.id.tansuoIv;
      RoundedImageView tansuoIv = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (tansuoIv == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups found views; the root itself must be a
      // ConstraintLayout or this cast throws.
      return new ListModeItemHeaderBinding((ConstraintLayout) rootView, cachitoLabelL,
          cachitoShuangkai, dip, layoutMeiri, layoutTansuo, meiriIv, mriBofangIv, mriLoveIv,
          mriModeNameTv, paojiTv, sunxiTv, tansModeNameTv, tansuoBofangIv, tansuoIv);
    }
    // id holds the value set just before the failing lookup, which getResourceName turns into the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception surfaces the layout mismatch at bind time, so every public field
    // stays non-null afterwards.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
