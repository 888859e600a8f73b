/*
 * Holds typed references to the children of the view_coin_recognition_take_3d_pic_content_side
 * layout so callers can reach them without repeated lookups. Both inflate overloads build the
 * layout tree and hand its root to bind. bind finds every required child by id and either builds
 * the holder or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout, and the same object is exposed both through getRoot and as clCoinRootView.
 * Each public field is set once in the private constructor and is non-null afterwards.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.crop.ZoomTipsView;
import com.meldelor.coin.client.widgets.crop.ucrop.CoinUCropView;
import com.meldelor.coin.client.widgets.note.NoteFocusView;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewCoinRecognitionTake3dPicContentSideBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as clCoinRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout clCoinRootView;

  @NonNull
  public final FrameLayout flCropContain;

  @NonNull
  public final RoundedImageView ivPositiveExample;

  @NonNull
  public final ZoomTipsView ivZoomTips;

  @NonNull
  public final NoteFocusView noteFocusView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCircleHint;

  @NonNull
  public final TextView tvExampleTips;

  @NonNull
  public final TextView tvRotateTip;

  @NonNull
  public final CoinUCropView ucrop;

  @NonNull
  public final View viewCropRectDashedLine;

  @NonNull
  public final WPTShapeFrameLayout viewRecongizeRect;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private ViewCoinRecognitionTake3dPicContentSideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoinRootView, @NonNull FrameLayout flCropContain,
      @NonNull RoundedImageView ivPositiveExample, @NonNull ZoomTipsView ivZoomTips,
      @NonNull NoteFocusView noteFocusView, @NonNull SeekBar seekBar,
      @NonNull TextView tvCircleHint, @NonNull TextView tvExampleTips,
      @NonNull TextView tvRotateTip, @NonNull CoinUCropView ucrop,
      @NonNull View viewCropRectDashedLine, @NonNull WPTShapeFrameLayout viewRecongizeRect) {
    this.rootView = rootView;
    this.clCoinRootView = clCoinRootView;
    this.flCropContain = flCropContain;
    this.ivPositiveExample = ivPositiveExample;
    this.ivZoomTips = ivZoomTips;
    this.noteFocusView = noteFocusView;
    this.seekBar = seekBar;
    this.tvCircleHint = tvCircleHint;
    this.tvExampleTips = tvExampleTips;
    this.tvRotateTip = tvRotateTip;
    this.ucrop = ucrop;
    this.viewCropRectDashedLine = viewCropRectDashedLine;
    this.viewRecongizeRect = viewRecongizeRect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets default layout params and the
   * caller must add getRoot to a container.
   */
  @NonNull
  public static ViewCoinRecognitionTake3dPicContentSideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoinRecognitionTake3dPicContentSideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate still uses parent to create the root's layout params but
    // leaves the root detached, and it returns the layout root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.view_coin_recognition_take_3d_pic_content_side, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoinRecognitionTake3dPicContentSideBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's resource id,
    // so the code after the block reports exactly which view was absent; checks run in field
    // order, so when several views are absent only the first is named.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout clCoinRootView = (ConstraintLayout) rootView;

      id = R.id.flCropContain;
      // The search covers the views below rootView, not rootView itself.
      FrameLayout flCropContain = ViewBindings.findChildViewById(rootView, id);
      if (flCropContain == null) {
        break missingId;
      }

      id = R.id.ivPositiveExample;
      RoundedImageView ivPositiveExample = ViewBindings.findChildViewById(rootView, id);
      if (ivPositiveExample == null) {
        break missingId;
      }

      id = R.id.ivZoomTips;
      ZoomTipsView ivZoomTips = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomTips == null) {
        break missingId;
      }

      id = R.id.noteFocusView;
      NoteFocusView noteFocusView = ViewBindings.findChildViewById(rootView, id);
      if (noteFocusView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_circle_hint;
      TextView tvCircleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleHint == null) {
        break missingId;
      }

      id = R.id.tvExampleTips;
      TextView tvExampleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTips == null) {
        break missingId;
      }

      id = R.id.tvRotateTip;
      TextView tvRotateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRotateTip == null) {
        break missingId;
      }

      id = R.id.ucrop;
      CoinUCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.viewCropRectDashedLine;
      View viewCropRectDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCropRectDashedLine == null) {
        break missingId;
      }

      id = R.id.viewRecongizeRect;
      WPTShapeFrameLayout viewRecongizeRect = ViewBindings.findChildViewById(rootView, id);
      if (viewRecongizeRect == null) {
        break missingId;
      }

      return new ViewCoinRecognitionTake3dPicContentSideBinding((ConstraintLayout) rootView,
          clCoinRootView, flCropContain, ivPositiveExample, ivZoomTips, noteFocusView, seekBar,
          tvCircleHint, tvExampleTips, tvRotateTip, ucrop, viewCropRectDashedLine,
          viewRecongizeRect);
    }
    // getResourceName gives the full package:type/entry form, so a missing ivZoomTips yields a
    // message ending in id/ivZoomTips after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
