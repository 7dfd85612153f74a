/*
 * Binds the fragment_collect layout, whose root is a LinearLayout holding a RecyclerView, to a
 * single typed field. inflate creates the tree and calls bind, which either returns the binding or
 * throws, naming the missing id.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class sets no adapter or layout manager on diyList; it only holds the reference.
   */
  @NonNull
  public final RecyclerView diyList;

  private FragmentCollectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView diyList) {
    this.rootView = rootView;
    this.diyList = diyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here; when attachToParent is true, the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.diyList;
      RecyclerView diyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (diyList == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // of another type.
      return new FragmentCollectBinding((LinearLayout) rootView, diyList);
    }
    // With only one lookup, the id reported here is always diyList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
