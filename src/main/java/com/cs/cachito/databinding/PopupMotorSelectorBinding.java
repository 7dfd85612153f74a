/*
 * Binds the popup_motor_selector layout: a ShapeLinearLayout root holding a RadioGroup, five
 * RadioButtons and an AppCompatTextView title. inflate builds the tree and delegates to bind,
 * which resolves seven ids in a fixed order. bind builds the binding only if every id is present.
 * Otherwise it throws a NullPointerException carrying the first missing id's resource name.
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

public final class PopupMotorSelectorBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * The five RadioButton fields are separate references, each found by its own id; the binding
   * itself does not relate them to rgMotor.
   */
  @NonNull
  public final RadioButton rbMotor1;

  @NonNull
  public final RadioButton rbMotor2;

  @NonNull
  public final RadioButton rbMotor3;

  @NonNull
  public final RadioButton rbMotor4;

  @NonNull
  public final RadioButton rbMotor5;

  /**
   * rgMotor is looked up after all five RadioButtons, so a missing group is reported only when
   * every button was found.
   */
  @NonNull
  public final RadioGroup rgMotor;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PopupMotorSelectorBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RadioButton rbMotor1, @NonNull RadioButton rbMotor2, @NonNull RadioButton rbMotor3,
      @NonNull RadioButton rbMotor4, @NonNull RadioButton rbMotor5, @NonNull RadioGroup rgMotor,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rbMotor1 = rbMotor1;
    this.rbMotor2 = rbMotor2;
    this.rbMotor3 = rbMotor3;
    this.rbMotor4 = rbMotor4;
    this.rbMotor5 = rbMotor5;
    this.rgMotor = rgMotor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMotorSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMotorSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated layout root itself; with
    // true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.popup_motor_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMotorSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order follows field order: rb_motor_1 through rb_motor_5, then rg_motor, then
      // tv_title. The first null stops the search with id still set to that entry.
      id = R.id.rb_motor_1;
      RadioButton rbMotor1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMotor1 == null) {
        break missingId;
      }

      id = R.id.rb_motor_2;
      RadioButton rbMotor2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMotor2 == null) {
        break missingId;
      }

      id = R.id.rb_motor_3;
      RadioButton rbMotor3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMotor3 == null) {
        break missingId;
      }

      id = R.id.rb_motor_4;
      RadioButton rbMotor4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMotor4 == null) {
        break missingId;
      }

      id = R.id.rb_motor_5;
      RadioButton rbMotor5 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMotor5 == null) {
        break missingId;
      }

      id = R.id.rg_motor;
      RadioGroup rgMotor = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgMotor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Cast to AppCompatTextView, so the view under tv_title must be that class or a subclass,
      // not just any TextView.
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupMotorSelectorBinding((ShapeLinearLayout) rootView, rbMotor1, rbMotor2,
          rbMotor3, rbMotor4, rbMotor5, rgMotor, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
