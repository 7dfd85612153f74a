/*
 * Holds typed references to the views of the activity_shopping_jifen layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up backBtn,
 * deviceName and youhuiList in that order and creates the binding only if all three exist;
 * otherwise it throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ActivityShoppingJifenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final RecyclerView youhuiList;

  /**
   * Private, so instances come only from bind after all three views were found.
   */
  private ActivityShoppingJifenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView deviceName,
      @NonNull RecyclerView youhuiList) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.deviceName = deviceName;
    this.youhuiList = youhuiList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingJifenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingJifenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root to parent afterwards only on request;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_shopping_jifen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingJifenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Example: if deviceName is absent, id holds R.id.deviceName at the break, youhuiList is not
    // searched, and the exception names deviceName.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.youhuiList;
      RecyclerView youhuiList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (youhuiList == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout root is of another
      // class.
      return new ActivityShoppingJifenBinding((LinearLayout) rootView, backBtn, deviceName,
          youhuiList);
    }
    // Maps the int id to its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
