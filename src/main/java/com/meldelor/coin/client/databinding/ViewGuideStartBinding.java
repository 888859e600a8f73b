/*
 * Binds the view_guide_start layout, whose root is a ConstraintLayout, together with thirteen
 * views within it. The three-argument inflate creates a new root, adds it to a parent only when
 * asked, and then binds that root. bind fetches twelve children by id in alphabetical order and
 * takes guideRoot from the root itself. If any child is missing it throws, naming the first
 * missing id; otherwise it returns a binding whose fields are all non-null.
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
import com.meldelor.coin.client.widgets.HomeTitleView;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class ViewGuideStartBinding implements ViewBinding {
 /**
  * The same object as guideRoot; both are the view passed to bind.
  */
 @NonNull
 private final ConstraintLayout rootView;

 @NonNull
 public final TextView guideClose;

 @NonNull
 public final TextView guideDes;

 @NonNull
 public final ImageView guideIcon;

 @NonNull
 public final TextView guideIdentify;

 /**
  * Refers to the root view rather than a child, so it is identical to what getRoot returns.
  */
 @NonNull
 public final ConstraintLayout guideRoot;

 @NonNull
 public final ImageView icTriangleDown;

 @NonNull
 public final TextView ivGuideTitle;

 @NonNull
 public final ImageView ivTopBannerBg;

 @NonNull
 public final HomeTitleView layoutScanningView;

 @NonNull
 public final WPTShapeLinearLayout llScanning;

 @NonNull
 public final View viewSeizeASeat;

 @NonNull
 public final View viewStatusBar;

 @NonNull
 public final View viewTitleSpan;

 /**
  * Inflates without a parent, so the new root is not attached anywhere and gets no layout params
  * from a container.
  */
 @NonNull
 public static ViewGuideStartBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
 }

 @NonNull
 public static ViewGuideStartBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false here: parent only supplies layout params for the new root, and
  // attaching is done by hand below so that root is the inflated view rather than parent.
  View root = inflater.inflate(R.layout.view_guide_start, parent, false);
  // When attachToParent is true, a non-null parent is required for addView.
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

 private ViewGuideStartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView guideClose,
     @NonNull TextView guideDes, @NonNull ImageView guideIcon, @NonNull TextView guideIdentify,
     @NonNull ConstraintLayout guideRoot, @NonNull ImageView icTriangleDown,
     @NonNull TextView ivGuideTitle, @NonNull ImageView ivTopBannerBg,
     @NonNull HomeTitleView layoutScanningView, @NonNull WPTShapeLinearLayout llScanning,
     @NonNull View viewSeizeASeat, @NonNull View viewStatusBar, @NonNull View viewTitleSpan) {
  this.rootView = rootView;
  this.guideClose = guideClose;
  this.guideDes = guideDes;
  this.guideIcon = guideIcon;
  this.guideIdentify = guideIdentify;
  this.guideRoot = guideRoot;
  this.icTriangleDown = icTriangleDown;
  this.ivGuideTitle = ivGuideTitle;
  this.ivTopBannerBg = ivTopBannerBg;
  this.layoutScanningView = layoutScanningView;
  this.llScanning = llScanning;
  this.viewSeizeASeat = viewSeizeASeat;
  this.viewStatusBar = viewStatusBar;
  this.viewTitleSpan = viewTitleSpan;
 }

 @NonNull
 public static ViewGuideStartBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // Each id is recorded before its lookup, so a null result breaks out with id naming the missing
  // view, and no further lookups run.
  missingId: {
   id = R.id.guideClose;
   TextView guideClose = ViewBindings.findChildViewById(rootView, id);
   if (guideClose == null) {
    break missingId;
   }

   id = R.id.guideDes;
   TextView guideDes = ViewBindings.findChildViewById(rootView, id);
   if (guideDes == null) {
    break missingId;
   }

   id = R.id.guideIcon;
   ImageView guideIcon = ViewBindings.findChildViewById(rootView, id);
   if (guideIcon == null) {
    break missingId;
   }

   id = R.id.guideIdentify;
   TextView guideIdentify = ViewBindings.findChildViewById(rootView, id);
   if (guideIdentify == null) {
    break missingId;
   }

   // No lookup for guideRoot: the root itself fills that field, and the cast throws
   // ClassCastException if the bound view is not a ConstraintLayout.
   ConstraintLayout guideRoot = (ConstraintLayout) rootView;

   id = R.id.icTriangleDown;
   ImageView icTriangleDown = ViewBindings.findChildViewById(rootView, id);
   if (icTriangleDown == null) {
    break missingId;
   }

   id = R.id.ivGuideTitle;
   TextView ivGuideTitle = ViewBindings.findChildViewById(rootView, id);
   if (ivGuideTitle == null) {
    break missingId;
   }

   id = R.id.ivTopBannerBg;
   ImageView ivTopBannerBg = ViewBindings.findChildViewById(rootView, id);
   if (ivTopBannerBg == null) {
    break missingId;
   }

   id = R.id.layoutScanningView;
   HomeTitleView layoutScanningView = ViewBindings.findChildViewById(rootView, id);
   if (layoutScanningView == null) {
    break missingId;
   }

   id = R.id.llScanning;
   WPTShapeLinearLayout llScanning = ViewBindings.findChildViewById(rootView, id);
   if (llScanning == null) {
    break missingId;
   }

   id = R.id.viewSeizeASeat;
   View viewSeizeASeat = ViewBindings.findChildViewById(rootView, id);
   if (viewSeizeASeat == null) {
    break missingId;
   }

   id = R.id.viewStatusBar;
   View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
   if (viewStatusBar == null) {
    break missingId;
   }

   id = R.id.viewTitleSpan;
   View viewTitleSpan = ViewBindings.findChildViewById(rootView, id);
   if (viewTitleSpan == null) {
    break missingId;
   }

   // rootView is cast a second time for the rootView field, giving the same object as guideRoot.
   return new ViewGuideStartBinding((ConstraintLayout) rootView, guideClose, guideDes, guideIcon,
       guideIdentify, guideRoot, icTriangleDown, ivGuideTitle, ivTopBannerBg, layoutScanningView,
       llScanning, viewSeizeASeat, viewStatusBar, viewTitleSpan);
  }
  // Reports the full resource name of the first missing id, for example one ending in
  // id/guideClose when that child is absent.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
