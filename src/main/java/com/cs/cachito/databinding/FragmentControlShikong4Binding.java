/*
 * Wraps one inflated screen layout so callers reach its widgets through typed final fields instead
 * of repeated findViewById calls. Callers either inflate the layout resource through one of the
 * two inflate overloads or hand an already inflated root to bind; both paths end in bind. bind
 * resolves every child by its ID, casts it to the declared widget type and passes them all to the
 * private constructor. A single missing child aborts the whole binding with a NullPointerException
 * naming the resource, so a returned binding never holds a null field. The header region is
 * wrapped by its own nested binding, built in the same pass.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.hjq.shape.view.ShapeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

import me.xfans.lib.voicewaveview.VoiceWaveView;

/**
 * Instances hold only final references set once in the constructor; nothing is looked up again
 * later, so views added to or replaced in the tree afterwards are not reflected in these fields.
 */
public final class FragmentControlShikong4Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same View passed to bind, already cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Unlike the other fields this is a binding object, not a View; the header's own widgets are
   * reached through its fields, and its root is the child found under the cachitoModeHeader ID.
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

  @NonNull
  public final ProgressBar dlProgressBar;

  @NonNull
  public final FrameLayout flDianLiang;

  @NonNull
  public final TextView intentDiyBtn;

  @NonNull
  public final AppCompatImageView ivPlayLeft;

  @NonNull
  public final AppCompatImageView ivPlayRight;

  @NonNull
  public final ConstraintLayout layoutAi;

  @NonNull
  public final LinearLayout layoutDiy;

  @NonNull
  public final ConstraintLayout layoutPj;

  @NonNull
  public final ConstraintLayout layoutRemote;

  @NonNull
  public final ConstraintLayout layoutStop;

  @NonNull
  public final ConstraintLayout layoutSx;

  @NonNull
  public final ConstraintLayout layoutTab;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView modeNameTv1;

  @NonNull
  public final RoundedImageView newModeIv1;

  @NonNull
  public final ConstraintLayout rtdHfContent;

  @NonNull
  public final CustomSeekBar sbPj;

  @NonNull
  public final CustomSeekBar sbSx;

  @NonNull
  public final RecyclerView selectModeList;

  @NonNull
  public final LinearLayout selectShuangkai;

  @NonNull
  public final Switch swHfRtd;

  @NonNull
  public final Switch swHfSx;

  @NonNull
  public final ConstraintLayout sxHfContent;

  @NonNull
  public final AppCompatImageView tab1;

  @NonNull
  public final AppCompatImageView tab2;

  @NonNull
  public final AppCompatImageView tab3;

  @NonNull
  public final AppCompatImageView tab4;

  @NonNull
  public final AppCompatImageView tab5;

  @NonNull
  public final AppCompatImageView tab6;

  @NonNull
  public final ShapeView tabIndicator;

  @NonNull
  public final TextView tvHfRtd;

  @NonNull
  public final TextView tvHfRtdValue;

  @NonNull
  public final TextView tvHfSx;

  @NonNull
  public final TextView tvHfSxValue;

  @NonNull
  public final TextView tvPj;

  @NonNull
  public final TextView tvSelectName1;

  @NonNull
  public final TextView tvSelectName2;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvSx;

  @NonNull
  public final VoiceWaveView voiceWaveView;

  @NonNull
  public final ConstraintLayout xfView;

  private FragmentControlShikong4Binding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull LayoutCachitoModeHeaderBinding cachitoModeHeader, @NonNull TextView diyMode1,
      @NonNull TextView diyMode2, @NonNull TextView diyMode3, @NonNull AppCompatImageView diyToAdd,
      @NonNull ProgressBar dlProgressBar, @NonNull FrameLayout flDianLiang,
      @NonNull TextView intentDiyBtn, @NonNull AppCompatImageView ivPlayLeft,
      @NonNull AppCompatImageView ivPlayRight, @NonNull ConstraintLayout layoutAi,
      @NonNull LinearLayout layoutDiy, @NonNull ConstraintLayout layoutPj,
      @NonNull ConstraintLayout layoutRemote, @NonNull ConstraintLayout layoutStop,
      @NonNull ConstraintLayout layoutSx, @NonNull ConstraintLayout layoutTab,
      @NonNull LinearLayout ll, @NonNull TextView modeNameTv1,
      @NonNull RoundedImageView newModeIv1, @NonNull ConstraintLayout rtdHfContent,
      @NonNull CustomSeekBar sbPj, @NonNull CustomSeekBar sbSx,
      @NonNull RecyclerView selectModeList, @NonNull LinearLayout selectShuangkai,
      @NonNull Switch swHfRtd, @NonNull Switch swHfSx, @NonNull ConstraintLayout sxHfContent,
      @NonNull AppCompatImageView tab1, @NonNull AppCompatImageView tab2,
      @NonNull AppCompatImageView tab3, @NonNull AppCompatImageView tab4,
      @NonNull AppCompatImageView tab5, @NonNull AppCompatImageView tab6,
      @NonNull ShapeView tabIndicator, @NonNull TextView tvHfRtd, @NonNull TextView tvHfRtdValue,
      @NonNull TextView tvHfSx, @NonNull TextView tvHfSxValue, @NonNull TextView tvPj,
      @NonNull TextView tvSelectName1, @NonNull TextView tvSelectName2,
      @NonNull TextView tvSelectTitle, @NonNull TextView tvSx,
      @NonNull VoiceWaveView voiceWaveView, @NonNull ConstraintLayout xfView) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.banner = banner;
    this.cachitoModeHeader = cachitoModeHeader;
    this.diyMode1 = diyMode1;
    this.diyMode2 = diyMode2;
    this.diyMode3 = diyMode3;
    this.diyToAdd = diyToAdd;
    this.dlProgressBar = dlProgressBar;
    this.flDianLiang = flDianLiang;
    this.intentDiyBtn = intentDiyBtn;
    this.ivPlayLeft = ivPlayLeft;
    this.ivPlayRight = ivPlayRight;
    this.layoutAi = layoutAi;
    this.layoutDiy = layoutDiy;
    this.layoutPj = layoutPj;
    this.layoutRemote = layoutRemote;
    this.layoutStop = layoutStop;
    this.layoutSx = layoutSx;
    this.layoutTab = layoutTab;
    this.ll = ll;
    this.modeNameTv1 = modeNameTv1;
    this.newModeIv1 = newModeIv1;
    this.rtdHfContent = rtdHfContent;
    this.sbPj = sbPj;
    this.sbSx = sbSx;
    this.selectModeList = selectModeList;
    this.selectShuangkai = selectShuangkai;
    this.swHfRtd = swHfRtd;
    this.swHfSx = swHfSx;
    this.sxHfContent = sxHfContent;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tab6 = tab6;
    this.tabIndicator = tabIndicator;
    this.tvHfRtd = tvHfRtd;
    this.tvHfRtdValue = tvHfRtdValue;
    this.tvHfSx = tvHfSx;
    this.tvHfSxValue = tvHfSxValue;
    this.tvPj = tvPj;
    this.tvSelectName1 = tvSelectName1;
    this.tvSelectName2 = tvSelectName2;
    this.tvSelectTitle = tvSelectTitle;
    this.tvSx = tvSx;
    this.voiceWaveView = voiceWaveView;
    this.xfView = xfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlShikong4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it is used to build the root's LayoutParams even if attachToParent is
   * false. If attachToParent is true, parent must be non-null, otherwise the addView call below
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentControlShikong4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false because, when attaching, inflate
    // returns the parent rather than the inflated view; bind needs the layout's own root, so
    // attachment is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_control_shikong4, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing-view failure leaves the incomplete layout
      // already added to parent.
      parent.addView(root);
    }
    // bind both resolves the children and enforces that the root is a ConstraintLayout.
    return bind(root);
  }

  @NonNull
  public static FragmentControlShikong4Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path. id always holds the most recently attempted ID, so after a break it names the
    // view that was not found. Example: if banner and the header resolve but diy_mode_1 does not,
    // id equals R.id.diy_mode_1 when control reaches getResourceName.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the children of rootView rather than rootView itself. The cast
      // throws ClassCastException, not the missing-view error, when a view with this ID exists but
      // has a different type.
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cachitoModeHeader;
      // Looked up as a plain View because only its presence is checked here; its typed wrapper
      // comes from the nested bind call that follows.
      View cachitoModeHeader = ViewBindings.findChildViewById(rootView, id);
      if (cachitoModeHeader == null) {
        break missingId;
      }
      // The nested binding is created right after the header's presence check, so it runs before
      // any of the remaining IDs below are checked.
      LayoutCachitoModeHeaderBinding binding_cachitoModeHeader = LayoutCachitoModeHeaderBinding.bind(cachitoModeHeader);

      id = R.id.diy_mode_1;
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

      id = R.id.dl_progressBar;
      ProgressBar dlProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (dlProgressBar == null) {
        break missingId;
      }

      id = R.id.flDianLiang;
      FrameLayout flDianLiang = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDianLiang == null) {
        break missingId;
      }

      id = R.id.intentDiyBtn;
      TextView intentDiyBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (intentDiyBtn == null) {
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

      id = R.id.layout_ai;
      ConstraintLayout layoutAi = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAi == null) {
        break missingId;
      }

      id = R.id.layout_diy;
      LinearLayout layoutDiy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDiy == null) {
        break missingId;
      }

      id = R.id.layout_pj;
      ConstraintLayout layoutPj = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPj == null) {
        break missingId;
      }

      id = R.id.layout_remote;
      ConstraintLayout layoutRemote = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRemote == null) {
        break missingId;
      }

      id = R.id.layout_stop;
      ConstraintLayout layoutStop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStop == null) {
        break missingId;
      }

      id = R.id.layout_sx;
      ConstraintLayout layoutSx = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSx == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      ConstraintLayout layoutTab = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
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

      id = R.id.rtdHfContent;
      ConstraintLayout rtdHfContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rtdHfContent == null) {
        break missingId;
      }

      // Both seek bars are cast to the project's CustomSeekBar type, so a plain SeekBar declared
      // under these IDs would fail the cast.
      id = R.id.sb_pj;
      CustomSeekBar sbPj = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbPj == null) {
        break missingId;
      }

      id = R.id.sb_sx;
      CustomSeekBar sbSx = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbSx == null) {
        break missingId;
      }

      // The RecyclerView is only located here; bind sets no adapter or layout manager, leaving
      // both to the caller.
      id = R.id.selectModeList;
      RecyclerView selectModeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (selectModeList == null) {
        break missingId;
      }

      id = R.id.selectShuangkai;
      LinearLayout selectShuangkai = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectShuangkai == null) {
        break missingId;
      }

      // Both toggles are cast to the platform android.widget.Switch, so the layout must declare
      // that class or a subclass of it under these IDs for the cast to pass.
      id = R.id.sw_hf_rtd;
      Switch swHfRtd = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (swHfRtd == null) {
        break missingId;
      }

      id = R.id.sw_hf_sx;
      Switch swHfSx = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (swHfSx == null) {
        break missingId;
      }

      id = R.id.sxHfContent;
      ConstraintLayout sxHfContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sxHfContent == null) {
        break missingId;
      }

      // The tab images are resolved one by one in numeric order; the first absent one stops the
      // scan, so in that case the later tabs are never checked.
      id = R.id.tab_1;
      AppCompatImageView tab1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      AppCompatImageView tab2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_3;
      AppCompatImageView tab3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_4;
      AppCompatImageView tab4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab_5;
      AppCompatImageView tab5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      id = R.id.tab_6;
      AppCompatImageView tab6 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tab6 == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      ShapeView tabIndicator = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_hf_rtd;
      TextView tvHfRtd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHfRtd == null) {
        break missingId;
      }

      id = R.id.tv_hf_rtd_value;
      TextView tvHfRtdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHfRtdValue == null) {
        break missingId;
      }

      id = R.id.tv_hf_sx;
      TextView tvHfSx = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHfSx == null) {
        break missingId;
      }

      id = R.id.tv_hf_sx_value;
      TextView tvHfSxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHfSxValue == null) {
        break missingId;
      }

      id = R.id.tv_pj;
      TextView tvPj = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPj == null) {
        break missingId;
      }

      id = R.id.tv_select_name1;
      TextView tvSelectName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectName1 == null) {
        break missingId;
      }

      id = R.id.tv_select_name2;
      TextView tvSelectName2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectName2 == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_sx;
      TextView tvSx = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSx == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      VoiceWaveView voiceWaveView = (VoiceWaveView) ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means every required child was found.
      id = R.id.xfView;
      ConstraintLayout xfView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (xfView == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a ConstraintLayout; any other
      // root type throws ClassCastException here, after all child lookups have already succeeded.
      return new FragmentControlShikong4Binding((ConstraintLayout) rootView, banner,
          binding_cachitoModeHeader, diyMode1, diyMode2, diyMode3, diyToAdd, dlProgressBar,
          flDianLiang, intentDiyBtn, ivPlayLeft, ivPlayRight, layoutAi, layoutDiy, layoutPj,
          layoutRemote, layoutStop, layoutSx, layoutTab, ll, modeNameTv1, newModeIv1, rtdHfContent,
          sbPj, sbSx, selectModeList, selectShuangkai, swHfRtd, swHfSx, sxHfContent, tab1, tab2,
          tab3, tab4, tab5, tab6, tabIndicator, tvHfRtd, tvHfRtdValue, tvHfSx, tvHfSxValue, tvPj,
          tvSelectName1, tvSelectName2, tvSelectTitle, tvSx, voiceWaveView, xfView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name so the message identifies the view by name; if the ID is unknown to these resources it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never have to null-check the binding; the
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
