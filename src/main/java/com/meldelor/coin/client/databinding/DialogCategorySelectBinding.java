/*
 * Holds typed references to the views of the dialog_category_select layout, so callers reach each
 * view without repeating lookups. An instance comes from inflate, which builds the layout and
 * passes its root to bind, or from bind directly on a view tree that already exists. bind finds
 * the ten required child views by id in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. Every field is final and set once in the private
 * constructor, so a returned binding never has a null view.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class DialogCategorySelectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flDialogTitle;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvYear;

  private DialogCategorySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clTitle, @NonNull FrameLayout flDialogTitle,
      @NonNull ImageView ivCategory, @NonNull LinearLayout llCategory,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight, @NonNull TextView tvCancel,
      @NonNull TextView tvCategory, @NonNull TextView tvDone, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.flDialogTitle = flDialogTitle;
    this.ivCategory = ivCategory;
    this.llCategory = llCategory;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.tvCancel = tvCancel;
    this.tvCategory = tvCategory;
    this.tvDone = tvDone;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout's own root, which bind needs to cast;
    // with true it would return the parent instead. A given parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.dialog_category_select, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategorySelectBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path below knows which lookup failed; each
    // step assigns it before searching.
    int id;
    // Breaking out of this block skips the return and falls through to the exception, so only the
    // first missing view, in the order listed, is reported.
    missingId: {
      id = R.id.clTitle;
      WPTShapeConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.flDialogTitle;
      FrameLayout flDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (flDialogTitle == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.llCategory;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.rvLeft;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rvRight;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogCategorySelectBinding((ConstraintLayout) rootView, clTitle, flDialogTitle,
          ivCategory, llCategory, rvLeft, rvRight, tvCancel, tvCategory, tvDone, tvYear);
    }
    // Turns the numeric id into its full resource name for the message, so a missing tvDone is
    // reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
