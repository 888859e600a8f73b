/*
 * Holds typed references to the views of the activity_batch_manual_combination layout, so callers
 * reach them as fields instead of repeating id lookups. An instance comes from either inflate
 * overload, which inflates the layout and passes the new root to bind, or from calling bind
 * directly on a view that already holds this layout. bind checks every required child before it
 * constructs the object, so a returned instance has all of its fields set. getRoot returns the
 * ConstraintLayout the binding was made from.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

/**
 * Every field is final and assigned once in the private constructor, so the references stay tied
 * to the view tree given to bind for the life of the object.
 */
public final class ActivityBatchManualCombinationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivReverseSide;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llPairContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvSelectBackHint;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitleTips;

  /**
   * Private so that bind is the only way to build an instance, and bind reaches this call only
   * after every argument has been found non-null.
   */
  private ActivityBatchManualCombinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnPrev, @NonNull ConstraintLayout clTitle,
      @NonNull FrameLayout flBack, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivFront,
      @NonNull ImageView ivReverseSide, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llPairContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvImages, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvSelectBackHint, @NonNull WPTShapeTextView tvSubmit,
      @NonNull TextView tvTitleTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.clTitle = clTitle;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.ivFront = ivFront;
    this.ivReverseSide = ivReverseSide;
    this.llButtons = llButtons;
    this.llPairContainer = llPairContainer;
    this.progressBar = progressBar;
    this.rvImages = rvImages;
    this.tvActivityTitle = tvActivityTitle;
    this.tvSelectBackHint = tvSelectBackHint;
    this.tvSubmit = tvSubmit;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated detached and gets no layout params
   * from a parent; the caller must still place getRoot() into a window or container itself.
   */
  @NonNull
  public static ActivityBatchManualCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchManualCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is fixed at false, because with true LayoutInflater returns the parent
    // rather than the layout root, and bind needs the root; a non-null parent here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_batch_manual_combination, parent, false);
    // Attaching is done by hand here, so a null parent combined with attachToParent true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout without one of the required ids fails at this
    // call, not later at the first field access.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout: each lookup below searches beneath it, and the
   * final constructor call casts it to ConstraintLayout.
   */
  @NonNull
  public static ActivityBatchManualCombinationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.btnNext;
      // findChildViewById searches the descendants of rootView but not rootView itself, and it
      // returns null when rootView is not a ViewGroup. The result is cast to the declared type on
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // taking the break.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      Button btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFront;
      ImageView ivFront = ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.ivReverseSide;
      ImageView ivReverseSide = ViewBindings.findChildViewById(rootView, id);
      if (ivReverseSide == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llPairContainer;
      LinearLayout llPairContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPairContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectBackHint;
      TextView tvSelectBackHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBackHint == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitleTips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; a root that is not a ConstraintLayout
      // still fails here with ClassCastException.
      return new ActivityBatchManualCombinationBinding((ConstraintLayout) rootView, btnNext, btnPrev,
          clTitle, flBack, ivBack, ivFront, ivReverseSide, llButtons, llPairContainer, progressBar,
          rvImages, tvActivityTitle, tvSelectBackHint, tvSubmit, tvTitleTips);
    }
    // id still holds the value set just before the lookup that returned null, so the message names
    // the first missing view. For example, with btnNext present and btnPrev absent, the name ends
    // in id/btnPrev.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of either inflate overload to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
