/*
 * Holds typed references to the views of the item_official_collect_layout resource, whose root is
 * a ConstraintLayout. The layout holds a progress bar and text, a cover view, a click target and a
 * nested RecyclerView inside a FrameLayout. inflate creates the view tree and hands the root to
 * bind. bind resolves the eight child views in a fixed order, then builds the holder with the root
 * stored twice: once as rootView for getRoot and once as itemOfficialRoot. Construction either
 * yields a holder with every field set or throws NullPointerException naming one absent id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.collect.OfficialCoverView;

public final class ItemOfficialCollectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout itemChildRvRoot;

  @NonNull
  public final View itemCollectDiv;

  @NonNull
  public final TextView itemCollectSpace;

  /**
   * Not looked up: it is rootView itself, so it and getRoot always return the same object.
   */
  @NonNull
  public final ConstraintLayout itemOfficialRoot;

  /**
   * Found by id like the other children; the binding only stores it, and no adapter or layout
   * manager is set here.
   */
  @NonNull
  public final RecyclerView itemProgressChildRv;

  @NonNull
  public final View itemProgressClickView;

  @NonNull
  public final OfficialCoverView itemProgressImg;

  @NonNull
  public final ProgressBar itemProgressPb;

  @NonNull
  public final TextView itemProgressTv;

  private ItemOfficialCollectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout itemChildRvRoot, @NonNull View itemCollectDiv,
      @NonNull TextView itemCollectSpace, @NonNull ConstraintLayout itemOfficialRoot,
      @NonNull RecyclerView itemProgressChildRv, @NonNull View itemProgressClickView,
      @NonNull OfficialCoverView itemProgressImg, @NonNull ProgressBar itemProgressPb,
      @NonNull TextView itemProgressTv) {
    this.rootView = rootView;
    this.itemChildRvRoot = itemChildRvRoot;
    this.itemCollectDiv = itemCollectDiv;
    this.itemCollectSpace = itemCollectSpace;
    this.itemOfficialRoot = itemOfficialRoot;
    this.itemProgressChildRv = itemProgressChildRv;
    this.itemProgressClickView = itemProgressClickView;
    this.itemProgressImg = itemProgressImg;
    this.itemProgressPb = itemProgressPb;
    this.itemProgressTv = itemProgressTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent so that the returned view is this layout's root
    // and not the parent.
    View root = inflater.inflate(R.layout.item_official_collect_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialCollectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null wins. If both itemProgressPb and
    // itemProgressTv are absent, id holds R.id.itemProgressPb when the block exits, so only that
    // name is reported.
    missingId: {
      id = R.id.itemChildRvRoot;
      FrameLayout itemChildRvRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemChildRvRoot == null) {
        break missingId;
      }

      id = R.id.itemCollectDiv;
      View itemCollectDiv = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectDiv == null) {
        break missingId;
      }

      id = R.id.itemCollectSpace;
      TextView itemCollectSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException before any later lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout itemOfficialRoot = (ConstraintLayout) rootView;

      id = R.id.itemProgressChildRv;
      RecyclerView itemProgressChildRv = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressChildRv == null) {
        break missingId;
      }

      id = R.id.itemProgressClickView;
      View itemProgressClickView = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressClickView == null) {
        break missingId;
      }

      id = R.id.itemProgressImg;
      OfficialCoverView itemProgressImg = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressImg == null) {
        break missingId;
      }

      id = R.id.itemProgressPb;
      ProgressBar itemProgressPb = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressPb == null) {
        break missingId;
      }

      id = R.id.itemProgressTv;
      TextView itemProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressTv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; several parameters share
      // the types View and TextView, so swapping them would still compile.
      return new ItemOfficialCollectLayoutBinding((ConstraintLayout) rootView, itemChildRvRoot,
          itemCollectDiv, itemCollectSpace, itemOfficialRoot, itemProgressChildRv,
          itemProgressClickView, itemProgressImg, itemProgressPb, itemProgressTv);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
