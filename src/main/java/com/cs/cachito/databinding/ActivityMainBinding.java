/*
 * Gives typed access to the main layout, whose ConstraintLayout root holds a Banner, a
 * PullScrollView, a RecyclerView, image buttons and a text view. Both inflate overloads lead into
 * bind, which resolves twelve children by id in a fixed order. bind either returns a fully
 * populated instance or throws, naming the first id it could not find. Every public field is final
 * and assigned once in the private constructor, so a caller holding an instance can use any field
 * without a null check.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.cs.cachito.ui.view.PullScrollView;
import com.youth.banner.Banner;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout bottomBtn;

  @NonNull
  public final RecyclerView deviceListView;

  @NonNull
  public final LinearLayout listContent;

  @NonNull
  public final FrameLayout llTwoView;

  @NonNull
  public final AppCompatImageView moreIv;

  @NonNull
  public final PullScrollView pullScroll;

  @NonNull
  public final AppCompatImageView toBottomBtn;

  @NonNull
  public final AppCompatImageView toPersonBtn;

  @NonNull
  public final AppCompatImageView toShopBtn;

  /**
   * A second ConstraintLayout, looked up by id beneath the root rather than being the root itself.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView txtUseCount;

  /**
   * Takes the root followed by the twelve children, in the same order bind finds them.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RelativeLayout bottomBtn, @NonNull RecyclerView deviceListView,
      @NonNull LinearLayout listContent, @NonNull FrameLayout llTwoView,
      @NonNull AppCompatImageView moreIv, @NonNull PullScrollView pullScroll,
      @NonNull AppCompatImageView toBottomBtn, @NonNull AppCompatImageView toPersonBtn,
      @NonNull AppCompatImageView toShopBtn, @NonNull ConstraintLayout topBar,
      @NonNull TextView txtUseCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomBtn = bottomBtn;
    this.deviceListView = deviceListView;
    this.listContent = listContent;
    this.llTwoView = llTwoView;
    this.moreIv = moreIv;
    this.pullScroll = pullScroll;
    this.toBottomBtn = toBottomBtn;
    this.toPersonBtn = toPersonBtn;
    this.toShopBtn = toShopBtn;
    this.topBar = topBar;
    this.txtUseCount = txtUseCount;
  }

  /**
   * The return type is narrowed to ConstraintLayout so callers need no cast; the cast in bind is
   * what guarantees it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because a true value would make the inflater return the
    // parent instead of the layout root, and bind expects the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block gives every failed lookup a single exit: a break skips the constructor call
    // and falls through to the exception.
    missingId: {
      id = R.id.banner;
      // The cast relies on the layout. If a view with this id exists but is not a Banner, a
      // ClassCastException is thrown instead of the missing-view exception.
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottomBtn;
      RelativeLayout bottomBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.deviceListView;
      RecyclerView deviceListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (deviceListView == null) {
        break missingId;
      }

      id = R.id.listContent;
      LinearLayout listContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.ll_two_view;
      FrameLayout llTwoView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTwoView == null) {
        break missingId;
      }

      id = R.id.moreIv;
      AppCompatImageView moreIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.pull_scroll;
      // The view carrying pull_scroll must be an instance of PullScrollView or this cast fails.
      PullScrollView pullScroll = (PullScrollView) ViewBindings.findChildViewById(rootView, id);
      if (pullScroll == null) {
        break missingId;
      }

      id = R.id.toBottomBtn;
      AppCompatImageView toBottomBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (toBottomBtn == null) {
        break missingId;
      }

      id = R.id.to_person_btn;
      AppCompatImageView toPersonBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (toPersonBtn == null) {
        break missingId;
      }

      id = R.id.to_shop_btn;
      AppCompatImageView toShopBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (toShopBtn == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_use_count;
      TextView txtUseCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUseCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all twelve lookups have
      // passed.
      return new ActivityMainBinding((ConstraintLayout) rootView, banner, bottomBtn, deviceListView,
          listContent, llTwoView, moreIv, pullScroll, toBottomBtn, toPersonBtn, toShopBtn, topBar,
          txtUseCount);
    }
    // Example: if to_shop_btn is the first view not found, the nine checks before it pass, and id
    // is R.id.to_shop_btn when the break fires. The message ends with that resource's full name,
    // and top_bar and txt_use_count are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
