/*
 * Holds typed references to the views of the activity_ai_msg layout, the screen with a message
 * RecyclerView, a text input and its send control, and a title area. The inflate overloads inflate
 * the layout and hand the root to bind. bind checks the required children in a fixed order and
 * either returns a complete instance or throws naming the first missing id. The root also doubles
 * as the allView field.
 */
package com.cs.cachito.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cs.cachito.R;

public final class ActivityAiMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final EditText etSelfTxt;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvAiName;

  private ActivityAiMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allView,
      @NonNull AppCompatImageView backBtn, @NonNull EditText etSelfTxt,
      @NonNull RecyclerView rvMessageList, @NonNull Button sendBtn,
      @NonNull ConstraintLayout titleView, @NonNull TextView tvAiName) {
    this.rootView = rootView;
    this.allView = allView;
    this.backBtn = backBtn;
    this.etSelfTxt = etSelfTxt;
    this.rvMessageList = rvMessageList;
    this.sendBtn = sendBtn;
    this.titleView = titleView;
    this.tvAiName = tvAiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment is done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiMsgBinding bind(@NonNull View rootView) {
    // allView is the root itself, cast before any lookup, so allView and rootView refer to the
    // same object. A root that is not a LinearLayout fails here before any id is checked.
    LinearLayout allView = (LinearLayout) rootView;

    int id;
    // id is overwritten before each lookup, so after a break it holds the first id
    // findChildViewById did not find; e.g. with backBtn and etSelfTxt present but rvMessageList
    // absent, the message names rvMessageList.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.etSelfTxt;
      EditText etSelfTxt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSelfTxt == null) {
        break missingId;
      }

      id = R.id.rvMessageList;
      RecyclerView rvMessageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.titleView;
      ConstraintLayout titleView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAiName;
      TextView tvAiName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiName == null) {
        break missingId;
      }

      return new ActivityAiMsgBinding((LinearLayout) rootView, allView, backBtn, etSelfTxt,
          rvMessageList, sendBtn, titleView, tvAiName);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // exception type is NullPointerException although nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
