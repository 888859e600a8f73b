/*
 * Binds the views of the trends VIP layout to typed final fields, including a custom pay bottom
 * view, a RecyclerView and shaped containers from the widgets library. Both inflate overloads
 * inflate the layout and pass its top view to bind, which looks up sixteen required ids in a fixed
 * order. Only when every lookup succeeds is the root cast and the private constructor run;
 * otherwise the first missing id is named in a NullPointerException.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.meldelor.coin.client.widgets.pay.TrendsPayBottomView;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityTrendsVipLayoutBinding implements ViewBinding {
  /**
   * Typed as WPTShapeConstraintLayout, so the layout's top view must be of that class; bind casts
   * the view it receives to it.
   */
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final TrendsPayBottomView bottomView;

  @NonNull
  public final WPTShapeConstraintLayout clPayContent;

  @NonNull
  public final ConstraintLayout clProductCard;

  @NonNull
  public final ConstraintLayout clScrollContentView;

  @NonNull
  public final FancyImageView icBack;

  @NonNull
  public final ImageView ivCardCheck;

  @NonNull
  public final ImageView ivTrendsVipTop;

  @NonNull
  public final LinearLayout llDescRoot;

  @NonNull
  public final RecyclerView payContentRv;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final WPTShapeTextView tvProductDuration;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvTrendsSubTitle;

  @NonNull
  public final TextView tvTrendsTitle;

  /**
   * Declared as a plain View, so any view class carrying this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewTopImgSpan;

  /**
   * Private so that instances come only from bind after all sixteen lookups succeed; it only
   * stores the references.
   */
  private ActivityTrendsVipLayoutBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull TrendsPayBottomView bottomView, @NonNull WPTShapeConstraintLayout clPayContent,
      @NonNull ConstraintLayout clProductCard, @NonNull ConstraintLayout clScrollContentView,
      @NonNull FancyImageView icBack, @NonNull ImageView ivCardCheck,
      @NonNull ImageView ivTrendsVipTop, @NonNull LinearLayout llDescRoot,
      @NonNull RecyclerView payContentRv, @NonNull TextView tvPayDesc,
      @NonNull WPTShapeTextView tvProductDuration, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvTrendsSubTitle,
      @NonNull TextView tvTrendsTitle, @NonNull View viewTopImgSpan) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.clPayContent = clPayContent;
    this.clProductCard = clProductCard;
    this.clScrollContentView = clScrollContentView;
    this.icBack = icBack;
    this.ivCardCheck = ivCardCheck;
    this.ivTrendsVipTop = ivTrendsVipTop;
    this.llDescRoot = llDescRoot;
    this.payContentRv = payContentRv;
    this.tvPayDesc = tvPayDesc;
    this.tvProductDuration = tvProductDuration;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvTrendsSubTitle = tvTrendsSubTitle;
    this.tvTrendsTitle = tvTrendsTitle;
    this.viewTopImgSpan = viewTopImgSpan;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params and stays detached until the caller places
   * getRoot() somewhere.
   */
  @NonNull
  public static ActivityTrendsVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrendsVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout's own top view as the return value; with true
    // LayoutInflater would return parent, and bind would cast the parent instead.
    View root = inflater.inflate(R.layout.activity_trends_vip_layout, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendsVipLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // A failed lookup breaks out to the throw below, while the return inside the block is reached
    // only after every view was found.
    missingId: {
      id = R.id.bottomView;
      // findChildViewById searches below the root, not the root itself; a view with this id that
      // is not a TrendsPayBottomView fails the cast with ClassCastException rather than reaching
      // the missing-id path.
      TrendsPayBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.clPayContent;
      WPTShapeConstraintLayout clPayContent = ViewBindings.findChildViewById(rootView, id);
      if (clPayContent == null) {
        break missingId;
      }

      id = R.id.clProductCard;
      ConstraintLayout clProductCard = ViewBindings.findChildViewById(rootView, id);
      if (clProductCard == null) {
        break missingId;
      }

      id = R.id.clScrollContentView;
      ConstraintLayout clScrollContentView = ViewBindings.findChildViewById(rootView, id);
      if (clScrollContentView == null) {
        break missingId;
      }

      // Unlike its neighbours, this id keeps a snake_case name while the field is camelCase; the
      // lookup goes by the id, so the layout must keep ic_back.
      id = R.id.ic_back;
      FancyImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ivCardCheck;
      ImageView ivCardCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCheck == null) {
        break missingId;
      }

      id = R.id.ivTrendsVipTop;
      ImageView ivTrendsVipTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendsVipTop == null) {
        break missingId;
      }

      id = R.id.llDescRoot;
      LinearLayout llDescRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDescRoot == null) {
        break missingId;
      }

      id = R.id.payContentRv;
      RecyclerView payContentRv = ViewBindings.findChildViewById(rootView, id);
      if (payContentRv == null) {
        break missingId;
      }

      id = R.id.tvPayDesc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tvProductDuration;
      WPTShapeTextView tvProductDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDuration == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvTrendsSubTitle;
      TextView tvTrendsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTrendsTitle;
      TextView tvTrendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsTitle == null) {
        break missingId;
      }

      id = R.id.viewTopImgSpan;
      View viewTopImgSpan = ViewBindings.findChildViewById(rootView, id);
      if (viewTopImgSpan == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a top view of another class throws
      // ClassCastException here.
      return new ActivityTrendsVipLayoutBinding((WPTShapeConstraintLayout) rootView, bottomView,
          clPayContent, clProductCard, clScrollContentView, icBack, ivCardCheck, ivTrendsVipTop,
          llDescRoot, payContentRv, tvPayDesc, tvProductDuration, tvProductName, tvProductPrice,
          tvTrendsSubTitle, tvTrendsTitle, viewTopImgSpan);
    }
    // The message gives the name of the id that was being looked up; for example, if the lookups
    // up to llDescRoot succeed but payContentRv is absent, id holds R.id.payContentRv and the
    // message ends in id/payContentRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
