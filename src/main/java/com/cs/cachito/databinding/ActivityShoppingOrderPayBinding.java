/*
 * Binds the views of the activity_shopping_order_pay layout to typed public fields, so callers can
 * reach them without repeated lookups. Callers get an instance through inflate, which inflates the
 * layout and hands the root to bind, or they call bind directly on a root that is already
 * inflated. bind looks up twenty-two child views by id in a fixed order. It constructs the binding
 * only when every one is found, so all fields are set once and are never null afterwards. The
 * first id that cannot be found is reported through a NullPointerException carrying its resource
 * name.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ActivityShoppingOrderPayBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ConstraintLayout choiceAddress;

  /**
   * Typed only as View, so no cast is applied when it is looked up and any view class with this id
   * is accepted.
   */
  @NonNull
  public final View gapLine;

  /**
   * Editable text field. The binding only holds the reference; reading its text or listening for
   * changes is left to the caller.
   */
  @NonNull
  public final EditText inviterCachitoCode;

  @NonNull
  public final AppCompatTextView jifenFlag;

  /**
   * Checked text view, so it carries a checked state in addition to its text.
   */
  @NonNull
  public final AppCompatCheckedTextView jifenTv;

  @NonNull
  public final AppCompatTextView payType;

  @NonNull
  public final TextView productSumPrice;

  @NonNull
  public final AppCompatButton rightNowBuyBtn;

  @NonNull
  public final RelativeLayout rlJifen;

  @NonNull
  public final RelativeLayout rlPayType;

  @NonNull
  public final RelativeLayout rlYouhui;

  @NonNull
  public final RelativeLayout rlZhifu;

  /**
   * Bound from the layout id rv_goods. The field name is the camel-case form of that id.
   */
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView userAddress;

  @NonNull
  public final AppCompatImageView userAddressEdit;

  @NonNull
  public final AppCompatTextView userPhoneAndName;

  @NonNull
  public final TextView waitPrice;

  @NonNull
  public final RelativeLayout yaoqingma;

  @NonNull
  public final AppCompatTextView youhuiTv;

  /**
   * Private, so bind is the only way to build an instance, and bind passes arguments only after
   * each lookup has returned non-null. The parameter order here must match the argument order in
   * bind.
   */
  private ActivityShoppingOrderPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull ConstraintLayout choiceAddress,
      @NonNull View gapLine, @NonNull EditText inviterCachitoCode,
      @NonNull AppCompatTextView jifenFlag, @NonNull AppCompatCheckedTextView jifenTv,
      @NonNull AppCompatTextView payType, @NonNull TextView productSumPrice,
      @NonNull AppCompatButton rightNowBuyBtn, @NonNull RelativeLayout rlJifen,
      @NonNull RelativeLayout rlPayType, @NonNull RelativeLayout rlYouhui,
      @NonNull RelativeLayout rlZhifu, @NonNull RecyclerView rvGoods, @NonNull TextView titleTv,
      @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView userAddress,
      @NonNull AppCompatImageView userAddressEdit, @NonNull AppCompatTextView userPhoneAndName,
      @NonNull TextView waitPrice, @NonNull RelativeLayout yaoqingma,
      @NonNull AppCompatTextView youhuiTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.choiceAddress = choiceAddress;
    this.gapLine = gapLine;
    this.inviterCachitoCode = inviterCachitoCode;
    this.jifenFlag = jifenFlag;
    this.jifenTv = jifenTv;
    this.payType = payType;
    this.productSumPrice = productSumPrice;
    this.rightNowBuyBtn = rightNowBuyBtn;
    this.rlJifen = rlJifen;
    this.rlPayType = rlPayType;
    this.rlYouhui = rlYouhui;
    this.rlZhifu = rlZhifu;
    this.rvGoods = rvGoods;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.userAddress = userAddress;
    this.userAddressEdit = userAddressEdit;
    this.userPhoneAndName = userPhoneAndName;
    this.waitPrice = waitPrice;
    this.yaoqingma = yaoqingma;
    this.youhuiTv = youhuiTv;
  }

  /**
   * Returns the same root object that bind received, which a caller sets as the content view or
   * adds to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a layout with no parent: the root's layout parameters are not generated from any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityShoppingOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent is used only to produce the root's layout
    // parameters, and the root is added in the next step instead. When attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_shopping_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be used on a root inflated elsewhere, as long as it came from this layout. It throws
   * ClassCastException if a view with a listed id has a different type, and NullPointerException
   * if one is absent.
   */
  @NonNull
  public static ActivityShoppingOrderPayBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // id is assigned just before each lookup, so on any break it still names the view that was not
    // found. Because each break follows an assignment, id is definitely assigned when the message
    // is built after the block.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById searches the views under rootView and returns null when nothing matches;
      // here that null is turned into a break rather than an immediate exception.
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.choiceAddress;
      ConstraintLayout choiceAddress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (choiceAddress == null) {
        break missingId;
      }

      id = R.id.gapLine;
      View gapLine = ViewBindings.findChildViewById(rootView, id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.inviterCachitoCode;
      EditText inviterCachitoCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inviterCachitoCode == null) {
        break missingId;
      }

      id = R.id.jifenFlag;
      AppCompatTextView jifenFlag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (jifenFlag == null) {
        break missingId;
      }

      id = R.id.jifenTv;
      AppCompatCheckedTextView jifenTv = (AppCompatCheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (jifenTv == null) {
        break missingId;
      }

      id = R.id.payType;
      AppCompatTextView payType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.productSumPrice;
      TextView productSumPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productSumPrice == null) {
        break missingId;
      }

      id = R.id.rightNowBuyBtn;
      AppCompatButton rightNowBuyBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (rightNowBuyBtn == null) {
        break missingId;
      }

      id = R.id.rlJifen;
      RelativeLayout rlJifen = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlJifen == null) {
        break missingId;
      }

      id = R.id.rlPayType;
      RelativeLayout rlPayType = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPayType == null) {
        break missingId;
      }

      id = R.id.rlYouhui;
      RelativeLayout rlYouhui = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlYouhui == null) {
        break missingId;
      }

      id = R.id.rlZhifu;
      RelativeLayout rlZhifu = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlZhifu == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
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

      id = R.id.userAddress;
      AppCompatTextView userAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.userAddressEdit;
      AppCompatImageView userAddressEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (userAddressEdit == null) {
        break missingId;
      }

      id = R.id.userPhoneAndName;
      AppCompatTextView userPhoneAndName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userPhoneAndName == null) {
        break missingId;
      }

      id = R.id.waitPrice;
      TextView waitPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waitPrice == null) {
        break missingId;
      }

      id = R.id.yaoqingma;
      RelativeLayout yaoqingma = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (yaoqingma == null) {
        break missingId;
      }

      id = R.id.youhuiTv;
      AppCompatTextView youhuiTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (youhuiTv == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have succeeded.
      return new ActivityShoppingOrderPayBinding((ConstraintLayout) rootView, backBtn, choiceAddress,
          gapLine, inviterCachitoCode, jifenFlag, jifenTv, payType, productSumPrice, rightNowBuyBtn,
          rlJifen, rlPayType, rlYouhui, rlZhifu, rvGoods, titleTv, toolbar, userAddress,
          userAddressEdit, userPhoneAndName, waitPrice, yaoqingma, youhuiTv);
    }
    // Example: if the layout lacks rlYouhui, the block breaks with id equal to R.id.rlYouhui, and
    // getResourceName yields a name of the form package:id/rlYouhui, which ends the message.
    // Lookups after the first missing view are not attempted, so each call reports only one
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
