/*
 * Binds a LinearLayout-rooted layout to six typed children: two ConstraintLayouts, a
 * WPTShapeFrameLayout, a ScanRoundImageView, an AppCompatImageView and a TextView. inflate
 * inflates the layout unattached and passes its root to bind, which resolves the children by id in
 * a fixed order. The first missing child stops the search and produces a NullPointerException
 * carrying its resource name. Otherwise the views are held in final fields for the life of the
 * binding.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.ScanRoundImageView;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;

public final class ActivityCoinRecognitionMultiScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCoinBg;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final WPTShapeFrameLayout flCoinStroke;

  @NonNull
  public final ScanRoundImageView icon1;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvReadyCoinTips;

  private ActivityCoinRecognitionMultiScanBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCoinBg, @NonNull ConstraintLayout clTitle,
      @NonNull WPTShapeFrameLayout flCoinStroke, @NonNull ScanRoundImageView icon1,
      @NonNull AppCompatImageView ivBack, @NonNull TextView tvReadyCoinTips) {
    this.rootView = rootView;
    this.clCoinBg = clCoinBg;
    this.clTitle = clTitle;
    this.flCoinStroke = flCoinStroke;
    this.icon1 = icon1;
    this.ivBack = ivBack;
    this.tvReadyCoinTips = tvReadyCoinTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecognitionMultiScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller is left to place getRoot in a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinRecognitionMultiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added with addView afterwards,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_coin_recognition_multi_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRecognitionMultiScanBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that the code after the block knows which view was
    // missing; for example, a layout lacking cl_title breaks with id equal to R.id.cl_title.
    missingId: {
      id = R.id.clCoinBg;
      ConstraintLayout clCoinBg = ViewBindings.findChildViewById(rootView, id);
      if (clCoinBg == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.flCoinStroke;
      WPTShapeFrameLayout flCoinStroke = ViewBindings.findChildViewById(rootView, id);
      if (flCoinStroke == null) {
        break missingId;
      }

      id = R.id.icon1;
      ScanRoundImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvReadyCoinTips;
      TextView tvReadyCoinTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyCoinTips == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, and the cast requires the root to be a
      // LinearLayout.
      return new ActivityCoinRecognitionMultiScanBinding((LinearLayout) rootView, clCoinBg, clTitle,
          flCoinStroke, icon1, ivBack, tvReadyCoinTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
