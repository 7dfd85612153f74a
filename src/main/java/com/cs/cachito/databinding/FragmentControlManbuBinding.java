/*
 * Connects the views of the fragment_control_manbu layout to typed, final fields so callers can
 * reach them without repeated lookups. Control enters through either inflate overload, which
 * builds the view tree from the layout resource and passes its root to bind; bind can also be
 * called directly on a tree that already exists. bind looks up each required child by resource ID
 * and wraps the included header in its own binding class. Only when every lookup succeeds does it
 * call the private constructor to store the results. A missing view ends the lookup early and
 * surfaces as a NullPointerException naming the absent ID.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.cs.cachito.ui.view.CustomSeekBar;
import com.makeramen.roundedimageview.RoundedImageView;

import me.xfans.lib.voicewaveview.VoiceWaveView;

/**
 * Instances are immutable: every field is final and set once by the private constructor, and bind
 * is the only code that creates one after checking that no lookup returned null, so the NonNull
 * annotations on the fields hold for any instance a caller receives.
 */
public final class FragmentControlManbuBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, kept private and exposed through getRoot as the
   * ViewBinding interface requires; bind casts the supplied root to ConstraintLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bleConnectStateTv;

  /**
   * Unlike the other fields this holds a binding, not a view: the included header is found as a
   * plain View and handed to LayoutCachitoModeHeaderBinding.bind, so its children are reached
   * through this nested object rather than through this class.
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
  public final ConstraintLayout flDianLiang;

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
  public final ConstraintLayout layoutVolume;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout menusBleConnectContent;

  @NonNull
  public final TextView modeNameTv1;

  @NonNull
  public final RoundedImageView newModeIv1;

  @NonNull
  public final ConstraintLayout pjHfContent;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rvCxRun;

  @NonNull
  public final ConstraintLayout rvDaojis;

  @NonNull
  public final ConstraintLayout rvJinjiSc;

  /**
   * Both seek bars are typed as the project's CustomSeekBar, so the cast in bind succeeds only if
   * the layout declares that class or a subclass under these IDs.
   */
  @NonNull
  public final CustomSeekBar seekBarCx;

  @NonNull
  public final CustomSeekBar seekBarSx;

  @NonNull
  public final RecyclerView selectModeList;

  @NonNull
  public final LinearLayout showDiyView;

  @NonNull
  public final Switch swJjsc;

  @NonNull
  public final LinearLayout sxBaseContent;

  @NonNull
  public final TextView toChangeDeviceBtn;

  @NonNull
  public final TextView toRemoteTv;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvSxbase;

  @NonNull
  public final TextView txCxrun;

  @NonNull
  public final TextView txCxrunTime;

  @NonNull
  public final TextView txDeviceDjs;

  @NonNull
  public final TextView txDjs;

  @NonNull
  public final TextView txJjsc;

  @NonNull
  public final VoiceWaveView voiceWaveView;

  @NonNull
  public final ConstraintLayout xfView;

  /**
   * Only assigns and performs no checks of its own, relying on bind to pass non-null views in
   * parameter order; adding a view means adding a field, a parameter, an assignment here, and a
   * matching lookup and argument in bind.
   */
  private FragmentControlManbuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bleConnectStateTv,
      @NonNull LayoutCachitoModeHeaderBinding cachitoModeHeader, @NonNull TextView diyMode1,
      @NonNull TextView diyMode2, @NonNull TextView diyMode3, @NonNull AppCompatImageView diyToAdd,
      @NonNull ProgressBar dlProgressBar, @NonNull ConstraintLayout flDianLiang,
      @NonNull Switch hfOpenBtn, @NonNull TextView hfTv, @NonNull TextView hfValueTv,
      @NonNull TextView intentDiyBtn, @NonNull AppCompatImageView ivConnectState,
      @NonNull AppCompatImageView ivPlayLeft, @NonNull AppCompatImageView ivPlayRight,
      @NonNull ConstraintLayout layoutVolume, @NonNull LinearLayout ll,
      @NonNull LinearLayout menusBleConnectContent, @NonNull TextView modeNameTv1,
      @NonNull RoundedImageView newModeIv1, @NonNull ConstraintLayout pjHfContent,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull ConstraintLayout rvCxRun,
      @NonNull ConstraintLayout rvDaojis, @NonNull ConstraintLayout rvJinjiSc,
      @NonNull CustomSeekBar seekBarCx, @NonNull CustomSeekBar seekBarSx,
      @NonNull RecyclerView selectModeList, @NonNull LinearLayout showDiyView,
      @NonNull Switch swJjsc, @NonNull LinearLayout sxBaseContent,
      @NonNull TextView toChangeDeviceBtn, @NonNull TextView toRemoteTv,
      @NonNull TextView tvSelectTitle, @NonNull TextView tvSxbase, @NonNull TextView txCxrun,
      @NonNull TextView txCxrunTime, @NonNull TextView txDeviceDjs, @NonNull TextView txDjs,
      @NonNull TextView txJjsc, @NonNull VoiceWaveView voiceWaveView,
      @NonNull ConstraintLayout xfView) {
    this.rootView = rootView;
    this.bleConnectStateTv = bleConnectStateTv;
    this.cachitoModeHeader = cachitoModeHeader;
    this.diyMode1 = diyMode1;
    this.diyMode2 = diyMode2;
    this.diyMode3 = diyMode3;
    this.diyToAdd = diyToAdd;
    this.dlProgressBar = dlProgressBar;
    this.flDianLiang = flDianLiang;
    this.hfOpenBtn = hfOpenBtn;
    this.hfTv = hfTv;
    this.hfValueTv = hfValueTv;
    this.intentDiyBtn = intentDiyBtn;
    this.ivConnectState = ivConnectState;
    this.ivPlayLeft = ivPlayLeft;
    this.ivPlayRight = ivPlayRight;
    this.layoutVolume = layoutVolume;
    this.ll = ll;
    this.menusBleConnectContent = menusBleConnectContent;
    this.modeNameTv1 = modeNameTv1;
    this.newModeIv1 = newModeIv1;
    this.pjHfContent = pjHfContent;
    this.progressBar = progressBar;
    this.rvCxRun = rvCxRun;
    this.rvDaojis = rvDaojis;
    this.rvJinjiSc = rvJinjiSc;
    this.seekBarCx = seekBarCx;
    this.seekBarSx = seekBarSx;
    this.selectModeList = selectModeList;
    this.showDiyView = showDiyView;
    this.swJjsc = swJjsc;
    this.sxBaseContent = sxBaseContent;
    this.toChangeDeviceBtn = toChangeDeviceBtn;
    this.toRemoteTv = toRemoteTv;
    this.tvSelectTitle = tvSelectTitle;
    this.tvSxbase = tvSxbase;
    this.txCxrun = txCxrun;
    this.txCxrunTime = txCxrunTime;
    this.txDeviceDjs = txDeviceDjs;
    this.txDjs = txDjs;
    this.txJjsc = txJjsc;
    this.voiceWaveView = voiceWaveView;
    this.xfView = xfView;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, so changes made through it act on
   * the live hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached variant: passes a null parent and false, so the root is added to no parent and gets
   * no layout params built from one.
   */
  @NonNull
  public static FragmentControlManbuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly for addView;
   * when false, parent may be null and is only consulted by the inflater.
   */
  @NonNull
  public static FragmentControlManbuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment so the inflater returns the layout's own root
    // rather than the parent, while a non-null parent still lets the inflater build layout params
    // suited to that parent.
    View root = inflater.inflate(R.layout.fragment_control_manbu, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's own root view, which
    // bind needs both to search for children and to cast to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing view, the root has already been added to parent whenever
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any existing tree built from this layout; it inflates nothing and only looks views
   * up, so it can be called on a view created elsewhere.
   */
  @NonNull
  public static FragmentControlManbuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts binding.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error code below with id still holding the ID that failed; id is declared outside the
    // block so it stays in scope there.
    missingId: {
      // Assigning id before each lookup is what lets the error message name the right view; a
      // lookup added without its own assignment would report the previous ID if it failed.
      id = R.id.bleConnectStateTv;
      // findChildViewById searches the views below rootView for this ID and yields null when none
      // matches; a match of the wrong class is not caught by the null check and throws
      // ClassCastException at the cast instead.
      AppCompatTextView bleConnectStateTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bleConnectStateTv == null) {
        break missingId;
      }

      // Fetched untyped because only its binding is stored, but the null check still comes first
      // so a missing include is reported under its own ID.
      id = R.id.cachitoModeHeader;
      View cachitoModeHeader = ViewBindings.findChildViewById(rootView, id);
      if (cachitoModeHeader == null) {
        break missingId;
      }
      // Built right after the null check and before the remaining lookups; this binding object,
      // not the header View, is what reaches the constructor.
      LayoutCachitoModeHeaderBinding binding_cachitoModeHeader = LayoutCachitoModeHeaderBinding.bind(cachitoModeHeader);

      id = R.id.diy_mode_1;
      TextView diyMode1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (diyMode1 == null) {
        break missingId;
      }

      // Worked example: if the layout lacks diy_mode_2, the three lookups before it succeed, this
      // one returns null, id equals R.id.diy_mode_2, and the method throws with a message ending
      // in id/diy_mode_2 without examining any later view.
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
      ConstraintLayout flDianLiang = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDianLiang == null) {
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

      id = R.id.menusBleConnectContent;
      LinearLayout menusBleConnectContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menusBleConnectContent == null) {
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

      id = R.id.pjHfContent;
      ConstraintLayout pjHfContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (pjHfContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCxRun;
      ConstraintLayout rvCxRun = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvCxRun == null) {
        break missingId;
      }

      id = R.id.rvDaojis;
      ConstraintLayout rvDaojis = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvDaojis == null) {
        break missingId;
      }

      id = R.id.rvJinjiSc;
      ConstraintLayout rvJinjiSc = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvJinjiSc == null) {
        break missingId;
      }

      id = R.id.seekBarCx;
      CustomSeekBar seekBarCx = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarCx == null) {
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

      id = R.id.showDiyView;
      LinearLayout showDiyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (showDiyView == null) {
        break missingId;
      }

      id = R.id.swJjsc;
      Switch swJjsc = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (swJjsc == null) {
        break missingId;
      }

      id = R.id.sxBaseContent;
      LinearLayout sxBaseContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sxBaseContent == null) {
        break missingId;
      }

      id = R.id.toChangeDeviceBtn;
      TextView toChangeDeviceBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toChangeDeviceBtn == null) {
        break missingId;
      }

      id = R.id.toRemoteTv;
      TextView toRemoteTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toRemoteTv == null) {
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

      id = R.id.txCxrun;
      TextView txCxrun = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txCxrun == null) {
        break missingId;
      }

      id = R.id.txCxrunTime;
      TextView txCxrunTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txCxrunTime == null) {
        break missingId;
      }

      id = R.id.txDeviceDjs;
      TextView txDeviceDjs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txDeviceDjs == null) {
        break missingId;
      }

      id = R.id.txDjs;
      TextView txDjs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txDjs == null) {
        break missingId;
      }

      id = R.id.txJjsc;
      TextView txJjsc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txJjsc == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      VoiceWaveView voiceWaveView = (VoiceWaveView) ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // Last lookup; once it passes, every value the constructor needs is known to be non-null.
      id = R.id.xfView;
      ConstraintLayout xfView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (xfView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; swapping two of the same
      // type, such as two TextViews, would still compile yet bind the wrong view to a field.
      return new FragmentControlManbuBinding((ConstraintLayout) rootView, bleConnectStateTv,
          binding_cachitoModeHeader, diyMode1, diyMode2, diyMode3, diyToAdd, dlProgressBar,
          flDianLiang, hfOpenBtn, hfTv, hfValueTv, intentDiyBtn, ivConnectState, ivPlayLeft,
          ivPlayRight, layoutVolume, ll, menusBleConnectContent, modeNameTv1, newModeIv1,
          pjHfContent, progressBar, rvCxRun, rvDaojis, rvJinjiSc, seekBarCx, seekBarSx,
          selectModeList, showDiyView, swJjsc, sxBaseContent, toChangeDeviceBtn, toRemoteTv,
          tvSelectTitle, tvSxbase, txCxrun, txCxrunTime, txDeviceDjs, txDjs, txJjsc, voiceWaveView,
          xfView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name in
    // package:type/entry form so the message is readable, and throws Resources.NotFoundException
    // if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view ends in this same exception type, and no partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
