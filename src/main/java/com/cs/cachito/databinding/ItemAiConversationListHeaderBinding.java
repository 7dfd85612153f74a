/*
 * Binds the item_ai_conversation_list_header layout: a ConstraintLayout root with one TextView,
 * looked up once and kept in a final field. bind is the single path for both inflate overloads and
 * throws if that child is absent.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;

public final class ItemAiConversationListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, unlike tvTitle in ItemAiConversationListBinding, which is an
   * AppCompatTextView. Any TextView subclass with id tv_title passes the cast in bind.
   */
  @NonNull
  public final TextView tvTitle;

  private ItemAiConversationListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiConversationListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiConversationListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_conversation_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiConversationListHeaderBinding bind(@NonNull View rootView) {
    // The lookup searches only the views under rootView, so a tv_title elsewhere in the screen
    // does not satisfy it.
    int id = R.id.tv_title;
    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout. Another root type throws ClassCastException even though
    // the title was found.
    return new ItemAiConversationListHeaderBinding((ConstraintLayout) rootView, tvTitle);
  }
}
