/*
 * Wraps the list_wuliu_item layout, exposing two TextViews and its LinearLayout root twice, as
 * getRoot() and as itemContent. Both inflate overloads feed bind. bind throws a
 * NullPointerException naming the first absent child.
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

public final class ListWuliuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ListWuliuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContent, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWuliuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach return the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWuliuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied by the addView below rather than by inflate, so bind receives the layout
    // root; true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_wuliu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWuliuItemBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
    // before tv_content is searched. itemContent is the root, not a child.
    LinearLayout itemContent = (LinearLayout) rootView;
    int id;
    // id tracks the ID being searched, so a break leaves it pointing at the absent view.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ListWuliuItemBinding((LinearLayout) rootView, itemContent, tvContent, tvTime);
    }
    // Reached only by a break; the resource name makes the message identify the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
