/*
 * Binds the layout_cachito_mode_header layout, whose thirteen fields sit under a ConstraintLayout
 * root. By name they fall into three groups. The meiri group has a container, a rounded
 * background, a play icon, a name text and a collect icon. The tansuo group has the same views
 * minus the collect icon. The tab group has a LinearLayout strip, two tab texts and a title. The
 * inflate overloads and bind all end in one construction path that first resolves every id.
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

public final class LayoutCachitoModeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCollectMeiri;

  @NonNull
  public final RoundedImageView ivMeiriBg;

  @NonNull
  public final AppCompatImageView ivPlayMeiri;

  @NonNull
  public final AppCompatImageView ivPlayTansuo;

  @NonNull
  public final RoundedImageView ivTansuoBg;

  /**
   * layoutMeiri and layoutTansuo are ConstraintLayouts like the root, but they are separate
   * children found by id. getRoot is the only accessor for the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutMeiri;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final ConstraintLayout layoutTansuo;

  /**
   * tab1, tab2 and the other text fields here are typed as plain TextView, so only TextView
   * methods are reachable through them without a cast.
   */
  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tvNameMeiri;

  @NonNull
  public final TextView tvNameTansuo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static LayoutCachitoModeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCachitoModeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false gives the header layout params suited
    // to that parent, and leaves attachment to the flag.
    View root = inflater.inflate(R.layout.layout_cachito_mode_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Thirteen views arrive by position, and several share a type: five TextViews, three
   * AppCompatImageViews, two RoundedImageViews and two ConstraintLayouts. A reordered argument in
   * bind can therefore compile and still swap views.
   */
  private LayoutCachitoModeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCollectMeiri, @NonNull RoundedImageView ivMeiriBg,
      @NonNull AppCompatImageView ivPlayMeiri, @NonNull AppCompatImageView ivPlayTansuo,
      @NonNull RoundedImageView ivTansuoBg, @NonNull ConstraintLayout layoutMeiri,
      @NonNull LinearLayout layoutTab, @NonNull ConstraintLayout layoutTansuo, @NonNull TextView tab1,
      @NonNull TextView tab2, @NonNull TextView tvNameMeiri, @NonNull TextView tvNameTansuo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCollectMeiri = ivCollectMeiri;
    this.ivMeiriBg = ivMeiriBg;
    this.ivPlayMeiri = ivPlayMeiri;
    this.ivPlayTansuo = ivPlayTansuo;
    this.ivTansuoBg = ivTansuoBg;
    this.layoutMeiri = layoutMeiri;
    this.layoutTab = layoutTab;
    this.layoutTansuo = layoutTansuo;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tvNameMeiri = tvNameMeiri;
    this.tvNameTansuo = tvNameTansuo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutCachitoModeHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical field order. A layout missing every tansuo view fails at
      // iv_play_tansuo, the fourth check, because that id comes before iv_tansuo_bg, layout_tansuo
      // and tv_name_tansuo.
      id = R.id.iv_collect_meiri;
      AppCompatImageView ivCollectMeiri = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectMeiri == null) {
        break missingId;
      }

      id = R.id.iv_meiri_bg;
      RoundedImageView ivMeiriBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMeiriBg == null) {
        break missingId;
      }

      id = R.id.iv_play_meiri;
      AppCompatImageView ivPlayMeiri = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMeiri == null) {
        break missingId;
      }

      id = R.id.iv_play_tansuo;
      AppCompatImageView ivPlayTansuo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayTansuo == null) {
        break missingId;
      }

      id = R.id.iv_tansuo_bg;
      RoundedImageView ivTansuoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTansuoBg == null) {
        break missingId;
      }

      id = R.id.layout_meiri;
      ConstraintLayout layoutMeiri = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeiri == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.layout_tansuo;
      ConstraintLayout layoutTansuo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTansuo == null) {
        break missingId;
      }

      id = R.id.tab_1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tv_name_meiri;
      TextView tvNameMeiri = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMeiri == null) {
        break missingId;
      }

      id = R.id.tv_name_tansuo;
      TextView tvNameTansuo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTansuo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All thirteen checks have passed here. The cast requires the inflated or supplied root to
      // be a ConstraintLayout.
      return new LayoutCachitoModeHeaderBinding((ConstraintLayout) rootView, ivCollectMeiri,
          ivMeiriBg, ivPlayMeiri, ivPlayTansuo, ivTansuoBg, layoutMeiri, layoutTab, layoutTansuo,
          tab1, tab2, tvNameMeiri, tvNameTansuo, tvTitle);
    }
    // id still names the failed lookup, so the message points at a single resource, such as
    // id/tv_title, even when later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
