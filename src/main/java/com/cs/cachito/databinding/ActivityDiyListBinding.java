/*
 * Binds the activity_diy_list layout and exposes eleven child views, among them two RecyclerViews,
 * three ConstraintLayouts and an add button. The one-argument inflate delegates to the
 * three-argument one, which builds the tree and hands it to bind. bind resolves every child before
 * calling the private constructor, so a returned object never holds a null view. Instances share
 * no state, and getRoot gives back the LinearLayout at the top.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ActivityDiyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutCollect;

  @NonNull
  public final ConstraintLayout layoutCustom;

  @NonNull
  public final AppCompatButton newAddBtn;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final RecyclerView rvCustom;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvGetMode;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleCollect;

  @NonNull
  public final AppCompatTextView tvTitleCustom;

  @NonNull
  public static ActivityDiyListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is always detached and attachToParent is fixed to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the binding always wraps the layout's own root; addView
    // below attaches it only on request. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_diy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed order and stop at the first null. If both layout_custom and
    // toolbar are absent, the error names only layout_custom.
    missingId: {
      id = R.id.iv_back;
      // Each cast assumes the view under that id has the declared class. A view of another type
      // throws ClassCastException instead of being reported as missing.
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      ConstraintLayout layoutCollect = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      ConstraintLayout layoutCustom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.newAddBtn;
      AppCompatButton newAddBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (newAddBtn == null) {
        break missingId;
      }

      id = R.id.rv_collect;
      RecyclerView rvCollect = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      id = R.id.rv_custom;
      RecyclerView rvCustom = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCustom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_get_mode;
      AppCompatTextView tvGetMode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_collect;
      AppCompatTextView tvTitleCollect = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCollect == null) {
        break missingId;
      }

      id = R.id.tv_title_custom;
      AppCompatTextView tvTitleCustom = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCustom == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityDiyListBinding((LinearLayout) rootView, ivBack, layoutCollect,
          layoutCustom, newAddBtn, rvCollect, rvCustom, toolbar, tvGetMode, tvTitle,
          tvTitleCollect, tvTitleCustom);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so instances come only from bind after every view has been checked.
   */
  private ActivityDiyListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull ConstraintLayout layoutCollect, @NonNull ConstraintLayout layoutCustom,
      @NonNull AppCompatButton newAddBtn, @NonNull RecyclerView rvCollect,
      @NonNull RecyclerView rvCustom, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView tvGetMode, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleCollect, @NonNull AppCompatTextView tvTitleCustom) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutCollect = layoutCollect;
    this.layoutCustom = layoutCustom;
    this.newAddBtn = newAddBtn;
    this.rvCollect = rvCollect;
    this.rvCustom = rvCustom;
    this.toolbar = toolbar;
    this.tvGetMode = tvGetMode;
    this.tvTitle = tvTitle;
    this.tvTitleCollect = tvTitleCollect;
    this.tvTitleCustom = tvTitleCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, so callers can hand it to
    // setContentView.
    return rootView;
  }
}
