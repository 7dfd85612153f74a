/*
 * Holds typed references to the views of the seekbar-with-indicator layout, so callers can reach
 * them without repeated lookups. inflate adds the layout's views into a given parent and then
 * passes that parent to bind. bind looks up each required child by ID and either builds the
 * binding or throws, naming the first ID it could not find. The root and all five child references
 * are fixed at construction.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ViewSeekbarIndicatedBinding implements ViewBinding {
  /**
   * For bindings made through inflate, this is the parent that was passed in, not a newly created
   * view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgSeekbarIndicator;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView txtSeekbarIndicatedProgress;

  @NonNull
  public final RelativeLayout wrapperSeekbar;

  @NonNull
  public final RelativeLayout wrapperSeekbarIndicator;

  private ViewSeekbarIndicatedBinding(@NonNull View rootView, @NonNull ImageView imgSeekbarIndicator,
      @NonNull SeekBar seekbar, @NonNull TextView txtSeekbarIndicatedProgress,
      @NonNull RelativeLayout wrapperSeekbar, @NonNull RelativeLayout wrapperSeekbarIndicator) {
    this.rootView = rootView;
    this.imgSeekbarIndicator = imgSeekbarIndicator;
    this.seekbar = seekbar;
    this.txtSeekbarIndicatedProgress = txtSeekbarIndicatedProgress;
    this.wrapperSeekbar = wrapperSeekbar;
    this.wrapperSeekbarIndicator = wrapperSeekbarIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeekbarIndicatedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views directly to parent, so bind searches for the children under
    // parent and parent becomes the binding's root.
    inflater.inflate(R.layout.view_seekbar_indicated, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSeekbarIndicatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the ID that failed, so the
    // error below names exactly that view. For example, if seekbar is absent, the message names
    // R.id.seekbar and the later lookups are skipped.
    missingId: {
      id = R.id.img_seekbar_indicator;
      ImageView imgSeekbarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgSeekbarIndicator == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.txt_seekbar_indicated_progress;
      TextView txtSeekbarIndicatedProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtSeekbarIndicatedProgress == null) {
        break missingId;
      }

      id = R.id.wrapper_seekbar;
      RelativeLayout wrapperSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSeekbar == null) {
        break missingId;
      }

      id = R.id.wrapper_seekbar_indicator;
      RelativeLayout wrapperSeekbarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSeekbarIndicator == null) {
        break missingId;
      }

      return new ViewSeekbarIndicatedBinding(rootView, imgSeekbarIndicator, seekbar,
          txtSeekbarIndicatedProgress, wrapperSeekbar, wrapperSeekbarIndicator);
    }
    // Reached only when a lookup broke out of the block; getResourceName turns the numeric ID into
    // its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
