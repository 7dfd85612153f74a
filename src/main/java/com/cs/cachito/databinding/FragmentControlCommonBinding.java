/*
 * Holds typed references to the views of the fragment_control_common layout so callers can reach
 * them without repeated lookups. The two inflate methods build the view tree from that layout and
 * hand its root to bind. bind finds each required descendant by id, casts it to its declared type
 * and passes them all to the private constructor. For the header it wraps the found view in its
 * own LayoutCachitoModeHeaderBinding. Every field is final and set once, so a binding reflects
 * only the tree it was made from, and a new tree needs a new call to bind or inflate.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.cs.cachito.ui.view.CustomSeekBar;
import com.makeramen.roundedimageview.RoundedImageView;

import me.xfans.lib.voicewaveview.VoiceWaveView;

/**
 * Implementing ViewBinding lets generic code take any binding and ask it for getRoot; the class
 * keeps no state beyond the references fixed at construction.
 */
public final class FragmentControlCommonBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so a layout with another root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields this is a nested binding object rather than a View, built from the
   * child found under R.id.cachitoModeHeader; reach the header's views through it.
   */
  @NonNull
  public final LayoutCachitoModeHeaderBinding cachitoModeHeader;

  @NonNull
  public final TextView diyMode1;

  @NonNull
  public final TextView diyMode2;

  @NonNull
  public final TextView diyMode3;

  @NonNull
  public final AppCompatImageView diyToAdd;

  /**
   * Declared as the platform android.widget.Switch, so the layout element with this id must be
   * that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final Switch hfOpenBtn;

  @NonNull
  public final TextView hfTv;

  @NonNull
  public final TextView hfValueTv;

  @NonNull
  public final TextView intentDiyBtn;

  @NonNull
  public final AppCompatImageView ivConnectState;

  @NonNull
  public final AppCompatImageView ivPlayLeft;

  @NonNull
  public final AppCompatImageView ivPlayRight;

  @NonNull
  public final LinearLayout layoutDiy;

  @NonNull
  public final ConstraintLayout layoutRemote;

  @NonNull
  public final ConstraintLayout layoutVolume;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView modeNameTv1;

  /**
   * RoundedImageView comes from the makeramen library; the cast in bind requires the layout
   * element to be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView newModeIv1;

  @NonNull
  public final LinearLayout pjBaseContent;

  @NonNull
  public final ConstraintLayout pjHfContent;

  @NonNull
  public final TextView pjSxbase;

  /**
   * seekBarPj and seekBarSx share the app's CustomSeekBar type, so both layout elements must be
   * that view or a subclass.
   */
  @NonNull
  public final CustomSeekBar seekBarPj;

  @NonNull
  public final CustomSeekBar seekBarSx;

  @NonNull
  public final RecyclerView selectModeList;

  @NonNull
  public final LinearLayout sxBaseContent;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvSxbase;

  @NonNull
  public final VoiceWaveView voiceWaveView;

  @NonNull
  public final ConstraintLayout xfView;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null;
   * views are stored as given without further checks.
   */
  private FragmentControlCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCachitoModeHeaderBinding cachitoModeHeader, @NonNull TextView diyMode1,
      @NonNull TextView diyMode2, @NonNull TextView diyMode3, @NonNull AppCompatImageView diyToAdd,
      @NonNull Switch hfOpenBtn, @NonNull TextView hfTv, @NonNull TextView hfValueTv,
      @NonNull TextView intentDiyBtn, @NonNull AppCompatImageView ivConnectState,
      @NonNull AppCompatImageView ivPlayLeft, @NonNull AppCompatImageView ivPlayRight,
      @NonNull LinearLayout layoutDiy, @NonNull ConstraintLayout layoutRemote,
      @NonNull ConstraintLayout layoutVolume, @NonNull LinearLayout ll,
      @NonNull TextView modeNameTv1, @NonNull RoundedImageView newModeIv1,
      @NonNull LinearLayout pjBaseContent, @NonNull ConstraintLayout pjHfContent,
      @NonNull TextView pjSxbase, @NonNull CustomSeekBar seekBarPj, @NonNull CustomSeekBar seekBarSx,
      @NonNull RecyclerView selectModeList, @NonNull LinearLayout sxBaseContent,
      @NonNull TextView tvSelectTitle, @NonNull TextView tvSxbase,
      @NonNull VoiceWaveView voiceWaveView, @NonNull ConstraintLayout xfView) {
    this.rootView = rootView;
    this.cachitoModeHeader = cachitoModeHeader;
    this.diyMode1 = diyMode1;
    this.diyMode2 = diyMode2;
    this.diyMode3 = diyMode3;
    this.diyToAdd = diyToAdd;
    this.hfOpenBtn = hfOpenBtn;
    this.hfTv = hfTv;
    this.hfValueTv = hfValueTv;
    this.intentDiyBtn = intentDiyBtn;
    this.ivConnectState = ivConnectState;
    this.ivPlayLeft = ivPlayLeft;
    this.ivPlayRight = ivPlayRight;
    this.layoutDiy = layoutDiy;
    this.layoutRemote = layoutRemote;
    this.layoutVolume = layoutVolume;
    this.ll = ll;
    this.modeNameTv1 = modeNameTv1;
    this.newModeIv1 = newModeIv1;
    this.pjBaseContent = pjBaseContent;
    this.pjHfContent = pjHfContent;
    this.pjSxbase = pjSxbase;
    this.seekBarPj = seekBarPj;
    this.seekBarSx = seekBarSx;
    this.selectModeList = selectModeList;
    this.sxBaseContent = sxBaseContent;
    this.tvSelectTitle = tvSelectTitle;
    this.tvSxbase = tvSxbase;
    this.voiceWaveView = voiceWaveView;
    this.xfView = xfView;
  }

  /**
   * Returns the same view that was passed to bind, cast to ConstraintLayout, not a new or wrapped
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build LayoutParams from, so the root's layout
   * attributes are not applied and the caller supplies params when it adds the root.
   */
  @NonNull
  public static FragmentControlCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; passing parent still lets the inflater create the
    // root's LayoutParams from it, and attaching is done below so the layout's own root, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_control_common, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException, so a parent must be given whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start from root, not parent, so attaching first does not change which views are
    // found.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, as long as its root is a ConstraintLayout that contains
   * every id looked up below; it inflates nothing itself.
   */
  @NonNull
  public static FragmentControlCommonBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it; a pass
    // where every view is found leaves by the return inside.
    missingId: {
      id = R.id.cachitoModeHeader;
      // findChildViewById searches the root's descendants and returns null when rootView is not a
      // ViewGroup; the header is bound at once, before the remaining lookups.
      View cachitoModeHeader = ViewBindings.findChildViewById(rootView, id);
      if (cachitoModeHeader == null) {
        break missingId;
      }
      LayoutCachitoModeHeaderBinding binding_cachitoModeHeader = LayoutCachitoModeHeaderBinding.bind(cachitoModeHeader);

      id = R.id.diy_mode_1;
      // Casting null succeeds, so the following test still catches a missing view, while a view of
      // the wrong type throws ClassCastException here instead of being reported as missing.
      TextView diyMode1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (diyMode1 == null) {
        break missingId;
      }

      id = R.id.diy_mode_2;
      TextView diyMode2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (diyMode2 == null) {
        break missingId;
      }

      id = R.id.diy_mode_3;
      TextView diyMode3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (diyMode3 == null) {
        break missingId;
      }

      id = R.id.diy_to_add;
      AppCompatImageView diyToAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (diyToAdd == null) {
        break missingId;
      }

      id = R.id.hfOpenBtn;
      Switch hfOpenBtn = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (hfOpenBtn == null) {
        break missingId;
      }

      id = R.id.hfTv;
      TextView hfTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hfTv == null) {
        break missingId;
      }

      id = R.id.hfValueTv;
      TextView hfValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hfValueTv == null) {
        break missingId;
      }

      id = R.id.intentDiyBtn;
      TextView intentDiyBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (intentDiyBtn == null) {
        break missingId;
      }

      id = R.id.ivConnectState;
      AppCompatImageView ivConnectState = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConnectState == null) {
        break missingId;
      }

      id = R.id.iv_play_left;
      AppCompatImageView ivPlayLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayLeft == null) {
        break missingId;
      }

      id = R.id.iv_play_right;
      AppCompatImageView ivPlayRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayRight == null) {
        break missingId;
      }

      id = R.id.layout_diy;
      LinearLayout layoutDiy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDiy == null) {
        break missingId;
      }

      id = R.id.layout_remote;
      ConstraintLayout layoutRemote = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRemote == null) {
        break missingId;
      }

      id = R.id.layout_volume;
      ConstraintLayout layoutVolume = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVolume == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.modeNameTv1;
      TextView modeNameTv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modeNameTv1 == null) {
        break missingId;
      }

      id = R.id.newModeIv1;
      RoundedImageView newModeIv1 = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (newModeIv1 == null) {
        break missingId;
      }

      id = R.id.pjBaseContent;
      LinearLayout pjBaseContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pjBaseContent == null) {
        break missingId;
      }

      id = R.id.pjHfContent;
      ConstraintLayout pjHfContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (pjHfContent == null) {
        break missingId;
      }

      id = R.id.pjSxbase;
      TextView pjSxbase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pjSxbase == null) {
        break missingId;
      }

      id = R.id.seekBarPj;
      CustomSeekBar seekBarPj = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarPj == null) {
        break missingId;
      }

      id = R.id.seekBarSx;
      CustomSeekBar seekBarSx = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarSx == null) {
        break missingId;
      }

      id = R.id.selectModeList;
      RecyclerView selectModeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (selectModeList == null) {
        break missingId;
      }

      id = R.id.sxBaseContent;
      LinearLayout sxBaseContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sxBaseContent == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tvSxbase;
      TextView tvSxbase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSxbase == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      VoiceWaveView voiceWaveView = (VoiceWaveView) ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      id = R.id.xfView;
      ConstraintLayout xfView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (xfView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; this cast is what requires the layout's root to
      // be a ConstraintLayout.
      return new FragmentControlCommonBinding((ConstraintLayout) rootView, binding_cachitoModeHeader,
          diyMode1, diyMode2, diyMode3, diyToAdd, hfOpenBtn, hfTv, hfValueTv, intentDiyBtn,
          ivConnectState, ivPlayLeft, ivPlayRight, layoutDiy, layoutRemote, layoutVolume, ll,
          modeNameTv1, newModeIv1, pjBaseContent, pjHfContent, pjSxbase, seekBarPj, seekBarSx,
          selectModeList, sxBaseContent, tvSelectTitle, tvSxbase, voiceWaveView, xfView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // runs only on failure, so the success path does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate methods never hand back a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
