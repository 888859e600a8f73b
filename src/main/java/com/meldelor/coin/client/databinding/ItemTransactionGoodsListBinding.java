/*
 * Binds the item_transaction_goods_list layout, a ConstraintLayout with twelve required child
 * views, to typed final fields. inflate passes its root to bind, which looks each child up under
 * the root in a fixed order. Only when all twelve are found does it build the holder. The first
 * absent child stops the search and raises an exception naming that resource, so a partly filled
 * binding is never returned.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTransactionGoodsListBinding implements ViewBinding {
  /**
   * The inflated root; the twelve children below are all found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clImage;

  @NonNull
  public final FrameLayout flMaskNotLike;

  @NonNull
  public final WPTShapeFrameLayout flSoldOut;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNewFlag;

  @NonNull
  public final WPTShapeTextView tvOwnFlag;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final WPTShapeTextView tvSellerFlag;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ConstraintLayout tvUserNameContainer;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what
   * makes the NonNull fields hold.
   */
  private ItemTransactionGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clImage, @NonNull FrameLayout flMaskNotLike,
      @NonNull WPTShapeFrameLayout flSoldOut, @NonNull RoundedImageView ivImage,
      @NonNull RoundedImageView ivUserHead, @NonNull TextView tvDes, @NonNull TextView tvNewFlag,
      @NonNull WPTShapeTextView tvOwnFlag, @NonNull TextView tvPrice,
      @NonNull WPTShapeTextView tvSellerFlag, @NonNull TextView tvUserName,
      @NonNull ConstraintLayout tvUserNameContainer) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.flMaskNotLike = flMaskNotLike;
    this.flSoldOut = flSoldOut;
    this.ivImage = ivImage;
    this.ivUserHead = ivUserHead;
    this.tvDes = tvDes;
    this.tvNewFlag = tvNewFlag;
    this.tvOwnFlag = tvOwnFlag;
    this.tvPrice = tvPrice;
    this.tvSellerFlag = tvSellerFlag;
    this.tvUserName = tvUserName;
    this.tvUserNameContainer = tvUserNameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root instead of parent. parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transaction_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionGoodsListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in field order. The first null breaks out, so the later ones are skipped.
      id = R.id.clImage;
      CardView clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.fl_mask_not_like;
      FrameLayout flMaskNotLike = ViewBindings.findChildViewById(rootView, id);
      if (flMaskNotLike == null) {
        break missingId;
      }

      id = R.id.flSoldOut;
      WPTShapeFrameLayout flSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (flSoldOut == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvNewFlag;
      TextView tvNewFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFlag == null) {
        break missingId;
      }

      id = R.id.tvOwnFlag;
      WPTShapeTextView tvOwnFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnFlag == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSellerFlag;
      WPTShapeTextView tvSellerFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerFlag == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNameContainer;
      ConstraintLayout tvUserNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameContainer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast requires a ConstraintLayout
      // root.
      return new ItemTransactionGoodsListBinding((ConstraintLayout) rootView, clImage, flMaskNotLike,
          flSoldOut, ivImage, ivUserHead, tvDes, tvNewFlag, tvOwnFlag, tvPrice, tvSellerFlag,
          tvUserName, tvUserNameContainer);
    }
    // id holds the first failed lookup. If ivImage and tvPrice are both absent, ivImage is checked
    // first and named. getResourceName yields its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
