/*
 * Binds the views of the fragment_diy_mode_sk layout to typed final fields. It has the same shape
 * as FragmentDiyModeSk4Binding: inflate creates the layout and delegates to bind, and bind
 * resolves 28 required children in a fixed order before calling the private constructor. Compared
 * with that class, it requires layout_suck in place of layout_distance. It also requires four seek
 * bars, sb_after, sb_before, sb_stop and sb_times, in place of sb_enter, sb_suck and sb_times. Any
 * absent id stops binding with an exception, so a returned instance has every field set.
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
 * One final reference per required view plus the root. Only the static bind method can create an
 * instance.
 */
public final class FragmentDiyModeSkBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which satisfies the ViewBinding interface.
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
   * layoutEnter and layoutSuck are ConstraintLayout children of the root. Both are required, so
   * the layout must declare layout_suck even though tvSelectDistanceTitle is still looked up.
   */
  @NonNull
  public final ConstraintLayout layoutEnter;

  @NonNull
  public final ConstraintLayout layoutSuck;

  @NonNull
  public final RecyclerView rvEnter;

  @NonNull
  public final RecyclerView rvSuck;

  /**
   * sbAfter, sbBefore, sbStop and sbTimes are each resolved as CustomSeekBar. A view of a
   * different class under one of these ids fails with a ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final CustomSeekBar sbAfter;

  @NonNull
  public final CustomSeekBar sbBefore;

  @NonNull
  public final CustomSeekBar sbStop;

  @NonNull
  public final CustomSeekBar sbTimes;

  /**
   * selectEnter1 to selectEnter5 and selectSuck1 to selectSuck5 are ten independent fields.
   * Changing the count means editing the fields, the constructor and bind in step.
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
  public final TextView tvSelectDistanceTitle;

  @NonNull
  public final TextView tvSelectEnterTitle;

  @NonNull
  public final TextView tvSuckDesc;

  @NonNull
  public final TextView tvSuckTitle;

  /**
   * bind is the only caller and passes only views it has already checked for null. With 29
   * positional parameters, many of the same type, an argument out of order still compiles but
   * binds the wrong view.
   */
  private FragmentDiyModeSkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout baseContent, @NonNull AppCompatButton btnAdd,
      @NonNull AppCompatButton btnReset, @NonNull AppCompatButton btnSave,
      @NonNull ConstraintLayout layoutEnter, @NonNull ConstraintLayout layoutSuck,
      @NonNull RecyclerView rvEnter, @NonNull RecyclerView rvSuck, @NonNull CustomSeekBar sbAfter,
      @NonNull CustomSeekBar sbBefore, @NonNull CustomSeekBar sbStop, @NonNull CustomSeekBar sbTimes,
      @NonNull AppCompatImageView selectEnter1, @NonNull AppCompatImageView selectEnter2,
      @NonNull AppCompatImageView selectEnter3, @NonNull AppCompatImageView selectEnter4,
      @NonNull AppCompatImageView selectEnter5, @NonNull AppCompatImageView selectSuck1,
      @NonNull AppCompatImageView selectSuck2, @NonNull AppCompatImageView selectSuck3,
      @NonNull AppCompatImageView selectSuck4, @NonNull AppCompatImageView selectSuck5,
      @NonNull TextView tvEnterDesc, @NonNull TextView tvEnterTitle,
      @NonNull TextView tvSelectDistanceTitle, @NonNull TextView tvSelectEnterTitle,
      @NonNull TextView tvSuckDesc, @NonNull TextView tvSuckTitle) {
    this.rootView = rootView;
    this.baseContent = baseContent;
    this.btnAdd = btnAdd;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.layoutEnter = layoutEnter;
    this.layoutSuck = layoutSuck;
    this.rvEnter = rvEnter;
    this.rvSuck = rvSuck;
    this.sbAfter = sbAfter;
    this.sbBefore = sbBefore;
    this.sbStop = sbStop;
    this.sbTimes = sbTimes;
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
    this.tvSelectDistanceTitle = tvSelectDistanceTitle;
    this.tvSelectEnterTitle = tvSelectEnterTitle;
    this.tvSuckDesc = tvSuckDesc;
    this.tvSuckTitle = tvSuckTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiyModeSkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root therefore gets no LayoutParams from
    // a parent, and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyModeSkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here whatever the caller asked for, so that inflate returns the
    // layout root, which bind requires. The parent, when present, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_diy_mode_sk, parent, false);
    if (attachToParent) {
      // The view is attached here instead. Asking to attach while passing a null parent ends in a
      // NullPointerException.
      parent.addView(root);
    }
    // bind validates the freshly inflated tree, so a layout lacking a required id fails during
    // inflate too.
    return bind(root);
  }

  @NonNull
  public static FragmentDiyModeSkBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it holds the id that could not
    // be found.
    int id;
    // A failed lookup breaks out of this block, skipping the rest of the lookups and the return,
    // and lands on the error path below.
    missingId: {
      id = R.id.baseContent;
      // findChildViewById looks only beneath rootView and yields null when no descendant has the
      // id. The order of these lookups decides which id is reported when more than one is absent.
      LinearLayout baseContent = ViewBindings.findChildViewById(rootView, id);
      if (baseContent == null) {
        break missingId;
      }

      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_enter;
      ConstraintLayout layoutEnter = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnter == null) {
        break missingId;
      }

      id = R.id.layout_suck;
      ConstraintLayout layoutSuck = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuck == null) {
        break missingId;
      }

      id = R.id.rv_enter;
      RecyclerView rvEnter = ViewBindings.findChildViewById(rootView, id);
      if (rvEnter == null) {
        break missingId;
      }

      id = R.id.rv_suck;
      RecyclerView rvSuck = ViewBindings.findChildViewById(rootView, id);
      if (rvSuck == null) {
        break missingId;
      }

      // The four seek bar lookups run in the order after, before, stop, times. If both sb_before
      // and sb_stop were absent, only sb_before would be reported.
      id = R.id.sb_after;
      CustomSeekBar sbAfter = ViewBindings.findChildViewById(rootView, id);
      if (sbAfter == null) {
        break missingId;
      }

      id = R.id.sb_before;
      CustomSeekBar sbBefore = ViewBindings.findChildViewById(rootView, id);
      if (sbBefore == null) {
        break missingId;
      }

      id = R.id.sb_stop;
      CustomSeekBar sbStop = ViewBindings.findChildViewById(rootView, id);
      if (sbStop == null) {
        break missingId;
      }

      id = R.id.sb_times;
      CustomSeekBar sbTimes = ViewBindings.findChildViewById(rootView, id);
      if (sbTimes == null) {
        break missingId;
      }

      id = R.id.select_enter_1;
      AppCompatImageView selectEnter1 = ViewBindings.findChildViewById(rootView, id);
      if (selectEnter1 == null) {
        break missingId;
      }

      id = R.id.select_enter_2;
      AppCompatImageView selectEnter2 = ViewBindings.findChildViewById(rootView, id);
      if (selectEnter2 == null) {
        break missingId;
      }

      id = R.id.select_enter_3;
      AppCompatImageView selectEnter3 = ViewBindings.findChildViewById(rootView, id);
      if (selectEnter3 == null) {
        break missingId;
      }

      id = R.id.select_enter_4;
      AppCompatImageView selectEnter4 = ViewBindings.findChildViewById(rootView, id);
      if (selectEnter4 == null) {
        break missingId;
      }

      id = R.id.select_enter_5;
      AppCompatImageView selectEnter5 = ViewBindings.findChildViewById(rootView, id);
      if (selectEnter5 == null) {
        break missingId;
      }

      id = R.id.select_suck_1;
      AppCompatImageView selectSuck1 = ViewBindings.findChildViewById(rootView, id);
      if (selectSuck1 == null) {
        break missingId;
      }

      id = R.id.select_suck_2;
      AppCompatImageView selectSuck2 = ViewBindings.findChildViewById(rootView, id);
      if (selectSuck2 == null) {
        break missingId;
      }

      id = R.id.select_suck_3;
      AppCompatImageView selectSuck3 = ViewBindings.findChildViewById(rootView, id);
      if (selectSuck3 == null) {
        break missingId;
      }

      id = R.id.select_suck_4;
      AppCompatImageView selectSuck4 = ViewBindings.findChildViewById(rootView, id);
      if (selectSuck4 == null) {
        break missingId;
      }

      id = R.id.select_suck_5;
      AppCompatImageView selectSuck5 = ViewBindings.findChildViewById(rootView, id);
      if (selectSuck5 == null) {
        break missingId;
      }

      id = R.id.tv_enter_desc;
      TextView tvEnterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterDesc == null) {
        break missingId;
      }

      id = R.id.tv_enter_title;
      TextView tvEnterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_distance_title;
      TextView tvSelectDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_enter_title;
      TextView tvSelectEnterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEnterTitle == null) {
        break missingId;
      }

      id = R.id.tv_suck_desc;
      TextView tvSuckDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuckDesc == null) {
        break missingId;
      }

      id = R.id.tv_suck_title;
      TextView tvSuckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuckTitle == null) {
        break missingId;
      }

      // Reached only after all 28 lookups found a view. The cast requires the root to be a
      // ConstraintLayout and throws a ClassCastException otherwise.
      return new FragmentDiyModeSkBinding((ConstraintLayout) rootView, baseContent, btnAdd,
          btnReset, btnSave, layoutEnter, layoutSuck, rvEnter, rvSuck, sbAfter, sbBefore, sbStop,
          sbTimes, selectEnter1, selectEnter2, selectEnter3, selectEnter4, selectEnter5,
          selectSuck1, selectSuck2, selectSuck3, selectSuck4, selectSuck5, tvEnterDesc,
          tvEnterTitle, tvSelectDistanceTitle, tvSelectEnterTitle, tvSuckDesc, tvSuckTitle);
    }
    // getResourceName gives the id as package:type/entry. For example, a layout without sb_stop
    // breaks with id set to R.id.sb_stop, and the message ends with :id/sb_stop after the app
    // package.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that no caller ever sees a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
