/*
 * Wraps the item_header_custom_set_folder layout, exposing two title TextViews, a check ImageView,
 * a WPTShapeConstraintLayout container and an OfficialCoverView. The inflate overloads inflate the
 * layout and delegate to bind, which resolves the five child views in declaration order. It builds
 * the holder only if all five are found and otherwise throws naming the first missing id. The
 * references never change after construction.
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
import com.meldelor.coin.client.widgets.collect.OfficialCoverView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

/**
 * Each public field is a direct child-view reference; callers set content on these views rather
 * than searching the hierarchy again.
 */
public final class ItemHeaderCustomSetFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final ImageView ivCheck;

  /**
   * These two fields use project widget types; findChildViewById returns the view cast to the
   * declared type, so the layout must declare matching classes.
   */
  @NonNull
  public final WPTShapeConstraintLayout officialCoinContainer;

  @NonNull
  public final OfficialCoverView officialCover;

  @NonNull
  public final TextView officialTitle;

  /**
   * Called only from bind once every lookup has succeeded.
   */
  private ItemHeaderCustomSetFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customTitle, @NonNull ImageView ivCheck,
      @NonNull WPTShapeConstraintLayout officialCoinContainer,
      @NonNull OfficialCoverView officialCover, @NonNull TextView officialTitle) {
    this.rootView = rootView;
    this.customTitle = customTitle;
    this.ivCheck = ivCheck;
    this.officialCoinContainer = officialCoinContainer;
    this.officialCover = officialCover;
    this.officialTitle = officialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCustomSetFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCustomSetFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; when attachToParent is true
    // the view is added afterwards, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_header_custom_set_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCustomSetFolderBinding bind(@NonNull View rootView) {
    int id;
    // A failed null check breaks to the code after this block. Because id was set just before that
    // lookup, it identifies the view that was not found.
    missingId: {
      id = R.id.customTitle;
      TextView customTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.officialCoinContainer;
      WPTShapeConstraintLayout officialCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (officialCoinContainer == null) {
        break missingId;
      }

      id = R.id.officialCover;
      OfficialCoverView officialCover = ViewBindings.findChildViewById(rootView, id);
      if (officialCover == null) {
        break missingId;
      }

      id = R.id.officialTitle;
      TextView officialTitle = ViewBindings.findChildViewById(rootView, id);
      if (officialTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view with another root type throws
      // ClassCastException here.
      return new ItemHeaderCustomSetFolderBinding((ConstraintLayout) rootView, customTitle, ivCheck,
          officialCoinContainer, officialCover, officialTitle);
    }
    // Example: if ivCheck is absent, id is R.id.ivCheck, and the exception message ends with that
    // id's resource name, for instance "package:id/ivCheck".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
