/*
 * Holds typed references to the views of the mode_control_merge layout, so callers reach each
 * widget without their own findViewById calls. Instances come only from bind. Callers use bind on
 * a view that is already inflated, or call an inflate overload, which inflates the layout and then
 * hands the root to bind. bind looks up each required child id under the root in a fixed order. It
 * throws at the first one that is absent; otherwise it passes every view to the private
 * constructor, which stores them in final fields. The included header is wrapped in its own
 * ListModeItemHeaderBinding rather than kept as a raw view.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.cs.cachito.ui.view.ClickableThumbSeekBar;
import com.hjq.shape.view.ShapeView;

/**
 * Implements ViewBinding so code that only knows the interface can still get the root through
 * getRoot. Every field is assigned exactly once, in the constructor. bind refuses to build an
 * instance while any required view is absent, so no field of a returned binding is null.
 */
public final class ModeControlMergeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * receives to ConstraintLayout, so the layout's top element must be that class or a subclass, or
   * bind ends in ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.add_to_diy. Where an id uses underscores, the field takes the camel-case
   * form, as dl_progressBar becomes dlProgressBar and tab_indicator becomes tabIndicator.
   */
  @NonNull
  public final AppCompatImageView addToDiy;

  /**
   * Ids that are already camel case, like bleConnectStateTv, map to a field of exactly the same
   * name.
   */
  @NonNull
  public final TextView bleConnectStateTv;

  /**
   * Declared and looked up as a TextView, whatever its name suggests, so the element under this id
   * must be a TextView or a subclass for bind to succeed.
   */
  @NonNull
  public final TextView clearBiaoIv;

  @NonNull
  public final TextView dakaBtn;

  @NonNull
  public final TextView deviceName;

  /**
   * diyMode1 to diyMode3 come from diy_mode_1 to diy_mode_3. They are three independent TextViews,
   * each checked on its own in bind, not an array or list.
   */
  @NonNull
  public final TextView diyMode1;

  @NonNull
  public final TextView diyMode2;

  @NonNull
  public final TextView diyMode3;

  @NonNull
  public final ProgressBar dlProgressBar;

  @NonNull
  public final FrameLayout flDianLiang;

  @NonNull
  public final TextView gotV;

  /**
   * hfOpenBtn and hfOpenBtn1 are distinct Switch views with distinct ids; the trailing 1 names a
   * second view, not an index. The same holds for hfTv1, hfValueTv1 and pjHfContent1.
   */
  @NonNull
  public final Switch hfOpenBtn;

  @NonNull
  public final Switch hfOpenBtn1;

  @NonNull
  public final TextView hfTv;

  @NonNull
  public final TextView hfTv1;

  @NonNull
  public final TextView hfValueTv;

  @NonNull
  public final TextView hfValueTv1;

  @NonNull
  public final TextView intentDiyBtn;

  /**
   * Typed as AppCompatImageView, so the view under ivBack must be that class or a subclass. The
   * same applies to addToDiy, ivConnectState and tab1 to tab5.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivConnectState;

  /**
   * layoutDistance through layoutTemperature are ConstraintLayouts found under the underscore ids
   * layout_distance through layout_temperature.
   */
  @NonNull
  public final ConstraintLayout layoutDistance;

  @NonNull
  public final ConstraintLayout layoutEnterStrength;

  @NonNull
  public final ConstraintLayout layoutSpeedBack;

  @NonNull
  public final ConstraintLayout layoutSpeedOut;

  @NonNull
  public final ConstraintLayout layoutTab;

  @NonNull
  public final ConstraintLayout layoutTemperature;

  /**
   * Declared as a plain ImageView, unlike the AppCompatImageView fields. Because
   * AppCompatImageView extends ImageView, either kind of element under mbstartIv satisfies this
   * type.
   */
  @NonNull
  public final ImageView mbstartIv;

  @NonNull
  public final LinearLayout menusBleConnectContent;

  @NonNull
  public final FrameLayout miaobiao;

  @NonNull
  public final TextView miaobiaoTxt;

  /**
   * Unlike every other field, this holds a nested binding, not a view. bind finds the included
   * view by R.id.modeHeader and passes it to ListModeItemHeaderBinding.bind, so the header's inner
   * views are reached through this object.
   */
  @NonNull
  public final ListModeItemHeaderBinding modeHeader;

  @NonNull
  public final LinearLayout pjBaseContent;

  @NonNull
  public final ConstraintLayout pjHfContent;

  @NonNull
  public final ConstraintLayout pjHfContent1;

  @NonNull
  public final TextView pjSxbase;

  /**
   * Despite the rv prefix, rvCxRun, rvDaojis, rvJinjiSc and rvYuancKZ are ConstraintLayouts, not
   * RecyclerViews; selectModeList is the only RecyclerView in this binding.
   */
  @NonNull
  public final ConstraintLayout rvCxRun;

  @NonNull
  public final ConstraintLayout rvDaojis;

  @NonNull
  public final ConstraintLayout rvJinjiSc;

  @NonNull
  public final ConstraintLayout rvYuancKZ;

  /**
   * Seven fields share the ClickableThumbSeekBar type from com.cs.cachito.ui.view: sbDistance,
   * sbEnterStrength, sbSpeedBack, sbSpeedOut, seekBarCx, seekBarPj and seekBarSx. bind requires
   * each of them just as it requires the standard widgets.
   */
  @NonNull
  public final ClickableThumbSeekBar sbDistance;

  @NonNull
  public final ClickableThumbSeekBar sbEnterStrength;

  @NonNull
  public final ClickableThumbSeekBar sbSpeedBack;

  @NonNull
  public final ClickableThumbSeekBar sbSpeedOut;

  @NonNull
  public final ClickableThumbSeekBar seekBarCx;

  @NonNull
  public final ClickableThumbSeekBar seekBarPj;

  @NonNull
  public final ClickableThumbSeekBar seekBarSx;

  /**
   * bind only locates this RecyclerView and attaches no adapter or layout manager to it; anything
   * it displays is set up by code that holds the binding.
   */
  @NonNull
  public final RecyclerView selectModeList;

  @NonNull
  public final LinearLayout selectShuangkai;

  @NonNull
  public final LinearLayout showDiyView;

  @NonNull
  public final FrameLayout skCxRun;

  @NonNull
  public final Switch swJjsc;

  @NonNull
  public final Switch swTemperature;

  /**
   * A ConstraintLayout, not a Switch, whatever its name suggests. The Switch fields are hfOpenBtn,
   * hfOpenBtn1, swJjsc and swTemperature.
   */
  @NonNull
  public final ConstraintLayout switchDevice;

  @NonNull
  public final LinearLayout sxBaseContent;

  /**
   * tab1 to tab5 come from tab_1 to tab_5 as five separate fields. Another tab view in the layout
   * would not be reachable here unless a field, a constructor parameter and a lookup in bind were
   * added for it.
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
   * Typed as ShapeView from com.hjq.shape.view, so the element under tab_indicator must be that
   * class or a subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeView tabIndicator;

  @NonNull
  public final TextView toChangeDeviceBtn;

  @NonNull
  public final TextView toRemoteTv;

  /**
   * A ConstraintLayout under R.id.toolbar, not a platform or AppCompat Toolbar, so
   * toolbar-specific methods are not available on this field.
   */
  @NonNull
  public final ConstraintLayout toolbar;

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
  public final TextView tvSxbase;

  @NonNull
  public final TextView tvTemperature;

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

  /**
   * Last in bind's lookup order, so a missing versionTv is reported only when every earlier view
   * was found.
   */
  @NonNull
  public final TextView versionTv;

  /**
   * Private, so instances come only through bind, which has already checked every argument for
   * null. The constructor itself only stores references and does no checking of its own.
   */
  private ModeControlMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addToDiy, @NonNull TextView bleConnectStateTv,
      @NonNull TextView clearBiaoIv, @NonNull TextView dakaBtn, @NonNull TextView deviceName,
      @NonNull TextView diyMode1, @NonNull TextView diyMode2, @NonNull TextView diyMode3,
      @NonNull ProgressBar dlProgressBar, @NonNull FrameLayout flDianLiang, @NonNull TextView gotV,
      @NonNull Switch hfOpenBtn, @NonNull Switch hfOpenBtn1, @NonNull TextView hfTv,
      @NonNull TextView hfTv1, @NonNull TextView hfValueTv, @NonNull TextView hfValueTv1,
      @NonNull TextView intentDiyBtn, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivConnectState, @NonNull ConstraintLayout layoutDistance,
      @NonNull ConstraintLayout layoutEnterStrength, @NonNull ConstraintLayout layoutSpeedBack,
      @NonNull ConstraintLayout layoutSpeedOut, @NonNull ConstraintLayout layoutTab,
      @NonNull ConstraintLayout layoutTemperature, @NonNull ImageView mbstartIv,
      @NonNull LinearLayout menusBleConnectContent, @NonNull FrameLayout miaobiao,
      @NonNull TextView miaobiaoTxt, @NonNull ListModeItemHeaderBinding modeHeader,
      @NonNull LinearLayout pjBaseContent, @NonNull ConstraintLayout pjHfContent,
      @NonNull ConstraintLayout pjHfContent1, @NonNull TextView pjSxbase,
      @NonNull ConstraintLayout rvCxRun, @NonNull ConstraintLayout rvDaojis,
      @NonNull ConstraintLayout rvJinjiSc, @NonNull ConstraintLayout rvYuancKZ,
      @NonNull ClickableThumbSeekBar sbDistance, @NonNull ClickableThumbSeekBar sbEnterStrength,
      @NonNull ClickableThumbSeekBar sbSpeedBack, @NonNull ClickableThumbSeekBar sbSpeedOut,
      @NonNull ClickableThumbSeekBar seekBarCx, @NonNull ClickableThumbSeekBar seekBarPj,
      @NonNull ClickableThumbSeekBar seekBarSx, @NonNull RecyclerView selectModeList,
      @NonNull LinearLayout selectShuangkai, @NonNull LinearLayout showDiyView,
      @NonNull FrameLayout skCxRun, @NonNull Switch swJjsc, @NonNull Switch swTemperature,
      @NonNull ConstraintLayout switchDevice, @NonNull LinearLayout sxBaseContent,
      @NonNull AppCompatImageView tab1, @NonNull AppCompatImageView tab2,
      @NonNull AppCompatImageView tab3, @NonNull AppCompatImageView tab4,
      @NonNull AppCompatImageView tab5, @NonNull ShapeView tabIndicator,
      @NonNull TextView toChangeDeviceBtn, @NonNull TextView toRemoteTv,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvDistance,
      @NonNull TextView tvEnterStrength, @NonNull TextView tvSelectName1,
      @NonNull TextView tvSelectName2, @NonNull TextView tvSelectTitle,
      @NonNull TextView tvSpeedBack, @NonNull TextView tvSpeedOut, @NonNull TextView tvSxbase,
      @NonNull TextView tvTemperature, @NonNull TextView txCxrun, @NonNull TextView txCxrunTime,
      @NonNull TextView txDeviceDjs, @NonNull TextView txDjs, @NonNull TextView txJjsc,
      @NonNull TextView versionTv) {
    // Each parameter goes to the field of the same name. The parameter order must match the
    // argument order at the single call in bind. Many parameters share the TextView or
    // ConstraintLayout type, so a swapped pair would still compile but leave two fields pointing
    // at each other's views.
    this.rootView = rootView;
    this.addToDiy = addToDiy;
    this.bleConnectStateTv = bleConnectStateTv;
    this.clearBiaoIv = clearBiaoIv;
    this.dakaBtn = dakaBtn;
    this.deviceName = deviceName;
    this.diyMode1 = diyMode1;
    this.diyMode2 = diyMode2;
    this.diyMode3 = diyMode3;
    this.dlProgressBar = dlProgressBar;
    this.flDianLiang = flDianLiang;
    this.gotV = gotV;
    this.hfOpenBtn = hfOpenBtn;
    this.hfOpenBtn1 = hfOpenBtn1;
    this.hfTv = hfTv;
    this.hfTv1 = hfTv1;
    this.hfValueTv = hfValueTv;
    this.hfValueTv1 = hfValueTv1;
    this.intentDiyBtn = intentDiyBtn;
    this.ivBack = ivBack;
    this.ivConnectState = ivConnectState;
    this.layoutDistance = layoutDistance;
    this.layoutEnterStrength = layoutEnterStrength;
    this.layoutSpeedBack = layoutSpeedBack;
    this.layoutSpeedOut = layoutSpeedOut;
    this.layoutTab = layoutTab;
    this.layoutTemperature = layoutTemperature;
    this.mbstartIv = mbstartIv;
    this.menusBleConnectContent = menusBleConnectContent;
    this.miaobiao = miaobiao;
    this.miaobiaoTxt = miaobiaoTxt;
    this.modeHeader = modeHeader;
    this.pjBaseContent = pjBaseContent;
    this.pjHfContent = pjHfContent;
    this.pjHfContent1 = pjHfContent1;
    this.pjSxbase = pjSxbase;
    this.rvCxRun = rvCxRun;
    this.rvDaojis = rvDaojis;
    this.rvJinjiSc = rvJinjiSc;
    this.rvYuancKZ = rvYuancKZ;
    this.sbDistance = sbDistance;
    this.sbEnterStrength = sbEnterStrength;
    this.sbSpeedBack = sbSpeedBack;
    this.sbSpeedOut = sbSpeedOut;
    this.seekBarCx = seekBarCx;
    this.seekBarPj = seekBarPj;
    this.seekBarSx = seekBarSx;
    this.selectModeList = selectModeList;
    this.selectShuangkai = selectShuangkai;
    this.showDiyView = showDiyView;
    this.skCxRun = skCxRun;
    this.swJjsc = swJjsc;
    this.swTemperature = swTemperature;
    this.switchDevice = switchDevice;
    this.sxBaseContent = sxBaseContent;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tabIndicator = tabIndicator;
    this.toChangeDeviceBtn = toChangeDeviceBtn;
    this.toRemoteTv = toRemoteTv;
    this.toolbar = toolbar;
    this.tvDistance = tvDistance;
    this.tvEnterStrength = tvEnterStrength;
    this.tvSelectName1 = tvSelectName1;
    this.tvSelectName2 = tvSelectName2;
    this.tvSelectTitle = tvSelectTitle;
    this.tvSpeedBack = tvSpeedBack;
    this.tvSpeedOut = tvSpeedOut;
    this.tvSxbase = tvSxbase;
    this.tvTemperature = tvTemperature;
    this.txCxrun = txCxrun;
    this.txCxrunTime = txCxrunTime;
    this.txDeviceDjs = txDeviceDjs;
    this.txDjs = txDjs;
    this.txJjsc = txJjsc;
    this.versionTv = versionTv;
  }

  /**
   * Returns the same ConstraintLayout that bind received. After an inflate call that did not
   * attach, this is the view a caller adds to its hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent, LayoutInflater has nothing from
   * which to build layout params for the root, and the caller places getRoot() wherever it is
   * needed.
   */
  @NonNull
  public static ModeControlMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   * With attachToParent true and a null parent, that call throws before bind runs.
   */
  @NonNull
  public static ModeControlMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is wanted. With true,
    // LayoutInflater would return parent rather than the new root, and bind needs the layout's own
    // top view. Passing parent still lets it supply layout params for the root.
    View root = inflater.inflate(R.layout.mode_control_merge, parent, false);
    // Attachment is done by hand after inflation, so the root ends up inside parent just as with
    // attachToRoot true, while the local variable still refers to the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView. If a required view is missing, bind throws, but the root has already
    // been added to parent by that point.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. Each lookup goes through
   * ViewBindings.findChildViewById, which searches the views beneath rootView rather than matching
   * rootView itself. The result is either a binding with every field set, or an exception naming
   * the first id that was not found.
   */
  @NonNull
  public static ModeControlMergeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // with its id, which is then reported in the exception.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed. A full pass never falls out of the block, because the block ends in
    // return.
    missingId: {
      // Setting id before each lookup is what makes the error accurate. If add_to_diy and
      // versionTv were both absent, the break here leaves id at add_to_diy, and only that name is
      // reported.
      id = R.id.add_to_diy;
      // The generic return type is inferred from the local variable's type. A view of another
      // class under this id therefore fails at this assignment with ClassCastException, rather
      // than yielding null and the missing-id message.
      AppCompatImageView addToDiy = ViewBindings.findChildViewById(rootView, id);
      if (addToDiy == null) {
        break missingId;
      }

      id = R.id.bleConnectStateTv;
      TextView bleConnectStateTv = ViewBindings.findChildViewById(rootView, id);
      if (bleConnectStateTv == null) {
        break missingId;
      }

      id = R.id.clearBiaoIv;
      TextView clearBiaoIv = ViewBindings.findChildViewById(rootView, id);
      if (clearBiaoIv == null) {
        break missingId;
      }

      id = R.id.dakaBtn;
      TextView dakaBtn = ViewBindings.findChildViewById(rootView, id);
      if (dakaBtn == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.diy_mode_1;
      TextView diyMode1 = ViewBindings.findChildViewById(rootView, id);
      if (diyMode1 == null) {
        break missingId;
      }

      id = R.id.diy_mode_2;
      TextView diyMode2 = ViewBindings.findChildViewById(rootView, id);
      if (diyMode2 == null) {
        break missingId;
      }

      id = R.id.diy_mode_3;
      TextView diyMode3 = ViewBindings.findChildViewById(rootView, id);
      if (diyMode3 == null) {
        break missingId;
      }

      id = R.id.dl_progressBar;
      ProgressBar dlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dlProgressBar == null) {
        break missingId;
      }

      id = R.id.flDianLiang;
      FrameLayout flDianLiang = ViewBindings.findChildViewById(rootView, id);
      if (flDianLiang == null) {
        break missingId;
      }

      id = R.id.gotV;
      TextView gotV = ViewBindings.findChildViewById(rootView, id);
      if (gotV == null) {
        break missingId;
      }

      id = R.id.hfOpenBtn;
      Switch hfOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (hfOpenBtn == null) {
        break missingId;
      }

      id = R.id.hfOpenBtn1;
      Switch hfOpenBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (hfOpenBtn1 == null) {
        break missingId;
      }

      id = R.id.hfTv;
      TextView hfTv = ViewBindings.findChildViewById(rootView, id);
      if (hfTv == null) {
        break missingId;
      }

      id = R.id.hfTv1;
      TextView hfTv1 = ViewBindings.findChildViewById(rootView, id);
      if (hfTv1 == null) {
        break missingId;
      }

      id = R.id.hfValueTv;
      TextView hfValueTv = ViewBindings.findChildViewById(rootView, id);
      if (hfValueTv == null) {
        break missingId;
      }

      id = R.id.hfValueTv1;
      TextView hfValueTv1 = ViewBindings.findChildViewById(rootView, id);
      if (hfValueTv1 == null) {
        break missingId;
      }

      id = R.id.intentDiyBtn;
      TextView intentDiyBtn = ViewBindings.findChildViewById(rootView, id);
      if (intentDiyBtn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivConnectState;
      AppCompatImageView ivConnectState = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectState == null) {
        break missingId;
      }

      id = R.id.layout_distance;
      ConstraintLayout layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layout_enter_strength;
      ConstraintLayout layoutEnterStrength = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterStrength == null) {
        break missingId;
      }

      id = R.id.layout_speed_back;
      ConstraintLayout layoutSpeedBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedBack == null) {
        break missingId;
      }

      id = R.id.layout_speed_out;
      ConstraintLayout layoutSpeedOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedOut == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      ConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.layout_temperature;
      ConstraintLayout layoutTemperature = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemperature == null) {
        break missingId;
      }

      id = R.id.mbstartIv;
      ImageView mbstartIv = ViewBindings.findChildViewById(rootView, id);
      if (mbstartIv == null) {
        break missingId;
      }

      id = R.id.menusBleConnectContent;
      LinearLayout menusBleConnectContent = ViewBindings.findChildViewById(rootView, id);
      if (menusBleConnectContent == null) {
        break missingId;
      }

      id = R.id.miaobiao;
      FrameLayout miaobiao = ViewBindings.findChildViewById(rootView, id);
      if (miaobiao == null) {
        break missingId;
      }

      id = R.id.miaobiaoTxt;
      TextView miaobiaoTxt = ViewBindings.findChildViewById(rootView, id);
      if (miaobiaoTxt == null) {
        break missingId;
      }

      // The include is fetched as a plain View, because only its presence is checked here; its
      // inner views are left to ListModeItemHeaderBinding.bind.
      id = R.id.modeHeader;
      View modeHeader = ViewBindings.findChildViewById(rootView, id);
      if (modeHeader == null) {
        break missingId;
      }
      // This nested bind runs in the middle of the sequence. If it throws, the lookups from
      // pjBaseContent onward never run, and the outer missing-id message is not produced.
      ListModeItemHeaderBinding binding_modeHeader = ListModeItemHeaderBinding.bind(modeHeader);

      id = R.id.pjBaseContent;
      LinearLayout pjBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (pjBaseContent == null) {
        break missingId;
      }

      id = R.id.pjHfContent;
      ConstraintLayout pjHfContent = ViewBindings.findChildViewById(rootView, id);
      if (pjHfContent == null) {
        break missingId;
      }

      id = R.id.pjHfContent1;
      ConstraintLayout pjHfContent1 = ViewBindings.findChildViewById(rootView, id);
      if (pjHfContent1 == null) {
        break missingId;
      }

      id = R.id.pjSxbase;
      TextView pjSxbase = ViewBindings.findChildViewById(rootView, id);
      if (pjSxbase == null) {
        break missingId;
      }

      id = R.id.rvCxRun;
      ConstraintLayout rvCxRun = ViewBindings.findChildViewById(rootView, id);
      if (rvCxRun == null) {
        break missingId;
      }

      id = R.id.rvDaojis;
      ConstraintLayout rvDaojis = ViewBindings.findChildViewById(rootView, id);
      if (rvDaojis == null) {
        break missingId;
      }

      id = R.id.rvJinjiSc;
      ConstraintLayout rvJinjiSc = ViewBindings.findChildViewById(rootView, id);
      if (rvJinjiSc == null) {
        break missingId;
      }

      id = R.id.rvYuancKZ;
      ConstraintLayout rvYuancKZ = ViewBindings.findChildViewById(rootView, id);
      if (rvYuancKZ == null) {
        break missingId;
      }

      // The sb_* and sw_temperature ids use underscores, while ids such as seekBarCx and swJjsc
      // are camel case. Both styles end up as camel-case locals and fields.
      id = R.id.sb_distance;
      ClickableThumbSeekBar sbDistance = ViewBindings.findChildViewById(rootView, id);
      if (sbDistance == null) {
        break missingId;
      }

      id = R.id.sb_enter_strength;
      ClickableThumbSeekBar sbEnterStrength = ViewBindings.findChildViewById(rootView, id);
      if (sbEnterStrength == null) {
        break missingId;
      }

      id = R.id.sb_speed_back;
      ClickableThumbSeekBar sbSpeedBack = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeedBack == null) {
        break missingId;
      }

      id = R.id.sb_speed_out;
      ClickableThumbSeekBar sbSpeedOut = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeedOut == null) {
        break missingId;
      }

      id = R.id.seekBarCx;
      ClickableThumbSeekBar seekBarCx = ViewBindings.findChildViewById(rootView, id);
      if (seekBarCx == null) {
        break missingId;
      }

      id = R.id.seekBarPj;
      ClickableThumbSeekBar seekBarPj = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPj == null) {
        break missingId;
      }

      id = R.id.seekBarSx;
      ClickableThumbSeekBar seekBarSx = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSx == null) {
        break missingId;
      }

      id = R.id.selectModeList;
      RecyclerView selectModeList = ViewBindings.findChildViewById(rootView, id);
      if (selectModeList == null) {
        break missingId;
      }

      id = R.id.selectShuangkai;
      LinearLayout selectShuangkai = ViewBindings.findChildViewById(rootView, id);
      if (selectShuangkai == null) {
        break missingId;
      }

      id = R.id.showDiyView;
      LinearLayout showDiyView = ViewBindings.findChildViewById(rootView, id);
      if (showDiyView == null) {
        break missingId;
      }

      id = R.id.skCxRun;
      FrameLayout skCxRun = ViewBindings.findChildViewById(rootView, id);
      if (skCxRun == null) {
        break missingId;
      }

      id = R.id.swJjsc;
      Switch swJjsc = ViewBindings.findChildViewById(rootView, id);
      if (swJjsc == null) {
        break missingId;
      }

      id = R.id.sw_temperature;
      Switch swTemperature = ViewBindings.findChildViewById(rootView, id);
      if (swTemperature == null) {
        break missingId;
      }

      id = R.id.switchDevice;
      ConstraintLayout switchDevice = ViewBindings.findChildViewById(rootView, id);
      if (switchDevice == null) {
        break missingId;
      }

      id = R.id.sxBaseContent;
      LinearLayout sxBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (sxBaseContent == null) {
        break missingId;
      }

      id = R.id.tab_1;
      AppCompatImageView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      AppCompatImageView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_3;
      AppCompatImageView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_4;
      AppCompatImageView tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab_5;
      AppCompatImageView tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      ShapeView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.toChangeDeviceBtn;
      TextView toChangeDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (toChangeDeviceBtn == null) {
        break missingId;
      }

      id = R.id.toRemoteTv;
      TextView toRemoteTv = ViewBindings.findChildViewById(rootView, id);
      if (toRemoteTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_enter_strength;
      TextView tvEnterStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterStrength == null) {
        break missingId;
      }

      id = R.id.tv_select_name1;
      TextView tvSelectName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectName1 == null) {
        break missingId;
      }

      id = R.id.tv_select_name2;
      TextView tvSelectName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectName2 == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed_back;
      TextView tvSpeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedBack == null) {
        break missingId;
      }

      id = R.id.tv_speed_out;
      TextView tvSpeedOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedOut == null) {
        break missingId;
      }

      id = R.id.tvSxbase;
      TextView tvSxbase = ViewBindings.findChildViewById(rootView, id);
      if (tvSxbase == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.txCxrun;
      TextView txCxrun = ViewBindings.findChildViewById(rootView, id);
      if (txCxrun == null) {
        break missingId;
      }

      id = R.id.txCxrunTime;
      TextView txCxrunTime = ViewBindings.findChildViewById(rootView, id);
      if (txCxrunTime == null) {
        break missingId;
      }

      id = R.id.txDeviceDjs;
      TextView txDeviceDjs = ViewBindings.findChildViewById(rootView, id);
      if (txDeviceDjs == null) {
        break missingId;
      }

      id = R.id.txDjs;
      TextView txDjs = ViewBindings.findChildViewById(rootView, id);
      if (txDjs == null) {
        break missingId;
      }

      id = R.id.txJjsc;
      TextView txJjsc = ViewBindings.findChildViewById(rootView, id);
      if (txJjsc == null) {
        break missingId;
      }

      // Passing this final check means every required view was found, so the code below always
      // runs with every local non-null.
      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is made only here, after all lookups succeed. A root of
      // another type therefore passes every check and then fails with ClassCastException instead
      // of a missing-id message. binding_modeHeader is passed in place of the raw included view,
      // and the argument order must follow the constructor's parameter list exactly.
      return new ModeControlMergeBinding((ConstraintLayout) rootView, addToDiy, bleConnectStateTv,
          clearBiaoIv, dakaBtn, deviceName, diyMode1, diyMode2, diyMode3, dlProgressBar,
          flDianLiang, gotV, hfOpenBtn, hfOpenBtn1, hfTv, hfTv1, hfValueTv, hfValueTv1,
          intentDiyBtn, ivBack, ivConnectState, layoutDistance, layoutEnterStrength,
          layoutSpeedBack, layoutSpeedOut, layoutTab, layoutTemperature, mbstartIv,
          menusBleConnectContent, miaobiao, miaobiaoTxt, binding_modeHeader, pjBaseContent,
          pjHfContent, pjHfContent1, pjSxbase, rvCxRun, rvDaojis, rvJinjiSc, rvYuancKZ, sbDistance,
          sbEnterStrength, sbSpeedBack, sbSpeedOut, seekBarCx, seekBarPj, seekBarSx, selectModeList,
          selectShuangkai, showDiyView, skCxRun, swJjsc, swTemperature, switchDevice, sxBaseContent,
          tab1, tab2, tab3, tab4, tab5, tabIndicator, toChangeDeviceBtn, toRemoteTv, toolbar,
          tvDistance, tvEnterStrength, tvSelectName1, tvSelectName2, tvSelectTitle, tvSpeedBack,
          tvSpeedOut, tvSxbase, tvTemperature, txCxrun, txCxrunTime, txDeviceDjs, txDjs, txJjsc,
          versionTv);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry form, so the message shows a readable name ending in id/versionTv, for
    // example, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly filled
    // binding. The message is a fixed prefix followed by the resolved id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
