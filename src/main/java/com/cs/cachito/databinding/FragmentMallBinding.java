/*
 * Binds the fragment_mall layout, whose root is a StateLayout holding a RecyclerView. bind looks
 * up only rv_product. The root itself doubles as the stateLayout field, so no lookup is needed for
 * it, and a missing rv_product is the only way bind can throw.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.drake.statelayout.StateLayout;

public final class FragmentMallBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentMallBinding(@NonNull StateLayout rootView, @NonNull RecyclerView rvProduct,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.rvProduct = rvProduct;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the root is added through
    // addView.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      // The layout's root is itself the state layout, so this is a cast rather than a lookup;
      // rootView and stateLayout end up referring to the same object.
      StateLayout stateLayout = (StateLayout) rootView;

      return new FragmentMallBinding((StateLayout) rootView, rvProduct, stateLayout);
    }
    // Only R.id.rv_product can be held in id here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
