/*
 * Holds typed references to the views of the activity_ota_list layout: a LinearLayout root
 * containing a RecyclerView, a NumberProgressBar, two buttons, an image view and three text views.
 * The static inflate overloads turn the layout resource into a view tree and pass its root to
 * bind. bind looks up every required child by ID and only then calls the private constructor, so
 * an instance exists only when all eight children were found.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

/**
 * 固件升级页
 */
public final class ActivityOtaListBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a root of
     * any other type fails with a ClassCastException before construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final RecyclerView bleList;

    @NonNull
    public final TextView connectName;

    @NonNull
    public final TextView desTv;

    @NonNull
    public final NumberProgressBar numberProgressBar;

    @NonNull
    public final Button otaUpdateBtn;

    @NonNull
    public final Button searchBtn;

    @NonNull
    public final TextView titleTv;

    private ActivityOtaListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn,
                                   @NonNull RecyclerView bleList, @NonNull TextView connectName,
                                   @NonNull TextView desTv, @NonNull NumberProgressBar numberProgressBar,
                                   @NonNull Button otaUpdateBtn, @NonNull Button searchBtn, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bleList = bleList;
        this.connectName = connectName;
        this.desTv = desTv;
        this.numberProgressBar = numberProgressBar;
        this.otaUpdateBtn = otaUpdateBtn;
        this.searchBtn = searchBtn;
        this.titleTv = titleTv;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout attributes from the XML are
     * not resolved against any container.
     */
    @NonNull
    public static ActivityOtaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters of the parent's
        // type. Attaching is always done separately below.
        View root = inflater.inflate(R.layout.activity_ota_list, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup writes its resource ID into id before searching, so when a search returns null
     * the labelled block is left with id naming the first absent view in the order below. For
     * example, if backBtn is found but bleList is not, the exception message names bleList's ID
     * and the later views are never searched.
     */
    @NonNull
    public static ActivityOtaListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.backBtn;
            AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bleList;
            RecyclerView bleList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (bleList == null) {
                break missingId;
            }

            id = R.id.connectName;
            TextView connectName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (connectName == null) {
                break missingId;
            }

            id = R.id.desTv;
            TextView desTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (desTv == null) {
                break missingId;
            }

            id = R.id.number_progress_bar;
            NumberProgressBar numberProgressBar = (NumberProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (numberProgressBar == null) {
                break missingId;
            }

            id = R.id.otaUpdateBtn;
            Button otaUpdateBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (otaUpdateBtn == null) {
                break missingId;
            }

            id = R.id.searchBtn;
            Button searchBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeeded, so every view passed to the
            // constructor is non-null.
            return new ActivityOtaListBinding((LinearLayout) rootView, backBtn, bleList, connectName,
                    desTv, numberProgressBar, otaUpdateBtn, searchBtn, titleTv);
        }
        // Resources.getResourceName turns the integer ID into its full package:type/entry name,
        // giving a readable error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
