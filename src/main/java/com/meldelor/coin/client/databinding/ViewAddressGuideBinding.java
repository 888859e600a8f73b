/*
 * Holds the views of the view_address_guide layout: a shaped submit text, a shaped linear text
 * container and a triangle image. Both inflate overloads delegate to bind. bind needs all three
 * ids beneath a ConstraintLayout root and throws a NullPointerException naming the first one that
 * is missing.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ViewAddressGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeTextView guideSubmit;

  @NonNull
  public final WPTShapeLinearLayout guideText;

  @NonNull
  public final ImageView ivTriangleUp;

  private ViewAddressGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeTextView guideSubmit, @NonNull WPTShapeLinearLayout guideText,
      @NonNull ImageView ivTriangleUp) {
    this.rootView = rootView;
    this.guideSubmit = guideSubmit;
    this.guideText = guideText;
    this.ivTriangleUp = ivTriangleUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_ attributes are not turned into LayoutParams, and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so the method returns the guide root in either case.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_address_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressGuideBinding bind(@NonNull View rootView) {
    int id;
    // guideSubmit, guideText and ivTriangleUp are checked in that order. If guideText is absent,
    // id is left at R.id.guideText and the message names it.
    missingId: {
      id = R.id.guideSubmit;
      WPTShapeTextView guideSubmit = ViewBindings.findChildViewById(rootView, id);
      if (guideSubmit == null) {
        break missingId;
      }

      id = R.id.guideText;
      WPTShapeLinearLayout guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.ivTriangleUp;
      ImageView ivTriangleUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangleUp == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The cast requires the root to be a
      // ConstraintLayout.
      return new ViewAddressGuideBinding((ConstraintLayout) rootView, guideSubmit, guideText,
          ivTriangleUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
