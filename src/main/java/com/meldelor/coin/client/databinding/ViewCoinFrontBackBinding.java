/*
 * Exposes as final fields the ten required children of a ConstraintLayout-rooted layout. Among
 * them are two WPTShapeConstraintLayout pieces, two TextViews, a ResultPhysicalImageInfoView and a
 * ResultLetteringView. inflate creates the tree detached, attaches it only on request and
 * delegates to bind. bind resolves each child by id in declaration order and either builds the
 * binding or throws, naming the first missing id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.recognition.ResultLetteringView;
import com.meldelor.coin.client.widgets.recognition.ResultPhysicalImageInfoView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

/**
 * Fields are final and set once in the private constructor, so a binding keeps pointing at the
 * views found when bind ran even if the tree is later changed.
 */
public final class ViewCoinFrontBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final ConstraintLayout clTabBar;

  @NonNull
  public final ResultPhysicalImageInfoView flPhysicalImage;

  @NonNull
  public final LinearLayout llImageInfo;

  @NonNull
  public final WPTShapeConstraintLayout piece1;

  @NonNull
  public final WPTShapeConstraintLayout piece2;

  @NonNull
  public final ResultLetteringView resultLetteringView;

  @NonNull
  public final TextView tvObverse;

  @NonNull
  public final TextView tvReverse;

  @NonNull
  public final View vLine;

  @NonNull
  public static ViewCoinFrontBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false gives a detached root that the caller must add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoinFrontBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, so bind searches that root rather than
    // a parent that may hold unrelated views.
    View root = inflater.inflate(R.layout.view_coin_front_back, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be a real ViewGroup, because the root is added to
      // it directly after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, typed as ConstraintLayout.
    return rootView;
  }

  private ViewCoinFrontBackBinding(@NonNull ConstraintLayout rootView, @NonNull View centerLine,
      @NonNull ConstraintLayout clTabBar, @NonNull ResultPhysicalImageInfoView flPhysicalImage,
      @NonNull LinearLayout llImageInfo, @NonNull WPTShapeConstraintLayout piece1,
      @NonNull WPTShapeConstraintLayout piece2, @NonNull ResultLetteringView resultLetteringView,
      @NonNull TextView tvObverse, @NonNull TextView tvReverse, @NonNull View vLine) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.clTabBar = clTabBar;
    this.flPhysicalImage = flPhysicalImage;
    this.llImageInfo = llImageInfo;
    this.piece1 = piece1;
    this.piece2 = piece2;
    this.resultLetteringView = resultLetteringView;
    this.tvObverse = tvObverse;
    this.tvReverse = tvReverse;
    this.vLine = vLine;
  }

  @NonNull
  public static ViewCoinFrontBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order. With a layout lacking tvReverse, the first eight lookups
    // succeed, id is R.id.tvReverse at the break, and the thrown message names it.
    missingId: {
      id = R.id.centerLine;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.clTabBar;
      ConstraintLayout clTabBar = ViewBindings.findChildViewById(rootView, id);
      if (clTabBar == null) {
        break missingId;
      }

      id = R.id.flPhysicalImage;
      // Custom view types are matched through the generic return of findChildViewById; a different
      // view class under this id would raise ClassCastException here, not the missing-view error.
      ResultPhysicalImageInfoView flPhysicalImage = ViewBindings.findChildViewById(rootView, id);
      if (flPhysicalImage == null) {
        break missingId;
      }

      id = R.id.llImageInfo;
      LinearLayout llImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (llImageInfo == null) {
        break missingId;
      }

      id = R.id.piece1;
      WPTShapeConstraintLayout piece1 = ViewBindings.findChildViewById(rootView, id);
      if (piece1 == null) {
        break missingId;
      }

      id = R.id.piece2;
      WPTShapeConstraintLayout piece2 = ViewBindings.findChildViewById(rootView, id);
      if (piece2 == null) {
        break missingId;
      }

      id = R.id.resultLetteringView;
      ResultLetteringView resultLetteringView = ViewBindings.findChildViewById(rootView, id);
      if (resultLetteringView == null) {
        break missingId;
      }

      id = R.id.tvObverse;
      TextView tvObverse = ViewBindings.findChildViewById(rootView, id);
      if (tvObverse == null) {
        break missingId;
      }

      id = R.id.tvReverse;
      TextView tvReverse = ViewBindings.findChildViewById(rootView, id);
      if (tvReverse == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast happens only once every child is present, so a wrong root type surfaces as
      // ClassCastException after all lookups pass.
      return new ViewCoinFrontBackBinding((ConstraintLayout) rootView, centerLine, clTabBar,
          flPhysicalImage, llImageInfo, piece1, piece2, resultLetteringView, tvObverse, tvReverse,
          vLine);
    }
    // The failure is reported as NullPointerException carrying the resource name, so callers that
    // want to handle a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
