/*
 * Holds typed references to the views of the activity_add_ai layout so callers need not look them
 * up by id themselves. Callers either use an inflate overload, which inflates the layout and
 * delegates to bind, or pass an already inflated root straight to bind. bind resolves each
 * required child and builds the instance only when all are present. Otherwise it throws, naming
 * the first id it could not find.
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

import com.cs.cachito.R;

public final class ActivityAddAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText aiName;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final Button btnSaveAi;

  @NonNull
  public final TextView etDeviceAi;

  private ActivityAddAiBinding(@NonNull LinearLayout rootView, @NonNull EditText aiName,
      @NonNull LinearLayout backBtn, @NonNull Button btnSaveAi, @NonNull TextView etDeviceAi) {
    this.rootView = rootView;
    this.aiName = aiName;
    this.backBtn = backBtn;
    this.btnSaveAi = btnSaveAi;
    this.etDeviceAi = etDeviceAi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attachment is done by addView below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAiBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first
    // missing view in check order; e.g. if ai_name is found but backBtn is not, the exception
    // reports backBtn.
    missingId: {
      id = R.id.ai_name;
      EditText aiName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (aiName == null) {
        break missingId;
      }

      id = R.id.backBtn;
      LinearLayout backBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_save_ai;
      Button btnSaveAi = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAi == null) {
        break missingId;
      }

      id = R.id.et_device_ai;
      TextView etDeviceAi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etDeviceAi == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityAddAiBinding((LinearLayout) rootView, aiName, backBtn, btnSaveAi,
          etDeviceAi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
