/*
 * Binds the activity_setting layout: a LinearLayout root with eleven required children, made up of
 * seven ConstraintLayouts, one image view and three text views. inflate builds the view tree from
 * the resource and passes the root to bind. bind looks up each child by ID and calls the private
 * constructor only when every lookup succeeds; otherwise it throws with the resource name of the
 * first absent ID. Each public field is final and set once in the constructor.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Root of the tree, held privately and exposed through getRoot. bind obtains it by casting the
     * view it was given to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * One of seven ConstraintLayout children. Each is found under its own ID, so these fields
     * refer to distinct views and none of them is the root.
     */
    @NonNull
    public final ConstraintLayout appVersion;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ConstraintLayout rlDeleteAccount;

    @NonNull
    public final ConstraintLayout rlExitAccount;

    @NonNull
    public final ConstraintLayout themeModeSet;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvThemeName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ConstraintLayout userAgreement;

    @NonNull
    public final ConstraintLayout userFeedback;

    @NonNull
    public final ConstraintLayout userPrivacy;

    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout appVersion,
                                   @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout rlDeleteAccount,
                                   @NonNull ConstraintLayout rlExitAccount, @NonNull ConstraintLayout themeModeSet,
                                   @NonNull TextView tvAppVersion, @NonNull TextView tvThemeName,
                                   @NonNull TextView tvTitle, @NonNull ConstraintLayout userAgreement,
                                   @NonNull ConstraintLayout userFeedback, @NonNull ConstraintLayout userPrivacy) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.ivBack = ivBack;
        this.rlDeleteAccount = rlDeleteAccount;
        this.rlExitAccount = rlExitAccount;
        this.themeModeSet = themeModeSet;
        this.tvAppVersion = tvAppVersion;
        this.tvThemeName = tvThemeName;
        this.tvTitle = tvTitle;
        this.userAgreement = userAgreement;
        this.userFeedback = userFeedback;
        this.userPrivacy = userPrivacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating without a parent means the root's own layout attributes from the XML are not
     * turned into layout parameters.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so adding the root happens in one place, the addView
        // call below. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of the eleven lookups first assigns its ID to id, so a failed lookup ends the labelled
     * block with id naming that view. For example, if appVersion, ivBack and rlDeleteAccount are
     * found but rlExitAccount is not, the error names rlExitAccount and the remaining seven
     * lookups are skipped.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.appVersion;
            ConstraintLayout appVersion = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rlDeleteAccount;
            ConstraintLayout rlDeleteAccount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlDeleteAccount == null) {
                break missingId;
            }

            id = R.id.rlExitAccount;
            ConstraintLayout rlExitAccount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlExitAccount == null) {
                break missingId;
            }

            id = R.id.themeModeSet;
            ConstraintLayout themeModeSet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (themeModeSet == null) {
                break missingId;
            }

            id = R.id.tvAppVersion;
            TextView tvAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tvThemeName;
            TextView tvThemeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvThemeName == null) {
                break missingId;
            }

            // tvTitle is looked up under tv_title, so renaming that ID in the layout means
            // changing this line.
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.userAgreement;
            ConstraintLayout userAgreement = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (userAgreement == null) {
                break missingId;
            }

            id = R.id.userFeedback;
            ConstraintLayout userFeedback = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (userFeedback == null) {
                break missingId;
            }

            id = R.id.userPrivacy;
            ConstraintLayout userPrivacy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (userPrivacy == null) {
                break missingId;
            }

            // Reached only when all eleven views were found. The cast makes a non-LinearLayout
            // root fail here with ClassCastException rather than with the missing-view message.
            return new ActivitySettingBinding((LinearLayout) rootView, appVersion, ivBack,
                    rlDeleteAccount, rlExitAccount, themeModeSet, tvAppVersion, tvThemeName, tvTitle,
                    userAgreement, userFeedback, userPrivacy);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form of the
        // failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException propagates out of inflate as well, so a layout lacking
        // any of these IDs cannot be bound at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
