/*
 * Binds the layout for taking a 3D note picture, exposing its ConstraintLayout root and eleven
 * child views: a crop container and crop view, a seek bar, a focus view, an example image, a zoom
 * tip view and several text hints. Both inflate overloads end in bind, which casts the root and
 * then resolves each child id in declaration order. An instance is built only when every lookup
 * succeeds. The first id that is not found is reported by name in a NullPointerException, so the
 * layout must keep all eleven ids.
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

public final class ViewNoteTake3dPicContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind; it is never looked up as a child and is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clCoinRootView;

  @NonNull
  public final FrameLayout flCropContain;

  @NonNull
  public final RoundedImageView ivPositiveExample;

  /**
   * Typed as ZoomTipsView despite the iv prefix, so the layout must declare that widget type for
   * this id.
   */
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
  public final WPTShapeFrameLayout viewRecongizeRect;

  private ViewNoteTake3dPicContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoinRootView, @NonNull FrameLayout flCropContain,
      @NonNull RoundedImageView ivPositiveExample, @NonNull ZoomTipsView ivZoomTips,
      @NonNull NoteFocusView noteFocusView, @NonNull SeekBar seekBar, @NonNull TextView tvCircleHint,
      @NonNull TextView tvExampleTips, @NonNull TextView tvRotateTip, @NonNull CoinUCropView ucrop,
      @NonNull WPTShapeFrameLayout viewRecongizeRect) {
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
    this.viewRecongizeRect = viewRecongizeRect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteTake3dPicContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteTake3dPicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root passed to bind; a true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.view_note_take_3d_pic_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteTake3dPicContentBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a ConstraintLayout, before any child is
    // checked.
    ConstraintLayout clCoinRootView = (ConstraintLayout) rootView;

    int id;
    // id is assigned before each search, so a break leaves it pointing at the first child not
    // found; reordering these checks changes which id the error names when several are absent.
    missingId: {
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

      // The resource id is tv_circle_hint while the field is tvCircleHint, so an error for this
      // view reports the snake_case resource name.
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

      id = R.id.viewRecongizeRect;
      WPTShapeFrameLayout viewRecongizeRect = ViewBindings.findChildViewById(rootView, id);
      if (viewRecongizeRect == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; rootView fills both the
      // private root and clCoinRootView.
      return new ViewNoteTake3dPicContentBinding((ConstraintLayout) rootView, clCoinRootView,
          flCropContain, ivPositiveExample, ivZoomTips, noteFocusView, seekBar, tvCircleHint,
          tvExampleTips, tvRotateTip, ucrop, viewRecongizeRect);
    }
    // Resolves the saved id to its package:type/entry name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
