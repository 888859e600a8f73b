/*
 * Turns the item_catalog_book_content_item layout into one object that holds its root and eighteen
 * child views as typed final fields. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up every child id in a fixed order and builds the object only if each lookup
 * succeeds. If a view is missing, bind throws instead and names the id it failed on. After that
 * the object never changes, and callers read views from its fields and getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCatalogBookContentItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No public field can be null, because bind checks each lookup before it calls the private
   * constructor.
   */
  @NonNull
  public final ImageView catalogLight;

  @NonNull
  public final ConstraintLayout clCatalogCover;

  @NonNull
  public final ConstraintLayout clGetIt2;

  @NonNull
  public final WPTShapeFrameLayout flFlagCertified;

  @NonNull
  public final WPTShapeFrameLayout flFlagTraded;

  @NonNull
  public final ImageView ivBgCoinFrame;

  /**
   * Although the name starts with iv, this field is typed ConstraintLayout, so code that expects
   * an ImageView here will not compile.
   */
  @NonNull
  public final ConstraintLayout ivCatalogCover;

  @NonNull
  public final RoundedImageView ivObverseCover;

  @NonNull
  public final ImageView ivOfficialLoading;

  @NonNull
  public final RoundedImageView ivReverseCover;

  @NonNull
  public final WPTShapeLinearLayout llNum;

  @NonNull
  public final TextView tvCatalogContent;

  @NonNull
  public final WPTShapeTextView tvFlagCertified;

  @NonNull
  public final WPTShapeTextView tvGetIt;

  @NonNull
  public final WPTShapeTextView tvGetIt2;

  @NonNull
  public final WPTShapeTextView tvNo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final WPTShapeTextView tvTraded;

  /**
   * Private, so bind is the only way to get an instance, and that is what keeps every field
   * non-null; the argument order in bind must match this parameter list exactly.
   */
  private ItemCatalogBookContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView catalogLight, @NonNull ConstraintLayout clCatalogCover,
      @NonNull ConstraintLayout clGetIt2, @NonNull WPTShapeFrameLayout flFlagCertified,
      @NonNull WPTShapeFrameLayout flFlagTraded, @NonNull ImageView ivBgCoinFrame,
      @NonNull ConstraintLayout ivCatalogCover, @NonNull RoundedImageView ivObverseCover,
      @NonNull ImageView ivOfficialLoading, @NonNull RoundedImageView ivReverseCover,
      @NonNull WPTShapeLinearLayout llNum, @NonNull TextView tvCatalogContent,
      @NonNull WPTShapeTextView tvFlagCertified, @NonNull WPTShapeTextView tvGetIt,
      @NonNull WPTShapeTextView tvGetIt2, @NonNull WPTShapeTextView tvNo, @NonNull TextView tvNum,
      @NonNull WPTShapeTextView tvTraded) {
    this.rootView = rootView;
    this.catalogLight = catalogLight;
    this.clCatalogCover = clCatalogCover;
    this.clGetIt2 = clGetIt2;
    this.flFlagCertified = flFlagCertified;
    this.flFlagTraded = flFlagTraded;
    this.ivBgCoinFrame = ivBgCoinFrame;
    this.ivCatalogCover = ivCatalogCover;
    this.ivObverseCover = ivObverseCover;
    this.ivOfficialLoading = ivOfficialLoading;
    this.ivReverseCover = ivReverseCover;
    this.llNum = llNum;
    this.tvCatalogContent = tvCatalogContent;
    this.tvFlagCertified = tvFlagCertified;
    this.tvGetIt = tvGetIt;
    this.tvGetIt2 = tvGetIt2;
    this.tvNo = tvNo;
    this.tvNum = tvNum;
    this.tvTraded = tvTraded;
  }

  /**
   * Returns the exact view given to bind, so any LayoutParams or parent set up by inflate are
   * already on it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams built from its layout_* attributes until some
   * container adds it.
   */
  @NonNull
  public static ItemCatalogBookContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets LayoutParams of the parent's type;
   * attachToRoot is always false so the call returns the layout root and not the parent. When
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemCatalogBookContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalog_book_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated view as well; rootView must be a ConstraintLayout, or the cast at
   * the end throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ItemCatalogBookContentItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed; if every view up
    // to tvGetIt is found but tvGetIt is not, id equals R.id.tvGetIt and only that name is
    // reported, even if tvTraded is also missing.
    missingId: {
      id = R.id.catalogLight;
      // findChildViewById returns null for an absent view instead of throwing, which is why every
      // result is tested right away.
      ImageView catalogLight = ViewBindings.findChildViewById(rootView, id);
      if (catalogLight == null) {
        break missingId;
      }

      id = R.id.clCatalogCover;
      ConstraintLayout clCatalogCover = ViewBindings.findChildViewById(rootView, id);
      if (clCatalogCover == null) {
        break missingId;
      }

      id = R.id.clGetIt2;
      ConstraintLayout clGetIt2 = ViewBindings.findChildViewById(rootView, id);
      if (clGetIt2 == null) {
        break missingId;
      }

      id = R.id.flFlagCertified;
      WPTShapeFrameLayout flFlagCertified = ViewBindings.findChildViewById(rootView, id);
      if (flFlagCertified == null) {
        break missingId;
      }

      id = R.id.flFlagTraded;
      WPTShapeFrameLayout flFlagTraded = ViewBindings.findChildViewById(rootView, id);
      if (flFlagTraded == null) {
        break missingId;
      }

      id = R.id.ivBgCoinFrame;
      ImageView ivBgCoinFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCoinFrame == null) {
        break missingId;
      }

      id = R.id.ivCatalogCover;
      ConstraintLayout ivCatalogCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalogCover == null) {
        break missingId;
      }

      id = R.id.ivObverseCover;
      RoundedImageView ivObverseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivObverseCover == null) {
        break missingId;
      }

      id = R.id.ivOfficialLoading;
      ImageView ivOfficialLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialLoading == null) {
        break missingId;
      }

      id = R.id.ivReverseCover;
      RoundedImageView ivReverseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivReverseCover == null) {
        break missingId;
      }

      id = R.id.llNum;
      WPTShapeLinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.tvCatalogContent;
      TextView tvCatalogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogContent == null) {
        break missingId;
      }

      id = R.id.tvFlagCertified;
      WPTShapeTextView tvFlagCertified = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagCertified == null) {
        break missingId;
      }

      id = R.id.tvGetIt;
      WPTShapeTextView tvGetIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGetIt == null) {
        break missingId;
      }

      id = R.id.tvGetIt2;
      WPTShapeTextView tvGetIt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGetIt2 == null) {
        break missingId;
      }

      id = R.id.tvNo;
      WPTShapeTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTraded;
      WPTShapeTextView tvTraded = ViewBindings.findChildViewById(rootView, id);
      if (tvTraded == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new ItemCatalogBookContentItemBinding((ConstraintLayout) rootView, catalogLight,
          clCatalogCover, clGetIt2, flFlagCertified, flFlagTraded, ivBgCoinFrame, ivCatalogCover,
          ivObverseCover, ivOfficialLoading, ivReverseCover, llNum, tvCatalogContent,
          tvFlagCertified, tvGetIt, tvGetIt2, tvNo, tvNum, tvTraded);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the id as
    // written in the layout and not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
