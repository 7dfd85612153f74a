/*
 * Gives typed, non-null references to the views of the activity_random_control layout, so callers
 * do not repeat id lookups or casts. The two inflate methods build the view tree from the layout
 * resource, may attach it to a parent, and pass its root to bind. bind resolves each child id
 * under that root and then calls the private constructor. If any id cannot be found, bind throws
 * and returns no object, so it never hands back a partly filled one. After construction, every
 * field is final and refers to the same view for the life of the binding. The only way out is
 * getRoot or the public fields.
 */
package com.cs.cachito.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cs.cachito.R;
import com.cs.cachito.ui.view.ClickableThumbSeekBar;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding, so generic code that only knows that interface can still reach the root
 * through getRoot. The class holds no state besides the final view references that the private
 * constructor sets once.
 */
public final class ActivityRandomControlBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy and the value getRoot returns. bind passes the same cast root
   * object for this field and for allView, so the two fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike every other view field, this one is not found by id. bind fills it by casting the root
   * it was given, so it is the root itself, not a child of it.
   */
  @NonNull
  public final RelativeLayout allView;

  /**
   * Typed as LinearLayout, so bind requires the view under R.id.backBtn to be a LinearLayout or a
   * subclass; any other view class fails at the lookup's assignment.
   */
  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final LinearLayout baseContent;

  @NonNull
  public final LinearLayout cachitoContent;

  /**
   * cachitoContent1 to cachitoContent6 are six separate fields, not an array. Code that handles
   * them by slot number must choose the field by name, and must change in step with the layout if
   * a slot is added or removed.
   */
  @NonNull
  public final LinearLayout cachitoContent1;

  @NonNull
  public final LinearLayout cachitoContent2;

  @NonNull
  public final LinearLayout cachitoContent3;

  @NonNull
  public final LinearLayout cachitoContent4;

  @NonNull
  public final LinearLayout cachitoContent5;

  @NonNull
  public final LinearLayout cachitoContent6;

  /**
   * Each field is bound from the layout id of the same name. Renaming an id in the layout
   * therefore means renaming the matching field and the lookup in bind.
   */
  @NonNull
  public final TextView cachitoLabelL;

  /**
   * index1 to index6 use RoundedImageView from the makeramen library, an ImageView subclass. A
   * plain ImageView under these ids would pass the null check in bind but fail the cast at the
   * assignment.
   */
  @NonNull
  public final RoundedImageView index1;

  @NonNull
  public final RoundedImageView index2;

  @NonNull
  public final RoundedImageView index3;

  @NonNull
  public final RoundedImageView index4;

  @NonNull
  public final RoundedImageView index5;

  @NonNull
  public final RoundedImageView index6;

  /**
   * meiriIv1 to meiriIv6 only need to be ImageView or a subclass, so a RoundedImageView or any
   * other ImageView subclass placed under these ids in the layout would still bind.
   */
  @NonNull
  public final ImageView meiriIv1;

  @NonNull
  public final ImageView meiriIv2;

  @NonNull
  public final ImageView meiriIv3;

  @NonNull
  public final ImageView meiriIv4;

  @NonNull
  public final ImageView meiriIv5;

  @NonNull
  public final ImageView meiriIv6;

  /**
   * Like the groups around it, mriBofangIv1 to mriBofangIv6 are numbered 1 to 6 with no gaps. Each
   * is looked up separately in bind, in numeric order.
   */
  @NonNull
  public final ImageView mriBofangIv1;

  @NonNull
  public final ImageView mriBofangIv2;

  @NonNull
  public final ImageView mriBofangIv3;

  @NonNull
  public final ImageView mriBofangIv4;

  @NonNull
  public final ImageView mriBofangIv5;

  @NonNull
  public final ImageView mriBofangIv6;

  /**
   * mriModeNameTv1 to mriModeNameTv6 are TextView references. Text set through them changes the
   * live views in the hierarchy under rootView, not copies.
   */
  @NonNull
  public final TextView mriModeNameTv1;

  @NonNull
  public final TextView mriModeNameTv2;

  @NonNull
  public final TextView mriModeNameTv3;

  @NonNull
  public final TextView mriModeNameTv4;

  @NonNull
  public final TextView mriModeNameTv5;

  @NonNull
  public final TextView mriModeNameTv6;

  /**
   * seekBarSx1 to seekBarSx6 are typed as the app's ClickableThumbSeekBar. The layout must declare
   * that class, or a subclass, under each of these ids, or bind fails with a cast error.
   */
  @NonNull
  public final ClickableThumbSeekBar seekBarSx1;

  @NonNull
  public final ClickableThumbSeekBar seekBarSx2;

  @NonNull
  public final ClickableThumbSeekBar seekBarSx3;

  @NonNull
  public final ClickableThumbSeekBar seekBarSx4;

  @NonNull
  public final ClickableThumbSeekBar seekBarSx5;

  @NonNull
  public final ClickableThumbSeekBar seekBarSx6;

  /**
   * sxBaseContent1 to sxBaseContent6 are LinearLayout containers. Like the rest, each one must be
   * a descendant of the root passed to bind.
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
  public final LinearLayout sxBaseContent5;

  @NonNull
  public final LinearLayout sxBaseContent6;

  /**
   * The unnumbered tansModeNameTv is looked up under its own id, apart from the numbered fields
   * that follow. Those numbered fields run 1, 2, 3, 5 and 6, so code that picks one by slot number
   * cannot assume a field exists for every number from 1 to 6.
   */
  @NonNull
  public final TextView tansModeNameTv;

  @NonNull
  public final TextView tansModeNameTv1;

  @NonNull
  public final TextView tansModeNameTv2;

  @NonNull
  public final TextView tansModeNameTv3;

  @NonNull
  public final TextView tansModeNameTv5;

  @NonNull
  public final TextView tansModeNameTv6;

  /**
   * tansuoBofangIv1 to tansuoBofangIv6 form a complete set numbered 1 to 6. They are checked in
   * bind in that order, after every tansModeNameTv lookup.
   */
  @NonNull
  public final ImageView tansuoBofangIv1;

  @NonNull
  public final ImageView tansuoBofangIv2;

  @NonNull
  public final ImageView tansuoBofangIv3;

  @NonNull
  public final ImageView tansuoBofangIv4;

  @NonNull
  public final ImageView tansuoBofangIv5;

  @NonNull
  public final ImageView tansuoBofangIv6;

  /**
   * tansuoIv1 to tansuoIv6 are plain ImageView references, looked up after the tansuoBofangIv set.
   */
  @NonNull
  public final ImageView tansuoIv1;

  @NonNull
  public final ImageView tansuoIv2;

  @NonNull
  public final ImageView tansuoIv3;

  @NonNull
  public final ImageView tansuoIv4;

  @NonNull
  public final ImageView tansuoIv5;

  @NonNull
  public final ImageView tansuoIv6;

  @NonNull
  public final TextView titleTv;

  /**
   * A RelativeLayout found by id beneath the root, so it is a different view from rootView and
   * allView even though it has the same type.
   */
  @NonNull
  public final RelativeLayout titleView;

  /**
   * tvSxbase1 to tvSxbase6 are TextView references, checked in bind just before the final
   * xunzContentView lookup.
   */
  @NonNull
  public final TextView tvSxbase1;

  @NonNull
  public final TextView tvSxbase2;

  @NonNull
  public final TextView tvSxbase3;

  @NonNull
  public final TextView tvSxbase4;

  @NonNull
  public final TextView tvSxbase5;

  @NonNull
  public final TextView tvSxbase6;

  /**
   * The last field, and the last id that bind checks. It is reported as missing only when every
   * earlier lookup has succeeded.
   */
  @NonNull
  public final LinearLayout xunzContentView;

  private ActivityRandomControlBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allView, @NonNull LinearLayout backBtn,
      @NonNull LinearLayout baseContent, @NonNull LinearLayout cachitoContent,
      @NonNull LinearLayout cachitoContent1, @NonNull LinearLayout cachitoContent2,
      @NonNull LinearLayout cachitoContent3, @NonNull LinearLayout cachitoContent4,
      @NonNull LinearLayout cachitoContent5, @NonNull LinearLayout cachitoContent6,
      @NonNull TextView cachitoLabelL, @NonNull RoundedImageView index1,
      @NonNull RoundedImageView index2, @NonNull RoundedImageView index3,
      @NonNull RoundedImageView index4, @NonNull RoundedImageView index5,
      @NonNull RoundedImageView index6, @NonNull ImageView meiriIv1, @NonNull ImageView meiriIv2,
      @NonNull ImageView meiriIv3, @NonNull ImageView meiriIv4, @NonNull ImageView meiriIv5,
      @NonNull ImageView meiriIv6, @NonNull ImageView mriBofangIv1,
      @NonNull ImageView mriBofangIv2, @NonNull ImageView mriBofangIv3,
      @NonNull ImageView mriBofangIv4, @NonNull ImageView mriBofangIv5,
      @NonNull ImageView mriBofangIv6, @NonNull TextView mriModeNameTv1,
      @NonNull TextView mriModeNameTv2, @NonNull TextView mriModeNameTv3,
      @NonNull TextView mriModeNameTv4, @NonNull TextView mriModeNameTv5,
      @NonNull TextView mriModeNameTv6, @NonNull ClickableThumbSeekBar seekBarSx1,
      @NonNull ClickableThumbSeekBar seekBarSx2, @NonNull ClickableThumbSeekBar seekBarSx3,
      @NonNull ClickableThumbSeekBar seekBarSx4, @NonNull ClickableThumbSeekBar seekBarSx5,
      @NonNull ClickableThumbSeekBar seekBarSx6, @NonNull LinearLayout sxBaseContent1,
      @NonNull LinearLayout sxBaseContent2, @NonNull LinearLayout sxBaseContent3,
      @NonNull LinearLayout sxBaseContent4, @NonNull LinearLayout sxBaseContent5,
      @NonNull LinearLayout sxBaseContent6, @NonNull TextView tansModeNameTv,
      @NonNull TextView tansModeNameTv1, @NonNull TextView tansModeNameTv2,
      @NonNull TextView tansModeNameTv3, @NonNull TextView tansModeNameTv5,
      @NonNull TextView tansModeNameTv6, @NonNull ImageView tansuoBofangIv1,
      @NonNull ImageView tansuoBofangIv2, @NonNull ImageView tansuoBofangIv3,
      @NonNull ImageView tansuoBofangIv4, @NonNull ImageView tansuoBofangIv5,
      @NonNull ImageView tansuoBofangIv6, @NonNull ImageView tansuoIv1, @NonNull ImageView tansuoIv2,
      @NonNull ImageView tansuoIv3, @NonNull ImageView tansuoIv4, @NonNull ImageView tansuoIv5,
      @NonNull ImageView tansuoIv6, @NonNull TextView titleTv, @NonNull RelativeLayout titleView,
      @NonNull TextView tvSxbase1, @NonNull TextView tvSxbase2, @NonNull TextView tvSxbase3,
      @NonNull TextView tvSxbase4, @NonNull TextView tvSxbase5, @NonNull TextView tvSxbase6,
      @NonNull LinearLayout xunzContentView) {
    // Plain stores only. No view is configured, measured or given listeners here, so each view
    // keeps the state that inflation or the caller's earlier code gave it.
    this.rootView = rootView;
    this.allView = allView;
    this.backBtn = backBtn;
    this.baseContent = baseContent;
    this.cachitoContent = cachitoContent;
    this.cachitoContent1 = cachitoContent1;
    this.cachitoContent2 = cachitoContent2;
    this.cachitoContent3 = cachitoContent3;
    this.cachitoContent4 = cachitoContent4;
    this.cachitoContent5 = cachitoContent5;
    this.cachitoContent6 = cachitoContent6;
    this.cachitoLabelL = cachitoLabelL;
    this.index1 = index1;
    this.index2 = index2;
    this.index3 = index3;
    this.index4 = index4;
    this.index5 = index5;
    this.index6 = index6;
    this.meiriIv1 = meiriIv1;
    this.meiriIv2 = meiriIv2;
    this.meiriIv3 = meiriIv3;
    this.meiriIv4 = meiriIv4;
    this.meiriIv5 = meiriIv5;
    this.meiriIv6 = meiriIv6;
    this.mriBofangIv1 = mriBofangIv1;
    this.mriBofangIv2 = mriBofangIv2;
    this.mriBofangIv3 = mriBofangIv3;
    this.mriBofangIv4 = mriBofangIv4;
    this.mriBofangIv5 = mriBofangIv5;
    this.mriBofangIv6 = mriBofangIv6;
    this.mriModeNameTv1 = mriModeNameTv1;
    this.mriModeNameTv2 = mriModeNameTv2;
    this.mriModeNameTv3 = mriModeNameTv3;
    this.mriModeNameTv4 = mriModeNameTv4;
    this.mriModeNameTv5 = mriModeNameTv5;
    this.mriModeNameTv6 = mriModeNameTv6;
    this.seekBarSx1 = seekBarSx1;
    this.seekBarSx2 = seekBarSx2;
    this.seekBarSx3 = seekBarSx3;
    this.seekBarSx4 = seekBarSx4;
    this.seekBarSx5 = seekBarSx5;
    this.seekBarSx6 = seekBarSx6;
    this.sxBaseContent1 = sxBaseContent1;
    this.sxBaseContent2 = sxBaseContent2;
    this.sxBaseContent3 = sxBaseContent3;
    this.sxBaseContent4 = sxBaseContent4;
    this.sxBaseContent5 = sxBaseContent5;
    this.sxBaseContent6 = sxBaseContent6;
    this.tansModeNameTv = tansModeNameTv;
    this.tansModeNameTv1 = tansModeNameTv1;
    this.tansModeNameTv2 = tansModeNameTv2;
    this.tansModeNameTv3 = tansModeNameTv3;
    this.tansModeNameTv5 = tansModeNameTv5;
    this.tansModeNameTv6 = tansModeNameTv6;
    this.tansuoBofangIv1 = tansuoBofangIv1;
    this.tansuoBofangIv2 = tansuoBofangIv2;
    this.tansuoBofangIv3 = tansuoBofangIv3;
    this.tansuoBofangIv4 = tansuoBofangIv4;
    this.tansuoBofangIv5 = tansuoBofangIv5;
    this.tansuoBofangIv6 = tansuoBofangIv6;
    this.tansuoIv1 = tansuoIv1;
    this.tansuoIv2 = tansuoIv2;
    this.tansuoIv3 = tansuoIv3;
    this.tansuoIv4 = tansuoIv4;
    this.tansuoIv5 = tansuoIv5;
    this.tansuoIv6 = tansuoIv6;
    this.titleTv = titleTv;
    this.titleView = titleView;
    this.tvSxbase1 = tvSxbase1;
    this.tvSxbase2 = tvSxbase2;
    this.tvSxbase3 = tvSxbase3;
    this.tvSxbase4 = tvSxbase4;
    this.tvSxbase5 = tvSxbase5;
    this.tvSxbase6 = tvSxbase6;
    this.xunzContentView = xunzContentView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout. This works because bind
   * has already cast the root to that type before building the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root's layout_ attributes then have no parent
   * to be resolved against, and the caller must add the returned root to a window or view group
   * itself.
   */
  @NonNull
  public static ActivityRandomControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the root gets layout parameters built by that parent. The binding is created
   * the same way whether or not attachToParent is set.
   */
  @NonNull
  public static ActivityRandomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested. With false, the inflater uses parent only
    // to build layout parameters and returns the layout's own root. With true, it would return
    // parent instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_random_control, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and no check comes first.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached or detached root goes through the same lookups as any other caller of bind, so
    // a layout that lacks an id fails here with the same exception.
    return bind(root);
  }

  /**
   * Works on any view tree whose structure matches the layout, not only one built by the inflate
   * methods above. It either returns a binding with all fields filled or throws; the only return
   * comes after the last lookup succeeds.
   */
  @NonNull
  public static ActivityRandomControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so the error below can name it.
    int id;
    // A labeled block, not a loop. Each break missingId jumps past the return to the exception
    // code below. Because every break comes right after an id is assigned, the compiler can see
    // that id is definitely assigned when the block is left that way.
    missingId: {
      // The root must itself be a RelativeLayout. Otherwise this cast throws ClassCastException
      // before any child lookup runs, and no missing-view message is produced.
      RelativeLayout allView = (RelativeLayout) rootView;

      // Lookups run in this fixed order. When several ids are absent, only the first one in this
      // sequence is named in the error. For example, if both index3 and titleTv were missing, the
      // message would name index3.
      id = R.id.backBtn;
      // The lookup is generic, and the assignment casts its result to the declared type. If the id
      // exists but belongs to a view of another class, a ClassCastException is thrown here, not
      // the missing-view NullPointerException.
      LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.baseContent;
      LinearLayout baseContent = ViewBindings.findChildViewById(rootView, id);
      if (baseContent == null) {
        break missingId;
      }

      id = R.id.cachitoContent;
      LinearLayout cachitoContent = ViewBindings.findChildViewById(rootView, id);
      if (cachitoContent == null) {
        break missingId;
      }

      id = R.id.cachitoContent1;
      LinearLayout cachitoContent1 = ViewBindings.findChildViewById(rootView, id);
      if (cachitoContent1 == null) {
        break missingId;
      }

      id = R.id.cachitoContent2;
      LinearLayout cachitoContent2 = ViewBindings.findChildViewById(rootView, id);
      if (cachitoContent2 == null) {
        break missingId;
      }

      id = R.id.cachitoContent3;
      LinearLayout cachitoContent3 = ViewBindings.findChildViewById(rootView, id);
      if (cachitoContent3 == null) {
        break missingId;
      }

      id = R.id.cachitoContent4;
      LinearLayout cachitoContent4 = ViewBindings.findChildViewById(rootView, id);
      if (cachitoContent4 == null) {
        break missingId;
      }

      id = R.id.cachitoContent5;
      LinearLayout cachitoContent5 = ViewBindings.findChildViewById(rootView, id);
      if (cachitoContent5 == null) {
        break missingId;
      }

      id = R.id.cachitoContent6;
      LinearLayout cachitoContent6 = ViewBindings.findChildViewById(rootView, id);
      if (cachitoContent6 == null) {
        break missingId;
      }

      id = R.id.cachitoLabelL;
      TextView cachitoLabelL = ViewBindings.findChildViewById(rootView, id);
      if (cachitoLabelL == null) {
        break missingId;
      }

      // From here to index6 the declared type is RoundedImageView. A layout that swaps in another
      // image class under these ids fails at these assignments even though the ids are present.
      id = R.id.index1;
      RoundedImageView index1 = ViewBindings.findChildViewById(rootView, id);
      if (index1 == null) {
        break missingId;
      }

      id = R.id.index2;
      RoundedImageView index2 = ViewBindings.findChildViewById(rootView, id);
      if (index2 == null) {
        break missingId;
      }

      id = R.id.index3;
      RoundedImageView index3 = ViewBindings.findChildViewById(rootView, id);
      if (index3 == null) {
        break missingId;
      }

      id = R.id.index4;
      RoundedImageView index4 = ViewBindings.findChildViewById(rootView, id);
      if (index4 == null) {
        break missingId;
      }

      id = R.id.index5;
      RoundedImageView index5 = ViewBindings.findChildViewById(rootView, id);
      if (index5 == null) {
        break missingId;
      }

      id = R.id.index6;
      RoundedImageView index6 = ViewBindings.findChildViewById(rootView, id);
      if (index6 == null) {
        break missingId;
      }

      id = R.id.meiriIv1;
      ImageView meiriIv1 = ViewBindings.findChildViewById(rootView, id);
      if (meiriIv1 == null) {
        break missingId;
      }

      id = R.id.meiriIv2;
      ImageView meiriIv2 = ViewBindings.findChildViewById(rootView, id);
      if (meiriIv2 == null) {
        break missingId;
      }

      id = R.id.meiriIv3;
      ImageView meiriIv3 = ViewBindings.findChildViewById(rootView, id);
      if (meiriIv3 == null) {
        break missingId;
      }

      id = R.id.meiriIv4;
      ImageView meiriIv4 = ViewBindings.findChildViewById(rootView, id);
      if (meiriIv4 == null) {
        break missingId;
      }

      id = R.id.meiriIv5;
      ImageView meiriIv5 = ViewBindings.findChildViewById(rootView, id);
      if (meiriIv5 == null) {
        break missingId;
      }

      id = R.id.meiriIv6;
      ImageView meiriIv6 = ViewBindings.findChildViewById(rootView, id);
      if (meiriIv6 == null) {
        break missingId;
      }

      id = R.id.mriBofangIv1;
      ImageView mriBofangIv1 = ViewBindings.findChildViewById(rootView, id);
      if (mriBofangIv1 == null) {
        break missingId;
      }

      id = R.id.mriBofangIv2;
      ImageView mriBofangIv2 = ViewBindings.findChildViewById(rootView, id);
      if (mriBofangIv2 == null) {
        break missingId;
      }

      id = R.id.mriBofangIv3;
      ImageView mriBofangIv3 = ViewBindings.findChildViewById(rootView, id);
      if (mriBofangIv3 == null) {
        break missingId;
      }

      id = R.id.mriBofangIv4;
      ImageView mriBofangIv4 = ViewBindings.findChildViewById(rootView, id);
      if (mriBofangIv4 == null) {
        break missingId;
      }

      id = R.id.mriBofangIv5;
      ImageView mriBofangIv5 = ViewBindings.findChildViewById(rootView, id);
      if (mriBofangIv5 == null) {
        break missingId;
      }

      id = R.id.mriBofangIv6;
      ImageView mriBofangIv6 = ViewBindings.findChildViewById(rootView, id);
      if (mriBofangIv6 == null) {
        break missingId;
      }

      id = R.id.mriModeNameTv1;
      TextView mriModeNameTv1 = ViewBindings.findChildViewById(rootView, id);
      if (mriModeNameTv1 == null) {
        break missingId;
      }

      id = R.id.mriModeNameTv2;
      TextView mriModeNameTv2 = ViewBindings.findChildViewById(rootView, id);
      if (mriModeNameTv2 == null) {
        break missingId;
      }

      id = R.id.mriModeNameTv3;
      TextView mriModeNameTv3 = ViewBindings.findChildViewById(rootView, id);
      if (mriModeNameTv3 == null) {
        break missingId;
      }

      id = R.id.mriModeNameTv4;
      TextView mriModeNameTv4 = ViewBindings.findChildViewById(rootView, id);
      if (mriModeNameTv4 == null) {
        break missingId;
      }

      id = R.id.mriModeNameTv5;
      TextView mriModeNameTv5 = ViewBindings.findChildViewById(rootView, id);
      if (mriModeNameTv5 == null) {
        break missingId;
      }

      id = R.id.mriModeNameTv6;
      TextView mriModeNameTv6 = ViewBindings.findChildViewById(rootView, id);
      if (mriModeNameTv6 == null) {
        break missingId;
      }

      // These six lookups cast to ClickableThumbSeekBar. A stock SeekBar under one of these ids
      // would be found but rejected by the cast, so the layout and this type must change together.
      id = R.id.seekBarSx1;
      ClickableThumbSeekBar seekBarSx1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSx1 == null) {
        break missingId;
      }

      id = R.id.seekBarSx2;
      ClickableThumbSeekBar seekBarSx2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSx2 == null) {
        break missingId;
      }

      id = R.id.seekBarSx3;
      ClickableThumbSeekBar seekBarSx3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSx3 == null) {
        break missingId;
      }

      id = R.id.seekBarSx4;
      ClickableThumbSeekBar seekBarSx4 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSx4 == null) {
        break missingId;
      }

      id = R.id.seekBarSx5;
      ClickableThumbSeekBar seekBarSx5 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSx5 == null) {
        break missingId;
      }

      id = R.id.seekBarSx6;
      ClickableThumbSeekBar seekBarSx6 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSx6 == null) {
        break missingId;
      }

      id = R.id.sxBaseContent1;
      LinearLayout sxBaseContent1 = ViewBindings.findChildViewById(rootView, id);
      if (sxBaseContent1 == null) {
        break missingId;
      }

      id = R.id.sxBaseContent2;
      LinearLayout sxBaseContent2 = ViewBindings.findChildViewById(rootView, id);
      if (sxBaseContent2 == null) {
        break missingId;
      }

      id = R.id.sxBaseContent3;
      LinearLayout sxBaseContent3 = ViewBindings.findChildViewById(rootView, id);
      if (sxBaseContent3 == null) {
        break missingId;
      }

      id = R.id.sxBaseContent4;
      LinearLayout sxBaseContent4 = ViewBindings.findChildViewById(rootView, id);
      if (sxBaseContent4 == null) {
        break missingId;
      }

      id = R.id.sxBaseContent5;
      LinearLayout sxBaseContent5 = ViewBindings.findChildViewById(rootView, id);
      if (sxBaseContent5 == null) {
        break missingId;
      }

      id = R.id.sxBaseContent6;
      LinearLayout sxBaseContent6 = ViewBindings.findChildViewById(rootView, id);
      if (sxBaseContent6 == null) {
        break missingId;
      }

      // The unnumbered tansModeNameTv is checked before its numbered neighbours. Its absence is
      // reported ahead of any of them.
      id = R.id.tansModeNameTv;
      TextView tansModeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tansModeNameTv == null) {
        break missingId;
      }

      id = R.id.tansModeNameTv1;
      TextView tansModeNameTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tansModeNameTv1 == null) {
        break missingId;
      }

      id = R.id.tansModeNameTv2;
      TextView tansModeNameTv2 = ViewBindings.findChildViewById(rootView, id);
      if (tansModeNameTv2 == null) {
        break missingId;
      }

      id = R.id.tansModeNameTv3;
      TextView tansModeNameTv3 = ViewBindings.findChildViewById(rootView, id);
      if (tansModeNameTv3 == null) {
        break missingId;
      }

      id = R.id.tansModeNameTv5;
      TextView tansModeNameTv5 = ViewBindings.findChildViewById(rootView, id);
      if (tansModeNameTv5 == null) {
        break missingId;
      }

      id = R.id.tansModeNameTv6;
      TextView tansModeNameTv6 = ViewBindings.findChildViewById(rootView, id);
      if (tansModeNameTv6 == null) {
        break missingId;
      }

      id = R.id.tansuoBofangIv1;
      ImageView tansuoBofangIv1 = ViewBindings.findChildViewById(rootView, id);
      if (tansuoBofangIv1 == null) {
        break missingId;
      }

      id = R.id.tansuoBofangIv2;
      ImageView tansuoBofangIv2 = ViewBindings.findChildViewById(rootView, id);
      if (tansuoBofangIv2 == null) {
        break missingId;
      }

      id = R.id.tansuoBofangIv3;
      ImageView tansuoBofangIv3 = ViewBindings.findChildViewById(rootView, id);
      if (tansuoBofangIv3 == null) {
        break missingId;
      }

      id = R.id.tansuoBofangIv4;
      ImageView tansuoBofangIv4 = ViewBindings.findChildViewById(rootView, id);
      if (tansuoBofangIv4 == null) {
        break missingId;
      }

      id = R.id.tansuoBofangIv5;
      ImageView tansuoBofangIv5 = ViewBindings.findChildViewById(rootView, id);
      if (tansuoBofangIv5 == null) {
        break missingId;
      }

      id = R.id.tansuoBofangIv6;
      ImageView tansuoBofangIv6 = ViewBindings.findChildViewById(rootView, id);
      if (tansuoBofangIv6 == null) {
        break missingId;
      }

      id = R.id.tansuoIv1;
      ImageView tansuoIv1 = ViewBindings.findChildViewById(rootView, id);
      if (tansuoIv1 == null) {
        break missingId;
      }

      id = R.id.tansuoIv2;
      ImageView tansuoIv2 = ViewBindings.findChildViewById(rootView, id);
      if (tansuoIv2 == null) {
        break missingId;
      }

      id = R.id.tansuoIv3;
      ImageView tansuoIv3 = ViewBindings.findChildViewById(rootView, id);
      if (tansuoIv3 == null) {
        break missingId;
      }

      id = R.id.tansuoIv4;
      ImageView tansuoIv4 = ViewBindings.findChildViewById(rootView, id);
      if (tansuoIv4 == null) {
        break missingId;
      }

      id = R.id.tansuoIv5;
      ImageView tansuoIv5 = ViewBindings.findChildViewById(rootView, id);
      if (tansuoIv5 == null) {
        break missingId;
      }

      id = R.id.tansuoIv6;
      ImageView tansuoIv6 = ViewBindings.findChildViewById(rootView, id);
      if (tansuoIv6 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // titleView is found by id beneath the root. A RelativeLayout with this id must therefore
      // exist inside the root, not be the root itself.
      id = R.id.titleView;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvSxbase1;
      TextView tvSxbase1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSxbase1 == null) {
        break missingId;
      }

      id = R.id.tvSxbase2;
      TextView tvSxbase2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSxbase2 == null) {
        break missingId;
      }

      id = R.id.tvSxbase3;
      TextView tvSxbase3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSxbase3 == null) {
        break missingId;
      }

      id = R.id.tvSxbase4;
      TextView tvSxbase4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSxbase4 == null) {
        break missingId;
      }

      id = R.id.tvSxbase5;
      TextView tvSxbase5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSxbase5 == null) {
        break missingId;
      }

      id = R.id.tvSxbase6;
      TextView tvSxbase6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSxbase6 == null) {
        break missingId;
      }

      // This is the final check. Reaching the return below means every one of the lookups above
      // returned non-null.
      id = R.id.xunzContentView;
      LinearLayout xunzContentView = ViewBindings.findChildViewById(rootView, id);
      if (xunzContentView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The root is cast again to
      // fill rootView, while allView carries the result of the earlier cast of the same object, so
      // both fields end up identical.
      return new ActivityRandomControlBinding((RelativeLayout) rootView, allView, backBtn,
          baseContent, cachitoContent, cachitoContent1, cachitoContent2, cachitoContent3,
          cachitoContent4, cachitoContent5, cachitoContent6, cachitoLabelL, index1, index2, index3,
          index4, index5, index6, meiriIv1, meiriIv2, meiriIv3, meiriIv4, meiriIv5, meiriIv6,
          mriBofangIv1, mriBofangIv2, mriBofangIv3, mriBofangIv4, mriBofangIv5, mriBofangIv6,
          mriModeNameTv1, mriModeNameTv2, mriModeNameTv3, mriModeNameTv4, mriModeNameTv5,
          mriModeNameTv6, seekBarSx1, seekBarSx2, seekBarSx3, seekBarSx4, seekBarSx5, seekBarSx6,
          sxBaseContent1, sxBaseContent2, sxBaseContent3, sxBaseContent4, sxBaseContent5,
          sxBaseContent6, tansModeNameTv, tansModeNameTv1, tansModeNameTv2, tansModeNameTv3,
          tansModeNameTv5, tansModeNameTv6, tansuoBofangIv1, tansuoBofangIv2, tansuoBofangIv3,
          tansuoBofangIv4, tansuoBofangIv5, tansuoBofangIv6, tansuoIv1, tansuoIv2, tansuoIv3,
          tansuoIv4, tansuoIv5, tansuoIv6, titleTv, titleView, tvSxbase1, tvSxbase2, tvSxbase3,
          tvSxbase4, tvSxbase5, tvSxbase6, xunzContentView);
    }
    // Only reached by a break, so id holds the last id assigned, which is the one whose lookup
    // returned null. getResourceName turns it into a name of the form package:type/entry. If
    // backBtn were absent, the name would end in id/backBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of both inflate methods as well. The message joins the fixed
    // prefix and the resource name, for example "Missing required view with ID: " followed by the
    // name ending in id/backBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
