package com.cs.cachito.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import binding.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cs.cachito.AppResources;
import com.cs.cachito.ui.view.ClickableThumbSeekBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityRandomControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allView;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final LinearLayout baseContent;

  @NonNull
  public final LinearLayout cachitoContent;

  @NonNull
  public final LinearLayout cachitoContent1;

  @NonNull
  public final LinearLayout cachitoContent2;

  @NonNull
  public final LinearLayout cachitoContent3;

  @NonNull
  public final LinearLayout cachitoContent4;

  @NonNull
  public final LinearLayout cachitoContent5;

  @NonNull
  public final LinearLayout cachitoContent6;

  @NonNull
  public final TextView cachitoLabelL;

  @NonNull
  public final RoundedImageView index1;

  @NonNull
  public final RoundedImageView index2;

  @NonNull
  public final RoundedImageView index3;

  @NonNull
  public final RoundedImageView index4;

  @NonNull
  public final RoundedImageView index5;

  @NonNull
  public final RoundedImageView index6;

  @NonNull
  public final ImageView meiriIv1;

  @NonNull
  public final ImageView meiriIv2;

  @NonNull
  public final ImageView meiriIv3;

  @NonNull
  public final ImageView meiriIv4;

  @NonNull
  public final ImageView meiriIv5;

  @NonNull
  public final ImageView meiriIv6;

  @NonNull
  public final ImageView mriBofangIv1;

  @NonNull
  public final ImageView mriBofangIv2;

  @NonNull
  public final ImageView mriBofangIv3;

  @NonNull
  public final ImageView mriBofangIv4;

  @NonNull
  public final ImageView mriBofangIv5;

  @NonNull
  public final ImageView mriBofangIv6;

  @NonNull
  public final TextView mriModeNameTv1;

  @NonNull
  public final TextView mriModeNameTv2;

  @NonNull
  public final TextView mriModeNameTv3;

  @NonNull
  public final TextView mriModeNameTv4;

  @NonNull
  public final TextView mriModeNameTv5;

  @NonNull
  public final TextView mriModeNameTv6;

  @NonNull
  public final ClickableThumbSeekBar seekBarSx1;

  @NonNull
  public final ClickableThumbSeekBar seekBarSx2;

  @NonNull
  public final ClickableThumbSeekBar seekBarSx3;

  @NonNull
  public final ClickableThumbSeekBar seekBarSx4;

  @NonNull
  public final ClickableThumbSeekBar seekBarSx5;

  @NonNull
  public final ClickableThumbSeekBar seekBarSx6;

  @NonNull
  public final LinearLayout sxBaseContent1;

  @NonNull
  public final LinearLayout sxBaseContent2;

  @NonNull
  public final LinearLayout sxBaseContent3;

  @NonNull
  public final LinearLayout sxBaseContent4;

  @NonNull
  public final LinearLayout sxBaseContent5;

  @NonNull
  public final LinearLayout sxBaseContent6;

  @NonNull
  public final TextView tansModeNameTv;

  @NonNull
  public final TextView tansModeNameTv1;

  @NonNull
  public final TextView tansModeNameTv2;

  @NonNull
  public final TextView tansModeNameTv3;

  @NonNull
  public final TextView tansModeNameTv5;

  @NonNull
  public final TextView tansModeNameTv6;

  @NonNull
  public final ImageView tansuoBofangIv1;

  @NonNull
  public final ImageView tansuoBofangIv2;

  @NonNull
  public final ImageView tansuoBofangIv3;

  @NonNull
  public final ImageView tansuoBofangIv4;

  @NonNull
  public final ImageView tansuoBofangIv5;

  @NonNull
  public final ImageView tansuoBofangIv6;

  @NonNull
  public final ImageView tansuoIv1;

  @NonNull
  public final ImageView tansuoIv2;

  @NonNull
  public final ImageView tansuoIv3;

  @NonNull
  public final ImageView tansuoIv4;

  @NonNull
  public final ImageView tansuoIv5;

  @NonNull
  public final ImageView tansuoIv6;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvSxbase1;

  @NonNull
  public final TextView tvSxbase2;

  @NonNull
  public final TextView tvSxbase3;

  @NonNull
  public final TextView tvSxbase4;

  @NonNull
  public final TextView tvSxbase5;

  @NonNull
  public final TextView tvSxbase6;

  @NonNull
  public final LinearLayout xunzContentView;

  private ActivityRandomControlBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allView, @NonNull LinearLayout backBtn,
      @NonNull LinearLayout baseContent, @NonNull LinearLayout cachitoContent,
      @NonNull LinearLayout cachitoContent1, @NonNull LinearLayout cachitoContent2,
      @NonNull LinearLayout cachitoContent3, @NonNull LinearLayout cachitoContent4,
      @NonNull LinearLayout cachitoContent5, @NonNull LinearLayout cachitoContent6,
      @NonNull TextView cachitoLabelL, @NonNull RoundedImageView index1,
      @NonNull RoundedImageView index2, @NonNull RoundedImageView index3,
      @NonNull RoundedImageView index4, @NonNull RoundedImageView index5,
      @NonNull RoundedImageView index6, @NonNull ImageView meiriIv1, @NonNull ImageView meiriIv2,
      @NonNull ImageView meiriIv3, @NonNull ImageView meiriIv4, @NonNull ImageView meiriIv5,
      @NonNull ImageView meiriIv6, @NonNull ImageView mriBofangIv1,
      @NonNull ImageView mriBofangIv2, @NonNull ImageView mriBofangIv3,
      @NonNull ImageView mriBofangIv4, @NonNull ImageView mriBofangIv5,
      @NonNull ImageView mriBofangIv6, @NonNull TextView mriModeNameTv1,
      @NonNull TextView mriModeNameTv2, @NonNull TextView mriModeNameTv3,
      @NonNull TextView mriModeNameTv4, @NonNull TextView mriModeNameTv5,
      @NonNull TextView mriModeNameTv6, @NonNull ClickableThumbSeekBar seekBarSx1,
      @NonNull ClickableThumbSeekBar seekBarSx2, @NonNull ClickableThumbSeekBar seekBarSx3,
      @NonNull ClickableThumbSeekBar seekBarSx4, @NonNull ClickableThumbSeekBar seekBarSx5,
      @NonNull ClickableThumbSeekBar seekBarSx6, @NonNull LinearLayout sxBaseContent1,
      @NonNull LinearLayout sxBaseContent2, @NonNull LinearLayout sxBaseContent3,
      @NonNull LinearLayout sxBaseContent4, @NonNull LinearLayout sxBaseContent5,
      @NonNull LinearLayout sxBaseContent6, @NonNull TextView tansModeNameTv,
      @NonNull TextView tansModeNameTv1, @NonNull TextView tansModeNameTv2,
      @NonNull TextView tansModeNameTv3, @NonNull TextView tansModeNameTv5,
      @NonNull TextView tansModeNameTv6, @NonNull ImageView tansuoBofangIv1,
      @NonNull ImageView tansuoBofangIv2, @NonNull ImageView tansuoBofangIv3,
      @NonNull ImageView tansuoBofangIv4, @NonNull ImageView tansuoBofangIv5,
      @NonNull ImageView tansuoBofangIv6, @NonNull ImageView tansuoIv1, @NonNull ImageView tansuoIv2,
      @NonNull ImageView tansuoIv3, @NonNull ImageView tansuoIv4, @NonNull ImageView tansuoIv5,
      @NonNull ImageView tansuoIv6, @NonNull TextView titleTv, @NonNull RelativeLayout titleView,
      @NonNull TextView tvSxbase1, @NonNull TextView tvSxbase2, @NonNull TextView tvSxbase3,
      @NonNull TextView tvSxbase4, @NonNull TextView tvSxbase5, @NonNull TextView tvSxbase6,
      @NonNull LinearLayout xunzContentView) {
    this.rootView = rootView;
    this.allView = allView;
    this.backBtn = backBtn;
    this.baseContent = baseContent;
    this.cachitoContent = cachitoContent;
    this.cachitoContent1 = cachitoContent1;
    this.cachitoContent2 = cachitoContent2;
    this.cachitoContent3 = cachitoContent3;
    this.cachitoContent4 = cachitoContent4;
    this.cachitoContent5 = cachitoContent5;
    this.cachitoContent6 = cachitoContent6;
    this.cachitoLabelL = cachitoLabelL;
    this.index1 = index1;
    this.index2 = index2;
    this.index3 = index3;
    this.index4 = index4;
    this.index5 = index5;
    this.index6 = index6;
    this.meiriIv1 = meiriIv1;
    this.meiriIv2 = meiriIv2;
    this.meiriIv3 = meiriIv3;
    this.meiriIv4 = meiriIv4;
    this.meiriIv5 = meiriIv5;
    this.meiriIv6 = meiriIv6;
    this.mriBofangIv1 = mriBofangIv1;
    this.mriBofangIv2 = mriBofangIv2;
    this.mriBofangIv3 = mriBofangIv3;
    this.mriBofangIv4 = mriBofangIv4;
    this.mriBofangIv5 = mriBofangIv5;
    this.mriBofangIv6 = mriBofangIv6;
    this.mriModeNameTv1 = mriModeNameTv1;
    this.mriModeNameTv2 = mriModeNameTv2;
    this.mriModeNameTv3 = mriModeNameTv3;
    this.mriModeNameTv4 = mriModeNameTv4;
    this.mriModeNameTv5 = mriModeNameTv5;
    this.mriModeNameTv6 = mriModeNameTv6;
    this.seekBarSx1 = seekBarSx1;
    this.seekBarSx2 = seekBarSx2;
    this.seekBarSx3 = seekBarSx3;
    this.seekBarSx4 = seekBarSx4;
    this.seekBarSx5 = seekBarSx5;
    this.seekBarSx6 = seekBarSx6;
    this.sxBaseContent1 = sxBaseContent1;
    this.sxBaseContent2 = sxBaseContent2;
    this.sxBaseContent3 = sxBaseContent3;
    this.sxBaseContent4 = sxBaseContent4;
    this.sxBaseContent5 = sxBaseContent5;
    this.sxBaseContent6 = sxBaseContent6;
    this.tansModeNameTv = tansModeNameTv;
    this.tansModeNameTv1 = tansModeNameTv1;
    this.tansModeNameTv2 = tansModeNameTv2;
    this.tansModeNameTv3 = tansModeNameTv3;
    this.tansModeNameTv5 = tansModeNameTv5;
    this.tansModeNameTv6 = tansModeNameTv6;
    this.tansuoBofangIv1 = tansuoBofangIv1;
    this.tansuoBofangIv2 = tansuoBofangIv2;
    this.tansuoBofangIv3 = tansuoBofangIv3;
    this.tansuoBofangIv4 = tansuoBofangIv4;
    this.tansuoBofangIv5 = tansuoBofangIv5;
    this.tansuoBofangIv6 = tansuoBofangIv6;
    this.tansuoIv1 = tansuoIv1;
    this.tansuoIv2 = tansuoIv2;
    this.tansuoIv3 = tansuoIv3;
    this.tansuoIv4 = tansuoIv4;
    this.tansuoIv5 = tansuoIv5;
    this.tansuoIv6 = tansuoIv6;
    this.titleTv = titleTv;
    this.titleView = titleView;
    this.tvSxbase1 = tvSxbase1;
    this.tvSxbase2 = tvSxbase2;
    this.tvSxbase3 = tvSxbase3;
    this.tvSxbase4 = tvSxbase4;
    this.tvSxbase5 = tvSxbase5;
    this.tvSxbase6 = tvSxbase6;
    this.xunzContentView = xunzContentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRandomControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_random_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRandomControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so the error below can name it.
    int id;
    missingId: {
      RelativeLayout allView = (RelativeLayout) rootView;

      id = AppResources.id.backBtn;
      LinearLayout backBtn = ViewLookup.findChildView(id, rootView);
      if (backBtn == null) {
        break missingId;
      }

      id = AppResources.id.baseContent;
      LinearLayout baseContent = ViewLookup.findChildView(id, rootView);
      if (baseContent == null) {
        break missingId;
      }

      id = AppResources.id.cachitoContent;
      LinearLayout cachitoContent = ViewLookup.findChildView(id, rootView);
      if (cachitoContent == null) {
        break missingId;
      }

      id = AppResources.id.cachitoContent1;
      LinearLayout cachitoContent1 = ViewLookup.findChildView(id, rootView);
      if (cachitoContent1 == null) {
        break missingId;
      }

      id = AppResources.id.cachitoContent2;
      LinearLayout cachitoContent2 = ViewLookup.findChildView(id, rootView);
      if (cachitoContent2 == null) {
        break missingId;
      }

      id = AppResources.id.cachitoContent3;
      LinearLayout cachitoContent3 = ViewLookup.findChildView(id, rootView);
      if (cachitoContent3 == null) {
        break missingId;
      }

      id = AppResources.id.cachitoContent4;
      LinearLayout cachitoContent4 = ViewLookup.findChildView(id, rootView);
      if (cachitoContent4 == null) {
        break missingId;
      }

      id = AppResources.id.cachitoContent5;
      LinearLayout cachitoContent5 = ViewLookup.findChildView(id, rootView);
      if (cachitoContent5 == null) {
        break missingId;
      }

      id = AppResources.id.cachitoContent6;
      LinearLayout cachitoContent6 = ViewLookup.findChildView(id, rootView);
      if (cachitoContent6 == null) {
        break missingId;
      }

      id = AppResources.id.cachitoLabelL;
      TextView cachitoLabelL = ViewLookup.findChildView(id, rootView);
      if (cachitoLabelL == null) {
        break missingId;
      }

      id = AppResources.id.index1;
      RoundedImageView index1 = ViewLookup.findChildView(id, rootView);
      if (index1 == null) {
        break missingId;
      }

      id = AppResources.id.index2;
      RoundedImageView index2 = ViewLookup.findChildView(id, rootView);
      if (index2 == null) {
        break missingId;
      }

      id = AppResources.id.index3;
      RoundedImageView index3 = ViewLookup.findChildView(id, rootView);
      if (index3 == null) {
        break missingId;
      }

      id = AppResources.id.index4;
      RoundedImageView index4 = ViewLookup.findChildView(id, rootView);
      if (index4 == null) {
        break missingId;
      }

      id = AppResources.id.index5;
      RoundedImageView index5 = ViewLookup.findChildView(id, rootView);
      if (index5 == null) {
        break missingId;
      }

      id = AppResources.id.index6;
      RoundedImageView index6 = ViewLookup.findChildView(id, rootView);
      if (index6 == null) {
        break missingId;
      }

      id = AppResources.id.meiriIv1;
      ImageView meiriIv1 = ViewLookup.findChildView(id, rootView);
      if (meiriIv1 == null) {
        break missingId;
      }

      id = AppResources.id.meiriIv2;
      ImageView meiriIv2 = ViewLookup.findChildView(id, rootView);
      if (meiriIv2 == null) {
        break missingId;
      }

      id = AppResources.id.meiriIv3;
      ImageView meiriIv3 = ViewLookup.findChildView(id, rootView);
      if (meiriIv3 == null) {
        break missingId;
      }

      id = AppResources.id.meiriIv4;
      ImageView meiriIv4 = ViewLookup.findChildView(id, rootView);
      if (meiriIv4 == null) {
        break missingId;
      }

      id = AppResources.id.meiriIv5;
      ImageView meiriIv5 = ViewLookup.findChildView(id, rootView);
      if (meiriIv5 == null) {
        break missingId;
      }

      id = AppResources.id.meiriIv6;
      ImageView meiriIv6 = ViewLookup.findChildView(id, rootView);
      if (meiriIv6 == null) {
        break missingId;
      }

      id = AppResources.id.mriBofangIv1;
      ImageView mriBofangIv1 = ViewLookup.findChildView(id, rootView);
      if (mriBofangIv1 == null) {
        break missingId;
      }

      id = AppResources.id.mriBofangIv2;
      ImageView mriBofangIv2 = ViewLookup.findChildView(id, rootView);
      if (mriBofangIv2 == null) {
        break missingId;
      }

      id = AppResources.id.mriBofangIv3;
      ImageView mriBofangIv3 = ViewLookup.findChildView(id, rootView);
      if (mriBofangIv3 == null) {
        break missingId;
      }

      id = AppResources.id.mriBofangIv4;
      ImageView mriBofangIv4 = ViewLookup.findChildView(id, rootView);
      if (mriBofangIv4 == null) {
        break missingId;
      }

      id = AppResources.id.mriBofangIv5;
      ImageView mriBofangIv5 = ViewLookup.findChildView(id, rootView);
      if (mriBofangIv5 == null) {
        break missingId;
      }

      id = AppResources.id.mriBofangIv6;
      ImageView mriBofangIv6 = ViewLookup.findChildView(id, rootView);
      if (mriBofangIv6 == null) {
        break missingId;
      }

      id = AppResources.id.mriModeNameTv1;
      TextView mriModeNameTv1 = ViewLookup.findChildView(id, rootView);
      if (mriModeNameTv1 == null) {
        break missingId;
      }

      id = AppResources.id.mriModeNameTv2;
      TextView mriModeNameTv2 = ViewLookup.findChildView(id, rootView);
      if (mriModeNameTv2 == null) {
        break missingId;
      }

      id = AppResources.id.mriModeNameTv3;
      TextView mriModeNameTv3 = ViewLookup.findChildView(id, rootView);
      if (mriModeNameTv3 == null) {
        break missingId;
      }

      id = AppResources.id.mriModeNameTv4;
      TextView mriModeNameTv4 = ViewLookup.findChildView(id, rootView);
      if (mriModeNameTv4 == null) {
        break missingId;
      }

      id = AppResources.id.mriModeNameTv5;
      TextView mriModeNameTv5 = ViewLookup.findChildView(id, rootView);
      if (mriModeNameTv5 == null) {
        break missingId;
      }

      id = AppResources.id.mriModeNameTv6;
      TextView mriModeNameTv6 = ViewLookup.findChildView(id, rootView);
      if (mriModeNameTv6 == null) {
        break missingId;
      }

      id = AppResources.id.seekBarSx1;
      ClickableThumbSeekBar seekBarSx1 = ViewLookup.findChildView(id, rootView);
      if (seekBarSx1 == null) {
        break missingId;
      }

      id = AppResources.id.seekBarSx2;
      ClickableThumbSeekBar seekBarSx2 = ViewLookup.findChildView(id, rootView);
      if (seekBarSx2 == null) {
        break missingId;
      }

      id = AppResources.id.seekBarSx3;
      ClickableThumbSeekBar seekBarSx3 = ViewLookup.findChildView(id, rootView);
      if (seekBarSx3 == null) {
        break missingId;
      }

      id = AppResources.id.seekBarSx4;
      ClickableThumbSeekBar seekBarSx4 = ViewLookup.findChildView(id, rootView);
      if (seekBarSx4 == null) {
        break missingId;
      }

      id = AppResources.id.seekBarSx5;
      ClickableThumbSeekBar seekBarSx5 = ViewLookup.findChildView(id, rootView);
      if (seekBarSx5 == null) {
        break missingId;
      }

      id = AppResources.id.seekBarSx6;
      ClickableThumbSeekBar seekBarSx6 = ViewLookup.findChildView(id, rootView);
      if (seekBarSx6 == null) {
        break missingId;
      }

      id = AppResources.id.sxBaseContent1;
      LinearLayout sxBaseContent1 = ViewLookup.findChildView(id, rootView);
      if (sxBaseContent1 == null) {
        break missingId;
      }

      id = AppResources.id.sxBaseContent2;
      LinearLayout sxBaseContent2 = ViewLookup.findChildView(id, rootView);
      if (sxBaseContent2 == null) {
        break missingId;
      }

      id = AppResources.id.sxBaseContent3;
      LinearLayout sxBaseContent3 = ViewLookup.findChildView(id, rootView);
      if (sxBaseContent3 == null) {
        break missingId;
      }

      id = AppResources.id.sxBaseContent4;
      LinearLayout sxBaseContent4 = ViewLookup.findChildView(id, rootView);
      if (sxBaseContent4 == null) {
        break missingId;
      }

      id = AppResources.id.sxBaseContent5;
      LinearLayout sxBaseContent5 = ViewLookup.findChildView(id, rootView);
      if (sxBaseContent5 == null) {
        break missingId;
      }

      id = AppResources.id.sxBaseContent6;
      LinearLayout sxBaseContent6 = ViewLookup.findChildView(id, rootView);
      if (sxBaseContent6 == null) {
        break missingId;
      }

      id = AppResources.id.tansModeNameTv;
      TextView tansModeNameTv = ViewLookup.findChildView(id, rootView);
      if (tansModeNameTv == null) {
        break missingId;
      }

      id = AppResources.id.tansModeNameTv1;
      TextView tansModeNameTv1 = ViewLookup.findChildView(id, rootView);
      if (tansModeNameTv1 == null) {
        break missingId;
      }

      id = AppResources.id.tansModeNameTv2;
      TextView tansModeNameTv2 = ViewLookup.findChildView(id, rootView);
      if (tansModeNameTv2 == null) {
        break missingId;
      }

      id = AppResources.id.tansModeNameTv3;
      TextView tansModeNameTv3 = ViewLookup.findChildView(id, rootView);
      if (tansModeNameTv3 == null) {
        break missingId;
      }

      id = AppResources.id.tansModeNameTv5;
      TextView tansModeNameTv5 = ViewLookup.findChildView(id, rootView);
      if (tansModeNameTv5 == null) {
        break missingId;
      }

      id = AppResources.id.tansModeNameTv6;
      TextView tansModeNameTv6 = ViewLookup.findChildView(id, rootView);
      if (tansModeNameTv6 == null) {
        break missingId;
      }

      id = AppResources.id.tansuoBofangIv1;
      ImageView tansuoBofangIv1 = ViewLookup.findChildView(id, rootView);
      if (tansuoBofangIv1 == null) {
        break missingId;
      }

      id = AppResources.id.tansuoBofangIv2;
      ImageView tansuoBofangIv2 = ViewLookup.findChildView(id, rootView);
      if (tansuoBofangIv2 == null) {
        break missingId;
      }

      id = AppResources.id.tansuoBofangIv3;
      ImageView tansuoBofangIv3 = ViewLookup.findChildView(id, rootView);
      if (tansuoBofangIv3 == null) {
        break missingId;
      }

      id = AppResources.id.tansuoBofangIv4;
      ImageView tansuoBofangIv4 = ViewLookup.findChildView(id, rootView);
      if (tansuoBofangIv4 == null) {
        break missingId;
      }

      id = AppResources.id.tansuoBofangIv5;
      ImageView tansuoBofangIv5 = ViewLookup.findChildView(id, rootView);
      if (tansuoBofangIv5 == null) {
        break missingId;
      }

      id = AppResources.id.tansuoBofangIv6;
      ImageView tansuoBofangIv6 = ViewLookup.findChildView(id, rootView);
      if (tansuoBofangIv6 == null) {
        break missingId;
      }

      id = AppResources.id.tansuoIv1;
      ImageView tansuoIv1 = ViewLookup.findChildView(id, rootView);
      if (tansuoIv1 == null) {
        break missingId;
      }

      id = AppResources.id.tansuoIv2;
      ImageView tansuoIv2 = ViewLookup.findChildView(id, rootView);
      if (tansuoIv2 == null) {
        break missingId;
      }

      id = AppResources.id.tansuoIv3;
      ImageView tansuoIv3 = ViewLookup.findChildView(id, rootView);
      if (tansuoIv3 == null) {
        break missingId;
      }

      id = AppResources.id.tansuoIv4;
      ImageView tansuoIv4 = ViewLookup.findChildView(id, rootView);
      if (tansuoIv4 == null) {
        break missingId;
      }

      id = AppResources.id.tansuoIv5;
      ImageView tansuoIv5 = ViewLookup.findChildView(id, rootView);
      if (tansuoIv5 == null) {
        break missingId;
      }

      id = AppResources.id.tansuoIv6;
      ImageView tansuoIv6 = ViewLookup.findChildView(id, rootView);
      if (tansuoIv6 == null) {
        break missingId;
      }

      id = AppResources.id.titleTv;
      TextView titleTv = ViewLookup.findChildView(id, rootView);
      if (titleTv == null) {
        break missingId;
      }

      id = AppResources.id.titleView;
      RelativeLayout titleView = ViewLookup.findChildView(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = AppResources.id.tvSxbase1;
      TextView tvSxbase1 = ViewLookup.findChildView(id, rootView);
      if (tvSxbase1 == null) {
        break missingId;
      }

      id = AppResources.id.tvSxbase2;
      TextView tvSxbase2 = ViewLookup.findChildView(id, rootView);
      if (tvSxbase2 == null) {
        break missingId;
      }

      id = AppResources.id.tvSxbase3;
      TextView tvSxbase3 = ViewLookup.findChildView(id, rootView);
      if (tvSxbase3 == null) {
        break missingId;
      }

      id = AppResources.id.tvSxbase4;
      TextView tvSxbase4 = ViewLookup.findChildView(id, rootView);
      if (tvSxbase4 == null) {
        break missingId;
      }

      id = AppResources.id.tvSxbase5;
      TextView tvSxbase5 = ViewLookup.findChildView(id, rootView);
      if (tvSxbase5 == null) {
        break missingId;
      }

      id = AppResources.id.tvSxbase6;
      TextView tvSxbase6 = ViewLookup.findChildView(id, rootView);
      if (tvSxbase6 == null) {
        break missingId;
      }

      id = AppResources.id.xunzContentView;
      LinearLayout xunzContentView = ViewLookup.findChildView(id, rootView);
      if (xunzContentView == null) {
        break missingId;
      }

      return new ActivityRandomControlBinding((RelativeLayout) rootView, allView, backBtn,
          baseContent, cachitoContent, cachitoContent1, cachitoContent2, cachitoContent3,
          cachitoContent4, cachitoContent5, cachitoContent6, cachitoLabelL, index1, index2, index3,
          index4, index5, index6, meiriIv1, meiriIv2, meiriIv3, meiriIv4, meiriIv5, meiriIv6,
          mriBofangIv1, mriBofangIv2, mriBofangIv3, mriBofangIv4, mriBofangIv5, mriBofangIv6,
          mriModeNameTv1, mriModeNameTv2, mriModeNameTv3, mriModeNameTv4, mriModeNameTv5,
          mriModeNameTv6, seekBarSx1, seekBarSx2, seekBarSx3, seekBarSx4, seekBarSx5, seekBarSx6,
          sxBaseContent1, sxBaseContent2, sxBaseContent3, sxBaseContent4, sxBaseContent5,
          sxBaseContent6, tansModeNameTv, tansModeNameTv1, tansModeNameTv2, tansModeNameTv3,
          tansModeNameTv5, tansModeNameTv6, tansuoBofangIv1, tansuoBofangIv2, tansuoBofangIv3,
          tansuoBofangIv4, tansuoBofangIv5, tansuoBofangIv6, tansuoIv1, tansuoIv2, tansuoIv3,
          tansuoIv4, tansuoIv5, tansuoIv6, titleTv, titleView, tvSxbase1, tvSxbase2, tvSxbase3,
          tvSxbase4, tvSxbase5, tvSxbase6, xunzContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
