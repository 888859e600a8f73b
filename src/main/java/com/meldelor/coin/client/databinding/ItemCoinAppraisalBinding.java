/*
 * Holds typed references to the coin appraisal item's views: a rounded image, three text views and
 * a WPTShapeTextView. inflate builds the tree from R.layout.item_coin_appraisal and delegates to
 * bind. bind checks that each required child exists before building the immutable holder. An
 * instance therefore exists only if all five views were found, and getRoot exposes the
 * ConstraintLayout they live in.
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
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCoinAppraisalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final WPTShapeTextView tvSellIt;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public static ItemCoinAppraisalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinAppraisalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the return value as the item
    // view. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_coin_appraisal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemCoinAppraisalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull TextView tvDes, @NonNull WPTShapeTextView tvSellIt,
      @NonNull TextView tvSign, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDes = tvDes;
    this.tvSellIt = tvSellIt;
    this.tvSign = tvSign;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemCoinAppraisalBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The IDs mix snake_case and camelCase (iv_image, tvSellIt); the names must match the layout
      // exactly. Only the first missing one, in this order, is reported.
      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvSellIt;
      // findChildViewById is generic, so the declared type sets the cast. If the view with
      // tvSellIt has a different class in the layout, this assignment throws ClassCastException
      // rather than returning null.
      WPTShapeTextView tvSellIt = ViewBindings.findChildViewById(rootView, id);
      if (tvSellIt == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded. The root cast requires a ConstraintLayout
      // at the top of the layout.
      return new ItemCoinAppraisalBinding((ConstraintLayout) rootView, ivImage, tvDes, tvSellIt,
          tvSign, tvTime);
    }
    // Runs only on a break. id still holds the ID that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
