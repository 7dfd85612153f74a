/*
 * Binds the fragment_control layout's thirty-seven child views, plus its ConstraintLayout root, to
 * typed final fields. The inflate overloads build the view tree and pass its root to bind, which
 * resolves each id in declaration order and casts it to its field type. bind calls the private
 * constructor only once every lookup has succeeded; a single missing view aborts binding with an
 * exception that names it. Numbered sets, such as the five pj_dw and sx_dw images and the four
 * seekBarSx, sxBaseContent and tvSxbase views, are separate fields rather than arrays, so code
 * that treats a set as a group must list each field.
 */
package com.cs.cachito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.cachito.R;
import com.cs.cachito.ui.view.CustomSeekBar;

/**
 * ViewBinding for {@code R.layout.fragment_control}
 */
public final class FragmentControlBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout root must be that class or a
   * subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout baseContent;

  /**
   * This field is an AppCompatTextView, while pjBofangtTv, sxLiduCtv and txtDesPj are plain
   * TextView. Each cast in bind must match the class the layout gives that id.
   */
  @NonNull
  public final AppCompatTextView bofangTx;

  @NonNull
  public final AppCompatButton clearModeBtn;

  /**
   * Although the field is named ivControlBtn, it is an AppCompatButton, matching its cast in bind.
   */
  @NonNull
  public final AppCompatButton ivControlBtn;

  @NonNull
  public final RelativeLayout pjBofangContent;

  @NonNull
  public final TextView pjBofangtTv;

  /**
   * pjDw1 through pjDw5 are looked up in index order. pjDwContent is a separate LinearLayout
   * field, and this class records no parent-child link between them.
   */
  @NonNull
  public final ImageView pjDw1;

  @NonNull
  public final ImageView pjDw2;

  @NonNull
  public final ImageView pjDw3;

  @NonNull
  public final ImageView pjDw4;

  @NonNull
  public final ImageView pjDw5;

  @NonNull
  public final LinearLayout pjDwContent;

  /**
   * Neither pjRv nor sxRv is given an adapter or layout manager here.
   */
  @NonNull
  public final RecyclerView pjRv;

  @NonNull
  public final AppCompatButton savePj;

  /**
   * CustomSeekBar is the app's own view class from com.cs.cachito.ui.view; the binding stores it
   * and configures nothing.
   */
  @NonNull
  public final CustomSeekBar seekBarSx1;

  @NonNull
  public final CustomSeekBar seekBarSx2;

  @NonNull
  public final CustomSeekBar seekBarSx3;

  @NonNull
  public final CustomSeekBar seekBarSx4;

  /**
   * These are four numbered LinearLayouts. This class keeps no link between them and the
   * like-numbered seekBarSx or tvSxbase fields.
   */
  @NonNull
  public final LinearLayout sxBaseContent1;

  @NonNull
  public final LinearLayout sxBaseContent2;

  @NonNull
  public final LinearLayout sxBaseContent3;

  @NonNull
  public final LinearLayout sxBaseContent4;

  @NonNull
  public final RelativeLayout sxBofangContent;

  /**
   * sxDw1 through sxDw5 match the pj_dw set in type and lookup order.
   */
  @NonNull
  public final ImageView sxDw1;

  @NonNull
  public final ImageView sxDw2;

  @NonNull
  public final ImageView sxDw3;

  @NonNull
  public final ImageView sxDw4;

  @NonNull
  public final ImageView sxDw5;

  @NonNull
  public final LinearLayout sxDwContent;

  @NonNull
  public final TextView sxLiduCtv;

  @NonNull
  public final RecyclerView sxRv;

  @NonNull
  public final TextView tvSxbase1;

  @NonNull
  public final TextView tvSxbase2;

  @NonNull
  public final TextView tvSxbase3;

  @NonNull
  public final TextView tvSxbase4;

  @NonNull
  public final TextView txtDesPj;

  @NonNull
  public final AppCompatTextView txtDesSx;

  /**
   * Arguments arrive in the order bind resolves them. Many share a type, so swapping two in a call
   * would still compile but bind the wrong view; the constructor and the call in bind must change
   * together.
   */
  private FragmentControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout baseContent, @NonNull AppCompatTextView bofangTx,
      @NonNull AppCompatButton clearModeBtn, @NonNull AppCompatButton ivControlBtn,
      @NonNull RelativeLayout pjBofangContent, @NonNull TextView pjBofangtTv,
      @NonNull ImageView pjDw1, @NonNull ImageView pjDw2, @NonNull ImageView pjDw3,
      @NonNull ImageView pjDw4, @NonNull ImageView pjDw5, @NonNull LinearLayout pjDwContent,
      @NonNull RecyclerView pjRv, @NonNull AppCompatButton savePj,
      @NonNull CustomSeekBar seekBarSx1, @NonNull CustomSeekBar seekBarSx2,
      @NonNull CustomSeekBar seekBarSx3, @NonNull CustomSeekBar seekBarSx4,
      @NonNull LinearLayout sxBaseContent1, @NonNull LinearLayout sxBaseContent2,
      @NonNull LinearLayout sxBaseContent3, @NonNull LinearLayout sxBaseContent4,
      @NonNull RelativeLayout sxBofangContent, @NonNull ImageView sxDw1, @NonNull ImageView sxDw2,
      @NonNull ImageView sxDw3, @NonNull ImageView sxDw4, @NonNull ImageView sxDw5,
      @NonNull LinearLayout sxDwContent, @NonNull TextView sxLiduCtv, @NonNull RecyclerView sxRv,
      @NonNull TextView tvSxbase1, @NonNull TextView tvSxbase2, @NonNull TextView tvSxbase3,
      @NonNull TextView tvSxbase4, @NonNull TextView txtDesPj, @NonNull AppCompatTextView txtDesSx) {
    this.rootView = rootView;
    this.baseContent = baseContent;
    this.bofangTx = bofangTx;
    this.clearModeBtn = clearModeBtn;
    this.ivControlBtn = ivControlBtn;
    this.pjBofangContent = pjBofangContent;
    this.pjBofangtTv = pjBofangtTv;
    this.pjDw1 = pjDw1;
    this.pjDw2 = pjDw2;
    this.pjDw3 = pjDw3;
    this.pjDw4 = pjDw4;
    this.pjDw5 = pjDw5;
    this.pjDwContent = pjDwContent;
    this.pjRv = pjRv;
    this.savePj = savePj;
    this.seekBarSx1 = seekBarSx1;
    this.seekBarSx2 = seekBarSx2;
    this.seekBarSx3 = seekBarSx3;
    this.seekBarSx4 = seekBarSx4;
    this.sxBaseContent1 = sxBaseContent1;
    this.sxBaseContent2 = sxBaseContent2;
    this.sxBaseContent3 = sxBaseContent3;
    this.sxBaseContent4 = sxBaseContent4;
    this.sxBofangContent = sxBofangContent;
    this.sxDw1 = sxDw1;
    this.sxDw2 = sxDw2;
    this.sxDw3 = sxDw3;
    this.sxDw4 = sxDw4;
    this.sxDw5 = sxDw5;
    this.sxDwContent = sxDwContent;
    this.sxLiduCtv = sxLiduCtv;
    this.sxRv = sxRv;
    this.tvSxbase1 = tvSxbase1;
    this.tvSxbase2 = tvSxbase2;
    this.tvSxbase3 = tvSxbase3;
    this.tvSxbase4 = tvSxbase4;
    this.txtDesPj = txtDesPj;
    this.txtDesSx = txtDesSx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container, and a caller
    // that attaches it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. Attaching through
    // addView afterwards keeps bind's argument the root even when a parent is given. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the error path below. Reaching the
    // return at its end means all lookups succeeded.
    missingId: {
      id = R.id.baseContent;
      // findChildViewById searches the root's children and their subtrees and returns null when no
      // view has the id. The cast throws ClassCastException if the view with this id has another
      // class.
      LinearLayout baseContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (baseContent == null) {
        break missingId;
      }

      id = R.id.bofangTx;
      AppCompatTextView bofangTx = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bofangTx == null) {
        break missingId;
      }

      id = R.id.clearModeBtn;
      AppCompatButton clearModeBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (clearModeBtn == null) {
        break missingId;
      }

      id = R.id.ivControlBtn;
      AppCompatButton ivControlBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (ivControlBtn == null) {
        break missingId;
      }

      id = R.id.pjBofangContent;
      RelativeLayout pjBofangContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pjBofangContent == null) {
        break missingId;
      }

      id = R.id.pjBofangtTv;
      TextView pjBofangtTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pjBofangtTv == null) {
        break missingId;
      }

      // Ids such as pj_dw1 use underscores while the fields are camel case. Renaming an id in the
      // layout means changing its R.id reference here as well as the field's meaning.
      id = R.id.pj_dw1;
      ImageView pjDw1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pjDw1 == null) {
        break missingId;
      }

      id = R.id.pj_dw2;
      ImageView pjDw2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pjDw2 == null) {
        break missingId;
      }

      id = R.id.pj_dw3;
      ImageView pjDw3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pjDw3 == null) {
        break missingId;
      }

      id = R.id.pj_dw4;
      ImageView pjDw4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pjDw4 == null) {
        break missingId;
      }

      id = R.id.pj_dw5;
      ImageView pjDw5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pjDw5 == null) {
        break missingId;
      }

      id = R.id.pjDwContent;
      LinearLayout pjDwContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pjDwContent == null) {
        break missingId;
      }

      id = R.id.pjRv;
      RecyclerView pjRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pjRv == null) {
        break missingId;
      }

      id = R.id.savePj;
      AppCompatButton savePj = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (savePj == null) {
        break missingId;
      }

      // The seek bars are looked up before the sxBaseContent layouts, so if a seek bar and a
      // layout are both absent, the seekBarSx id is the one reported.
      id = R.id.seekBarSx1;
      CustomSeekBar seekBarSx1 = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarSx1 == null) {
        break missingId;
      }

      id = R.id.seekBarSx2;
      CustomSeekBar seekBarSx2 = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarSx2 == null) {
        break missingId;
      }

      id = R.id.seekBarSx3;
      CustomSeekBar seekBarSx3 = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarSx3 == null) {
        break missingId;
      }

      id = R.id.seekBarSx4;
      CustomSeekBar seekBarSx4 = (CustomSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarSx4 == null) {
        break missingId;
      }

      id = R.id.sxBaseContent1;
      LinearLayout sxBaseContent1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sxBaseContent1 == null) {
        break missingId;
      }

      id = R.id.sxBaseContent2;
      LinearLayout sxBaseContent2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sxBaseContent2 == null) {
        break missingId;
      }

      id = R.id.sxBaseContent3;
      LinearLayout sxBaseContent3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sxBaseContent3 == null) {
        break missingId;
      }

      id = R.id.sxBaseContent4;
      LinearLayout sxBaseContent4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sxBaseContent4 == null) {
        break missingId;
      }

      id = R.id.sxBofangContent;
      RelativeLayout sxBofangContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sxBofangContent == null) {
        break missingId;
      }

      id = R.id.sx_dw1;
      ImageView sxDw1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sxDw1 == null) {
        break missingId;
      }

      id = R.id.sx_dw2;
      ImageView sxDw2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sxDw2 == null) {
        break missingId;
      }

      id = R.id.sx_dw3;
      ImageView sxDw3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sxDw3 == null) {
        break missingId;
      }

      id = R.id.sx_dw4;
      ImageView sxDw4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sxDw4 == null) {
        break missingId;
      }

      id = R.id.sx_dw5;
      ImageView sxDw5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sxDw5 == null) {
        break missingId;
      }

      id = R.id.sxDwContent;
      LinearLayout sxDwContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sxDwContent == null) {
        break missingId;
      }

      id = R.id.sxLiduCtv;
      TextView sxLiduCtv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sxLiduCtv == null) {
        break missingId;
      }

      id = R.id.sxRv;
      RecyclerView sxRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sxRv == null) {
        break missingId;
      }

      id = R.id.tvSxbase1;
      TextView tvSxbase1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSxbase1 == null) {
        break missingId;
      }

      id = R.id.tvSxbase2;
      TextView tvSxbase2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSxbase2 == null) {
        break missingId;
      }

      id = R.id.tvSxbase3;
      TextView tvSxbase3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSxbase3 == null) {
        break missingId;
      }

      id = R.id.tvSxbase4;
      TextView tvSxbase4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSxbase4 == null) {
        break missingId;
      }

      id = R.id.txtDesPj;
      TextView txtDesPj = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDesPj == null) {
        break missingId;
      }

      // This is the last lookup. Because id is reassigned at each step, a failure here reports
      // txtDesSx even though every earlier view was found.
      id = R.id.txtDesSx;
      AppCompatTextView txtDesSx = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDesSx == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameter list exactly; the casts above have
      // already checked each view's class.
      return new FragmentControlBinding((ConstraintLayout) rootView, baseContent, bofangTx,
          clearModeBtn, ivControlBtn, pjBofangContent, pjBofangtTv, pjDw1, pjDw2, pjDw3, pjDw4,
          pjDw5, pjDwContent, pjRv, savePj, seekBarSx1, seekBarSx2, seekBarSx3, seekBarSx4,
          sxBaseContent1, sxBaseContent2, sxBaseContent3, sxBaseContent4, sxBofangContent, sxDw1,
          sxDw2, sxDw3, sxDw4, sxDw5, sxDwContent, sxLiduCtv, sxRv, tvSxbase1, tvSxbase2, tvSxbase3,
          tvSxbase4, txtDesPj, txtDesSx);
    }
    // id still holds the last id searched, which is the missing one. For example, a layout that
    // has every view before sxRv but lacks sxRv yields a message naming the sxRv resource.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers are not forced to handle it and see
    // the resource name in its message at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
