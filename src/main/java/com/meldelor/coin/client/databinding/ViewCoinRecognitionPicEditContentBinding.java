/*
 * Inflates the coin picture editing layout and holds its root together with a container and a crop
 * view found beneath it. Either inflate overload leads to bind, which casts the root, checks both
 * children in order and builds the object only when both exist.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.crop.ucrop.CoinUCropView;

public final class ViewCoinRecognitionPicEditContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout clCoinRootView;

  @NonNull
  public final FrameLayout flCropContain;

  @NonNull
  public final CoinUCropView ucrop;

  @NonNull
  public static ViewCoinRecognitionPicEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoinRecognitionPicEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only shapes LayoutParams, and attaching happens on the
    // flag below.
    View root = inflater.inflate(R.layout.view_coin_recognition_pic_edit_content, parent, false);
    // Passing true with a null parent throws a NullPointerException.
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

  private ViewCoinRecognitionPicEditContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoinRootView, @NonNull FrameLayout flCropContain,
      @NonNull CoinUCropView ucrop) {
    this.rootView = rootView;
    this.clCoinRootView = clCoinRootView;
    this.flCropContain = flCropContain;
    this.ucrop = ucrop;
  }

  /**
   * A root that is not a ConstraintLayout throws ClassCastException before either child is looked
   * up.
   */
  @NonNull
  public static ViewCoinRecognitionPicEditContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    missingId: {
      ConstraintLayout clCoinRootView = (ConstraintLayout) rootView;

      id = R.id.flCropContain;
      FrameLayout flCropContain = ViewBindings.findChildViewById(rootView, id);
      if (flCropContain == null) {
        break missingId;
      }

      id = R.id.ucrop;
      // Searched from the root, not from flCropContain, so bind succeeds wherever ucrop sits among
      // the root's descendants.
      CoinUCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      return new ViewCoinRecognitionPicEditContentBinding((ConstraintLayout) rootView,
          clCoinRootView, flCropContain, ucrop);
    }
    // For example, with flCropContain present and ucrop absent, id holds R.id.ucrop and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
