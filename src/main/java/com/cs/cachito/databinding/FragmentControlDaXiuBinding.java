/*
 * Gives typed access to the views of the fragment_control_da_xiu layout: one final reference for
 * the root ConstraintLayout, one for a nested header binding, and one for each child view the
 * layout must contain. Control runs from inflate to bind to the private constructor. inflate
 * builds the view tree and can add it to a parent. bind then looks up each child by resource id in
 * a fixed order and builds an instance only when all of them are found. A missing id stops binding
 * with a NullPointerException that names the resource, so no field of a built instance is ever
 * null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.cs.cachito.ui.view.CustomSeekBar;
import com.hjq.shape.view.ShapeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

import me.xfans.lib.voicewaveview.VoiceWaveView;

// @formatter:off
public final class FragmentControlDaXiuBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout before storing it here, so the layout's top-level element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only checks that this view exists and has the right type. Nothing in this class
   * configures it.
   */
  @NonNull
  public final Banner banner;

  /**
   * Holds a binding object rather than a view. Children of the header are reached through this
   * object, which bind builds from the view with id cachitoModeHeader.
   */
  @NonNull
  public final LayoutCachitoModeHeaderBinding cachitoModeHeader;

  /**
   * diyMode1 to diyMode3 share the TextView type and differ only by resource id. Code that writes
   * to them must pick the field that matches the intended id.
   */
  @NonNull
  public final TextView diyMode1;

  @NonNull
  public final TextView diyMode2;

  @NonNull
  public final TextView diyMode3;

  /**
   * Typed AppCompatImageView, so the matching element in the layout must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatImageView diyToAdd;

  @NonNull
  public final TextView intentDiyBtn;

  @NonNull
  public final AppCompatImageView ivPlayLeft;

  @NonNull
  public final AppCompatImageView ivPlayRight;

  @NonNull
  public final AppCompatImageView ivRtdPause;

  /**
   * Most of the layout* containers are ConstraintLayouts, but layoutDiy is a LinearLayout. Each
   * field type must match its XML tag, because bind casts to exactly these types.
   */
  @NonNull
  public final ConstraintLayout layoutAi;

  @NonNull
  public final ConstraintLayout layoutDistance;

  /**
   * A LinearLayout unlike its ConstraintLayout neighbours. Changing its tag in the layout means
   * changing this type, the constructor parameter and the cast in bind together.
   */
  @NonNull
  public final LinearLayout layoutDiy;

  @NonNull
  public final ConstraintLayout layoutEnterStrength;

  @NonNull
  public final ConstraintLayout layoutOta;

  @NonNull
  public final ConstraintLayout layoutRemote;

  @NonNull
  public final ConstraintLayout layoutSpeedBack;

  @NonNull
  public final ConstraintLayout layoutSpeedOut;

  @NonNull
  public final ConstraintLayout layoutStop;

  @NonNull
  public final ConstraintLayout layoutTab;

  @NonNull
  public final ConstraintLayout layoutTabColor;

  @NonNull
  public final ConstraintLayout layoutTemperature;

  @NonNull
  public final ConstraintLayout layoutTemperatureDuration;

  /**
   * A LinearLayout bound under the plain id ll. Its field name mirrors that id.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llTemperature;

  @NonNull
  public final TextView modeNameTv1;

  /**
   * Uses the RoundedImageView type from an external library, so the layout element must be that
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final RoundedImageView newModeIv1;

  /**
   * Six CustomSeekBar fields follow. This class only stores them; their ranges, listeners and
   * values are set elsewhere.
   */
  @NonNull
  public final CustomSeekBar sbDistance;

  @NonNull
  public final CustomSeekBar sbEnterStrength;

  @NonNull
  public final CustomSeekBar sbSpeedBack;

  @NonNull
  public final CustomSeekBar sbSpeedOut;

  @NonNull
  public final CustomSeekBar sbTemperature;

  @NonNull
  public final CustomSeekBar sbTemperatureDuration;

  /**
   * Only the RecyclerView itself is bound here. No adapter or layout manager is attached by this
   * class.
   */
  @NonNull
  public final RecyclerView selectModeList;

  @NonNull
  public final LinearLayout selectShuangkai;

  /**
   * tab1 to tab5 are five AppCompatImageViews told apart only by their ids tab_1 to tab_5.
   */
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

  /**
   * The four tabColor fields are typed as plain View. bind looks them up without a cast, so any
   * View subclass in the layout is accepted for these ids.
   */
  @NonNull
  public final View tabColorBg;

  @NonNull
  public final View tabColorIndicator;

  @NonNull
  public final View tabColorLeft;

  @NonNull
  public final View tabColorRight;

  /**
   * A ShapeView from an external library. It is cast in bind like the other typed fields.
   */
  @NonNull
  public final ShapeView tabIndicator;

  /**
   * The tv* TextViews are stored with no initial text or state set by this class.
   */
  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEnterStrength;

  @NonNull
  public final TextView tvSelectName1;

  @NonNull
  public final TextView tvSelectName2;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvSpeedBack;

  @NonNull
  public final TextView tvSpeedOut;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Another TextView. Like every other field, it is assigned once in the constructor and is final
   * afterwards.
   */
  @NonNull
  public final TextView tvTemperatureCountdown;

  @NonNull
  public final TextView tvTemperatureDuration;

  /**
   * A VoiceWaveView from an external library. It must appear in the layout under the id
   * voiceWaveView, or bind aborts.
   */
  @NonNull
  public final VoiceWaveView voiceWaveView;

  /**
   * The last field, and also the last id that bind checks.
   */
  @NonNull
  public final ConstraintLayout xfView;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate. Many
   * parameters share a type, such as the TextViews or the five tab images. Swapping two of them in
   * the call inside bind would still compile but would wire fields to the wrong views, so the
   * argument order there must follow this parameter list.
   */
  private FragmentControlDaXiuBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull LayoutCachitoModeHeaderBinding cachitoModeHeader, @NonNull TextView diyMode1,
      @NonNull TextView diyMode2, @NonNull TextView diyMode3, @NonNull AppCompatImageView diyToAdd,
      @NonNull TextView intentDiyBtn, @NonNull AppCompatImageView ivPlayLeft,
      @NonNull AppCompatImageView ivPlayRight, @NonNull AppCompatImageView ivRtdPause,
      @NonNull ConstraintLayout layoutAi, @NonNull ConstraintLayout layoutDistance,
      @NonNull LinearLayout layoutDiy, @NonNull ConstraintLayout layoutEnterStrength,
      @NonNull ConstraintLayout layoutOta, @NonNull ConstraintLayout layoutRemote,
      @NonNull ConstraintLayout layoutSpeedBack, @NonNull ConstraintLayout layoutSpeedOut,
      @NonNull ConstraintLayout layoutStop, @NonNull ConstraintLayout layoutTab,
      @NonNull ConstraintLayout layoutTabColor, @NonNull ConstraintLayout layoutTemperature,
      @NonNull ConstraintLayout layoutTemperatureDuration, @NonNull LinearLayout ll,
      @NonNull LinearLayout llTemperature, @NonNull TextView modeNameTv1,
      @NonNull RoundedImageView newModeIv1, @NonNull CustomSeekBar sbDistance,
      @NonNull CustomSeekBar sbEnterStrength, @NonNull CustomSeekBar sbSpeedBack,
      @NonNull CustomSeekBar sbSpeedOut, @NonNull CustomSeekBar sbTemperature,
      @NonNull CustomSeekBar sbTemperatureDuration, @NonNull RecyclerView selectModeList,
      @NonNull LinearLayout selectShuangkai, @NonNull AppCompatImageView tab1,
      @NonNull AppCompatImageView tab2, @NonNull AppCompatImageView tab3,
      @NonNull AppCompatImageView tab4, @NonNull AppCompatImageView tab5, @NonNull View tabColorBg,
      @NonNull View tabColorIndicator, @NonNull View tabColorLeft, @NonNull View tabColorRight,
      @NonNull ShapeView tabIndicator, @NonNull TextView tvDistance,
      @NonNull TextView tvEnterStrength, @NonNull TextView tvSelectName1,
      @NonNull TextView tvSelectName2, @NonNull TextView tvSelectTitle,
      @NonNull TextView tvSpeedBack, @NonNull TextView tvSpeedOut,
      @NonNull TextView tvTemperature, @NonNull TextView tvTemperatureCountdown,
      @NonNull TextView tvTemperatureDuration, @NonNull VoiceWaveView voiceWaveView,
      @NonNull ConstraintLayout xfView) {
    // Each assignment stores one reference and does nothing else. Every argument comes from a
    // lookup in bind that has already passed its null check.
    this.rootView = rootView;
    this.banner = banner;
    this.cachitoModeHeader = cachitoModeHeader;
    this.diyMode1 = diyMode1;
    this.diyMode2 = diyMode2;
    this.diyMode3 = diyMode3;
    this.diyToAdd = diyToAdd;
    this.intentDiyBtn = intentDiyBtn;
    this.ivPlayLeft = ivPlayLeft;
    this.ivPlayRight = ivPlayRight;
    this.ivRtdPause = ivRtdPause;
    this.layoutAi = layoutAi;
    this.layoutDistance = layoutDistance;
    this.layoutDiy = layoutDiy;
    this.layoutEnterStrength = layoutEnterStrength;
    this.layoutOta = layoutOta;
    this.layoutRemote = layoutRemote;
    this.layoutSpeedBack = layoutSpeedBack;
    this.layoutSpeedOut = layoutSpeedOut;
    this.layoutStop = layoutStop;
    this.layoutTab = layoutTab;
    this.layoutTabColor = layoutTabColor;
    this.layoutTemperature = layoutTemperature;
    this.layoutTemperatureDuration = layoutTemperatureDuration;
    this.ll = ll;
    this.llTemperature = llTemperature;
    this.modeNameTv1 = modeNameTv1;
    this.newModeIv1 = newModeIv1;
    this.sbDistance = sbDistance;
    this.sbEnterStrength = sbEnterStrength;
    this.sbSpeedBack = sbSpeedBack;
    this.sbSpeedOut = sbSpeedOut;
    this.sbTemperature = sbTemperature;
    this.sbTemperatureDuration = sbTemperatureDuration;
    this.selectModeList = selectModeList;
    this.selectShuangkai = selectShuangkai;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tabColorBg = tabColorBg;
    this.tabColorIndicator = tabColorIndicator;
    this.tabColorLeft = tabColorLeft;
    this.tabColorRight = tabColorRight;
    this.tabIndicator = tabIndicator;
    this.tvDistance = tvDistance;
    this.tvEnterStrength = tvEnterStrength;
    this.tvSelectName1 = tvSelectName1;
    this.tvSelectName2 = tvSelectName2;
    this.tvSelectTitle = tvSelectTitle;
    this.tvSpeedBack = tvSpeedBack;
    this.tvSpeedOut = tvSpeedOut;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureCountdown = tvTemperatureCountdown;
    this.tvTemperatureDuration = tvTemperatureDuration;
    this.voiceWaveView = voiceWaveView;
    this.xfView = xfView;
  }

  /**
   * The override narrows the return type to ConstraintLayout. It is the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root as is. If inflate was called with attachToParent true, this view
    // already sits inside that parent.
    return rootView;
  }

  /**
   * Convenience form for when no parent is known yet. The root is inflated without a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentControlDaXiuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container type to build layout params from.
    // The root's layout_ attributes therefore do not take effect until the caller adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because the true branch calls
   * addView on it.
   */
  @NonNull
  public static FragmentControlDaXiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent rather
    // than the layout's own root, and bind would search the wrong view. Passing parent still lets
    // the inflater build fitting layout params for the root.
    View root = inflater.inflate(R.layout.fragment_control_da_xiu, parent, false);
    // Attaching is done by hand after inflation. This keeps the returned root as the layout's top
    // view whatever the flag says.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required id is missing, the exception is thrown while the
    // inflated root is already inside parent.
    return bind(root);
  }

  /**
   * The view passed in must be the layout's root ConstraintLayout. It is searched for each
   * required id, and a child of the wrong class makes its cast throw ClassCastException instead of
   * the missing-id error.
   */
  @NonNull
  public static FragmentControlDaXiuBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends up in the exception below.
    int id;
    // A labelled block stands in for a chain of nested ifs. Any break jumps past the return
    // straight to the error path after the block.
    missingId: {
      // id is assigned before each lookup, so at any break it holds the id of the view that was
      // just found missing.
      id = R.id.banner;
      // findChildViewById returns null when no match exists. That null is what each following
      // check tests.
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The header is first found as a plain View and checked for null. It is then wrapped in its
      // own binding type.
      id = R.id.cachitoModeHeader;
      View cachitoModeHeader = ViewBindings.findChildViewById(rootView, id);
      if (cachitoModeHeader == null) {
        break missingId;
      }
      // The header's own children are resolved by LayoutCachitoModeHeaderBinding.bind. Any
      // exception from there propagates out of this method unchanged.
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

      // Lookups follow the field order, so if several ids are missing, only the first in this
      // sequence is reported. For example, if both intentDiyBtn and tab_3 are absent, the message
      // names intentDiyBtn.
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

      id = R.id.iv_rtd_pause;
      AppCompatImageView ivRtdPause = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRtdPause == null) {
        break missingId;
      }

      id = R.id.layout_ai;
      ConstraintLayout layoutAi = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAi == null) {
        break missingId;
      }

      id = R.id.layout_distance;
      ConstraintLayout layoutDistance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layout_diy;
      LinearLayout layoutDiy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDiy == null) {
        break missingId;
      }

      id = R.id.layout_enter_strength;
      ConstraintLayout layoutEnterStrength = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterStrength == null) {
        break missingId;
      }

      id = R.id.layout_ota;
      ConstraintLayout layoutOta = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOta == null) {
        break missingId;
      }

      id = R.id.layout_remote;
      ConstraintLayout layoutRemote = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRemote == null) {
        break missingId;
      }

      id = R.id.layout_speed_back;
      ConstraintLayout layoutSpeedBack = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedBack == null) {
        break missingId;
      }

      id = R.id.layout_speed_out;
      ConstraintLayout layoutSpeedOut = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedOut == null) {
        break missingId;
      }

      id = R.id.layout_stop;
      ConstraintLayout layoutStop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStop == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      ConstraintLayout layoutTab = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.layout_tab_color;
      ConstraintLayout layoutTabColor = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTabColor == null) {
        break missingId;
      }

      id = R.id.layout_temperature;
      ConstraintLayout layoutTemperature = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTemperature == null) {
        break missingId;
      }

      id = R.id.layout_temperature_duration;
      ConstraintLayout layoutTemperatureDuration = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTemperatureDuration == null) {
        break missingId;
      }

      // Same pattern: set id, look up and cast, break on null. Adding a new required view means
      // adding one such step here, a field, a constructor parameter and an argument in the final
      // call.
      id = R.id.ll;
      LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_temperature;
      LinearLayout llTemperature = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTemperature == null) {
        break missingId;
      }

      id = R.id.modeNameTv1;
      TextView modeNameTv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modeNameTv1 == null) {
        break missingId;
      }

      // The cast to RoundedImageView fails with ClassCastException if the layout declares a
      // different image class under this id.
      id = R.id.newModeIv1;
      RoundedImageView newModeIv1 = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (newModeIv1 == null) {
        break missingId;
      }

      id = R.id.sb_distance;
      CustomSeekBar sbDistance = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbDistance == null) {
        break missingId;
      }

      id = R.id.sb_enter_strength;
      CustomSeekBar sbEnterStrength = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbEnterStrength == null) {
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

      id = R.id.sb_temperature;
      CustomSeekBar sbTemperature = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbTemperature == null) {
        break missingId;
      }

      id = R.id.sb_temperature_duration;
      CustomSeekBar sbTemperatureDuration = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbTemperatureDuration == null) {
        break missingId;
      }

      // Only presence and type are checked here. An empty RecyclerView with no adapter is bound
      // just the same.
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

      // There is no cast here because the field type is View. Any view carrying this id is
      // accepted.
      id = R.id.tab_color_bg;
      View tabColorBg = ViewBindings.findChildViewById(rootView, id);
      if (tabColorBg == null) {
        break missingId;
      }

      id = R.id.tab_color_indicator;
      View tabColorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabColorIndicator == null) {
        break missingId;
      }

      id = R.id.tab_color_left;
      View tabColorLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabColorLeft == null) {
        break missingId;
      }

      id = R.id.tab_color_right;
      View tabColorRight = ViewBindings.findChildViewById(rootView, id);
      if (tabColorRight == null) {
        break missingId;
      }

      // The ShapeView cast works like the other typed lookups in this method.
      id = R.id.tab_indicator;
      ShapeView tabIndicator = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_enter_strength;
      TextView tvEnterStrength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnterStrength == null) {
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

      id = R.id.tv_speed_back;
      TextView tvSpeedBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedBack == null) {
        break missingId;
      }

      id = R.id.tv_speed_out;
      TextView tvSpeedOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedOut == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_countdown;
      TextView tvTemperatureCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureCountdown == null) {
        break missingId;
      }

      id = R.id.tv_temperature_duration;
      TextView tvTemperatureDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureDuration == null) {
        break missingId;
      }

      // If this check fails, the error message names voiceWaveView, because id was last set to it.
      id = R.id.voiceWaveView;
      VoiceWaveView voiceWaveView = (VoiceWaveView) ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // The final lookup. Getting past its null check means every required view was found.
      id = R.id.xfView;
      ConstraintLayout xfView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (xfView == null) {
        break missingId;
      }

      // Reached only when no break occurred. The cast of rootView to ConstraintLayout enforces the
      // root type described in getRoot.
      return new FragmentControlDaXiuBinding((ConstraintLayout) rootView, banner,
          binding_cachitoModeHeader, diyMode1, diyMode2, diyMode3, diyToAdd, intentDiyBtn,
          ivPlayLeft, ivPlayRight, ivRtdPause, layoutAi, layoutDistance, layoutDiy,
          layoutEnterStrength, layoutOta, layoutRemote, layoutSpeedBack, layoutSpeedOut,
          layoutStop, layoutTab, layoutTabColor, layoutTemperature, layoutTemperatureDuration, ll,
          llTemperature, modeNameTv1, newModeIv1, sbDistance, sbEnterStrength, sbSpeedBack,
          sbSpeedOut, sbTemperature, sbTemperatureDuration, selectModeList, selectShuangkai, tab1,
          tab2, tab3, tab4, tab5, tabColorBg, tabColorIndicator, tabColorLeft, tabColorRight,
          tabIndicator, tvDistance, tvEnterStrength, tvSelectName1, tvSelectName2, tvSelectTitle,
          tvSpeedBack, tvSpeedOut, tvTemperature, tvTemperatureCountdown, tvTemperatureDuration,
          voiceWaveView, xfView);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, for example the name of diy_mode_2 when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown with the name appended, so the message points to the exact
    // id absent from the layout instead of a bare null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
