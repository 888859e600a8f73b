/*
 * Binds the item_transaction_goods_list_recommend_title layout, a ConstraintLayout holding a
 * LinearLayout and a TextView, to typed fields. inflate hands its root to bind. bind finds both
 * children under the root and builds the holder, or throws naming the first one missing.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemTransactionGoodsListRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmptyContent;

  @NonNull
  public final TextView searchRecommendTitle;

  private ItemTransactionGoodsListRecommendTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmptyContent, @NonNull TextView searchRecommendTitle) {
    this.rootView = rootView;
    this.llEmptyContent = llEmptyContent;
    this.searchRecommendTitle = searchRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionGoodsListRecommendTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionGoodsListRecommendTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. parent must be non-null when
    // attachToParent is true, since it is then attached by hand.
    View root = inflater.inflate(R.layout.item_transaction_goods_list_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionGoodsListRecommendTitleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // llEmptyContent is checked before search_recommend_title, so with both missing the error
      // names llEmptyContent.
      id = R.id.llEmptyContent;
      LinearLayout llEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyContent == null) {
        break missingId;
      }

      id = R.id.search_recommend_title;
      TextView searchRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendTitle == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemTransactionGoodsListRecommendTitleBinding((ConstraintLayout) rootView,
          llEmptyContent, searchRecommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
