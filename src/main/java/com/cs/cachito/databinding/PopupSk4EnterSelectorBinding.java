/*
 * Binds the popup_sk4_enter_selector layout to typed fields: a ShapeLinearLayout root holding six
 * radio buttons, their RadioGroup and a title text view. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by ID in a fixed order and
 * builds the holder only when all eight are present. If a child is absent, binding stops with a
 * NullPointerException that names the first ID it could not find.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class PopupSk4EnterSelectorBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RadioButton rbEnter1;

  @NonNull
  public final RadioButton rbEnter2;

  @NonNull
  public final RadioButton rbEnter3;

  @NonNull
  public final RadioButton rbEnter4;

  @NonNull
  public final RadioButton rbEnter5;

  @NonNull
  public final RadioButton rbEnter6;

  @NonNull
  public final RadioGroup rgEnter;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after
   * checking it is non-null.
   */
  private PopupSk4EnterSelectorBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RadioButton rbEnter1, @NonNull RadioButton rbEnter2, @NonNull RadioButton rbEnter3,
      @NonNull RadioButton rbEnter4, @NonNull RadioButton rbEnter5, @NonNull RadioButton rbEnter6,
      @NonNull RadioGroup rgEnter, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rbEnter1 = rbEnter1;
    this.rbEnter2 = rbEnter2;
    this.rbEnter3 = rbEnter3;
    this.rbEnter4 = rbEnter4;
    this.rbEnter5 = rbEnter5;
    this.rbEnter6 = rbEnter6;
    this.rgEnter = rgEnter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSk4EnterSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSk4EnterSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params suited to it, while
    // attaching is left to addView below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_sk4_enter_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSk4EnterSelectorBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the ID of the
    // view that was not found.
    int id;
    // The first null lookup breaks out: if rb_enter_1 and rb_enter_2 exist but rb_enter_3 does
    // not, id is R.id.rb_enter_3 at the break and the five later IDs are never checked.
    missingId: {
      id = R.id.rb_enter_1;
      // The cast throws ClassCastException if a view with this ID exists but is not a RadioButton;
      // only a missing view becomes the named error below.
      RadioButton rbEnter1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbEnter1 == null) {
        break missingId;
      }

      id = R.id.rb_enter_2;
      RadioButton rbEnter2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbEnter2 == null) {
        break missingId;
      }

      id = R.id.rb_enter_3;
      RadioButton rbEnter3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbEnter3 == null) {
        break missingId;
      }

      id = R.id.rb_enter_4;
      RadioButton rbEnter4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbEnter4 == null) {
        break missingId;
      }

      id = R.id.rb_enter_5;
      RadioButton rbEnter5 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbEnter5 == null) {
        break missingId;
      }

      id = R.id.rb_enter_6;
      RadioButton rbEnter6 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbEnter6 == null) {
        break missingId;
      }

      id = R.id.rg_enter;
      RadioGroup rgEnter = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgEnter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a root of another type fails with
      // ClassCastException rather than the missing-ID message.
      return new PopupSk4EnterSelectorBinding((ShapeLinearLayout) rootView, rbEnter1, rbEnter2,
          rbEnter3, rbEnter4, rbEnter5, rbEnter6, rgEnter, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, so in the example above the
    // message ends in id/rb_enter_3; the local shares its name with the label, which Java keeps in
    // a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
