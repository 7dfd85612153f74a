/*
 * Binds the AI chat screen layout, whose root is a DrawerLayout, to typed fields so callers reach
 * each view without their own lookups. Callers either inflate the layout, which then hands the new
 * root to bind, or pass an existing root to bind directly. bind looks up each required child by id
 * in a fixed order, nests the drawer panel's own binding, and passes all of them to the private
 * constructor. The first view not found stops the lookups and fails with its resource name.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.cs.cachito.ui.view.VoiceInputView;
import com.cs.cachito.ui.view.VoiceSpeakTextView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ActivityAiAgentChatBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView btnKeyboard;

  @NonNull
  public final AppCompatImageView btnSend;

  @NonNull
  public final VoiceSpeakTextView btnSpeak;

  @NonNull
  public final AppCompatImageView btnVoice;

  /**
   * Binding for the drawer panel, made by PopupDrawerAiChatBinding.bind on the view found under
   * drawer_content rather than that raw view itself.
   */
  @NonNull
  public final PopupDrawerAiChatBinding drawerContent;

  /**
   * Same object as rootView: bind casts the root instead of looking it up, so the two fields
   * always refer to one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final View emptyPlace;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final LinearLayout inputView;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivTipClose;

  @NonNull
  public final ShapeLinearLayout layoutTip;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final TextView tvAiName;

  @NonNull
  public final TextView voiceInputTv;

  @NonNull
  public final VoiceInputView voiceInputView;

  @NonNull
  public final ShapeConstraintLayout voiceView;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what lets
   * each field be marked NonNull.
   */
  private ActivityAiAgentChatBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView btnKeyboard,
      @NonNull AppCompatImageView btnSend, @NonNull VoiceSpeakTextView btnSpeak,
      @NonNull AppCompatImageView btnVoice, @NonNull PopupDrawerAiChatBinding drawerContent,
      @NonNull DrawerLayout drawerLayout, @NonNull View emptyPlace,
      @NonNull AppCompatEditText etMessage, @NonNull LinearLayout inputView,
      @NonNull AppCompatImageView ivMenu, @NonNull AppCompatImageView ivTipClose,
      @NonNull ShapeLinearLayout layoutTip, @NonNull RecyclerView rvMessageList,
      @NonNull ConstraintLayout titleView, @NonNull TextView tvAiName,
      @NonNull TextView voiceInputTv, @NonNull VoiceInputView voiceInputView,
      @NonNull ShapeConstraintLayout voiceView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnKeyboard = btnKeyboard;
    this.btnSend = btnSend;
    this.btnSpeak = btnSpeak;
    this.btnVoice = btnVoice;
    this.drawerContent = drawerContent;
    this.drawerLayout = drawerLayout;
    this.emptyPlace = emptyPlace;
    this.etMessage = etMessage;
    this.inputView = inputView;
    this.ivMenu = ivMenu;
    this.ivTipClose = ivTipClose;
    this.layoutTip = layoutTip;
    this.rvMessageList = rvMessageList;
    this.titleView = titleView;
    this.tvAiName = tvAiName;
    this.voiceInputTv = voiceInputTv;
    this.voiceInputView = voiceInputView;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAgentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAgentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachToParent is true the root is added here
    // instead, which needs a non-null parent or addView throws NullPointerException. Passing
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_ai_agent_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAgentChatBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so the failure message can name the missing view.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the missing view, skipping
    // the return and falling to the exception below. For example, if btnSend is absent, id is
    // R.id.btnSend at the break and btnSpeak onward are never searched.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById searches beneath rootView and returns null when no view there has the
      // id, so each result is checked before use.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnKeyboard;
      AppCompatImageView btnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btnSend;
      AppCompatImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSpeak;
      VoiceSpeakTextView btnSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      AppCompatImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.drawer_content;
      View drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }
      // The nested bind checks the panel's own children and throws its own exception if one is
      // missing, before the remaining lookups here run.
      PopupDrawerAiChatBinding binding_drawerContent = PopupDrawerAiChatBinding.bind(drawerContent);

      // The root itself is the drawer, so no lookup or id update is needed; the cast throws
      // ClassCastException if the root is another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.empty_place;
      View emptyPlace = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlace == null) {
        break missingId;
      }

      id = R.id.etMessage;
      AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.inputView;
      LinearLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_tip_close;
      AppCompatImageView ivTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      ShapeLinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.rvMessageList;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.titleView;
      ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAiName;
      TextView tvAiName = ViewBindings.findChildViewById(rootView, id);
      if (tvAiName == null) {
        break missingId;
      }

      id = R.id.voiceInputTv;
      TextView voiceInputTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputTv == null) {
        break missingId;
      }

      id = R.id.voiceInputView;
      VoiceInputView voiceInputView = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputView == null) {
        break missingId;
      }

      id = R.id.voiceView;
      ShapeConstraintLayout voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new ActivityAiAgentChatBinding((DrawerLayout) rootView, backBtn, btnKeyboard, btnSend,
          btnSpeak, btnVoice, binding_drawerContent, drawerLayout, emptyPlace, etMessage, inputView,
          ivMenu, ivTipClose, layoutTip, rvMessageList, titleView, tvAiName, voiceInputTv,
          voiceInputView, voiceView);
    }
    // Turns the saved id into its full resource name, of the form package:id/entry, such as one
    // ending in id/btnSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
