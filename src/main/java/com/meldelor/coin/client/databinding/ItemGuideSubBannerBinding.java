/*
 * Wraps the views of the item_guide_sub_banner layout so callers reach them as typed fields: a
 * ConstraintLayout root holding two text views, an image view, a RoundedImageView, an inner
 * ConstraintLayout and a plain view. Both inflate overloads end in bind, which finds every child
 * by id and builds the instance through the private constructor. bind can also wrap a root that
 * was inflated elsewhere. The six child fields are set once and never change afterwards.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGuideSubBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ConstraintLayout imageRoot;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RoundedImageView ivBannerBg;

  @NonNull
  public final TextView priceTv;

  private ItemGuideSubBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coinName,
      @NonNull View emptyView, @NonNull ConstraintLayout imageRoot, @NonNull ImageView itemImage,
      @NonNull RoundedImageView ivBannerBg, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.coinName = coinName;
    this.emptyView = emptyView;
    this.imageRoot = imageRoot;
    this.itemImage = itemImage;
    this.ivBannerBg = ivBannerBg;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideSubBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideSubBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching happens by hand below, so the parent only
    // supplies layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_guide_sub_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideSubBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if coinName is found but emptyView is not, the exception names emptyView
    // and the later ids are never checked.
    missingId: {
      id = R.id.coinName;
      TextView coinName = ViewBindings.findChildViewById(rootView, id);
      if (coinName == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imageRoot;
      ConstraintLayout imageRoot = ViewBindings.findChildViewById(rootView, id);
      if (imageRoot == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.ivBannerBg;
      RoundedImageView ivBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBg == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a ConstraintLayout, and it runs
      // only after all six lookups succeed.
      return new ItemGuideSubBannerBinding((ConstraintLayout) rootView, coinName, emptyView,
          imageRoot, itemImage, ivBannerBg, priceTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
