/*
 * Binds the sell price dialog layout. Its LinearLayout root holds two EditTexts, a nested
 * LinearLayout, a RecyclerView, an ImageView and four TextViews. inflate loads
 * R.layout.dialog_products_sell_price and passes the root to bind. bind checks each of the nine
 * children in a fixed order and stops at the first one that is missing. The fields only reference
 * the views; reading entered prices or filling the list is left to callers.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class DialogProductsSellPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPricePostage;

  @NonNull
  public final EditText etSalePrice;

  @NonNull
  public final ImageView ivTipsFee;

  @NonNull
  public final LinearLayout llPricePostage;

  @NonNull
  public final RecyclerView rvSells;

  @NonNull
  public final TextView tvExpectedIncome;

  @NonNull
  public final TextView tvFeePrice;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvTipsFee;

  /**
   * Private; bind is the only caller, and it passes the root together with nine children it has
   * already checked for null.
   */
  private DialogProductsSellPriceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPricePostage, @NonNull EditText etSalePrice,
      @NonNull ImageView ivTipsFee, @NonNull LinearLayout llPricePostage,
      @NonNull RecyclerView rvSells, @NonNull TextView tvExpectedIncome,
      @NonNull TextView tvFeePrice, @NonNull TextView tvRecommendTitle,
      @NonNull TextView tvTipsFee) {
    this.rootView = rootView;
    this.etPricePostage = etPricePostage;
    this.etSalePrice = etSalePrice;
    this.ivTipsFee = ivTipsFee;
    this.llPricePostage = llPricePostage;
    this.rvSells = rvSells;
    this.tvExpectedIncome = tvExpectedIncome;
    this.tvFeePrice = tvFeePrice;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvTipsFee = tvTipsFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductsSellPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductsSellPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the return value is the LinearLayout
    // root. Attachment, when requested, is the explicit addView below, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_products_sell_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductsSellPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups follow field order. If both etSalePrice and tvFeePrice are missing, the break
    // happens at etSalePrice, and the message names only that view.
    missingId: {
      id = R.id.etPricePostage;
      EditText etPricePostage = ViewBindings.findChildViewById(rootView, id);
      if (etPricePostage == null) {
        break missingId;
      }

      id = R.id.etSalePrice;
      EditText etSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (etSalePrice == null) {
        break missingId;
      }

      id = R.id.ivTipsFee;
      ImageView ivTipsFee = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsFee == null) {
        break missingId;
      }

      id = R.id.llPricePostage;
      LinearLayout llPricePostage = ViewBindings.findChildViewById(rootView, id);
      if (llPricePostage == null) {
        break missingId;
      }

      id = R.id.rvSells;
      RecyclerView rvSells = ViewBindings.findChildViewById(rootView, id);
      if (rvSells == null) {
        break missingId;
      }

      id = R.id.tvExpectedIncome;
      TextView tvExpectedIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedIncome == null) {
        break missingId;
      }

      id = R.id.tvFeePrice;
      TextView tvFeePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFeePrice == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tvTipsFee;
      TextView tvTipsFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFee == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, which matches the return type of getRoot.
      return new DialogProductsSellPriceBinding((LinearLayout) rootView, etPricePostage, etSalePrice,
          ivTipsFee, llPricePostage, rvSells, tvExpectedIncome, tvFeePrice, tvRecommendTitle,
          tvTipsFee);
    }
    // getResourceName resolves the saved ID to its full resource name for the exception text, so
    // the failing view can be found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
