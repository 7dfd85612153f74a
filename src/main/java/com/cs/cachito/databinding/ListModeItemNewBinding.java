/*
 * Binds the list_mode_item_new layout: a LinearLayout root with a TextView, a RoundedImageView and
 * three AppCompatImageViews. Both inflate overloads end in bind, which fetches the five views by
 * id in declaration order. It constructs the binding only when none is missing; otherwise it
 * throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListModeItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView modeNameTv;

  @NonNull
  public final RoundedImageView newModeIv;

  @NonNull
  public final AppCompatImageView paojiBofangIv;

  @NonNull
  public final AppCompatImageView selectBg;

  @NonNull
  public final AppCompatImageView shuxiBofangIv;

  @NonNull
  public static ListModeItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListModeItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can supply layout params, while attaching stays under
    // the attachToParent flag below; true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.list_mode_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ListModeItemNewBinding(@NonNull LinearLayout rootView, @NonNull TextView modeNameTv,
      @NonNull RoundedImageView newModeIv, @NonNull AppCompatImageView paojiBofangIv,
      @NonNull AppCompatImageView selectBg, @NonNull AppCompatImageView shuxiBofangIv) {
    this.rootView = rootView;
    this.modeNameTv = modeNameTv;
    this.newModeIv = newModeIv;
    this.paojiBofangIv = paojiBofangIv;
    this.selectBg = selectBg;
    this.shuxiBofangIv = shuxiBofangIv;
  }

  @NonNull
  public static ListModeItemNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    // Every lookup must succeed before the next runs. For example, if selectBg is missing,
    // shuxiBofangIv is never looked up and id still equals R.id.selectBg when the block exits.
    missingId: {
      id = R.id.modeNameTv;
      // Returns null when no descendant has the id; a view of another class under this id throws
      // ClassCastException at the cast.
      TextView modeNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modeNameTv == null) {
        break missingId;
      }

      id = R.id.newModeIv;
      RoundedImageView newModeIv = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (newModeIv == null) {
        break missingId;
      }

      id = R.id.paojiBofangIv;
      AppCompatImageView paojiBofangIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (paojiBofangIv == null) {
        break missingId;
      }

      id = R.id.selectBg;
      AppCompatImageView selectBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.shuxiBofangIv;
      AppCompatImageView shuxiBofangIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shuxiBofangIv == null) {
        break missingId;
      }

      // Only reached when all five views were found; the root must be a LinearLayout for this
      // cast.
      return new ListModeItemNewBinding((LinearLayout) rootView, modeNameTv, newModeIv,
          paojiBofangIv, selectBg, shuxiBofangIv);
    }
    // Converts the numeric id left from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
