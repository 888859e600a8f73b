/*
 * Binds the reply-level comment layout item_recognition_comment_l2 to typed fields for its ten
 * public views. Unlike the L1 binding, it has no divider view. inflate builds the tree and
 * delegates to bind. bind looks each child up by id and either returns a complete binding or
 * throws, naming the first child it could not find, so callers never receive a partly filled
 * instance.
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
import com.meldelor.coin.lib.uikit.avatar.FancyAvatar;
import com.meldelor.coin.lib.widgets.alt.AltTextView;

public final class ItemRecognitionCommentL2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the root itself, cast in bind, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clCommentRootView;

  @NonNull
  public final ImageView ivCommentImg;

  @NonNull
  public final ImageView ivCommentLike;

  @NonNull
  public final FancyAvatar ivHeader;

  @NonNull
  public final LinearLayout llCommentLikeNum;

  @NonNull
  public final TextView tvCommentLikeNum;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final AltTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  /**
   * Only bind calls this, after every lookup has succeeded, so all fields are non-null.
   */
  private ItemRecognitionCommentL2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommentRootView, @NonNull ImageView ivCommentImg,
      @NonNull ImageView ivCommentLike, @NonNull FancyAvatar ivHeader,
      @NonNull LinearLayout llCommentLikeNum, @NonNull TextView tvCommentLikeNum,
      @NonNull TextView tvCommentTime, @NonNull AltTextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.clCommentRootView = clCommentRootView;
    this.ivCommentImg = ivCommentImg;
    this.ivCommentLike = ivCommentLike;
    this.ivHeader = ivHeader;
    this.llCommentLikeNum = llCommentLikeNum;
    this.tvCommentLikeNum = tvCommentLikeNum;
    this.tvCommentTime = tvCommentTime;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecognitionCommentL2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecognitionCommentL2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent, if given, only informs layout params, and
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.item_recognition_comment_l2, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails with a ClassCastException at the next cast, before
   * any child lookup runs.
   */
  @NonNull
  public static ItemRecognitionCommentL2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout clCommentRootView = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the missing view. Because
      // checks run in this order, if ivCommentImg and tvReply are both absent, only ivCommentImg
      // is reported.
      id = R.id.ivCommentImg;
      ImageView ivCommentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentImg == null) {
        break missingId;
      }

      id = R.id.ivCommentLike;
      ImageView ivCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentLike == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      FancyAvatar ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.llCommentLikeNum;
      LinearLayout llCommentLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (llCommentLikeNum == null) {
        break missingId;
      }

      id = R.id.tvCommentLikeNum;
      TextView tvCommentLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLikeNum == null) {
        break missingId;
      }

      id = R.id.tvCommentTime;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AltTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // This is reached only when all nine child lookups succeeded.
      return new ItemRecognitionCommentL2Binding((ConstraintLayout) rootView, clCommentRootView,
          ivCommentImg, ivCommentLike, ivHeader, llCommentLikeNum, tvCommentLikeNum, tvCommentTime,
          tvContent, tvName, tvReply);
    }
    // getResourceName converts the numeric id into a name of the form package:id/entry for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, which is the type callers must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
