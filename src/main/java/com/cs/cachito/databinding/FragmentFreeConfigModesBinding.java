/*
 * Wraps an inflated fragment_free_config_modes view tree, exposing sixteen required children of
 * its root ConstraintLayout. These are two ShapeConstraintLayout content areas, four CardView mode
 * cards in an mr pair and a ts pair, an AppCompatImageView play icon and a TextView title for each
 * card, and two name TextViews. Both inflate overloads create the tree and call bind, which can
 * also be used on a tree that already exists. bind looks up each child in a fixed order and
 * returns a binding only if all of them are found; otherwise it throws, naming the first one
 * missing.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class FragmentFreeConfigModesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts content_1 to ShapeConstraintLayout, so the layout must use that class or a subclass
   * of it for this element.
   */
  @NonNull
  public final ShapeConstraintLayout content1;

  @NonNull
  public final ShapeConstraintLayout content2;

  /**
   * The four play icons are numbered and grouped the same way as the four mode cards, mr 1 and 2,
   * then ts 1 and 2.
   */
  @NonNull
  public final AppCompatImageView ivPlayMr1;

  @NonNull
  public final AppCompatImageView ivPlayMr2;

  @NonNull
  public final AppCompatImageView ivPlayTs1;

  @NonNull
  public final AppCompatImageView ivPlayTs2;

  /**
   * Each card is found independently by its own id, so the fields say nothing about which card
   * contains which icon or title.
   */
  @NonNull
  public final CardView modeMr1;

  @NonNull
  public final CardView modeMr2;

  @NonNull
  public final CardView modeTs1;

  @NonNull
  public final CardView modeTs2;

  /**
   * These two names are numbered like content1 and content2, not split into mr and ts groups like
   * the titles.
   */
  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvTitleMr1;

  @NonNull
  public final TextView tvTitleMr2;

  @NonNull
  public final TextView tvTitleTs1;

  @NonNull
  public final TextView tvTitleTs2;

  /**
   * The constructor is private, so the only route to an instance is bind, which passes it views it
   * has already checked for null.
   */
  private FragmentFreeConfigModesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout content1, @NonNull ShapeConstraintLayout content2,
      @NonNull AppCompatImageView ivPlayMr1, @NonNull AppCompatImageView ivPlayMr2,
      @NonNull AppCompatImageView ivPlayTs1, @NonNull AppCompatImageView ivPlayTs2,
      @NonNull CardView modeMr1, @NonNull CardView modeMr2, @NonNull CardView modeTs1,
      @NonNull CardView modeTs2, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvTitleMr1, @NonNull TextView tvTitleMr2, @NonNull TextView tvTitleTs1,
      @NonNull TextView tvTitleTs2) {
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.ivPlayMr1 = ivPlayMr1;
    this.ivPlayMr2 = ivPlayMr2;
    this.ivPlayTs1 = ivPlayTs1;
    this.ivPlayTs2 = ivPlayTs2;
    this.modeMr1 = modeMr1;
    this.modeMr2 = modeMr2;
    this.modeTs1 = modeTs1;
    this.modeTs2 = modeTs2;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvTitleMr1 = tvTitleMr1;
    this.tvTitleMr2 = tvTitleMr2;
    this.tvTitleTs1 = tvTitleTs1;
    this.tvTitleTs2 = tvTitleTs2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeConfigModesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add getRoot() to a parent itself,
    // for example by returning it from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeConfigModesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the tree, and the parent is used only for layout
    // params. The explicit addView below does the attaching, and it throws a NullPointerException
    // when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_free_config_modes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeConfigModesBinding bind(@NonNull View rootView) {
    int id;
    // The search order is the content areas, then the play icons, then the cards, then the names,
    // then the titles. id is updated before every lookup, so a break leaves it holding the first
    // id not found. For example, if both mode_ts_2 and tv_name_1 are absent, the exception names
    // mode_ts_2, because tv_name_1 is never searched.
    missingId: {
      id = R.id.content_1;
      // The cast is unchecked until run time: a content_1 element of another class makes bind
      // throw a ClassCastException rather than the missing-view exception.
      ShapeConstraintLayout content1 = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_2;
      ShapeConstraintLayout content2 = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.iv_play_mr_1;
      AppCompatImageView ivPlayMr1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMr1 == null) {
        break missingId;
      }

      id = R.id.iv_play_mr_2;
      AppCompatImageView ivPlayMr2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMr2 == null) {
        break missingId;
      }

      id = R.id.iv_play_ts_1;
      AppCompatImageView ivPlayTs1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayTs1 == null) {
        break missingId;
      }

      id = R.id.iv_play_ts_2;
      AppCompatImageView ivPlayTs2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayTs2 == null) {
        break missingId;
      }

      id = R.id.mode_mr_1;
      CardView modeMr1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (modeMr1 == null) {
        break missingId;
      }

      id = R.id.mode_mr_2;
      CardView modeMr2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (modeMr2 == null) {
        break missingId;
      }

      id = R.id.mode_ts_1;
      CardView modeTs1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (modeTs1 == null) {
        break missingId;
      }

      id = R.id.mode_ts_2;
      CardView modeTs2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (modeTs2 == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_title_mr_1;
      TextView tvTitleMr1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMr1 == null) {
        break missingId;
      }

      id = R.id.tv_title_mr_2;
      TextView tvTitleMr2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMr2 == null) {
        break missingId;
      }

      id = R.id.tv_title_ts_1;
      TextView tvTitleTs1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTs1 == null) {
        break missingId;
      }

      id = R.id.tv_title_ts_2;
      TextView tvTitleTs2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTs2 == null) {
        break missingId;
      }

      // All sixteen lookups succeeded if this line runs. The cast additionally requires the
      // layout's root element to be a ConstraintLayout.
      return new FragmentFreeConfigModesBinding((ConstraintLayout) rootView, content1, content2,
          ivPlayMr1, ivPlayMr2, ivPlayTs1, ivPlayTs2, modeMr1, modeMr2, modeTs1, modeTs2, tvName1,
          tvName2, tvTitleMr1, tvTitleMr2, tvTitleTs1, tvTitleTs2);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
