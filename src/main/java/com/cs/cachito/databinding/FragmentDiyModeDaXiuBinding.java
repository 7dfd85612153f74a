/*
 * Binds the views of the fragment_diy_mode_da_xiu layout to typed, final fields so that callers
 * can reach them without their own id lookups. Control goes from either inflate overload to bind,
 * which looks up every required id under the root and then passes the views to the private
 * constructor. If any lookup returns null, bind throws instead of building a partial binding. A
 * successful binding therefore holds a non-null reference for every field, and none of them change
 * afterwards.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.cs.cachito.ui.view.CustomSeekBar;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so a
 * binding stays tied to the one inflated view tree that it was built from.
 */
public final class FragmentDiyModeDaXiuBinding implements ViewBinding {
  /**
   * This is the layout's root view, kept private and exposed only through getRoot. bind casts
   * whatever root it receives to ConstraintLayout, so the root of the layout has to be of that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout baseContent;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * These two ConstraintLayout children are separate from the root and are looked up by id like
   * every other field.
   */
  @NonNull
  public final ConstraintLayout layoutDistance;

  @NonNull
  public final ConstraintLayout layoutEnter;

  @NonNull
  public final RecyclerView rvDistance;

  @NonNull
  public final RecyclerView rvEnter;

  /**
   * The five seek bars are of the app's own CustomSeekBar type, so a view with one of these ids
   * but another class makes bind fail with a ClassCastException.
   */
  @NonNull
  public final CustomSeekBar sbDistance;

  @NonNull
  public final CustomSeekBar sbEnter;

  @NonNull
  public final CustomSeekBar sbSpeedBack;

  @NonNull
  public final CustomSeekBar sbSpeedOut;

  @NonNull
  public final CustomSeekBar sbTimes;

  /**
   * Five image views bound from ids select_distance_1 through select_distance_5, and bind requires
   * all five to exist.
   */
  @NonNull
  public final AppCompatImageView selectDistance1;

  @NonNull
  public final AppCompatImageView selectDistance2;

  @NonNull
  public final AppCompatImageView selectDistance3;

  @NonNull
  public final AppCompatImageView selectDistance4;

  @NonNull
  public final AppCompatImageView selectDistance5;

  /**
   * These follow the same pattern as the distance views, using ids select_enter_1 through
   * select_enter_5, and each of the five is required.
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
   * The six text views are the last lookups in bind, so one of them is reported as missing only
   * when every earlier view was found.
   */
  @NonNull
  public final TextView tvDistanceDesc;

  @NonNull
  public final TextView tvDistanceTitle;

  @NonNull
  public final TextView tvEnterDesc;

  @NonNull
  public final TextView tvEnterTitle;

  @NonNull
  public final TextView tvSelectDistanceTitle;

  @NonNull
  public final TextView tvSelectEnterTitle;

  /**
   * Called only from bind after every lookup has succeeded, so no argument can be null here. The
   * constructor stores the references as given and does no checks of its own.
   */
  private FragmentDiyModeDaXiuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout baseContent, @NonNull AppCompatButton btnAdd,
      @NonNull AppCompatButton btnReset, @NonNull AppCompatButton btnSave,
      @NonNull ConstraintLayout layoutDistance, @NonNull ConstraintLayout layoutEnter,
      @NonNull RecyclerView rvDistance, @NonNull RecyclerView rvEnter,
      @NonNull CustomSeekBar sbDistance, @NonNull CustomSeekBar sbEnter,
      @NonNull CustomSeekBar sbSpeedBack, @NonNull CustomSeekBar sbSpeedOut,
      @NonNull CustomSeekBar sbTimes, @NonNull AppCompatImageView selectDistance1,
      @NonNull AppCompatImageView selectDistance2, @NonNull AppCompatImageView selectDistance3,
      @NonNull AppCompatImageView selectDistance4, @NonNull AppCompatImageView selectDistance5,
      @NonNull AppCompatImageView selectEnter1, @NonNull AppCompatImageView selectEnter2,
      @NonNull AppCompatImageView selectEnter3, @NonNull AppCompatImageView selectEnter4,
      @NonNull AppCompatImageView selectEnter5, @NonNull TextView tvDistanceDesc,
      @NonNull TextView tvDistanceTitle, @NonNull TextView tvEnterDesc,
      @NonNull TextView tvEnterTitle, @NonNull TextView tvSelectDistanceTitle,
      @NonNull TextView tvSelectEnterTitle) {
    this.rootView = rootView;
    this.baseContent = baseContent;
    this.btnAdd = btnAdd;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.layoutDistance = layoutDistance;
    this.layoutEnter = layoutEnter;
    this.rvDistance = rvDistance;
    this.rvEnter = rvEnter;
    this.sbDistance = sbDistance;
    this.sbEnter = sbEnter;
    this.sbSpeedBack = sbSpeedBack;
    this.sbSpeedOut = sbSpeedOut;
    this.sbTimes = sbTimes;
    this.selectDistance1 = selectDistance1;
    this.selectDistance2 = selectDistance2;
    this.selectDistance3 = selectDistance3;
    this.selectDistance4 = selectDistance4;
    this.selectDistance5 = selectDistance5;
    this.selectEnter1 = selectEnter1;
    this.selectEnter2 = selectEnter2;
    this.selectEnter3 = selectEnter3;
    this.selectEnter4 = selectEnter4;
    this.selectEnter5 = selectEnter5;
    this.tvDistanceDesc = tvDistanceDesc;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvEnterDesc = tvEnterDesc;
    this.tvEnterTitle = tvEnterTitle;
    this.tvSelectDistanceTitle = tvSelectDistanceTitle;
    this.tvSelectEnterTitle = tvSelectEnterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same object that was passed to bind, which satisfies the ViewBinding
    // contract that callers use to attach or display the tree.
    return rootView;
  }

  @NonNull
  public static FragmentDiyModeDaXiuBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the new tree is not attached anywhere. With no
    // parent, LayoutInflater also ignores the root element's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyModeDaXiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can generate matching layout params, and
    // attaching is always left to the next step. If attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_diy_mode_da_xiu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent before bind runs, so a failed lookup throws after
    // the view has joined the hierarchy.
    return bind(root);
  }

  @NonNull
  public static FragmentDiyModeDaXiuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block has two exits: the return at its end, or a break from the first failed
    // lookup. For example, if btn_reset is absent, id still holds R.id.btn_reset when the break
    // jumps to the throw below.
    missingId: {
      id = R.id.baseContent;
      // findChildViewById searches the descendants of rootView for the id. The explicit cast
      // throws ClassCastException if the matching view is not a LinearLayout.
      LinearLayout baseContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (baseContent == null) {
        break missingId;
      }

      // The lookups run in a fixed order, and the first missing id is the one reported, even if
      // later ones are also absent.
      id = R.id.btn_add;
      AppCompatButton btnAdd = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      AppCompatButton btnReset = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_distance;
      ConstraintLayout layoutDistance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layout_enter;
      ConstraintLayout layoutEnter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEnter == null) {
        break missingId;
      }

      id = R.id.rv_distance;
      RecyclerView rvDistance = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDistance == null) {
        break missingId;
      }

      id = R.id.rv_enter;
      RecyclerView rvEnter = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEnter == null) {
        break missingId;
      }

      // A view found under this id must be a CustomSeekBar or a subclass, or the cast fails before
      // the null check runs.
      id = R.id.sb_distance;
      CustomSeekBar sbDistance = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbDistance == null) {
        break missingId;
      }

      id = R.id.sb_enter;
      CustomSeekBar sbEnter = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbEnter == null) {
        break missingId;
      }

      id = R.id.sb_speed_back;
      CustomSeekBar sbSpeedBack = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbSpeedBack == null) {
        break missingId;
      }

      id = R.id.sb_speed_out;
      CustomSeekBar sbSpeedOut = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbSpeedOut == null) {
        break missingId;
      }

      id = R.id.sb_times;
      CustomSeekBar sbTimes = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbTimes == null) {
        break missingId;
      }

      id = R.id.select_distance_1;
      AppCompatImageView selectDistance1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectDistance1 == null) {
        break missingId;
      }

      id = R.id.select_distance_2;
      AppCompatImageView selectDistance2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectDistance2 == null) {
        break missingId;
      }

      id = R.id.select_distance_3;
      AppCompatImageView selectDistance3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectDistance3 == null) {
        break missingId;
      }

      id = R.id.select_distance_4;
      AppCompatImageView selectDistance4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectDistance4 == null) {
        break missingId;
      }

      id = R.id.select_distance_5;
      AppCompatImageView selectDistance5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectDistance5 == null) {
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

      id = R.id.tv_distance_desc;
      TextView tvDistanceDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceDesc == null) {
        break missingId;
      }

      id = R.id.tv_distance_title;
      TextView tvDistanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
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

      id = R.id.tv_select_distance_title;
      TextView tvSelectDistanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDistanceTitle == null) {
        break missingId;
      }

      // This is the final lookup, and passing it means every required view was found.
      id = R.id.tv_select_enter_title;
      TextView tvSelectEnterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEnterTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a wrong root type surfaces as
      // a ClassCastException after all child lookups have succeeded.
      return new FragmentDiyModeDaXiuBinding((ConstraintLayout) rootView, baseContent, btnAdd,
          btnReset, btnSave, layoutDistance, layoutEnter, rvDistance, rvEnter, sbDistance, sbEnter,
          sbSpeedBack, sbSpeedOut, sbTimes, selectDistance1, selectDistance2, selectDistance3,
          selectDistance4, selectDistance5, selectEnter1, selectEnter2, selectEnter3, selectEnter4,
          selectEnter5, tvDistanceDesc, tvDistanceTitle, tvEnterDesc, tvEnterTitle,
          tvSelectDistanceTitle, tvSelectEnterTitle);
    }
    // The resource name is resolved only on the failure path, so a successful bind never pays for
    // it. getResourceName gives the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as an exception rather than returned as null, which keeps the non-null
    // contract of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
