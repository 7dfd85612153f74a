/*
 * Wraps the pop_bofang_view layout, exposing an ImageView, a TextView and two plain Views named
 * ring1 and ring2 under a LinearLayout root. Both inflate overloads pass through bind. bind
 * searches the four children in order and throws a NullPointerException naming the first absent
 * one, so a constructed instance has all fields set.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class PopBofangViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconModeBg;

  @NonNull
  public final TextView modeName;

  /**
   * Typed only as View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View ring1;

  @NonNull
  public final View ring2;

  private PopBofangViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconModeBg,
      @NonNull TextView modeName, @NonNull View ring1, @NonNull View ring2) {
    this.rootView = rootView;
    this.iconModeBg = iconModeBg;
    this.modeName = modeName;
    this.ring1 = ring1;
    this.ring2 = ring2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBofangViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBofangViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand, so bind sees the layout root; true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_bofang_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBofangViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the first missing child, e.g. ring_1
    // when ring_1 and ring_2 are both absent.
    missingId: {
      id = R.id.icon_mode_bg;
      ImageView iconModeBg = ViewBindings.findChildViewById(rootView, id);
      if (iconModeBg == null) {
        break missingId;
      }

      id = R.id.mode_name;
      TextView modeName = ViewBindings.findChildViewById(rootView, id);
      if (modeName == null) {
        break missingId;
      }

      id = R.id.ring_1;
      View ring1 = ViewBindings.findChildViewById(rootView, id);
      if (ring1 == null) {
        break missingId;
      }

      id = R.id.ring_2;
      View ring2 = ViewBindings.findChildViewById(rootView, id);
      if (ring2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PopBofangViewBinding((LinearLayout) rootView, iconModeBg, modeName, ring1, ring2);
    }
    // getResourceName turns the failing ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
