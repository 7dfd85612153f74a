/*
 * Gives typed access to the views of the activity_free_config_control layout. These are eight
 * FragmentContainerView slots (four numbered, four mode ones), three LinearLayouts, a nested
 * toolbar, an image view and three text views. The inflate overloads produce the view tree and
 * hand it to bind. bind looks up sixteen ids in a fixed order and builds the binding only if all
 * of them exist; otherwise it throws with the first missing id's resource name. The main field is
 * not looked up by id but assigned the root itself, so main and getRoot return the same object.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ActivityFreeConfigControlBinding implements ViewBinding {
  /**
   * Same instance as main; this field backs getRoot for the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout container;

  /**
   * One of eight FragmentContainerView fields, each bound to its own id from fragment_container_1
   * through fragment_container_mode_4. A fragment placed in one slot does not appear in the
   * others.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer1;

  @NonNull
  public final FragmentContainerView fragmentContainer2;

  @NonNull
  public final FragmentContainerView fragmentContainer3;

  @NonNull
  public final FragmentContainerView fragmentContainer4;

  @NonNull
  public final FragmentContainerView fragmentContainerMode1;

  @NonNull
  public final FragmentContainerView fragmentContainerMode2;

  @NonNull
  public final FragmentContainerView fragmentContainerMode3;

  @NonNull
  public final FragmentContainerView fragmentContainerMode4;

  @NonNull
  public final LinearLayout layoutImage;

  /**
   * Not found by id: bind assigns the root view here, so this is the very object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout modeContainer;

  /**
   * A nested ConstraintLayout found among the root's descendants, distinct from the root and from
   * main.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvStartRemote;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMode;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as main.
   */
  private ActivityFreeConfigControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout container,
      @NonNull FragmentContainerView fragmentContainer1,
      @NonNull FragmentContainerView fragmentContainer2,
      @NonNull FragmentContainerView fragmentContainer3,
      @NonNull FragmentContainerView fragmentContainer4,
      @NonNull FragmentContainerView fragmentContainerMode1,
      @NonNull FragmentContainerView fragmentContainerMode2,
      @NonNull FragmentContainerView fragmentContainerMode3,
      @NonNull FragmentContainerView fragmentContainerMode4, @NonNull LinearLayout layoutImage,
      @NonNull ConstraintLayout main, @NonNull LinearLayout modeContainer,
      @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView tvStartRemote,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleMode) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.container = container;
    this.fragmentContainer1 = fragmentContainer1;
    this.fragmentContainer2 = fragmentContainer2;
    this.fragmentContainer3 = fragmentContainer3;
    this.fragmentContainer4 = fragmentContainer4;
    this.fragmentContainerMode1 = fragmentContainerMode1;
    this.fragmentContainerMode2 = fragmentContainerMode2;
    this.fragmentContainerMode3 = fragmentContainerMode3;
    this.fragmentContainerMode4 = fragmentContainerMode4;
    this.layoutImage = layoutImage;
    this.main = main;
    this.modeContainer = modeContainer;
    this.toolbar = toolbar;
    this.tvStartRemote = tvStartRemote;
    this.tvTitle = tvTitle;
    this.tvTitleMode = tvTitleMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeConfigControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is detached and its layout_ attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeConfigControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets the parent supply layout params; attaching, if asked, happens
    // in the next step.
    View root = inflater.inflate(R.layout.activity_free_config_control, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call, so true needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeConfigControlBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break the message below names the view that
    // was absent.
    int id;
    // Any null lookup leaves this labelled block early and reaches the throw instead of the
    // constructor. For example, if fragment_container_3 is absent, backBtn, container and
    // fragment_container_1 and _2 resolve, and id is left at R.id.fragment_container_3.
    missingId: {
      id = R.id.backBtn;
      // The cast throws ClassCastException if the layout holds a different view class under this
      // id; it does not report a missing view.
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fragment_container_1;
      // The lookup order only decides which id is reported when several are missing: the numbered
      // slots are checked before the mode slots.
      FragmentContainerView fragmentContainer1 = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer1 == null) {
        break missingId;
      }

      id = R.id.fragment_container_2;
      FragmentContainerView fragmentContainer2 = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer2 == null) {
        break missingId;
      }

      id = R.id.fragment_container_3;
      FragmentContainerView fragmentContainer3 = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer3 == null) {
        break missingId;
      }

      id = R.id.fragment_container_4;
      FragmentContainerView fragmentContainer4 = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer4 == null) {
        break missingId;
      }

      id = R.id.fragment_container_mode_1;
      FragmentContainerView fragmentContainerMode1 = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMode1 == null) {
        break missingId;
      }

      id = R.id.fragment_container_mode_2;
      FragmentContainerView fragmentContainerMode2 = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMode2 == null) {
        break missingId;
      }

      id = R.id.fragment_container_mode_3;
      FragmentContainerView fragmentContainerMode3 = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMode3 == null) {
        break missingId;
      }

      id = R.id.fragment_container_mode_4;
      FragmentContainerView fragmentContainerMode4 = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMode4 == null) {
        break missingId;
      }

      id = R.id.layout_image;
      LinearLayout layoutImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.layout_image; a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mode_container;
      LinearLayout modeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (modeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_start_remote;
      AppCompatTextView tvStartRemote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartRemote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_mode;
      TextView tvTitleMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMode == null) {
        break missingId;
      }

      // Every local is non-null by this point; the root is cast again for rootView, duplicating
      // the main value.
      return new ActivityFreeConfigControlBinding((ConstraintLayout) rootView, backBtn, container,
          fragmentContainer1, fragmentContainer2, fragmentContainer3, fragmentContainer4,
          fragmentContainerMode1, fragmentContainerMode2, fragmentContainerMode3,
          fragmentContainerMode4, layoutImage, main, modeContainer, toolbar, tvStartRemote, tvTitle,
          tvTitleMode);
    }
    // Turns the numeric id left from the failed lookup into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
