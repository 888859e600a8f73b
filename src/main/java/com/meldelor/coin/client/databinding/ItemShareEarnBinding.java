/*
 * Holds the views of the item_share_earn layout, whose root is a WPTShapeConstraintLayout and
 * which contains a background image, four texts and a WPTShapeTextView. inflate builds the tree
 * and calls bind, which resolves the six children by ID one after another. The holder is built
 * only when all six are found. The first absent ID ends the search, and its resource name goes
 * into a NullPointerException message.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ItemShareEarnBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivEarnBg;

  @NonNull
  public final TextView tvEarnDesc;

  @NonNull
  public final TextView tvEarnPrice;

  @NonNull
  public final WPTShapeTextView tvEarnTips;

  @NonNull
  public final TextView tvEarnTitle;

  @NonNull
  public final TextView tvRulesDetail;

  private ItemShareEarnBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull ImageView ivEarnBg, @NonNull TextView tvEarnDesc, @NonNull TextView tvEarnPrice,
      @NonNull WPTShapeTextView tvEarnTips, @NonNull TextView tvEarnTitle,
      @NonNull TextView tvRulesDetail) {
    this.rootView = rootView;
    this.ivEarnBg = ivEarnBg;
    this.tvEarnDesc = tvEarnDesc;
    this.tvEarnPrice = tvEarnPrice;
    this.tvEarnTips = tvEarnTips;
    this.tvEarnTitle = tvEarnTitle;
    this.tvRulesDetail = tvRulesDetail;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its own root, not the parent, is what bind
    // receives. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareEarnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivEarnBg;
      ImageView ivEarnBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEarnBg == null) {
        break missingId;
      }

      id = R.id.tvEarnDesc;
      TextView tvEarnDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEarnDesc == null) {
        break missingId;
      }

      id = R.id.tvEarnPrice;
      TextView tvEarnPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPrice == null) {
        break missingId;
      }

      id = R.id.tvEarnTips;
      // tvEarnTips is cast to WPTShapeTextView, so a plain TextView under this ID fails with
      // ClassCastException rather than with the missing-ID error.
      WPTShapeTextView tvEarnTips = (WPTShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEarnTips == null) {
        break missingId;
      }

      id = R.id.tvEarnTitle;
      TextView tvEarnTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEarnTitle == null) {
        break missingId;
      }

      id = R.id.tvRulesDetail;
      TextView tvRulesDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRulesDetail == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed, so every field passed here is
      // non-null.
      return new ItemShareEarnBinding((WPTShapeConstraintLayout) rootView, ivEarnBg, tvEarnDesc,
          tvEarnPrice, tvEarnTips, tvEarnTitle, tvRulesDetail);
    }
    // With tvEarnPrice missing, for instance, ivEarnBg and tvEarnDesc were found and id equals
    // R.id.tvEarnPrice, so the exception names that ID. The three later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
