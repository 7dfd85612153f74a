/*
 * Holds typed references to the three TextView buttons of the pop_diy_item3 layout under its
 * LinearLayout root. Both inflate overloads build the view tree and hand it to bind. bind finds
 * each child by id and creates the instance through the private constructor. bind can also be
 * called on its own to wrap a tree inflated elsewhere. The fields are final and set once, so a
 * binding stays tied to the one tree it was built from.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class PopDiyItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteDiyBtn;

  @NonNull
  public final TextView modifyNameBtn;

  @NonNull
  public final TextView setTopBtn;

  private PopDiyItem3Binding(@NonNull LinearLayout rootView, @NonNull TextView deleteDiyBtn,
      @NonNull TextView modifyNameBtn, @NonNull TextView setTopBtn) {
    this.rootView = rootView;
    this.deleteDiyBtn = deleteDiyBtn;
    this.modifyNameBtn = modifyNameBtn;
    this.setTopBtn = setTopBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDiyItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDiyItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; the view is attached by the explicit addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_diy_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDiyItem3Binding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view. For
    // example, if deleteDiyBtn is found but modifyNameBtn is absent, the exception names
    // modifyNameBtn and setTopBtn is never looked up.
    missingId: {
      id = R.id.deleteDiyBtn;
      TextView deleteDiyBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteDiyBtn == null) {
        break missingId;
      }

      id = R.id.modifyNameBtn;
      TextView modifyNameBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modifyNameBtn == null) {
        break missingId;
      }

      id = R.id.setTopBtn;
      TextView setTopBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setTopBtn == null) {
        break missingId;
      }

      return new PopDiyItem3Binding((LinearLayout) rootView, deleteDiyBtn, modifyNameBtn, setTopBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
