/*
 * Holds typed references to the id-bearing views of the activity_ruling_result layout, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required view by id and fails on the first one it cannot find;
 * only when all are found does it call the private constructor. The fields are final, and getRoot
 * returns the ConstraintLayout that bind received.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranWhiteBinding;

public final class ActivityRulingResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * Holds a nested binding for the included title bar rather than a raw View, so views inside that
   * include are reached through this object.
   */
  @NonNull
  public final BaseTitlebarTranWhiteBinding includeTitle;

  @NonNull
  public final ImageView ivRulingDivider;

  @NonNull
  public final ImageView ivRulingFlag;

  @NonNull
  public final RecyclerView rvImgList;

  @NonNull
  public final RecyclerView rvRulingList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusBarSpan;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvImgTitle;

  @NonNull
  public final TextView tvReasonLable;

  @NonNull
  public final TextView tvReasonValue;

  @NonNull
  public final View viewNoPassDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityRulingResultBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull BaseTitlebarTranWhiteBinding includeTitle, @NonNull ImageView ivRulingDivider,
      @NonNull ImageView ivRulingFlag, @NonNull RecyclerView rvImgList,
      @NonNull RecyclerView rvRulingList, @NonNull NestedScrollView scrollView,
      @NonNull View statusBarSpan, @NonNull TextView tvCoinName, @NonNull TextView tvImgTitle,
      @NonNull TextView tvReasonLable, @NonNull TextView tvReasonValue,
      @NonNull View viewNoPassDivider) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.includeTitle = includeTitle;
    this.ivRulingDivider = ivRulingDivider;
    this.ivRulingFlag = ivRulingFlag;
    this.rvImgList = rvImgList;
    this.rvRulingList = rvRulingList;
    this.scrollView = scrollView;
    this.statusBarSpan = statusBarSpan;
    this.tvCoinName = tvCoinName;
    this.tvImgTitle = tvImgTitle;
    this.tvReasonLable = tvReasonLable;
    this.tvReasonValue = tvReasonValue;
    this.viewNoPassDivider = viewNoPassDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no layout params from a container; the caller
    // must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach stays false, so LayoutInflater can build layout params
    // from the parent but still returns the layout's own root; with attach set to true it would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_ruling_result, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulingResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step stores the id before searching, so after a break id names the view that was not
    // found; only the first missing view is reported, in the order shown.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      BaseTitlebarTranWhiteBinding binding_includeTitle = BaseTitlebarTranWhiteBinding.bind(includeTitle);

      id = R.id.ivRulingDivider;
      ImageView ivRulingDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivRulingDivider == null) {
        break missingId;
      }

      id = R.id.ivRulingFlag;
      ImageView ivRulingFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivRulingFlag == null) {
        break missingId;
      }

      id = R.id.rvImgList;
      RecyclerView rvImgList = ViewBindings.findChildViewById(rootView, id);
      if (rvImgList == null) {
        break missingId;
      }

      id = R.id.rvRulingList;
      RecyclerView rvRulingList = ViewBindings.findChildViewById(rootView, id);
      if (rvRulingList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBarSpan;
      View statusBarSpan = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpan == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvImgTitle;
      TextView tvImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTitle == null) {
        break missingId;
      }

      id = R.id.tvReasonLable;
      TextView tvReasonLable = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonLable == null) {
        break missingId;
      }

      id = R.id.tvReasonValue;
      TextView tvReasonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonValue == null) {
        break missingId;
      }

      id = R.id.viewNoPassDivider;
      View viewNoPassDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewNoPassDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityRulingResultBinding((ConstraintLayout) rootView, bottomView,
          binding_includeTitle, ivRulingDivider, ivRulingFlag, rvImgList, rvRulingList, scrollView,
          statusBarSpan, tvCoinName, tvImgTitle, tvReasonLable, tvReasonValue, viewNoPassDivider);
    }
    // Reached only through a break; getResourceName turns the int id into its full name, so a
    // missing ivRulingFlag gives a message ending in id/ivRulingFlag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
