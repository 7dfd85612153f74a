/*
 * Binds a list item under a RelativeLayout root that also serves as itemContent. bind finds three
 * TextViews by id, discount, expiry and start, and throws NullPointerException naming the first
 * one absent. inflate builds the tree and delegates to bind, and the fields then give direct
 * access to the views.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ListJifenItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView expireDateTime;

  @NonNull
  public final RelativeLayout itemContent;

  @NonNull
  public final TextView startDateTime;

  @NonNull
  public static ListJifenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListJifenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but unattached applies its layout params and returns the item
    // root. attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.list_jifen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ListJifenItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView discountTv,
      @NonNull TextView expireDateTime, @NonNull RelativeLayout itemContent,
      @NonNull TextView startDateTime) {
    this.rootView = rootView;
    this.discountTv = discountTv;
    this.expireDateTime = expireDateTime;
    this.itemContent = itemContent;
    this.startDateTime = startDateTime;
  }

  @NonNull
  public static ListJifenItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when break exits this block the throw below reports the
    // right view.
    missingId: {
      id = R.id.discountTv;
      TextView discountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.expireDateTime;
      TextView expireDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expireDateTime == null) {
        break missingId;
      }

      // itemContent is the root cast, not a search. It adds no missing-view case and is the same
      // object getRoot() returns.
      RelativeLayout itemContent = (RelativeLayout) rootView;

      id = R.id.startDateTime;
      TextView startDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateTime == null) {
        break missingId;
      }

      return new ListJifenItemBinding((RelativeLayout) rootView, discountTv, expireDateTime,
          itemContent, startDateTime);
    }
    // For example, a missing expireDateTime leaves id at R.id.expireDateTime, and the message ends
    // in id/expireDateTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
