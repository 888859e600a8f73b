/*
 * Inflates the framed-mode coin recognition layout and wraps its root and eight child views in one
 * object with final, typed fields. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which looks
 * up every child before it calls the private constructor. A layout that lacks any expected child
 * therefore never yields a partly filled object, because bind throws and names the absent id.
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
import com.meldelor.coin.client.util.yolov8.ScanImageView;
import com.meldelor.coin.client.widgets.camera.TurnLottieView;
import com.meldelor.coin.client.widgets.coin.CoinFocusView;
import com.meldelor.coin.client.widgets.coin.CoinPorterView;

public final class ViewCoinRecognitionContentFramedModeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of searching for a child.
   */
  @NonNull
  public final ConstraintLayout clCoinRootView;

  @NonNull
  public final CoinFocusView coinFocusView;

  @NonNull
  public final CoinPorterView coinPorterView;

  @NonNull
  public final ImageView ivCoinRightHint;

  @NonNull
  public final ScanImageView ivScan;

  @NonNull
  public final TurnLottieView turnLottieView;

  @NonNull
  public final TextView tvCircleHint;

  @NonNull
  public final TextView tvCoinErrorHint;

  @NonNull
  public final ImageView viewRecongizeCircle;

  /**
   * With no parent, the root gets no LayoutParams from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ViewCoinRecognitionContentFramedModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoinRecognitionContentFramedModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build LayoutParams
    // that fit the parent from the layout's attributes, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.view_coin_recognition_content_framed_mode, parent, false);
    // If the flag is true and the parent is null, this throws a NullPointerException, so null is
    // usable only together with false.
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

  private ViewCoinRecognitionContentFramedModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoinRootView, @NonNull CoinFocusView coinFocusView,
      @NonNull CoinPorterView coinPorterView, @NonNull ImageView ivCoinRightHint,
      @NonNull ScanImageView ivScan, @NonNull TurnLottieView turnLottieView,
      @NonNull TextView tvCircleHint, @NonNull TextView tvCoinErrorHint,
      @NonNull ImageView viewRecongizeCircle) {
    this.rootView = rootView;
    this.clCoinRootView = clCoinRootView;
    this.coinFocusView = coinFocusView;
    this.coinPorterView = coinPorterView;
    this.ivCoinRightHint = ivCoinRightHint;
    this.ivScan = ivScan;
    this.turnLottieView = turnLottieView;
    this.tvCircleHint = tvCircleHint;
    this.tvCoinErrorHint = tvCoinErrorHint;
    this.viewRecongizeCircle = viewRecongizeCircle;
  }

  /**
   * Expects a root inflated from this layout. A root that is not a ConstraintLayout fails with
   * ClassCastException before any child is checked.
   */
  @NonNull
  public static ViewCoinRecognitionContentFramedModeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its id.
    int id;
    missingId: {
      ConstraintLayout clCoinRootView = (ConstraintLayout) rootView;

      id = R.id.coinFocusView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view carries the id. A view of another class under this id fails with
      // ClassCastException on assignment.
      CoinFocusView coinFocusView = ViewBindings.findChildViewById(rootView, id);
      if (coinFocusView == null) {
        break missingId;
      }

      id = R.id.coinPorterView;
      CoinPorterView coinPorterView = ViewBindings.findChildViewById(rootView, id);
      if (coinPorterView == null) {
        break missingId;
      }

      id = R.id.ivCoinRightHint;
      ImageView ivCoinRightHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinRightHint == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ScanImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.turnLottieView;
      TurnLottieView turnLottieView = ViewBindings.findChildViewById(rootView, id);
      if (turnLottieView == null) {
        break missingId;
      }

      id = R.id.tv_circle_hint;
      TextView tvCircleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleHint == null) {
        break missingId;
      }

      id = R.id.tvCoinErrorHint;
      TextView tvCoinErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinErrorHint == null) {
        break missingId;
      }

      id = R.id.view_recongize_circle;
      ImageView viewRecongizeCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewRecongizeCircle == null) {
        break missingId;
      }

      return new ViewCoinRecognitionContentFramedModeBinding((ConstraintLayout) rootView,
          clCoinRootView, coinFocusView, coinPorterView, ivCoinRightHint, ivScan, turnLottieView,
          tvCircleHint, tvCoinErrorHint, viewRecongizeCircle);
    }
    // For example, if coinFocusView and coinPorterView are found but ivCoinRightHint is absent, id
    // still holds R.id.ivCoinRightHint, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
