/*
 * Gives typed access to the views of the item_collection_process layout so callers do not repeat
 * id lookups. An inflate overload builds the view tree and passes its root to bind. bind finds
 * each required child by id, casts the root to ConstraintLayout, and builds one instance with
 * final fields through the private constructor. bind stops at the first child it cannot find and
 * throws a NullPointerException naming that id, so every binding it returns has all fields set.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.layout.FlowLayout;
import com.meldelor.coin.skeletonlayout.SkeletonLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCollectionProcessBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FlowLayout flMark;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final SkeletonLayout progressBar;

  @NonNull
  public final WPTShapeTextView tv3D;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSoldState;

  @NonNull
  public final View vLine;

  private ItemCollectionProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clRoot,
      @NonNull FlowLayout flMark, @NonNull RoundedImageView ivImage, @NonNull ImageView ivSelect,
      @NonNull SkeletonLayout progressBar, @NonNull WPTShapeTextView tv3D, @NonNull TextView tvDes,
      @NonNull TextView tvSoldState, @NonNull View vLine) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clRoot = clRoot;
    this.flMark = flMark;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.progressBar = progressBar;
    this.tv3D = tv3D;
    this.tvDes = tvDes;
    this.tvSoldState = tvSoldState;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params, and adds the view
    // afterwards when asked. If attachToParent is true, parent must not be null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_collection_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionProcessBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first missing
    // view. For example, if cl_container is found but flMark is not, the block exits at flMark and
    // the message names R.id.flMark.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // clRoot needs no lookup because it is the root view itself. A root of any other type throws
      // ClassCastException here, before the remaining children are checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flMark;
      FlowLayout flMark = ViewBindings.findChildViewById(rootView, id);
      if (flMark == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SkeletonLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv3D;
      WPTShapeTextView tv3D = ViewBindings.findChildViewById(rootView, id);
      if (tv3D == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvSoldState;
      TextView tvSoldState = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldState == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned a view, which meets the non-null contract of
      // every field.
      return new ItemCollectionProcessBinding((ConstraintLayout) rootView, clContainer, clRoot,
          flMark, ivImage, ivSelect, progressBar, tv3D, tvDes, tvSoldState, vLine);
    }
    // Reached only through a break; it turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
