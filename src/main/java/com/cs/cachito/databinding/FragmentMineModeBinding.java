/*
 * Gives typed access to the fragment_mine_mode layout, whose LinearLayout root holds a create
 * button and two CardView sections. Each section has a title text view and a RecyclerView list,
 * and the shared list also has a StateLayout. bind resolves all eight children by id in
 * declaration order and builds the binding only if every one is found. The first missing id is
 * reported by name in a NullPointerException, and the root must be a LinearLayout for the final
 * cast.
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

public final class FragmentMineModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final CardView layoutCollect;

  @NonNull
  public final CardView layoutCustom;

  @NonNull
  public final RecyclerView rvCustom;

  @NonNull
  public final RecyclerView rvShare;

  /**
   * Unlike the other fields, this StateLayout is found by the camel-case id shareStateLayout
   * rather than a snake_case one, so renaming that id in the layout means changing the lookup in
   * bind.
   */
  @NonNull
  public final StateLayout shareStateLayout;

  @NonNull
  public final AppCompatTextView tvTitleCustom;

  @NonNull
  public final AppCompatTextView tvTitleShare;

  private FragmentMineModeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCreate,
      @NonNull CardView layoutCollect, @NonNull CardView layoutCustom,
      @NonNull RecyclerView rvCustom, @NonNull RecyclerView rvShare,
      @NonNull StateLayout shareStateLayout, @NonNull AppCompatTextView tvTitleCustom,
      @NonNull AppCompatTextView tvTitleShare) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.layoutCollect = layoutCollect;
    this.layoutCustom = layoutCustom;
    this.rvCustom = rvCustom;
    this.rvShare = rvShare;
    this.shareStateLayout = shareStateLayout;
    this.tvTitleCustom = tvTitleCustom;
    this.tvTitleShare = tvTitleShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the explicit addView below attaches it only when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineModeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the eight lookups so a break leaves it pointing at the missing
    // view; if layout_custom is absent, btn_create and layout_collect are found, then the break
    // fires with id equal to R.id.layout_custom.
    missingId: {
      id = R.id.btn_create;
      AppCompatButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      CardView layoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      CardView layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.rv_custom;
      RecyclerView rvCustom = ViewBindings.findChildViewById(rootView, id);
      if (rvCustom == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      // findChildViewById returns the view typed to the local variable; an id that resolves to a
      // view that is not a StateLayout fails with a ClassCastException at this assignment.
      id = R.id.shareStateLayout;
      StateLayout shareStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareStateLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_custom;
      AppCompatTextView tvTitleCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCustom == null) {
        break missingId;
      }

      id = R.id.tv_title_share;
      AppCompatTextView tvTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShare == null) {
        break missingId;
      }

      // All eight views are non-null at this point, which is what the @NonNull fields rely on.
      return new FragmentMineModeBinding((LinearLayout) rootView, btnCreate, layoutCollect,
          layoutCustom, rvCustom, rvShare, shareStateLayout, tvTitleCustom, tvTitleShare);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
