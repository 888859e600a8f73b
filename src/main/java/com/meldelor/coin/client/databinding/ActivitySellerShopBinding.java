/*
 * Gives typed access to the eleven id-bearing child views of the activity_seller_shop layout,
 * including a RoundedImageView and a SmartRefreshLayout. The inflate overloads create the view
 * tree, and bind checks each view in a fixed order before the constructor stores them. A missing
 * view stops binding with a NullPointerException naming that view's resource. After construction
 * the references are final and shared with every caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySellerShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollectSeller;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivSellerLevelGreat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView tvSoldNum;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewHeadSpan;

  @NonNull
  public final View viewStatusBar;

  private ActivitySellerShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserInfo, @NonNull ImageView ivBack,
      @NonNull ImageView ivCollectSeller, @NonNull RoundedImageView ivHeader,
      @NonNull ImageView ivSellerLevelGreat, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshView, @NonNull TextView tvSoldNum,
      @NonNull TextView tvUserName, @NonNull View viewHeadSpan, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.clUserInfo = clUserInfo;
    this.ivBack = ivBack;
    this.ivCollectSeller = ivCollectSeller;
    this.ivHeader = ivHeader;
    this.ivSellerLevelGreat = ivSellerLevelGreat;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvSoldNum = tvSoldNum;
    this.tvUserName = tvUserName;
    this.viewHeadSpan = viewHeadSpan;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller must attach getRoot, for example as the activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from that container
    // while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_seller_shop, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerShopBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is updated before every lookup so that, after a break, it holds the first id that
    // returned null.
    missingId: {
      id = R.id.clUserInfo;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCollectSeller;
      ImageView ivCollectSeller = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectSeller == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      // findChildViewById is generic, so its result is assigned directly to RoundedImageView; a
      // view of another class under this id throws ClassCastException here instead of taking the
      // missing-id path.
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivSellerLevelGreat;
      ImageView ivSellerLevelGreat = ViewBindings.findChildViewById(rootView, id);
      if (ivSellerLevelGreat == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvSoldNum;
      TextView tvSoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldNum == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewHeadSpan;
      View viewHeadSpan = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadSpan == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivitySellerShopBinding((ConstraintLayout) rootView, clUserInfo, ivBack,
          ivCollectSeller, ivHeader, ivSellerLevelGreat, recyclerView, refreshView, tvSoldNum,
          tvUserName, viewHeadSpan, viewStatusBar);
    }
    // getResourceName expands the int id to its full resource name, so a missing tvSoldNum yields
    // a message ending in id/tvSoldNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
