/*
 * Binds the item_notification_layout layout, a ConstraintLayout root with ten required children,
 * to typed public fields. inflate creates the tree from the layout resource and passes its root to
 * bind. bind looks up each child in turn and either builds the instance through the private
 * constructor or throws a NullPointerException naming the first child it could not find. getRoot
 * returns the root view that was given to bind.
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

public final class ItemNotificationLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View itemDiv;

  @NonNull
  public final TextView itemReplyContent;

  @NonNull
  public final ImageView itemReplyImg;

  @NonNull
  public final FrameLayout itemReplyImgRoot;

  @NonNull
  public final RecyclerView itemReplyList;

  @NonNull
  public final TextView itemReplyName;

  @NonNull
  public final TextView itemSubmitContent;

  @NonNull
  public final TextView itemSubmitName;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvSubmitTime;

  /**
   * Reached only from bind after every view has been found, so no argument here is null.
   */
  private ItemNotificationLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View itemDiv,
      @NonNull TextView itemReplyContent, @NonNull ImageView itemReplyImg,
      @NonNull FrameLayout itemReplyImgRoot, @NonNull RecyclerView itemReplyList,
      @NonNull TextView itemReplyName, @NonNull TextView itemSubmitContent,
      @NonNull TextView itemSubmitName, @NonNull TextView tvReplyTime,
      @NonNull TextView tvSubmitTime) {
    this.rootView = rootView;
    this.itemDiv = itemDiv;
    this.itemReplyContent = itemReplyContent;
    this.itemReplyImg = itemReplyImg;
    this.itemReplyImgRoot = itemReplyImgRoot;
    this.itemReplyList = itemReplyList;
    this.itemReplyName = itemReplyName;
    this.itemSubmitContent = itemSubmitContent;
    this.itemSubmitName = itemSubmitName;
    this.tvReplyTime = tvReplyTime;
    this.tvSubmitTime = tvSubmitTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, the inflater uses it for the root's layout params, while attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.item_notification_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from itemDiv to tvSubmitTime. The first one that returns null leaves the block,
    // so later views are not searched.
    missingId: {
      id = R.id.itemDiv;
      View itemDiv = ViewBindings.findChildViewById(rootView, id);
      if (itemDiv == null) {
        break missingId;
      }

      id = R.id.itemReplyContent;
      TextView itemReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (itemReplyContent == null) {
        break missingId;
      }

      id = R.id.itemReplyImg;
      ImageView itemReplyImg = ViewBindings.findChildViewById(rootView, id);
      if (itemReplyImg == null) {
        break missingId;
      }

      id = R.id.itemReplyImgRoot;
      FrameLayout itemReplyImgRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemReplyImgRoot == null) {
        break missingId;
      }

      id = R.id.itemReplyList;
      RecyclerView itemReplyList = ViewBindings.findChildViewById(rootView, id);
      if (itemReplyList == null) {
        break missingId;
      }

      id = R.id.itemReplyName;
      TextView itemReplyName = ViewBindings.findChildViewById(rootView, id);
      if (itemReplyName == null) {
        break missingId;
      }

      id = R.id.itemSubmitContent;
      TextView itemSubmitContent = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmitContent == null) {
        break missingId;
      }

      id = R.id.itemSubmitName;
      TextView itemSubmitName = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmitName == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tvSubmitTime;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout; here it
      // runs only after all ten lookups succeed.
      return new ItemNotificationLayoutBinding((ConstraintLayout) rootView, itemDiv,
          itemReplyContent, itemReplyImg, itemReplyImgRoot, itemReplyList, itemReplyName,
          itemSubmitContent, itemSubmitName, tvReplyTime, tvSubmitTime);
    }
    // For instance, when itemReplyList is missing, id equals R.id.itemReplyList at this point, and
    // its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
