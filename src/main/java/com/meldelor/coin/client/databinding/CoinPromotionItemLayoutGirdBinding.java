/*
 * Holds typed references to the views of the coin_promotion_item_layout_gird layout so callers can
 * reach them without repeated lookups. Both inflate methods build the layout and pass the new root
 * to bind. bind finds each of the nine required child views by id and hands them to the private
 * constructor. bind can also be called directly on a view inflated elsewhere. Every reference is
 * final and set once, so a binding stays tied to the view tree it was built from.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.layout.GradientTextView;

public final class CoinPromotionItemLayoutGirdBinding implements ViewBinding {
  /**
   * The view returned by getRoot. It is the inflated layout root itself, not one of the children
   * looked up by id.
   */
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGeorgeSovereignDesc;

  @NonNull
  public final ImageView ivPromotionGirdImgOne;

  @NonNull
  public final ImageView ivPromotionGirdImgTwo;

  @NonNull
  public final LinearLayout llPromotionGirdImgTitle;

  @NonNull
  public final RecyclerView rvPromotionGird;

  @NonNull
  public final WPTShapeTextView tvDiscountOff;

  @NonNull
  public final TextView tvGeorgeSovereignDesc;

  @NonNull
  public final GradientTextView tvPromotionGirdDesc;

  @NonNull
  public final GradientTextView tvPromotionGirdTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every child view was
   * found.
   */
  private CoinPromotionItemLayoutGirdBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull ConstraintLayout clGeorgeSovereignDesc, @NonNull ImageView ivPromotionGirdImgOne,
      @NonNull ImageView ivPromotionGirdImgTwo, @NonNull LinearLayout llPromotionGirdImgTitle,
      @NonNull RecyclerView rvPromotionGird, @NonNull WPTShapeTextView tvDiscountOff,
      @NonNull TextView tvGeorgeSovereignDesc, @NonNull GradientTextView tvPromotionGirdDesc,
      @NonNull GradientTextView tvPromotionGirdTitle) {
    this.rootView = rootView;
    this.clGeorgeSovereignDesc = clGeorgeSovereignDesc;
    this.ivPromotionGirdImgOne = ivPromotionGirdImgOne;
    this.ivPromotionGirdImgTwo = ivPromotionGirdImgTwo;
    this.llPromotionGirdImgTitle = llPromotionGirdImgTitle;
    this.rvPromotionGird = rvPromotionGird;
    this.tvDiscountOff = tvDiscountOff;
    this.tvGeorgeSovereignDesc = tvGeorgeSovereignDesc;
    this.tvPromotionGirdDesc = tvPromotionGirdDesc;
    this.tvPromotionGirdTitle = tvPromotionGirdTitle;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinPromotionItemLayoutGirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinPromotionItemLayoutGirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, LayoutInflater returns the
    // parent instead of the layout root, and bind would then search the wrong view. Passing parent
    // still lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.coin_promotion_item_layout_gird, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // view is added before bind checks the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinPromotionItemLayoutGirdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Setting id before every lookup lets the code after the block report the right view. The
    // order of the checks decides which id is reported when several views are absent.
    missingId: {
      id = R.id.clGeorgeSovereignDesc;
      // findChildViewById returns null when no view under rootView has this id, so absence is
      // handled by the null check rather than an exception here.
      ConstraintLayout clGeorgeSovereignDesc = ViewBindings.findChildViewById(rootView, id);
      if (clGeorgeSovereignDesc == null) {
        break missingId;
      }

      id = R.id.ivPromotionGirdImgOne;
      ImageView ivPromotionGirdImgOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionGirdImgOne == null) {
        break missingId;
      }

      id = R.id.ivPromotionGirdImgTwo;
      ImageView ivPromotionGirdImgTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionGirdImgTwo == null) {
        break missingId;
      }

      id = R.id.llPromotionGirdImgTitle;
      LinearLayout llPromotionGirdImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionGirdImgTitle == null) {
        break missingId;
      }

      id = R.id.rvPromotionGird;
      RecyclerView rvPromotionGird = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotionGird == null) {
        break missingId;
      }

      id = R.id.tvDiscountOff;
      WPTShapeTextView tvDiscountOff = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountOff == null) {
        break missingId;
      }

      id = R.id.tvGeorgeSovereignDesc;
      TextView tvGeorgeSovereignDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGeorgeSovereignDesc == null) {
        break missingId;
      }

      id = R.id.tvPromotionGirdDesc;
      GradientTextView tvPromotionGirdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionGirdDesc == null) {
        break missingId;
      }

      id = R.id.tvPromotionGirdTitle;
      GradientTextView tvPromotionGirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionGirdTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a WPTShapeConstraintLayout.
      return new CoinPromotionItemLayoutGirdBinding((WPTShapeConstraintLayout) rootView,
          clGeorgeSovereignDesc, ivPromotionGirdImgOne, ivPromotionGirdImgTwo, llPromotionGirdImgTitle,
          rvPromotionGird, tvDiscountOff, tvGeorgeSovereignDesc, tvPromotionGirdDesc,
          tvPromotionGirdTitle);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/tvDiscountOff, so the message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; any absent view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
