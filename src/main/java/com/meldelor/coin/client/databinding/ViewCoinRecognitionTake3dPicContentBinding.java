/*
 * Inflates the take_3d_pic content layout and gives typed access to its root and ten child views.
 * These include a focus view, a crop view with its container, a seek bar, a RoundedImageView from
 * an outside library and several text views. Both inflate overloads hand the root to bind. bind
 * casts the root, looks up the ten children in a fixed order and calls the private constructor
 * only after all of them are found. The first failed lookup ends in a NullPointerException naming
 * the missing id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.coin.CoinFocusView;
import com.meldelor.coin.client.widgets.crop.ucrop.CoinUCropView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewCoinRecognitionTake3dPicContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root itself.
   */
  @NonNull
  public final ConstraintLayout clCoinRootView;

  @NonNull
  public final CoinFocusView coinFocusView;

  @NonNull
  public final FrameLayout flCropContain;

  /**
   * Typed as RoundedImageView; a plain ImageView under this id in the layout would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivPositiveExample;

  @NonNull
  public final ImageView ivZoomTips;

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
  public final ImageView viewRecongizeCircle;

  /**
   * Produces a detached root with no LayoutParams from a parent.
   */
  @NonNull
  public static ViewCoinRecognitionTake3dPicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoinRecognitionTake3dPicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for LayoutParams here; adding the view is done explicitly
    // below.
    View root = inflater.inflate(R.layout.view_coin_recognition_take_3d_pic_content, parent, false);
    // A true flag with a null parent throws a NullPointerException.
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

  private ViewCoinRecognitionTake3dPicContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoinRootView, @NonNull CoinFocusView coinFocusView,
      @NonNull FrameLayout flCropContain, @NonNull RoundedImageView ivPositiveExample,
      @NonNull ImageView ivZoomTips, @NonNull SeekBar seekBar, @NonNull TextView tvCircleHint,
      @NonNull TextView tvExampleTips, @NonNull TextView tvRotateTip, @NonNull CoinUCropView ucrop,
      @NonNull ImageView viewRecongizeCircle) {
    this.rootView = rootView;
    this.clCoinRootView = clCoinRootView;
    this.coinFocusView = coinFocusView;
    this.flCropContain = flCropContain;
    this.ivPositiveExample = ivPositiveExample;
    this.ivZoomTips = ivZoomTips;
    this.seekBar = seekBar;
    this.tvCircleHint = tvCircleHint;
    this.tvExampleTips = tvExampleTips;
    this.tvRotateTip = tvRotateTip;
    this.ucrop = ucrop;
    this.viewRecongizeCircle = viewRecongizeCircle;
  }

  /**
   * Needs a ConstraintLayout root; any other root type fails at the first cast before the lookups
   * start.
   */
  @NonNull
  public static ViewCoinRecognitionTake3dPicContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    missingId: {
      ConstraintLayout clCoinRootView = (ConstraintLayout) rootView;

      // Every lookup searches the root's descendants at any depth, so children may sit inside
      // nested groups without changing bind.
      id = R.id.coinFocusView;
      CoinFocusView coinFocusView = ViewBindings.findChildViewById(rootView, id);
      if (coinFocusView == null) {
        break missingId;
      }

      id = R.id.flCropContain;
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
      ImageView ivZoomTips = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomTips == null) {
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
      // Found from the root, not through flCropContain, so bind does not check that the crop view
      // lies inside that container.
      CoinUCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.view_recongize_circle;
      ImageView viewRecongizeCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewRecongizeCircle == null) {
        break missingId;
      }

      return new ViewCoinRecognitionTake3dPicContentBinding((ConstraintLayout) rootView,
          clCoinRootView, coinFocusView, flCropContain, ivPositiveExample, ivZoomTips, seekBar,
          tvCircleHint, tvExampleTips, tvRotateTip, ucrop, viewRecongizeCircle);
    }
    // For example, if all views up to tvRotateTip exist but ucrop is absent, id holds R.id.ucrop
    // and view_recongize_circle is never checked on that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
