/*
 * Binds the views of the dialog_mode_set_more layout to typed fields, so callers reach the delete,
 * edit, rename, set-top, share and to-top views without repeated lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each required child id in a fixed
 * order and builds the instance through the private constructor. Callers may also call bind
 * directly on a root they inflated themselves. After construction an instance only holds final
 * references to views.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class DialogModeSetMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemDelete;

  @NonNull
  public final AppCompatTextView itemEdit;

  /**
   * itemEditLine and itemShareLine are typed as plain View, so bind casts nothing for them and
   * accepts a view of any class under those ids.
   */
  @NonNull
  public final View itemEditLine;

  @NonNull
  public final AppCompatTextView itemRename;

  @NonNull
  public final LinearLayout itemSetTop;

  @NonNull
  public final AppCompatTextView itemShare;

  @NonNull
  public final View itemShareLine;

  @NonNull
  public final AppCompatTextView toTopBtn;

  /**
   * Private, so bind is the only way to get an instance; every argument must be non-null, which
   * bind guarantees by checking each lookup before it gets here.
   */
  private DialogModeSetMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemDelete, @NonNull AppCompatTextView itemEdit,
      @NonNull View itemEditLine, @NonNull AppCompatTextView itemRename,
      @NonNull LinearLayout itemSetTop, @NonNull AppCompatTextView itemShare,
      @NonNull View itemShareLine, @NonNull AppCompatTextView toTopBtn) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemEdit = itemEdit;
    this.itemEditLine = itemEditLine;
    this.itemRename = itemRename;
    this.itemSetTop = itemSetTop;
    this.itemShare = itemShare;
    this.itemShareLine = itemShareLine;
    this.toTopBtn = toTopBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModeSetMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container; use the
    // three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModeSetMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // The explicit addView below does the attaching and needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mode_set_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModeSetMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that failed. The
    // lookups run in the order below, so if item_delete and item_share are both missing, the error
    // names item_delete.
    missingId: {
      id = R.id.item_delete;
      // If a view exists under this id but is not an AppCompatTextView, the cast throws
      // ClassCastException before the null check is reached.
      AppCompatTextView itemDelete = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_edit;
      AppCompatTextView itemEdit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.item_edit_line;
      View itemEditLine = ViewBindings.findChildViewById(rootView, id);
      if (itemEditLine == null) {
        break missingId;
      }

      id = R.id.item_rename;
      AppCompatTextView itemRename = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRename == null) {
        break missingId;
      }

      id = R.id.item_set_top;
      LinearLayout itemSetTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemSetTop == null) {
        break missingId;
      }

      id = R.id.item_share;
      AppCompatTextView itemShare = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_share_line;
      View itemShareLine = ViewBindings.findChildViewById(rootView, id);
      if (itemShareLine == null) {
        break missingId;
      }

      id = R.id.toTopBtn;
      AppCompatTextView toTopBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toTopBtn == null) {
        break missingId;
      }

      return new DialogModeSetMoreBinding((ConstraintLayout) rootView, itemDelete, itemEdit,
          itemEditLine, itemRename, itemSetTop, itemShare, itemShareLine, toTopBtn);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
