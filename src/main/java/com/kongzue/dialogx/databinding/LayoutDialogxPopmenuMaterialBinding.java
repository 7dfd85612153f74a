/*
 * Binds the Material-style pop menu layout, whose root is itself a DialogXBaseRelativeLayout. bind
 * looks up boxBody, boxCustom and listMenu by id and throws a NullPointerException naming the
 * first one missing. boxRoot is not looked up but taken from the root view, so boxRoot and
 * getRoot() return the same object.
 */
package com.kongzue.dialogx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kongzue.dialogx.R;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;
import com.kongzue.dialogx.util.views.MaxRelativeLayout;
import com.kongzue.dialogx.util.views.PopMenuListView;

public final class LayoutDialogxPopmenuMaterialBinding implements ViewBinding {
  @NonNull
  private final DialogXBaseRelativeLayout rootView;

  @NonNull
  public final MaxRelativeLayout boxBody;

  @NonNull
  public final RelativeLayout boxCustom;

  /**
   * Same object as rootView; bind assigns it from the root rather than by id lookup.
   */
  @NonNull
  public final DialogXBaseRelativeLayout boxRoot;

  @NonNull
  public final PopMenuListView listMenu;

  private LayoutDialogxPopmenuMaterialBinding(@NonNull DialogXBaseRelativeLayout rootView,
      @NonNull MaxRelativeLayout boxBody, @NonNull RelativeLayout boxCustom,
      @NonNull DialogXBaseRelativeLayout boxRoot, @NonNull PopMenuListView listMenu) {
    this.rootView = rootView;
    this.boxBody = boxBody;
    this.boxCustom = boxCustom;
    this.boxRoot = boxRoot;
    this.listMenu = listMenu;
  }

  @Override
  @NonNull
  public DialogXBaseRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogxPopmenuMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogxPopmenuMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflation never attaches; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialogx_popmenu_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogxPopmenuMaterialBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each break skips the constructor and lands on the error path with id holding the id of the
    // lookup that failed.
    missingId: {
      id = R.id.box_body;
      MaxRelativeLayout boxBody = (MaxRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxBody == null) {
        break missingId;
      }

      id = R.id.box_custom;
      RelativeLayout boxCustom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxCustom == null) {
        break missingId;
      }

      // The root serves as boxRoot directly, so no id is set and no null check is done here; if
      // listMenu is then missing, id is R.id.listMenu.
      DialogXBaseRelativeLayout boxRoot = (DialogXBaseRelativeLayout) rootView;

      id = R.id.listMenu;
      PopMenuListView listMenu = (PopMenuListView) ViewBindings.findChildViewById(rootView, id);
      if (listMenu == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as boxRoot; the cast throws ClassCastException
      // if the inflated root is some other type.
      return new LayoutDialogxPopmenuMaterialBinding((DialogXBaseRelativeLayout) rootView, boxBody,
          boxCustom, boxRoot, listMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
