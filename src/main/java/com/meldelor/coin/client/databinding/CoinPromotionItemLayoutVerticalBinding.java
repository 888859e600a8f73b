/*
 * Binds the coin_promotion_item_layout_vertical layout: a ConstraintLayout root with a
 * RecyclerView and two GradientTextView labels. The inflate methods create the layout and pass the
 * root to bind. bind finds the three children in order and throws naming the first absent one. The
 * binding keeps final references, so it stays tied to the views it was built from.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.layout.GradientTextView;

public final class CoinPromotionItemLayoutVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Lookups in bind run in declaration order: this RecyclerView first, then the description, then
   * the title.
   */
  @NonNull
  public final RecyclerView rvPromotionVertical;

  @NonNull
  public final GradientTextView tvPromotionVerticalDesc;

  @NonNull
  public final GradientTextView tvPromotionVerticalTitle;

  private CoinPromotionItemLayoutVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPromotionVertical, @NonNull GradientTextView tvPromotionVerticalDesc,
      @NonNull GradientTextView tvPromotionVerticalTitle) {
    this.rootView = rootView;
    this.rvPromotionVertical = rvPromotionVertical;
    this.tvPromotionVerticalDesc = tvPromotionVerticalDesc;
    this.tvPromotionVerticalTitle = tvPromotionVerticalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinPromotionItemLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinPromotionItemLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true LayoutInflater returns the parent, and bind must
    // search the layout root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.coin_promotion_item_layout_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinPromotionItemLayoutVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // id is updated before each lookup so that, after a break, the code below reports exactly the
    // view that was not found.
    missingId: {
      id = R.id.rvPromotionVertical;
      // findChildViewById yields null when no view under rootView has this id.
      RecyclerView rvPromotionVertical = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotionVertical == null) {
        break missingId;
      }

      id = R.id.tvPromotionVerticalDesc;
      GradientTextView tvPromotionVerticalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionVerticalDesc == null) {
        break missingId;
      }

      id = R.id.tvPromotionVerticalTitle;
      GradientTextView tvPromotionVerticalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionVerticalTitle == null) {
        break missingId;
      }

      // Reached only if all three views were found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CoinPromotionItemLayoutVerticalBinding((ConstraintLayout) rootView,
          rvPromotionVertical, tvPromotionVerticalDesc, tvPromotionVerticalTitle);
    }
    // Turns the failing numeric id into its resource name, such as
    // package:id/tvPromotionVerticalDesc, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
