/*
 * Binds the item_grade_mint layout, whose root is a FrameLayout, to typed fields. inflate inflates
 * the layout and passes the root to bind, which takes flMint from the root itself and looks up
 * tvMintName and vSelectFlag by id. A missing id throws a NullPointerException that names it.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

// @formatter:off
public final class ItemGradeMintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMint;

  @NonNull
  public final TextView tvMintName;

  @NonNull
  public final View vSelectFlag;

  private ItemGradeMintBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMint,
      @NonNull TextView tvMintName, @NonNull View vSelectFlag) {
    this.rootView = rootView;
    this.flMint = flMint;
    this.tvMintName = tvMintName;
    this.vSelectFlag = vSelectFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeMintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeMintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind casts to
    // FrameLayout. The parent, if any, is joined through addView, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_grade_mint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeMintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flMint is the root itself, taken by cast rather than by id lookup, so flMint and getRoot()
      // return the same FrameLayout. A root of any other class throws ClassCastException here,
      // before any lookup runs.
      FrameLayout flMint = (FrameLayout) rootView;

      id = R.id.tvMintName;
      TextView tvMintName = ViewBindings.findChildViewById(rootView, id);
      if (tvMintName == null) {
        break missingId;
      }

      id = R.id.vSelectFlag;
      // A plain View, so any view class under this id satisfies the lookup.
      View vSelectFlag = ViewBindings.findChildViewById(rootView, id);
      if (vSelectFlag == null) {
        break missingId;
      }

      return new ItemGradeMintBinding((FrameLayout) rootView, flMint, tvMintName, vSelectFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// @formatter:on
