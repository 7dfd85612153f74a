/*
 * Binds the activity_register layout to a ConstraintLayout root and eleven required children.
 * These are two AppCompatEditTexts, a MaterialCheckBox, an AppCompatButton, a LinearLayout, an
 * image view and five text views. The flow runs from inflate to bind to the private constructor.
 * bind searches for the children one at a time and either builds the binding with all of them or
 * throws, so no half-filled instance can exist. The fields are final and public, and the root is
 * exposed only through getRoot.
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

public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. It holds the same object that was passed to bind, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnRegister;

    @NonNull
    public final AppCompatTextView btnToLogin;

    @NonNull
    public final MaterialCheckBox cbReadPerson;

    @NonNull
    public final TextView etAccount;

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

    @NonNull
    public final TextView tvUserAgreement;

    @NonNull
    public final TextView tvUserPrivacy;

    /**
     * Takes the root plus the eleven children in the same order bind finds them. It performs no
     * checks of its own and relies on bind having rejected nulls.
     */
    private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnRegister,
                                    @NonNull AppCompatTextView btnToLogin, @NonNull MaterialCheckBox cbReadPerson,
                                    @NonNull TextView etAccount, @NonNull AppCompatEditText etPwdOne,
                                    @NonNull AppCompatEditText etPwdTwo, @NonNull LinearLayout llContent,
                                    @NonNull AppCompatImageView logoFlag, @NonNull TextView refreshAccount,
                                    @NonNull TextView tvUserAgreement, @NonNull TextView tvUserPrivacy) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.btnToLogin = btnToLogin;
        this.cbReadPerson = cbReadPerson;
        this.etAccount = etAccount;
        this.etPwdOne = etPwdOne;
        this.etPwdTwo = etPwdTwo;
        this.llContent = llContent;
        this.logoFlag = logoFlag;
        this.refreshAccount = refreshAccount;
        this.tvUserAgreement = tvUserAgreement;
        this.tvUserPrivacy = tvUserPrivacy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is null, the root's layout_width and layout_height from the XML have nothing to
     * be resolved against. Passing a parent, even without attaching, lets the inflater create
     * matching layout parameters.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        // attachToParent true with a null parent throws at addView, so any call that attaches must
        // supply a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order from btn_register to tv_user_privacy, and id is updated before
     * each one so the thrown message names exactly the view that was not found. For example, if
     * everything through et_pwd_two resolves but ll_content does not, the error names ll_content
     * and the four remaining IDs are skipped.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_register;
            AppCompatButton btnRegister = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.btn_to_login;
            AppCompatTextView btnToLogin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnToLogin == null) {
                break missingId;
            }

            id = R.id.cb_read_person;
            // The layout must declare a MaterialCheckBox, or a subclass of it, at this ID for the
            // cast to succeed.
            MaterialCheckBox cbReadPerson = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbReadPerson == null) {
                break missingId;
            }

            id = R.id.et_account;
            TextView etAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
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

            id = R.id.tv_user_agreement;
            TextView tvUserAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserAgreement == null) {
                break missingId;
            }

            id = R.id.tv_user_privacy;
            TextView tvUserPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserPrivacy == null) {
                break missingId;
            }

            // All eleven lookups returned non-null views before this point, which is what lets
            // every field carry @NonNull.
            return new ActivityRegisterBinding((ConstraintLayout) rootView, btnRegister, btnToLogin,
                    cbReadPerson, etAccount, etPwdOne, etPwdTwo, llContent, logoFlag, refreshAccount,
                    tvUserAgreement, tvUserPrivacy);
        }
        // Runs only after a break. getResourceName resolves the integer id to its
        // package:type/entry form, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so the method never yields a
        // binding with missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
