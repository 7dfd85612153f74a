/*
 * Binds the activity_remote layout, whose root is a RelativeLayout, to eight required children: an
 * image view, an AppCompatButton, three AppCompatTextViews, a plain TextView, a nested
 * RelativeLayout and a LinearLayout. inflate creates the tree and hands its root to bind. bind
 * resolves each child by ID and constructs the binding only when all are present; otherwise it
 * throws, naming the first absent ID. The resulting fields are final and hold the same view
 * objects for the binding's lifetime.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

/**
 * 遥控设置页
 */
public final class ActivityRemoteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final AppCompatButton closeBtn;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final AppCompatTextView joinRemoteBtn;

    @NonNull
    public final AppCompatTextView sendRemoteBtn;

    /**
     * A RelativeLayout distinct from the root. bind finds it as a descendant rather than taking it
     * from rootView.
     */
    @NonNull
    public final RelativeLayout sendRemoteContent;

    @NonNull
    public final LinearLayout showRemoteItem;

    @NonNull
    public final AppCompatTextView tvRemoteNum;

    /**
     * Only bind calls this, after checking that each argument is non-null.
     */
    private ActivityRemoteBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView backBtn,
                                  @NonNull AppCompatButton closeBtn, @NonNull TextView deviceName,
                                  @NonNull AppCompatTextView joinRemoteBtn, @NonNull AppCompatTextView sendRemoteBtn,
                                  @NonNull RelativeLayout sendRemoteContent, @NonNull LinearLayout showRemoteItem,
                                  @NonNull AppCompatTextView tvRemoteNum) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.closeBtn = closeBtn;
        this.deviceName = deviceName;
        this.joinRemoteBtn = joinRemoteBtn;
        this.sendRemoteBtn = sendRemoteBtn;
        this.sendRemoteContent = sendRemoteContent;
        this.showRemoteItem = showRemoteItem;
        this.tvRemoteNum = tvRemoteNum;
    }

    /**
     * Returns the RelativeLayout root unchanged, so every call returns the same object.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRemoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only for layout parameters and is never used for
     * attachment there. If attachToParent is true, the root is added with addView, which needs
     * parent to be non-null.
     */
    @NonNull
    public static ActivityRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_remote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the lookup in progress: it is set before each search, so breaking out of the
     * labelled block leaves it on the view that was not found. For instance, a layout lacking
     * joinRemoteBtn gets past backBtn, closeBtn and deviceName, then stops with joinRemoteBtn's
     * ID, and sendRemoteBtn onward is never searched.
     */
    @NonNull
    public static ActivityRemoteBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.backBtn;
            AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            AppCompatButton closeBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.deviceName;
            TextView deviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.joinRemoteBtn;
            AppCompatTextView joinRemoteBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (joinRemoteBtn == null) {
                break missingId;
            }

            id = R.id.sendRemoteBtn;
            AppCompatTextView sendRemoteBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (sendRemoteBtn == null) {
                break missingId;
            }

            id = R.id.sendRemoteContent;
            RelativeLayout sendRemoteContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (sendRemoteContent == null) {
                break missingId;
            }

            id = R.id.showRemoteItem;
            LinearLayout showRemoteItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (showRemoteItem == null) {
                break missingId;
            }

            id = R.id.tvRemoteNum;
            AppCompatTextView tvRemoteNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRemoteNum == null) {
                break missingId;
            }

            // The root cast to RelativeLayout means bind accepts only a view of that type as
            // rootView.
            return new ActivityRemoteBinding((RelativeLayout) rootView, backBtn, closeBtn, deviceName,
                    joinRemoteBtn, sendRemoteBtn, sendRemoteContent, showRemoteItem, tvRemoteNum);
        }
        // The integer id is converted to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
