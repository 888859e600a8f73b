/*
 * Binds a layout whose views are inflated straight into a parent that the caller supplies, and
 * exposes eight required children: a title container, an info view, a flexbox, an edit image, a
 * title text and three shape text views. inflate adds the layout's views to that parent and passes
 * the parent to bind. bind looks up each child in a fixed order and builds the binding only when
 * all eight are found. Since the parent becomes the root, getRoot returns the caller's view and
 * not one created here.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.collect.CollectInfoView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityCoinRecognitionCollectSetInfo2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  @NonNull
  public final CollectInfoView collectInfoView;

  @NonNull
  public final FlexboxLayout flexMark;

  @NonNull
  public final ImageView ivEditTitle;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final WPTShapeTextView tvMint;

  @NonNull
  public final WPTShapeTextView tvOptional;

  @NonNull
  public final WPTShapeTextView tvYear;

  private ActivityCoinRecognitionCollectSetInfo2Binding(@NonNull View rootView,
      @NonNull ConstraintLayout clTitleContainer, @NonNull CollectInfoView collectInfoView,
      @NonNull FlexboxLayout flexMark, @NonNull ImageView ivEditTitle,
      @NonNull TextView tvCollectTitle, @NonNull WPTShapeTextView tvMint,
      @NonNull WPTShapeTextView tvOptional, @NonNull WPTShapeTextView tvYear) {
    this.rootView = rootView;
    this.clTitleContainer = clTitleContainer;
    this.collectInfoView = collectInfoView;
    this.flexMark = flexMark;
    this.ivEditTitle = ivEditTitle;
    this.tvCollectTitle = tvCollectTitle;
    this.tvMint = tvMint;
    this.tvOptional = tvOptional;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecognitionCollectSetInfo2Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because it becomes the binding's root. A null parent fails here with the
    // message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is dropped
    // because bind works from parent directly.
    inflater.inflate(R.layout.activity_coin_recognition_collect_set_info2, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityCoinRecognitionCollectSetInfo2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in the order declared and stop at the first miss. For example, if tvMint is
    // absent, id still holds R.id.tvMint at the break, so the message names tvMint, and tvOptional
    // and tvYear are never searched.
    missingId: {
      id = R.id.clTitleContainer;
      // findChildViewById is generic, so each assignment casts the found view to the declared
      // type, and a view of another type under this ID throws ClassCastException.
      ConstraintLayout clTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTitleContainer == null) {
        break missingId;
      }

      id = R.id.collectInfoView;
      CollectInfoView collectInfoView = ViewBindings.findChildViewById(rootView, id);
      if (collectInfoView == null) {
        break missingId;
      }

      id = R.id.flexMark;
      FlexboxLayout flexMark = ViewBindings.findChildViewById(rootView, id);
      if (flexMark == null) {
        break missingId;
      }

      id = R.id.ivEditTitle;
      ImageView ivEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTitle == null) {
        break missingId;
      }

      id = R.id.tvCollectTitle;
      TextView tvCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      id = R.id.tvMint;
      WPTShapeTextView tvMint = ViewBindings.findChildViewById(rootView, id);
      if (tvMint == null) {
        break missingId;
      }

      id = R.id.tvOptional;
      WPTShapeTextView tvOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvOptional == null) {
        break missingId;
      }

      id = R.id.tvYear;
      WPTShapeTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. rootView is stored uncast as a plain View,
      // which matches the field type.
      return new ActivityCoinRecognitionCollectSetInfo2Binding(rootView, clTitleContainer,
          collectInfoView, flexMark, ivEditTitle, tvCollectTitle, tvMint, tvOptional, tvYear);
    }
    // The last value assigned to id is the one that failed, and getResourceName turns it into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
