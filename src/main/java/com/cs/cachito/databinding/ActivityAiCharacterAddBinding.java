/*
 * Holds typed references to the views of the activity_ai_character_add layout. The inflate methods
 * build the view tree from that layout and always pass it to bind. bind looks up each required
 * child by ID, stops at the first one it cannot find and throws a NullPointerException naming it;
 * otherwise it passes every view to the private constructor. Callers use getRoot, which is the
 * same object as main, for the whole tree and the public fields for single views.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityAiCharacterAddBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout, so a root of any other type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnReset;

  @NonNull
  public final ShapeButton btnSubmit;

  @NonNull
  public final AppCompatEditText etName;

  /**
   * Declared as an AppCompatTextView, not an edit text, so only TextView behaviour is reachable
   * through this field.
   */
  @NonNull
  public final AppCompatTextView etSex;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeConstraintLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutSex;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llSex;

  /**
   * The same object as rootView, because bind assigns both from the one root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvEditAvatar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  private ActivityAiCharacterAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnReset, @NonNull ShapeButton btnSubmit,
      @NonNull AppCompatEditText etName, @NonNull AppCompatTextView etSex,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivBack,
      @NonNull ShapeConstraintLayout layoutAvatar, @NonNull LinearLayout layoutSex,
      @NonNull LinearLayout llName, @NonNull LinearLayout llSex, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout titleView, @NonNull TextView tvEditAvatar,
      @NonNull TextView tvTitle, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.etName = etName;
    this.etSex = etSex;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.layoutAvatar = layoutAvatar;
    this.layoutSex = layoutSex;
    this.llName = llName;
    this.llSex = llSex;
    this.main = main;
    this.titleView = titleView;
    this.tvEditAvatar = tvEditAvatar;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCharacterAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCharacterAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens below, so parent must be non-null whenever attachToParent is true, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_character_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCharacterAddBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so at a break id still names the missing view. For
    // example, if btn_reset and btn_submit are found but et_name is not, id is left at
    // R.id.et_name and the message names et_name, not any later missing view.
    missingId: {
      id = R.id.btn_reset;
      // findChildViewById searches below the root, which is why main is not looked up but taken
      // from the root directly.
      ShapeButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      ShapeButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_sex;
      AppCompatTextView etSex = ViewBindings.findChildViewById(rootView, id);
      if (etSex == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      ShapeConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_sex;
      LinearLayout layoutSex = ViewBindings.findChildViewById(rootView, id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      // The cast sits between the ll_sex and titleView checks. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException only after the earlier IDs are
      // found, and any later missing IDs go unreported.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.titleView;
      ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_edit_avatar;
      TextView tvEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAvatar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      return new ActivityAiCharacterAddBinding((ConstraintLayout) rootView, btnReset, btnSubmit,
          etName, etSex, ivAvatar, ivBack, layoutAvatar, layoutSex, llName, llSex, main, titleView,
          tvEditAvatar, tvTitle, viewLine1, viewLine2, viewLine3);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message shows
    // a readable name such as one ending in id/et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
