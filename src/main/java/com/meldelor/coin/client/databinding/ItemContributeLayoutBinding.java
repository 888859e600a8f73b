/*
 * Holds typed references to the five child views of the item_contribute_layout layout, under a
 * ConstraintLayout root. The inflate overloads create the tree and pass the root to bind. bind
 * looks up each child by id in declaration order and constructs the binding only when all five are
 * present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemContributeLayoutBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; unlike the child fields it needs no lookup, only a cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivContribute;

  @NonNull
  public final TextView tvContributeState;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemContributeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivContribute, @NonNull TextView tvContributeState,
      @NonNull TextView tvDes, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContribute = ivContribute;
    this.tvContributeState = tvContributeState;
    this.tvDes = tvDes;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContributeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContributeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the optional add to parent happens explicitly below. This needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_contribute_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContributeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before the search, so breaking out at any point leaves id on the first
    // view that was not found. If tvPrice is absent, for example, id equals R.id.tvPrice when
    // control reaches the throw.
    missingId: {
      id = R.id.ivContribute;
      RoundedImageView ivContribute = ViewBindings.findChildViewById(rootView, id);
      if (ivContribute == null) {
        break missingId;
      }

      id = R.id.tvContributeState;
      TextView tvContributeState = ViewBindings.findChildViewById(rootView, id);
      if (tvContributeState == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A non-ConstraintLayout root
      // therefore still passes the lookups and then throws ClassCastException.
      return new ItemContributeLayoutBinding((ConstraintLayout) rootView, ivContribute,
          tvContributeState, tvDes, tvPrice, tvTitle);
    }
    // Reached only when a lookup returned null; it resolves id to its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
