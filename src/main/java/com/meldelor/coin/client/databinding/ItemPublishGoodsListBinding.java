/*
 * Wraps an inflated item_publish_goods_list layout whose ConstraintLayout root holds thirteen
 * required children. Among them are an ImageView, a LinearLayout, a WPTShapeLinearLayout, six
 * TextViews and four WPTShapeTextViews. inflate builds the tree and passes it to bind. bind looks
 * up each child in declaration order and throws on the first one not found. Only when all thirteen
 * resolve does it call the constructor, so every field of a returned binding is non-null. The root
 * is reachable only through getRoot, unlike layouts that also expose it as a named field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ItemPublishGoodsListBinding implements ViewBinding {
  /**
   * Returned by getRoot; no other field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView relistTip;

  /**
   * Must be a WPTShapeLinearLayout in the layout; a plain LinearLayout under this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final WPTShapeLinearLayout relistTipRoot;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final WPTShapeTextView tvDrop;

  @NonNull
  public final WPTShapeTextView tvEdit;

  @NonNull
  public final TextView tvExposure;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final WPTShapeTextView tvRelist;

  @NonNull
  public final WPTShapeTextView tvShare;

  private ItemPublishGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoods, @NonNull LinearLayout llTab, @NonNull TextView relistTip,
      @NonNull WPTShapeLinearLayout relistTipRoot, @NonNull TextView tvDescribe,
      @NonNull WPTShapeTextView tvDrop, @NonNull WPTShapeTextView tvEdit,
      @NonNull TextView tvExposure, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsTitle, @NonNull TextView tvMore, @NonNull WPTShapeTextView tvRelist,
      @NonNull WPTShapeTextView tvShare) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.llTab = llTab;
    this.relistTip = relistTip;
    this.relistTipRoot = relistTipRoot;
    this.tvDescribe = tvDescribe;
    this.tvDrop = tvDrop;
    this.tvEdit = tvEdit;
    this.tvExposure = tvExposure;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvMore = tvMore;
    this.tvRelist = tvRelist;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to derive layout params from, so the root is
    // built without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_publish_goods_list, parent, false);
    // Requires a non-null parent when true, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishGoodsListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Unlike a cast-first bind, the root type is not checked here; a non-ConstraintLayout root
      // passes the lookups and fails only at the cast in the return.
      id = R.id.ivGoods;
      // The variable type decides the cast applied to the found view, so a view of a different
      // class under this id throws ClassCastException rather than a missing-view error.
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.relistTip;
      TextView relistTip = ViewBindings.findChildViewById(rootView, id);
      if (relistTip == null) {
        break missingId;
      }

      id = R.id.relistTipRoot;
      // Assigned to a WPTShapeLinearLayout, so the view under this id must be that type or a
      // subclass.
      WPTShapeLinearLayout relistTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (relistTipRoot == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvDrop;
      WPTShapeTextView tvDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvDrop == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      WPTShapeTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvExposure;
      TextView tvExposure = ViewBindings.findChildViewById(rootView, id);
      if (tvExposure == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvRelist;
      WPTShapeTextView tvRelist = ViewBindings.findChildViewById(rootView, id);
      if (tvRelist == null) {
        break missingId;
      }

      id = R.id.tvShare;
      WPTShapeTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Arguments are positional: tvDrop, tvEdit, tvRelist and tvShare share a type, as do the six
      // TextViews, so a reordering compiles yet binds fields to the wrong views.
      return new ItemPublishGoodsListBinding((ConstraintLayout) rootView, ivGoods, llTab,
          relistTip, relistTipRoot, tvDescribe, tvDrop, tvEdit, tvExposure, tvGoodsPrice,
          tvGoodsTitle, tvMore, tvRelist, tvShare);
    }
    // For example, if every child but tvShare is found, id is R.id.tvShare and the exception names
    // it; an earlier gap, such as llTab, stops the scan there and reports that one instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
