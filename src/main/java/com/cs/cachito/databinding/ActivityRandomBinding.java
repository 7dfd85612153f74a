/*
 * Binds the activity_random layout: a ConstraintLayout root whose required children are a
 * CollisionView, a nested ConstraintLayout toolbar, two image views, a button and two text views.
 * inflate produces the view tree, and bind resolves each child by ID, throwing a
 * NullPointerException on the first one absent. The private constructor stores the results in
 * public final fields that do not change afterwards.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.cs.cachito.ui.view.collision.CollisionView;

public final class ActivityRandomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final AppCompatButton btnStart;

    @NonNull
    public final CollisionView collisionView;

    @NonNull
    public final AppCompatImageView lineView;

    /**
     * A ConstraintLayout inside the root. bind finds it like any other child, so it is a separate
     * object from rootView even though both share a type.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final AppCompatTextView tvJoinRemote;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityRandomBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backBtn,
                                  @NonNull AppCompatButton btnStart, @NonNull CollisionView collisionView,
                                  @NonNull AppCompatImageView lineView, @NonNull ConstraintLayout toolbar,
                                  @NonNull AppCompatTextView tvJoinRemote, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.btnStart = btnStart;
        this.collisionView = collisionView;
        this.lineView = lineView;
        this.toolbar = toolbar;
        this.tvJoinRemote = tvJoinRemote;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRandomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false and then calling addView still lets the inflater create
     * the root's layout parameters using the parent's type. A null parent with attachToParent true
     * ends in a NullPointerException at addView.
     */
    @NonNull
    public static ActivityRandomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_random, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are looked up in a fixed order: backBtn, btn_start, collisionView, lineView, toolbar,
     * tv_join_remote, tv_title. id is reassigned before each lookup, so it always holds the one
     * just tried.
     */
    @NonNull
    public static ActivityRandomBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.backBtn;
            AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.btn_start;
            AppCompatButton btnStart = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            // The cast to CollisionView succeeds only if the layout declares that class at this
            // ID. A different view type would throw ClassCastException rather than take the
            // missing-view path.
            id = R.id.collisionView;
            CollisionView collisionView = (CollisionView) ViewBindings.findChildViewById(rootView, id);
            if (collisionView == null) {
                break missingId;
            }

            id = R.id.lineView;
            AppCompatImageView lineView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_join_remote;
            AppCompatTextView tvJoinRemote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvJoinRemote == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout requires the view passed to bind to have that
            // type.
            return new ActivityRandomBinding((ConstraintLayout) rootView, backBtn, btnStart, collisionView,
                    lineView, toolbar, tvJoinRemote, tvTitle);
        }
        // Reached only via break, when id still holds the lookup that returned null. The name is
        // resolved through the root view's own Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
