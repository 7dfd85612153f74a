/*
 * Binds the activity_voice_volume_animation layout, which has a ConstraintLayout root, a title
 * bar, a microphone image and a SoundWaveView from the app's ui.view package. inflate hands the
 * inflated root to bind. bind looks up five children by id and takes the sixth field, main, from
 * the root itself, so main and getRoot return the same object. Any missing child stops
 * construction with a NullPointerException naming its id.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.cs.cachito.ui.view.SoundWaveView;

public final class ActivityVoiceVolumeAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView ivMic;

  /**
   * Not looked up by id: it is the root view under a second name, set in bind by casting rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Typed as the app's own view class, so a view with this id that is not a SoundWaveView makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final SoundWaveView soundWaveView;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the root twice, once as rootView and once as main.
   */
  private ActivityVoiceVolumeAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView ivMic,
      @NonNull ConstraintLayout main, @NonNull SoundWaveView soundWaveView,
      @NonNull ConstraintLayout titleView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivMic = ivMic;
    this.main = main;
    this.soundWaveView = soundWaveView;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceVolumeAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceVolumeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_volume_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceVolumeAnimationBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ivMic;
      AppCompatImageView ivMic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      // main is the root itself, so it is taken by a cast rather than searched for. id is left
      // unchanged, and no null check is needed because rootView is already in hand.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.soundWaveView;
      SoundWaveView soundWaveView = (SoundWaveView) ViewBindings.findChildViewById(rootView, id);
      if (soundWaveView == null) {
        break missingId;
      }

      id = R.id.titleView;
      ConstraintLayout titleView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityVoiceVolumeAnimationBinding((ConstraintLayout) rootView, backBtn, ivMic,
          main, soundWaveView, titleView, tvTitle);
    }
    // Example: if soundWaveView is absent, id equals R.id.soundWaveView when the break happens, so
    // the message names that id even though main was assigned after ivMic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
