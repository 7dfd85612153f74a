/*
 * Binds the views of the fragment_collection_mode layout to typed final fields, so callers can
 * reach them without their own findViewById calls. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each required child in a fixed order and builds the
 * instance only when every one is found; otherwise it throws, naming the first absent id. The
 * object holds only view references and no other state.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.drake.statelayout.StateLayout;

/**
 * ViewBinding for {@code R.layout.fragment_collection_mode}
 */
public final class FragmentCollectionModeBinding implements ViewBinding {
  /**
   * This is the view that getRoot returns. bind casts its argument to LinearLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCreate;

  /**
   * StateLayout comes from the com.drake.statelayout library; this class stores the reference and
   * sets nothing on it.
   */
  @NonNull
  public final StateLayout collectStateLayout;

  @NonNull
  public final CardView layoutCollect;

  @NonNull
  public final CardView layoutCustom;

  /**
   * Both RecyclerViews are stored as found, with no adapter or layout manager set here.
   */
  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final RecyclerView rvMr;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvTitleShare;

  private FragmentCollectionModeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCreate, @NonNull StateLayout collectStateLayout,
      @NonNull CardView layoutCollect, @NonNull CardView layoutCustom,
      @NonNull RecyclerView rvCollect, @NonNull RecyclerView rvMr,
      @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvTitleShare) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.collectStateLayout = collectStateLayout;
    this.layoutCollect = layoutCollect;
    this.layoutCustom = layoutCustom;
    this.rvCollect = rvCollect;
    this.rvMr = rvMr;
    this.tvCollect = tvCollect;
    this.tvTitleShare = tvTitleShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the view stays
    // detached, and inflate then returns the layout root rather than the parent, which is what
    // bind needs. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_collection_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionModeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a lookup returns null and the block is left, id
    // still holds that view's id for the message. If both rv_collect and tv_collect are absent,
    // the message names rv_collect because it is searched first.
    missingId: {
      id = R.id.btn_create;
      AppCompatButton btnCreate = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.collectStateLayout;
      StateLayout collectStateLayout = (StateLayout) ViewBindings.findChildViewById(rootView, id);
      if (collectStateLayout == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      CardView layoutCollect = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      CardView layoutCustom = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.rv_collect;
      RecyclerView rvCollect = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      id = R.id.rv_mr;
      RecyclerView rvMr = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMr == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_title_share;
      AppCompatTextView tvTitleShare = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShare == null) {
        break missingId;
      }

      return new FragmentCollectionModeBinding((LinearLayout) rootView, btnCreate,
          collectStateLayout, layoutCollect, layoutCustom, rvCollect, rvMr, tvCollect,
          tvTitleShare);
    }
    // getResourceName turns the numeric id into its package:type/name form, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
