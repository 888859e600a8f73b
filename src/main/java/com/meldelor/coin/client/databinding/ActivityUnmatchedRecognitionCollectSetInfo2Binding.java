/*
 * Keeps typed references to the eight required children of a collect-set info layout: a title row,
 * an edit icon, a flex container, an info view and several text views. inflate attaches the
 * layout's views into the caller's parent and then binds that parent, so getRoot returns the
 * parent rather than a newly created view. bind checks every child in a fixed order and fails on
 * the first one it cannot find, so a returned binding never holds a null field.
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
import com.meldelor.coin.client.widgets.recognition.batch.UnmatchedCollectInfoView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityUnmatchedRecognitionCollectSetInfo2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  @NonNull
  public final UnmatchedCollectInfoView collectInfoView;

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

  private ActivityUnmatchedRecognitionCollectSetInfo2Binding(@NonNull View rootView,
      @NonNull ConstraintLayout clTitleContainer,
      @NonNull UnmatchedCollectInfoView collectInfoView, @NonNull FlexboxLayout flexMark,
      @NonNull ImageView ivEditTitle, @NonNull TextView tvCollectTitle,
      @NonNull WPTShapeTextView tvMint, @NonNull WPTShapeTextView tvOptional,
      @NonNull WPTShapeTextView tvYear) {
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
  public static ActivityUnmatchedRecognitionCollectSetInfo2Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is annotated @NonNull, but this check still rejects a null parent with a message
    // naming it before any inflation happens. This class offers no inflate without a parent,
    // because the views need a container to be attached to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent immediately, so calling inflate twice on the same
    // parent adds the children twice.
    inflater.inflate(R.layout.activity_unmatched_recognition_collect_set_info2, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityUnmatchedRecognitionCollectSetInfo2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // Each step stores the id before the lookup, so a break leaves id naming the missing view. For
    // example, if clTitleContainer and collectInfoView resolve but flexMark does not, the message
    // reports flexMark's resource name and the remaining five views are never looked up.
    missingId: {
      id = R.id.clTitleContainer;
      ConstraintLayout clTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTitleContainer == null) {
        break missingId;
      }

      id = R.id.collectInfoView;
      UnmatchedCollectInfoView collectInfoView = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all eight lookups succeeded, so every reference passed here is non-null.
      return new ActivityUnmatchedRecognitionCollectSetInfo2Binding(rootView, clTitleContainer,
          collectInfoView, flexMark, ivEditTitle, tvCollectTitle, tvMint, tvOptional, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
