/*
 * Binds the login layout to typed fields so callers reach its widgets without repeated lookups.
 * Both inflate overloads build the view tree and pass its root to bind, which also accepts a root
 * inflated elsewhere. bind finds each required child by id, throws on the first one it cannot
 * find, and otherwise builds an instance holding all eleven children. All references are final, so
 * an instance always exposes the same widgets, and getRoot returns the exact view bind received.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the tree; kept private and reached through getRoot, while the children below are
   * public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnForgetPwd;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextView btnToRegister;

  @NonNull
  public final MaterialCheckBox cbReadPerson;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final AppCompatImageView logoFlag;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final AppCompatTextView tvUserPrivacy;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnForgetPwd,
      @NonNull AppCompatButton btnLogin, @NonNull TextView btnToRegister,
      @NonNull MaterialCheckBox cbReadPerson, @NonNull AppCompatEditText etAccount,
      @NonNull AppCompatEditText etPwd, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llPwd, @NonNull AppCompatImageView logoFlag,
      @NonNull TextView tvUserAgreement, @NonNull AppCompatTextView tvUserPrivacy) {
    this.rootView = rootView;
    this.btnForgetPwd = btnForgetPwd;
    this.btnLogin = btnLogin;
    this.btnToRegister = btnToRegister;
    this.cbReadPerson = cbReadPerson;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.llAccount = llAccount;
    this.llPwd = llPwd;
    this.logoFlag = logoFlag;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserPrivacy = tvUserPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout_ attributes are not resolved against a container,
   * and nothing is attached; the caller must place the root itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters. Attaching
    // is done by hand below so that inflate always returns the layout root, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a check breaks out of this block, id still holds
    // the id that failed. Lookups run in the listed order, and the first missing view ends the
    // search.
    missingId: {
      id = R.id.btn_forget_pwd;
      TextView btnForgetPwd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPwd == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_to_register;
      TextView btnToRegister = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnToRegister == null) {
        break missingId;
      }

      id = R.id.cb_read_person;
      MaterialCheckBox cbReadPerson = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbReadPerson == null) {
        break missingId;
      }

      id = R.id.et_account;
      AppCompatEditText etAccount = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText etPwd = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.logo_flag;
      AppCompatImageView logoFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoFlag == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_privacy;
      AppCompatTextView tvUserPrivacy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserPrivacy == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException even if every child was found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnForgetPwd, btnLogin,
          btnToRegister, cbReadPerson, etAccount, etPwd, llAccount, llPwd, logoFlag,
          tvUserAgreement, tvUserPrivacy);
    }
    // Reached only through a break. For example, if btn_login is absent, id equals R.id.btn_login,
    // and getResourceName returns its full name in package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
