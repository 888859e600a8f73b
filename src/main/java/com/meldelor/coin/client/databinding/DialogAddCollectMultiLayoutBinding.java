/*
 * Turns the dialog_add_collect_multi_layout layout into an object holding its root
 * ConstraintLayout and 17 typed child views, so callers reach each view through a field instead of
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up every id in a fixed order and calls the private constructor only once all 17 are found.
 * The object keeps nothing beyond these final references.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogAddCollectMultiLayoutBinding implements ViewBinding {
  /**
   * This is the very view passed to bind, cast to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor and is never null, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final WPTShapeConstraintLayout clDate;

  @NonNull
  public final WPTShapeConstraintLayout clImage;

  @NonNull
  public final WPTShapeConstraintLayout clSet;

  @NonNull
  public final EditText editNotesDes;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final FancyImageView ivDateDown;

  @NonNull
  public final FancyImageView ivSetDown;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final WPTShapeTextView tvAddCollect;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateDes;

  @NonNull
  public final TextView tvNotesTitle;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvSetDes;

  @NonNull
  public final TextView tvSetDesFlag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind creates instances, which means every argument came from a successful
   * lookup in the same tree.
   */
  private DialogAddCollectMultiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clDate, @NonNull WPTShapeConstraintLayout clImage,
      @NonNull WPTShapeConstraintLayout clSet, @NonNull EditText editNotesDes,
      @NonNull FancyImageView ivClose, @NonNull FancyImageView ivDateDown,
      @NonNull FancyImageView ivSetDown, @NonNull NestedScrollView nsvContainer,
      @NonNull ConstraintLayout titleContainer, @NonNull WPTShapeTextView tvAddCollect,
      @NonNull TextView tvDate, @NonNull TextView tvDateDes, @NonNull TextView tvNotesTitle,
      @NonNull TextView tvSet, @NonNull TextView tvSetDes, @NonNull TextView tvSetDesFlag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.clImage = clImage;
    this.clSet = clSet;
    this.editNotesDes = editNotesDes;
    this.ivClose = ivClose;
    this.ivDateDown = ivDateDown;
    this.ivSetDown = ivSetDown;
    this.nsvContainer = nsvContainer;
    this.titleContainer = titleContainer;
    this.tvAddCollect = tvAddCollect;
    this.tvDate = tvDate;
    this.tvDateDes = tvDateDes;
    this.tvNotesTitle = tvNotesTitle;
    this.tvSet = tvSet;
    this.tvSetDes = tvSetDes;
    this.tvSetDesFlag = tvSetDesFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere,
   * so the caller must add it itself.
   */
  @NonNull
  public static DialogAddCollectMultiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static DialogAddCollectMultiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so inflate returns the layout root rather than the parent,
    // and bind always gets the right view. A given parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_add_collect_multi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids in field order and stops at the first absent one. rootView must itself be a
   * ConstraintLayout, or the cast at construction throws ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public static DialogAddCollectMultiLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any null result breaks out of this block, skipping the return and falling through to the
    // exception. For example, a layout without tvSet leaves id as R.id.tvSet, and the message ends
    // with that resource's name.
    missingId: {
      id = R.id.clDate;
      WPTShapeConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.clImage;
      WPTShapeConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.clSet;
      WPTShapeConstraintLayout clSet = ViewBindings.findChildViewById(rootView, id);
      if (clSet == null) {
        break missingId;
      }

      id = R.id.editNotesDes;
      EditText editNotesDes = ViewBindings.findChildViewById(rootView, id);
      if (editNotesDes == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDateDown;
      FancyImageView ivDateDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDateDown == null) {
        break missingId;
      }

      id = R.id.ivSetDown;
      FancyImageView ivSetDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSetDown == null) {
        break missingId;
      }

      id = R.id.nsvContainer;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tvAddCollect;
      WPTShapeTextView tvAddCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCollect == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateDes;
      TextView tvDateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDes == null) {
        break missingId;
      }

      id = R.id.tvNotesTitle;
      TextView tvNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvSetDes;
      TextView tvSetDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDes == null) {
        break missingId;
      }

      id = R.id.tvSetDesFlag;
      TextView tvSetDesFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDesFlag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddCollectMultiLayoutBinding((ConstraintLayout) rootView, clDate, clImage,
          clSet, editNotesDes, ivClose, ivDateDown, ivSetDown, nsvContainer, titleContainer,
          tvAddCollect, tvDate, tvDateDes, tvNotesTitle, tvSet, tvSetDes, tvSetDesFlag, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message shows a readable name
    // instead of a raw integer. No partly bound object is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
