/*
 * Gives callers typed access to fourteen views of one layout through public final fields, so they
 * need no lookups of their own. inflate puts the layout's content into a caller-supplied parent
 * and passes that parent to bind. bind searches for each required ID in a fixed order and builds
 * the binding only if every lookup returns a view. The first ID that cannot be found stops the
 * search and is reported by name in a NullPointerException.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.recognition.CoinResultImgView;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityCoinRecognitionBannerBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent group, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Both CoinResultImgView fields have the same type and differ only by the ID used in bind, so
   * swapping those IDs would swap the fields without any compile error.
   */
  @NonNull
  public final CoinResultImgView coinResultImgView;

  @NonNull
  public final CoinResultImgView coinResultReferenceImgView;

  @NonNull
  public final FrameLayout flMyImageTitleLeftLine;

  @NonNull
  public final FrameLayout flMyImageTitleRightLine;

  @NonNull
  public final FrameLayout flReferenceImageTitleLeftLine;

  @NonNull
  public final FrameLayout flReferenceImageTitleRightLine;

  @NonNull
  public final WPTShapeLinearLayout llBottomMore;

  @NonNull
  public final ConstraintLayout llBottomMoreRoot;

  @NonNull
  public final LinearLayout llMyImgTitle;

  @NonNull
  public final LinearLayout llReferenceImageTitle;

  @NonNull
  public final TextView tv3dDisplay;

  @NonNull
  public final WPTShapeTextView tvAddImages;

  @NonNull
  public final TextView tvMyImageTitle;

  @NonNull
  public final TextView tvReferenceImageTitle;

  /**
   * Private so instances come only from bind, which has already null-checked every argument; each
   * field is set once here and never reassigned.
   */
  private ActivityCoinRecognitionBannerBinding(@NonNull View rootView,
      @NonNull CoinResultImgView coinResultImgView,
      @NonNull CoinResultImgView coinResultReferenceImgView,
      @NonNull FrameLayout flMyImageTitleLeftLine, @NonNull FrameLayout flMyImageTitleRightLine,
      @NonNull FrameLayout flReferenceImageTitleLeftLine,
      @NonNull FrameLayout flReferenceImageTitleRightLine,
      @NonNull WPTShapeLinearLayout llBottomMore, @NonNull ConstraintLayout llBottomMoreRoot,
      @NonNull LinearLayout llMyImgTitle, @NonNull LinearLayout llReferenceImageTitle,
      @NonNull TextView tv3dDisplay, @NonNull WPTShapeTextView tvAddImages,
      @NonNull TextView tvMyImageTitle, @NonNull TextView tvReferenceImageTitle) {
    this.rootView = rootView;
    this.coinResultImgView = coinResultImgView;
    this.coinResultReferenceImgView = coinResultReferenceImgView;
    this.flMyImageTitleLeftLine = flMyImageTitleLeftLine;
    this.flMyImageTitleRightLine = flMyImageTitleRightLine;
    this.flReferenceImageTitleLeftLine = flReferenceImageTitleLeftLine;
    this.flReferenceImageTitleRightLine = flReferenceImageTitleRightLine;
    this.llBottomMore = llBottomMore;
    this.llBottomMoreRoot = llBottomMoreRoot;
    this.llMyImgTitle = llMyImgTitle;
    this.llReferenceImageTitle = llReferenceImageTitle;
    this.tv3dDisplay = tv3dDisplay;
    this.tvAddImages = tvAddImages;
    this.tvMyImageTitle = tvMyImageTitle;
    this.tvReferenceImageTitle = tvReferenceImageTitle;
  }

  /**
   * Returns the view passed to bind unchanged, so a binding made by inflate returns the parent
   * group itself.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the two-argument LayoutInflater.inflate, which adds the inflated content to parent, so
   * parent must exist and also becomes the search root for bind.
   */
  @NonNull
  public static ActivityCoinRecognitionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activity_coin_recognition_banner, parent);
    // If bind throws, the inflated content has already been added to parent and stays there.
    return bind(parent);
  }

  @NonNull
  public static ActivityCoinRecognitionBannerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Any failed lookup breaks out of this block; the block ends in a return, so code after it
    // runs only on failure.
    missingId: {
      id = R.id.coinResultImgView;
      CoinResultImgView coinResultImgView = ViewBindings.findChildViewById(rootView, id);
      if (coinResultImgView == null) {
        break missingId;
      }

      id = R.id.coinResultReferenceImgView;
      CoinResultImgView coinResultReferenceImgView = ViewBindings.findChildViewById(rootView, id);
      // Example: if coinResultImgView is found but coinResultReferenceImgView is not, the break
      // here leaves id at R.id.coinResultReferenceImgView, and none of the twelve later IDs are
      // checked.
      if (coinResultReferenceImgView == null) {
        break missingId;
      }

      id = R.id.flMyImageTitleLeftLine;
      FrameLayout flMyImageTitleLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (flMyImageTitleLeftLine == null) {
        break missingId;
      }

      id = R.id.flMyImageTitleRightLine;
      FrameLayout flMyImageTitleRightLine = ViewBindings.findChildViewById(rootView, id);
      if (flMyImageTitleRightLine == null) {
        break missingId;
      }

      id = R.id.flReferenceImageTitleLeftLine;
      FrameLayout flReferenceImageTitleLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (flReferenceImageTitleLeftLine == null) {
        break missingId;
      }

      id = R.id.flReferenceImageTitleRightLine;
      FrameLayout flReferenceImageTitleRightLine = ViewBindings.findChildViewById(rootView, id);
      if (flReferenceImageTitleRightLine == null) {
        break missingId;
      }

      id = R.id.llBottomMore;
      WPTShapeLinearLayout llBottomMore = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMore == null) {
        break missingId;
      }

      id = R.id.llBottomMoreRoot;
      ConstraintLayout llBottomMoreRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMoreRoot == null) {
        break missingId;
      }

      id = R.id.llMyImgTitle;
      LinearLayout llMyImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMyImgTitle == null) {
        break missingId;
      }

      id = R.id.llReferenceImageTitle;
      LinearLayout llReferenceImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (llReferenceImageTitle == null) {
        break missingId;
      }

      id = R.id.tv3dDisplay;
      TextView tv3dDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tv3dDisplay == null) {
        break missingId;
      }

      id = R.id.tvAddImages;
      WPTShapeTextView tvAddImages = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImages == null) {
        break missingId;
      }

      id = R.id.tvMyImageTitle;
      TextView tvMyImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyImageTitle == null) {
        break missingId;
      }

      id = R.id.tvReferenceImageTitle;
      TextView tvReferenceImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceImageTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views, so the constructor never receives
      // null.
      return new ActivityCoinRecognitionBannerBinding(rootView, coinResultImgView,
          coinResultReferenceImgView, flMyImageTitleLeftLine, flMyImageTitleRightLine,
          flReferenceImageTitleLeftLine, flReferenceImageTitleRightLine, llBottomMore,
          llBottomMoreRoot, llMyImgTitle, llReferenceImageTitle, tv3dDisplay, tvAddImages,
          tvMyImageTitle, tvReferenceImageTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message reads,
    // for example, as ending in id/coinResultReferenceImgView rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
