/*
 * Binds the item_feed_back_layout layout: a ConstraintLayout root with eight required descendants,
 * including a FrameLayout, a nested RecyclerView and a RoundedImageView. inflate builds the tree
 * and forwards it to bind, which can also be used on an existing view. bind checks the IDs in a
 * fixed order and aborts at the first one that is absent, reporting its resource name. The
 * RecyclerView is only located here; nothing in this class sets its adapter or layout manager.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFeedBackLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemFeedContent;

  @NonNull
  public final RoundedImageView itemFeedIcon;

  @NonNull
  public final ImageView itemFeedImg;

  @NonNull
  public final FrameLayout itemFeedImgRoot;

  /**
   * Found by ID like the other views; this binding neither configures nor fills it.
   */
  @NonNull
  public final RecyclerView itemFeedList;

  @NonNull
  public final TextView itemFeedName;

  @NonNull
  public final TextView itemFeedTime;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public static ItemFeedBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the inflated view itself rather than the parent,
    // so bind receives this layout's root.
    View root = inflater.inflate(R.layout.item_feed_back_layout, parent, false);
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

  private ItemFeedBackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemFeedContent, @NonNull RoundedImageView itemFeedIcon,
      @NonNull ImageView itemFeedImg, @NonNull FrameLayout itemFeedImgRoot,
      @NonNull RecyclerView itemFeedList, @NonNull TextView itemFeedName,
      @NonNull TextView itemFeedTime, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.itemFeedContent = itemFeedContent;
    this.itemFeedIcon = itemFeedIcon;
    this.itemFeedImg = itemFeedImg;
    this.itemFeedImgRoot = itemFeedImgRoot;
    this.itemFeedList = itemFeedList;
    this.itemFeedName = itemFeedName;
    this.itemFeedTime = itemFeedTime;
    this.tvTranslate = tvTranslate;
  }

  @NonNull
  public static ItemFeedBackLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup returning null breaks out of this block, leaving id on that lookup's ID; if both
    // itemFeedImg and tvTranslate were absent, only itemFeedImg is reported, since it is checked
    // first.
    missingId: {
      id = R.id.itemFeedContent;
      TextView itemFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedContent == null) {
        break missingId;
      }

      id = R.id.itemFeedIcon;
      RoundedImageView itemFeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedIcon == null) {
        break missingId;
      }

      id = R.id.itemFeedImg;
      ImageView itemFeedImg = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedImg == null) {
        break missingId;
      }

      id = R.id.itemFeedImgRoot;
      // itemFeedImgRoot and itemFeedImg are each searched from the root, so itemFeedImg is found
      // wherever it sits below the root, whether or not it is inside itemFeedImgRoot.
      FrameLayout itemFeedImgRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedImgRoot == null) {
        break missingId;
      }

      id = R.id.itemFeedList;
      RecyclerView itemFeedList = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedList == null) {
        break missingId;
      }

      id = R.id.itemFeedName;
      TextView itemFeedName = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedName == null) {
        break missingId;
      }

      id = R.id.itemFeedTime;
      TextView itemFeedTime = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedTime == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // All eight views exist at this point; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemFeedBackLayoutBinding((ConstraintLayout) rootView, itemFeedContent,
          itemFeedIcon, itemFeedImg, itemFeedImgRoot, itemFeedList, itemFeedName, itemFeedTime,
          tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
