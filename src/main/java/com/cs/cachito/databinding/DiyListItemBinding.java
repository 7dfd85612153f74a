/*
 * Binds one list row of the diy_list_item layout: a start image, name and type texts, a share
 * text, and the row's root container. inflate creates the row and passes it to bind. bind resolves
 * the four child ids in order and wraps them together with the root. A missing id ends in a
 * NullPointerException that names it.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class DiyListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView diyModeStartIv;

  /**
   * itemContent and the private rootView refer to the same ConstraintLayout instance, so changes
   * made through either one affect the whole row.
   */
  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final AppCompatTextView sCmodeNameTv;

  @NonNull
  public final AppCompatTextView sCmodeTypeTv;

  @NonNull
  public final AppCompatTextView shareDiyCode;

  private DiyListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView diyModeStartIv, @NonNull ConstraintLayout itemContent,
      @NonNull AppCompatTextView sCmodeNameTv, @NonNull AppCompatTextView sCmodeTypeTv,
      @NonNull AppCompatTextView shareDiyCode) {
    this.rootView = rootView;
    this.diyModeStartIv = diyModeStartIv;
    this.itemContent = itemContent;
    this.sCmodeNameTv = sCmodeNameTv;
    this.sCmodeTypeTv = sCmodeTypeTv;
    this.shareDiyCode = shareDiyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params derived from the parent
    // without adding it, which is the form RecyclerView needs when it creates item views itself.
    View root = inflater.inflate(R.layout.diy_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root is cast for itemContent, so a missing diyModeStartIv is
      // reported even when the root is not a ConstraintLayout.
      id = R.id.diyModeStartIv;
      AppCompatImageView diyModeStartIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (diyModeStartIv == null) {
        break missingId;
      }

      // The root view itself serves as the item content container.
      ConstraintLayout itemContent = (ConstraintLayout) rootView;

      // itemContent needs no id lookup, so it can never fail the missing-view check; if the root
      // is not a ConstraintLayout, the cast above throws ClassCastException instead.
      id = R.id.sCmodeNameTv;
      AppCompatTextView sCmodeNameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sCmodeNameTv == null) {
        break missingId;
      }

      id = R.id.sCmodeTypeTv;
      AppCompatTextView sCmodeTypeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sCmodeTypeTv == null) {
        break missingId;
      }

      id = R.id.shareDiyCode;
      AppCompatTextView shareDiyCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareDiyCode == null) {
        break missingId;
      }

      return new DiyListItemBinding((ConstraintLayout) rootView, diyModeStartIv, itemContent,
          sCmodeNameTv, sCmodeTypeTv, shareDiyCode);
    }
    // Only reached by a break, with id holding the failed lookup; for example, sCmodeTypeTv if the
    // name text was found but the type text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
