/*
 * Binds the views of the item_home_community_index layout to typed final fields. Each inflate
 * overload inflates the layout and then calls bind, and bind may also be called on an existing
 * root. bind resolves ten required children by id in declaration order and returns a binding only
 * when all ten exist. The first missing one ends the lookup with a NullPointerException that names
 * its id.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeCommunityIndexBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot. bind casts it to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeConstraintLayout clImage;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final WPTShapeTextView tvAppraisalTag;

  @NonNull
  public final ImageView tvAppraisalTagBg;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final WPTShapeTextView tvOwnFlag;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so every instance is produced by bind after all ten lookups have returned non-null
   * views.
   */
  private ItemHomeCommunityIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clImage, @NonNull ImageView ivComment,
      @NonNull RoundedImageView ivImage, @NonNull ImageView ivMore,
      @NonNull WPTShapeTextView tvAppraisalTag, @NonNull ImageView tvAppraisalTagBg,
      @NonNull TextView tvComment, @NonNull TextView tvDes, @NonNull WPTShapeTextView tvOwnFlag,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.ivComment = ivComment;
    this.ivImage = ivImage;
    this.ivMore = ivMore;
    this.tvAppraisalTag = tvAppraisalTag;
    this.tvAppraisalTagBg = tvAppraisalTagBg;
    this.tvComment = tvComment;
    this.tvDes = tvDes;
    this.tvOwnFlag = tvOwnFlag;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root has no layout params taken from a parent.
   */
  @NonNull
  public static ItemHomeCommunityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCommunityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. With attach
    // left false, inflate returns the item root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_home_community_index, parent, false);
    // Adding to the parent happens separately and only when requested, which needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated by either overload or obtained elsewhere, as long as it carries all
   * ten ids.
   */
  @NonNull
  public static ItemHomeCommunityIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clImage;
      // Each lookup searches the root's children for the id and returns null when none matches. A
      // null makes the code break out with id still set to this id.
      WPTShapeConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvAppraisalTag;
      WPTShapeTextView tvAppraisalTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraisalTag == null) {
        break missingId;
      }

      id = R.id.tvAppraisalTagBg;
      ImageView tvAppraisalTagBg = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraisalTagBg == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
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

      // Reached only when every lookup succeeded. The ConstraintLayout cast is the last step that
      // can fail.
      return new ItemHomeCommunityIndexBinding((ConstraintLayout) rootView, clImage, ivComment,
          ivImage, ivMore, tvAppraisalTag, tvAppraisalTagBg, tvComment, tvDes, tvOwnFlag, tvPrice);
    }
    // id holds the lookup that broke out. For example, if clImage, ivComment and ivImage resolve
    // but ivMore does not, id is R.id.ivMore, and its full resource name goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
