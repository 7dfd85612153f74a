/*
 * Gives typed access to the views of the activity_findpwd layout: nine child views are held in
 * non-null final fields next to the ConstraintLayout root. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each id under the root in a fixed order. If every id is
 * found it creates the binding through the private constructor; otherwise it throws, naming the
 * first id it could not find. Callers reach the tree through getRoot and never construct the class
 * directly.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ActivityFindpwdBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final TextView btnToLogin;

  @NonNull
  public final TextView etAccount;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etPwdOne;

  @NonNull
  public final AppCompatEditText etPwdTwo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatImageView logoFlag;

  @NonNull
  public final TextView refreshAccount;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the stored
   * arguments is null.
   */
  private ActivityFindpwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRegister, @NonNull TextView btnToLogin,
      @NonNull TextView etAccount, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etPwdOne, @NonNull AppCompatEditText etPwdTwo,
      @NonNull LinearLayout llContent, @NonNull AppCompatImageView logoFlag,
      @NonNull TextView refreshAccount) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnToLogin = btnToLogin;
    this.etAccount = etAccount;
    this.etPhone = etPhone;
    this.etPwdOne = etPwdOne;
    this.etPwdTwo = etPwdTwo;
    this.llContent = llContent;
    this.logoFlag = logoFlag;
    this.refreshAccount = refreshAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindpwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while false keeps the
    // root detached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_findpwd, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers must pair true with a real
      // container.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so they fail the same way as a direct bind call when an id
    // is absent.
    return bind(root);
  }

  @NonNull
  public static ActivityFindpwdBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the missing view, which
    // the error message below relies on.
    int id;
    // A null lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the throw. For example, if et_phone is absent, btn_register, btn_to_login and
    // et_account resolve, and id equals R.id.et_phone at the break.
    missingId: {
      id = R.id.btn_register;
      // findChildViewById searches below the root. The cast raises ClassCastException if the
      // layout declares a different view class under this id.
      AppCompatButton btnRegister = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_to_login;
      TextView btnToLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnToLogin == null) {
        break missingId;
      }

      id = R.id.et_account;
      TextView etAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd_one;
      AppCompatEditText etPwdOne = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPwdOne == null) {
        break missingId;
      }

      id = R.id.et_pwd_two;
      AppCompatEditText etPwdTwo = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPwdTwo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.logo_flag;
      AppCompatImageView logoFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoFlag == null) {
        break missingId;
      }

      id = R.id.refreshAccount;
      TextView refreshAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshAccount == null) {
        break missingId;
      }

      // The root itself is cast here, so the layout's top-level element must be a
      // ConstraintLayout.
      return new ActivityFindpwdBinding((ConstraintLayout) rootView, btnRegister, btnToLogin,
          etAccount, etPhone, etPwdOne, etPwdTwo, llContent, logoFlag, refreshAccount);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
