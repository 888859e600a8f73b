/*
 * Binds the comment row layout item_recognition_comment_l1 to typed fields, so callers reach its
 * eleven public views without repeating lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind also works on a tree inflated elsewhere: it finds each required
 * child by id and hands them all to the private constructor. An instance exists only when every
 * lookup succeeded, because a missing child makes bind throw instead of returning.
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

public final class ItemRecognitionCommentL1Binding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout clCommentRootView;

  @NonNull
  public final View dividesLine;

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
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null.
   */
  private ItemRecognitionCommentL1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommentRootView, @NonNull View dividesLine,
      @NonNull ImageView ivCommentImg, @NonNull ImageView ivCommentLike,
      @NonNull FancyAvatar ivHeader, @NonNull LinearLayout llCommentLikeNum,
      @NonNull TextView tvCommentLikeNum, @NonNull TextView tvCommentTime,
      @NonNull AltTextView tvContent, @NonNull TextView tvName, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.clCommentRootView = clCommentRootView;
    this.dividesLine = dividesLine;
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

  /**
   * Inflates with no parent, so the root gets no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ItemRecognitionCommentL1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecognitionCommentL1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent still lets it build layout params for that
    // container, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_recognition_comment_l1, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails with a ClassCastException at the first cast below,
   * before any child lookup.
   */
  @NonNull
  public static ItemRecognitionCommentL1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout clCommentRootView = (ConstraintLayout) rootView;

      // Each step assigns id before its lookup, so after a break id still names the view that was
      // not found. Lookups run in field order, so if both tvName and tvReply are absent, the error
      // names tvName.
      id = R.id.dividesLine;
      View dividesLine = ViewBindings.findChildViewById(rootView, id);
      if (dividesLine == null) {
        break missingId;
      }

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

      // This is reached only when all ten child lookups returned non-null views.
      return new ItemRecognitionCommentL1Binding((ConstraintLayout) rootView, clCommentRootView,
          dividesLine, ivCommentImg, ivCommentLike, ivHeader, llCommentLikeNum, tvCommentLikeNum,
          tvCommentTime, tvContent, tvName, tvReply);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/tvContent when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // catching layout mismatches must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
