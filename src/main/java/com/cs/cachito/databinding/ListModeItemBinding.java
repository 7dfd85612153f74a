/*
 * Binds the list_mode_item layout, which has a LinearLayout root and eleven named descendants: two
 * FrameLayout content areas, four ImageViews, three TextViews, a plain View and a VoiceWaveView.
 * inflate creates the view and hands it to bind. bind looks up each child by id in a fixed order
 * and builds the binding only once all of them are found. The fields are final and set once in the
 * private constructor, so callers read them directly and cannot swap the views.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

import me.xfans.lib.voicewaveview.VoiceWaveView;

public final class ListModeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cachitoLabel;

  @NonNull
  public final FrameLayout cachitoModeContent;

  /**
   * Typed as a plain View, so bind does no cast for it and any view class with this id is
   * accepted.
   */
  @NonNull
  public final View midGap;

  @NonNull
  public final ImageView mode1Iv;

  @NonNull
  public final TextView mode1NameTxt;

  @NonNull
  public final FrameLayout modeContent;

  @NonNull
  public final ImageView modeIv;

  @NonNull
  public final TextView modeNameTxt;

  @NonNull
  public final ImageView start1Iv;

  @NonNull
  public final ImageView startIv;

  @NonNull
  public final VoiceWaveView voiceWaveView0;

  @NonNull
  public static ListModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout params here; a true attachToParent with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.list_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ListModeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cachitoLabel,
      @NonNull FrameLayout cachitoModeContent, @NonNull View midGap, @NonNull ImageView mode1Iv,
      @NonNull TextView mode1NameTxt, @NonNull FrameLayout modeContent, @NonNull ImageView modeIv,
      @NonNull TextView modeNameTxt, @NonNull ImageView start1Iv, @NonNull ImageView startIv,
      @NonNull VoiceWaveView voiceWaveView0) {
    this.rootView = rootView;
    this.cachitoLabel = cachitoLabel;
    this.cachitoModeContent = cachitoModeContent;
    this.midGap = midGap;
    this.mode1Iv = mode1Iv;
    this.mode1NameTxt = mode1NameTxt;
    this.modeContent = modeContent;
    this.modeIv = modeIv;
    this.modeNameTxt = modeNameTxt;
    this.start1Iv = start1Iv;
    this.startIv = startIv;
    this.voiceWaveView0 = voiceWaveView0;
  }

  @NonNull
  public static ListModeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    // Each lookup runs only if all earlier ones succeeded. When several views are missing, the
    // exception names the first in this order, so cachitoLabel is reported before voiceWaveView0.
    missingId: {
      id = R.id.cachitoLabel;
      // findChildViewById searches the root's descendants and returns null when nothing has the
      // id; the cast throws ClassCastException if the found view is of another type.
      TextView cachitoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cachitoLabel == null) {
        break missingId;
      }

      id = R.id.cachitoModeContent;
      FrameLayout cachitoModeContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cachitoModeContent == null) {
        break missingId;
      }

      id = R.id.midGap;
      View midGap = ViewBindings.findChildViewById(rootView, id);
      if (midGap == null) {
        break missingId;
      }

      id = R.id.mode1Iv;
      ImageView mode1Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mode1Iv == null) {
        break missingId;
      }

      id = R.id.mode1NameTxt;
      TextView mode1NameTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mode1NameTxt == null) {
        break missingId;
      }

      id = R.id.modeContent;
      FrameLayout modeContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (modeContent == null) {
        break missingId;
      }

      id = R.id.modeIv;
      ImageView modeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (modeIv == null) {
        break missingId;
      }

      id = R.id.modeNameTxt;
      TextView modeNameTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modeNameTxt == null) {
        break missingId;
      }

      id = R.id.start1Iv;
      ImageView start1Iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (start1Iv == null) {
        break missingId;
      }

      id = R.id.startIv;
      ImageView startIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startIv == null) {
        break missingId;
      }

      id = R.id.voiceWaveView0;
      VoiceWaveView voiceWaveView0 = (VoiceWaveView) ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView0 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the root cast requires a
      // LinearLayout.
      return new ListModeItemBinding((LinearLayout) rootView, cachitoLabel, cachitoModeContent,
          midGap, mode1Iv, mode1NameTxt, modeContent, modeIv, modeNameTxt, start1Iv, startIv,
          voiceWaveView0);
    }
    // id still holds the last value assigned, which is the id of the lookup that failed.
    // getResourceName turns it into a readable resource name, such as one ending in id/midGap for
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view means the layout and this class disagree, so callers get an unchecked
    // exception at bind time rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
