/*
 * Binds the address list item layout: inflate builds the view tree and hands it to bind, which
 * finds four child views by id and passes them with the ConstraintLayout root to the private
 * constructor. The public final fields then give direct access with no further tree searches. If
 * the layout lacks any of the four ids, bind throws NullPointerException naming the first one
 * missing.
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
import com.hjq.shape.view.ShapeTextView;

public final class ListAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView editAddress;

  @NonNull
  public final ShapeTextView isDefaultAddress;

  @NonNull
  public final AppCompatTextView userAddress;

  @NonNull
  public final AppCompatTextView userPhoneAndName;

  @NonNull
  public static ListAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, so the returned view is the item root and
    // not the parent. attachToParent true requires a non-null parent, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.list_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ListAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView editAddress, @NonNull ShapeTextView isDefaultAddress,
      @NonNull AppCompatTextView userAddress, @NonNull AppCompatTextView userPhoneAndName) {
    this.rootView = rootView;
    this.editAddress = editAddress;
    this.isDefaultAddress = isDefaultAddress;
    this.userAddress = userAddress;
    this.userPhoneAndName = userPhoneAndName;
  }

  @NonNull
  public static ListAddressItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so when a check fails and break leaves the
    // labelled block, the message below names exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.editAddress;
      // Lookups run in a fixed order and the first failure wins: if both userAddress and
      // userPhoneAndName are absent, only userAddress is reported.
      AppCompatImageView editAddress = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.isDefaultAddress;
      ShapeTextView isDefaultAddress = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (isDefaultAddress == null) {
        break missingId;
      }

      id = R.id.userAddress;
      AppCompatTextView userAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.userPhoneAndName;
      AppCompatTextView userPhoneAndName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userPhoneAndName == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      return new ListAddressItemBinding((ConstraintLayout) rootView, editAddress, isDefaultAddress,
          userAddress, userPhoneAndName);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing edit icon
    // gives a message ending in id/editAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
