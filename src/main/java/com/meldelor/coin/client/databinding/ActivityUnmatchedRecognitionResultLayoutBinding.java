/*
 * Keeps typed references to sixteen required child views of a recognition-result screen whose root
 * must be a ConstraintLayout. These include a title bar with back and share icons, a scroll
 * container, content, banner and bottom views, and a status bar view. Unlike the parent-attached
 * bindings, this layout is inflated as its own subtree: inflate builds it, optionally adds it to a
 * parent, then passes the new root to bind. bind resolves each child in declaration order and
 * throws on the first one missing, so a returned binding has every field set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.recognition.batch.UnmatchedBannerHeaderView;
import com.meldelor.coin.client.widgets.recognition.batch.UnmatchedRecognitionResultBottomView;
import com.meldelor.coin.client.widgets.recognition.batch.UnmatchedRecognitionResultContentView;
import com.meldelor.coin.lib.widgets.layout.ObservableScrollView;

public final class ActivityUnmatchedRecognitionResultLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot can return the concrete layout; bind supplies it by
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRareRoot;

  /**
   * Filled from the view with id cl_title, whose name differs from this field's name.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final UnmatchedRecognitionResultContentView coinContent;

  @NonNull
  public final FrameLayout flBottomRoot;

  @NonNull
  public final FrameLayout flContentRootView;

  @NonNull
  public final UnmatchedBannerHeaderView headerBanner;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBottomLogo;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ImageView ivShareGuideGif;

  @NonNull
  public final ObservableScrollView neCenter;

  @NonNull
  public final UnmatchedRecognitionResultBottomView recognitionBottomView;

  @NonNull
  public final FrameLayout rootBgViewCollect;

  @NonNull
  public final TextView tvFoldReferenceImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStatusBar;

  private ActivityUnmatchedRecognitionResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRareRoot, @NonNull ConstraintLayout clTitle,
      @NonNull UnmatchedRecognitionResultContentView coinContent, @NonNull FrameLayout flBottomRoot,
      @NonNull FrameLayout flContentRootView, @NonNull UnmatchedBannerHeaderView headerBanner,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBottomLogo,
      @NonNull AppCompatImageView ivShare, @NonNull ImageView ivShareGuideGif,
      @NonNull ObservableScrollView neCenter,
      @NonNull UnmatchedRecognitionResultBottomView recognitionBottomView,
      @NonNull FrameLayout rootBgViewCollect, @NonNull TextView tvFoldReferenceImage,
      @NonNull TextView tvTitle, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.clRareRoot = clRareRoot;
    this.clTitle = clTitle;
    this.coinContent = coinContent;
    this.flBottomRoot = flBottomRoot;
    this.flContentRootView = flContentRootView;
    this.headerBanner = headerBanner;
    this.ivBack = ivBack;
    this.ivBottomLogo = ivBottomLogo;
    this.ivShare = ivShare;
    this.ivShareGuideGif = ivShareGuideGif;
    this.neCenter = neCenter;
    this.recognitionBottomView = recognitionBottomView;
    this.rootBgViewCollect = rootBgViewCollect;
    this.tvFoldReferenceImage = tvFoldReferenceImage;
    this.tvTitle = tvTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnmatchedRecognitionResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for a standalone root: there is no parent and nothing is attached, so the
    // inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnmatchedRecognitionResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false still lets a non-null parent supply layout params
    // for the root, while the decision to attach is left to the next step. The result is the
    // inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_unmatched_recognition_result_layout, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root itself, so lookups stay within this layout even when parent holds
    // other children.
    return bind(root);
  }

  @NonNull
  public static ActivityUnmatchedRecognitionResultLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. For example, if
    // the first five views resolve but headerBanner is absent, the message reports headerBanner's
    // resource name and the remaining ten lookups are skipped.
    missingId: {
      id = R.id.clRareRoot;
      ConstraintLayout clRareRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRareRoot == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.coinContent;
      UnmatchedRecognitionResultContentView coinContent = ViewBindings.findChildViewById(rootView, id);
      if (coinContent == null) {
        break missingId;
      }

      id = R.id.flBottomRoot;
      FrameLayout flBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (flBottomRoot == null) {
        break missingId;
      }

      id = R.id.flContentRootView;
      FrameLayout flContentRootView = ViewBindings.findChildViewById(rootView, id);
      if (flContentRootView == null) {
        break missingId;
      }

      id = R.id.headerBanner;
      UnmatchedBannerHeaderView headerBanner = ViewBindings.findChildViewById(rootView, id);
      if (headerBanner == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBottomLogo;
      ImageView ivBottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLogo == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShareGuideGif;
      ImageView ivShareGuideGif = ViewBindings.findChildViewById(rootView, id);
      if (ivShareGuideGif == null) {
        break missingId;
      }

      id = R.id.neCenter;
      ObservableScrollView neCenter = ViewBindings.findChildViewById(rootView, id);
      if (neCenter == null) {
        break missingId;
      }

      id = R.id.recognitionBottomView;
      UnmatchedRecognitionResultBottomView recognitionBottomView = ViewBindings.findChildViewById(rootView, id);
      if (recognitionBottomView == null) {
        break missingId;
      }

      id = R.id.rootBgViewCollect;
      FrameLayout rootBgViewCollect = ViewBindings.findChildViewById(rootView, id);
      if (rootBgViewCollect == null) {
        break missingId;
      }

      id = R.id.tvFoldReferenceImage;
      TextView tvFoldReferenceImage = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldReferenceImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast runs only after all sixteen children were found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with a missing-view error.
      return new ActivityUnmatchedRecognitionResultLayoutBinding((ConstraintLayout) rootView,
          clRareRoot, clTitle, coinContent, flBottomRoot, flContentRootView, headerBanner, ivBack,
          ivBottomLogo, ivShare, ivShareGuideGif, neCenter, recognitionBottomView, rootBgViewCollect,
          tvFoldReferenceImage, tvTitle, viewStatusBar);
    }
    // Reached only through a break; getResourceName converts the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
