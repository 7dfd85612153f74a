/*
 * Holds typed references to the views of the activity_gift layout: a back image, a ShapeButton,
 * two AppCompatEditText inputs, a nested toolbar and five text views. These sit alongside the
 * ConstraintLayout root. Both inflate overloads produce the tree and hand it to bind. bind
 * resolves ten ids in a fixed order and builds the binding only when all are present; otherwise it
 * throws, naming the first missing id. Unlike the other bindings, no field here aliases the root;
 * only getRoot returns it.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.hjq.shape.view.ShapeButton;

public final class ActivityGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * A ShapeButton from the com.hjq.shape library; bind's cast requires exactly that class, or a
   * subclass, under btn_submit.
   */
  @NonNull
  public final ShapeButton btnSubmit;

  /**
   * cardNo and realName are the two AppCompatEditText fields of this layout; the other text fields
   * are display views.
   */
  @NonNull
  public final AppCompatEditText cardNo;

  @NonNull
  public final TextView giftDes;

  @NonNull
  public final AppCompatEditText realName;

  @NonNull
  public final TextView titleTv;

  /**
   * A nested ConstraintLayout looked up by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvClaimRules;

  @NonNull
  public final AppCompatTextView tvGiftCode;

  @NonNull
  public final AppCompatTextView tvGiftTitle;

  /**
   * Private; reached only from bind once all ten views are found, so every stored reference is
   * non-null.
   */
  private ActivityGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull ShapeButton btnSubmit,
      @NonNull AppCompatEditText cardNo, @NonNull TextView giftDes,
      @NonNull AppCompatEditText realName, @NonNull TextView titleTv,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvClaimRules,
      @NonNull AppCompatTextView tvGiftCode, @NonNull AppCompatTextView tvGiftTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnSubmit = btnSubmit;
    this.cardNo = cardNo;
    this.giftDes = giftDes;
    this.realName = realName;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.tvClaimRules = tvClaimRules;
    this.tvGiftCode = tvGiftCode;
    this.tvGiftTitle = tvGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached with its layout_
    // attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent, if any, only provides layout params until the optional
    // addView.
    View root = inflater.inflate(R.layout.activity_gift, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at addView, so true needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was not found.
    int id;
    // A null lookup exits this labelled block to the throw, skipping the constructor. For example,
    // if card_no is absent, backBtn and btn_submit resolve, and id is left at R.id.card_no.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      // A view of another class under this id raises ClassCastException rather than the
      // missing-view exception.
      ShapeButton btnSubmit = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_no;
      AppCompatEditText cardNo = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.giftDes;
      TextView giftDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftDes == null) {
        break missingId;
      }

      id = R.id.real_name;
      AppCompatEditText realName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_claim_rules;
      TextView tvClaimRules = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClaimRules == null) {
        break missingId;
      }

      id = R.id.tv_gift_code;
      AppCompatTextView tvGiftCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCode == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      AppCompatTextView tvGiftTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      // The root is cast here, so the layout's top-level element must be a ConstraintLayout.
      return new ActivityGiftBinding((ConstraintLayout) rootView, backBtn, btnSubmit, cardNo,
          giftDes, realName, titleTv, toolbar, tvClaimRules, tvGiftCode, tvGiftTitle);
    }
    // Converts the remaining id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
