/*
 * Gives typed access to the views of the fragment_diy_mode_common layout: two buttons, three
 * constraint containers, two recycler lists, two rows of five image views, and six text labels.
 * inflate builds the layout, and bind looks up each child by id and casts it before the private
 * constructor stores it. No child is wrapped in a nested binding, so every field is a plain view
 * reference. bind either returns a binding with all 23 children set or throws, so a caller never
 * sees a partly filled instance.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

/**
 * Instances come only from bind, since the constructor is private. getRoot satisfies the
 * ViewBinding contract.
 */
public final class FragmentDiyModeCommonBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so the layout's root element must be that
   * type, or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout layoutEnter;

  @NonNull
  public final ConstraintLayout layoutSelectEnter;

  @NonNull
  public final ConstraintLayout layoutSuck;

  /**
   * This class sets no adapter or layout manager on rvEnter or rvSuck. The owning code must attach
   * both before either list displays anything.
   */
  @NonNull
  public final RecyclerView rvEnter;

  @NonNull
  public final RecyclerView rvSuck;

  /**
   * The five enter selectors are separate fields rather than an array. Code that picks one by
   * position must map an index to the matching field itself.
   */
  @NonNull
  public final AppCompatImageView selectEnter1;

  @NonNull
  public final AppCompatImageView selectEnter2;

  @NonNull
  public final AppCompatImageView selectEnter3;

  @NonNull
  public final AppCompatImageView selectEnter4;

  @NonNull
  public final AppCompatImageView selectEnter5;

  /**
   * The suck selectors follow the same pattern as the enter row: five separate fields numbered 1
   * to 5, with no array behind them.
   */
  @NonNull
  public final AppCompatImageView selectSuck1;

  @NonNull
  public final AppCompatImageView selectSuck2;

  @NonNull
  public final AppCompatImageView selectSuck3;

  @NonNull
  public final AppCompatImageView selectSuck4;

  @NonNull
  public final AppCompatImageView selectSuck5;

  @NonNull
  public final TextView tvEnterDesc;

  @NonNull
  public final TextView tvEnterTitle;

  @NonNull
  public final TextView tvSelectEnterTitle;

  @NonNull
  public final TextView tvSelectSuckTitle;

  @NonNull
  public final TextView tvSuckDesc;

  @NonNull
  public final TextView tvSuckTitle;

  /**
   * The parameter order must match the argument order in bind. Adding a view means changing both
   * the field list and this signature together.
   */
  private FragmentDiyModeCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnReset, @NonNull AppCompatButton btnSave,
      @NonNull ConstraintLayout layoutEnter, @NonNull ConstraintLayout layoutSelectEnter,
      @NonNull ConstraintLayout layoutSuck, @NonNull RecyclerView rvEnter,
      @NonNull RecyclerView rvSuck, @NonNull AppCompatImageView selectEnter1,
      @NonNull AppCompatImageView selectEnter2, @NonNull AppCompatImageView selectEnter3,
      @NonNull AppCompatImageView selectEnter4, @NonNull AppCompatImageView selectEnter5,
      @NonNull AppCompatImageView selectSuck1, @NonNull AppCompatImageView selectSuck2,
      @NonNull AppCompatImageView selectSuck3, @NonNull AppCompatImageView selectSuck4,
      @NonNull AppCompatImageView selectSuck5, @NonNull TextView tvEnterDesc,
      @NonNull TextView tvEnterTitle, @NonNull TextView tvSelectEnterTitle,
      @NonNull TextView tvSelectSuckTitle, @NonNull TextView tvSuckDesc,
      @NonNull TextView tvSuckTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.layoutEnter = layoutEnter;
    this.layoutSelectEnter = layoutSelectEnter;
    this.layoutSuck = layoutSuck;
    this.rvEnter = rvEnter;
    this.rvSuck = rvSuck;
    this.selectEnter1 = selectEnter1;
    this.selectEnter2 = selectEnter2;
    this.selectEnter3 = selectEnter3;
    this.selectEnter4 = selectEnter4;
    this.selectEnter5 = selectEnter5;
    this.selectSuck1 = selectSuck1;
    this.selectSuck2 = selectSuck2;
    this.selectSuck3 = selectSuck3;
    this.selectSuck4 = selectSuck4;
    this.selectSuck5 = selectSuck5;
    this.tvEnterDesc = tvEnterDesc;
    this.tvEnterTitle = tvEnterTitle;
    this.tvSelectEnterTitle = tvSelectEnterTitle;
    this.tvSelectSuckTitle = tvSelectSuckTitle;
    this.tvSuckDesc = tvSuckDesc;
    this.tvSuckTitle = tvSuckTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, unchanged, each time it is called.
    return rootView;
  }

  @NonNull
  public static FragmentDiyModeCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root element's layout_ attributes produce no LayoutParams. The
    // caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyModeCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root itself, which bind needs. Any parent given
    // only supplies LayoutParams, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_diy_mode_common, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so attaching
    // requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyModeCommonBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // Lookups run in field order, from btn_reset through tv_suck_title. A break on the first null
    // skips the return, and id then names that view. For example, if only select_suck_3 is absent,
    // every earlier check passes and the thrown message reports select_suck_3.
    missingId: {
      id = R.id.btn_reset;
      // A view with this id but of a different class causes the cast to throw a ClassCastException
      // before the null check runs. The same applies to each lookup below.
      AppCompatButton btnReset = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_enter;
      ConstraintLayout layoutEnter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEnter == null) {
        break missingId;
      }

      id = R.id.layout_select_enter;
      ConstraintLayout layoutSelectEnter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectEnter == null) {
        break missingId;
      }

      id = R.id.layout_suck;
      ConstraintLayout layoutSuck = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSuck == null) {
        break missingId;
      }

      id = R.id.rv_enter;
      RecyclerView rvEnter = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEnter == null) {
        break missingId;
      }

      id = R.id.rv_suck;
      RecyclerView rvSuck = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSuck == null) {
        break missingId;
      }

      id = R.id.select_enter_1;
      AppCompatImageView selectEnter1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectEnter1 == null) {
        break missingId;
      }

      id = R.id.select_enter_2;
      AppCompatImageView selectEnter2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectEnter2 == null) {
        break missingId;
      }

      id = R.id.select_enter_3;
      AppCompatImageView selectEnter3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectEnter3 == null) {
        break missingId;
      }

      id = R.id.select_enter_4;
      AppCompatImageView selectEnter4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectEnter4 == null) {
        break missingId;
      }

      id = R.id.select_enter_5;
      AppCompatImageView selectEnter5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectEnter5 == null) {
        break missingId;
      }

      id = R.id.select_suck_1;
      AppCompatImageView selectSuck1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectSuck1 == null) {
        break missingId;
      }

      id = R.id.select_suck_2;
      AppCompatImageView selectSuck2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectSuck2 == null) {
        break missingId;
      }

      id = R.id.select_suck_3;
      AppCompatImageView selectSuck3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectSuck3 == null) {
        break missingId;
      }

      id = R.id.select_suck_4;
      AppCompatImageView selectSuck4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectSuck4 == null) {
        break missingId;
      }

      id = R.id.select_suck_5;
      AppCompatImageView selectSuck5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectSuck5 == null) {
        break missingId;
      }

      id = R.id.tv_enter_desc;
      TextView tvEnterDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnterDesc == null) {
        break missingId;
      }

      id = R.id.tv_enter_title;
      TextView tvEnterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_enter_title;
      TextView tvSelectEnterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEnterTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_suck_title;
      TextView tvSelectSuckTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSuckTitle == null) {
        break missingId;
      }

      id = R.id.tv_suck_desc;
      TextView tvSuckDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuckDesc == null) {
        break missingId;
      }

      id = R.id.tv_suck_title;
      TextView tvSuckTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuckTitle == null) {
        break missingId;
      }

      // Runs only after all 23 children are found, so every field of the new binding is non-null.
      // This is also where the root is cast to ConstraintLayout.
      return new FragmentDiyModeCommonBinding((ConstraintLayout) rootView, btnReset, btnSave,
          layoutEnter, layoutSelectEnter, layoutSuck, rvEnter, rvSuck, selectEnter1, selectEnter2,
          selectEnter3, selectEnter4, selectEnter5, selectSuck1, selectSuck2, selectSuck3,
          selectSuck4, selectSuck5, tvEnterDesc, tvEnterTitle, tvSelectEnterTitle,
          tvSelectSuckTitle, tvSuckDesc, tvSuckTitle);
    }
    // Converts the integer id into its "package:type/entry" resource name, so the message reads
    // like "…:id/btn_save" instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception propagates out of inflate as well, so a layout that lacks any of
    // these ids cannot produce a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
