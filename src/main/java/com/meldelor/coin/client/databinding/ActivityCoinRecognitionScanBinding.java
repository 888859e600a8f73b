/*
 * Holds typed references to the views of the activity_coin_recognition_scan layout, whose root
 * must be a FrameLayout. Inflate inflates the layout, optionally adds it to a parent, and passes
 * the root to bind. Bind resolves seven required children in a fixed order and builds the binding
 * through the private constructor, or throws a NullPointerException naming the first child it
 * could not find.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.scan.BoxCoinScanView;
import com.meldelor.coin.client.widgets.scan.CoinAndNoteScanView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityCoinRecognitionScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WPTShapeTextView backToCollections;

  @NonNull
  public final BoxCoinScanView boxScanView;

  @NonNull
  public final ConstraintLayout clCoinBg;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CoinAndNoteScanView coinAndNoteScanView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llBoxScanTips;

  /**
   * Only bind calls this, after every view has been found, so all fields end up non-null.
   */
  private ActivityCoinRecognitionScanBinding(@NonNull FrameLayout rootView,
      @NonNull WPTShapeTextView backToCollections, @NonNull BoxCoinScanView boxScanView,
      @NonNull ConstraintLayout clCoinBg, @NonNull ConstraintLayout clTitle,
      @NonNull CoinAndNoteScanView coinAndNoteScanView, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llBoxScanTips) {
    this.rootView = rootView;
    this.backToCollections = backToCollections;
    this.boxScanView = boxScanView;
    this.clCoinBg = clCoinBg;
    this.clTitle = clTitle;
    this.coinAndNoteScanView = coinAndNoteScanView;
    this.ivBack = ivBack;
    this.llBoxScanTips = llBoxScanTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecognitionScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToParent false, so inflate returns the layout root rather than
   * the parent. The root is added afterwards only when attachToParent is true, which then requires
   * a non-null parent.
   */
  @NonNull
  public static ActivityCoinRecognitionScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coin_recognition_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRecognitionScanBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backToCollections;
      WPTShapeTextView backToCollections = ViewBindings.findChildViewById(rootView, id);
      if (backToCollections == null) {
        break missingId;
      }

      id = R.id.boxScanView;
      BoxCoinScanView boxScanView = ViewBindings.findChildViewById(rootView, id);
      if (boxScanView == null) {
        break missingId;
      }

      id = R.id.clCoinBg;
      ConstraintLayout clCoinBg = ViewBindings.findChildViewById(rootView, id);
      if (clCoinBg == null) {
        break missingId;
      }

      // Uses the id cl_title, which differs in spelling from the field clTitle.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.coinAndNoteScanView;
      CoinAndNoteScanView coinAndNoteScanView = ViewBindings.findChildViewById(rootView, id);
      if (coinAndNoteScanView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llBoxScanTips;
      LinearLayout llBoxScanTips = ViewBindings.findChildViewById(rootView, id);
      if (llBoxScanTips == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root has another type fails here with a
      // ClassCastException.
      return new ActivityCoinRecognitionScanBinding((FrameLayout) rootView, backToCollections,
          boxScanView, clCoinBg, clTitle, coinAndNoteScanView, ivBack, llBoxScanTips);
    }
    // Runs only when a lookup broke out of the block. For example, if boxScanView is absent,
    // backToCollections is found first and the message names boxScanView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
