/*
 * Ties the dialog_recognition_comment layout to typed references for its views. Callers either
 * inflate the layout through an inflate overload or hand an already inflated root to bind. Both
 * paths end in bind, which looks up each required child by ID, stops at the first absent one and
 * names it in a NullPointerException. When every lookup succeeds, the private constructor stores
 * the views in final fields, so any returned binding has all references set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.avatar.FancyAvatar;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.lihang.ShadowLayout;

public final class DialogRecognitionCommentBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to this class, so a root of
   * another class fails with a ClassCastException.
   */
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomComment;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for it.
   */
  @NonNull
  public final WPTShapeConstraintLayout clCommentRootView;

  @NonNull
  public final ConstraintLayout clTopTitle;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final FancyAvatar ivHeader;

  @NonNull
  public final ImageView ivHyperlink;

  @NonNull
  public final ImageView ivOpenAlbum;

  @NonNull
  public final ImageView ivSortComment;

  @NonNull
  public final WPTShapeLinearLayout llCommentFrame;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final ShadowLayout slBottomComment;

  @NonNull
  public final View titleTopSpan;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvHyperlinkDec;

  @NonNull
  public final TextView tvHyperlinkDecSub;

  private DialogRecognitionCommentBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomComment,
      @NonNull WPTShapeConstraintLayout clCommentRootView, @NonNull ConstraintLayout clTopTitle,
      @NonNull FancyImageView ivClose, @NonNull FancyAvatar ivHeader, @NonNull ImageView ivHyperlink,
      @NonNull ImageView ivOpenAlbum, @NonNull ImageView ivSortComment,
      @NonNull WPTShapeLinearLayout llCommentFrame, @NonNull RecyclerView rvCommentList,
      @NonNull ShadowLayout slBottomComment, @NonNull View titleTopSpan,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentTitle,
      @NonNull TextView tvHyperlinkDec, @NonNull TextView tvHyperlinkDecSub) {
    this.rootView = rootView;
    this.clBottomComment = clBottomComment;
    this.clCommentRootView = clCommentRootView;
    this.clTopTitle = clTopTitle;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.ivHyperlink = ivHyperlink;
    this.ivOpenAlbum = ivOpenAlbum;
    this.ivSortComment = ivSortComment;
    this.llCommentFrame = llCommentFrame;
    this.rvCommentList = rvCommentList;
    this.slBottomComment = slBottomComment;
    this.titleTopSpan = titleTopSpan;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTitle = tvCommentTitle;
    this.tvHyperlinkDec = tvHyperlinkDec;
    this.tvHyperlinkDecSub = tvHyperlinkDecSub;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the caller must place getRoot
   * into a view tree itself.
   */
  @NonNull
  public static DialogRecognitionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecognitionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind gets the right view; attaching is left to addView below.
    View root = inflater.inflate(R.layout.dialog_recognition_comment, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecognitionCommentBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so after a failed lookup leaves the block, id still holds
    // the missing view's ID for the message below.
    int id;
    // Each failed lookup breaks out of this labelled block. The block ends in a return, so the
    // error code after it runs only after a break. Checks run in a fixed order, so if both
    // clBottomComment and ivClose are absent, only clBottomComment is reported.
    missingId: {
      id = R.id.clBottomComment;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null when the ID is absent.
      ConstraintLayout clBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (clBottomComment == null) {
        break missingId;
      }

      // The root is used for clCommentRootView directly, since the descendant search above would
      // never return the root.
      WPTShapeConstraintLayout clCommentRootView = (WPTShapeConstraintLayout) rootView;

      id = R.id.clTopTitle;
      ConstraintLayout clTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTopTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      FancyAvatar ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivHyperlink;
      ImageView ivHyperlink = ViewBindings.findChildViewById(rootView, id);
      if (ivHyperlink == null) {
        break missingId;
      }

      id = R.id.ivOpenAlbum;
      ImageView ivOpenAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenAlbum == null) {
        break missingId;
      }

      id = R.id.ivSortComment;
      ImageView ivSortComment = ViewBindings.findChildViewById(rootView, id);
      if (ivSortComment == null) {
        break missingId;
      }

      id = R.id.llCommentFrame;
      WPTShapeLinearLayout llCommentFrame = ViewBindings.findChildViewById(rootView, id);
      if (llCommentFrame == null) {
        break missingId;
      }

      id = R.id.rvCommentList;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.slBottomComment;
      ShadowLayout slBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (slBottomComment == null) {
        break missingId;
      }

      id = R.id.titleTopSpan;
      View titleTopSpan = ViewBindings.findChildViewById(rootView, id);
      if (titleTopSpan == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvHyperlinkDec;
      TextView tvHyperlinkDec = ViewBindings.findChildViewById(rootView, id);
      if (tvHyperlinkDec == null) {
        break missingId;
      }

      id = R.id.tvHyperlinkDecSub;
      TextView tvHyperlinkDecSub = ViewBindings.findChildViewById(rootView, id);
      if (tvHyperlinkDecSub == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clCommentRootView.
      return new DialogRecognitionCommentBinding((WPTShapeConstraintLayout) rootView,
          clBottomComment, clCommentRootView, clTopTitle, ivClose, ivHeader, ivHyperlink,
          ivOpenAlbum, ivSortComment, llCommentFrame, rvCommentList, slBottomComment, titleTopSpan,
          tvCommentContent, tvCommentTitle, tvHyperlinkDec, tvHyperlinkDecSub);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // names the view; an ID with no resource name would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
