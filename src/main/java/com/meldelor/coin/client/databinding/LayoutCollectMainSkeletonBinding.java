/*
 * Exposes the layout_collect_main_skeleton tree, a LinearLayout root with eighteen plain View
 * children named cover, subtitle and title 1 to 6, through one final field per view. The root is
 * stored twice, as rootView and as llCollectSkeleton, because bind takes llCollectSkeleton
 * straight from the root instead of searching for it. bind resolves the children by ID: all covers
 * first, then subtitles, then titles. It builds the binding only when none is missing. Callers
 * reach bind directly with an inflated view, or through the inflate overloads, which inflate
 * detached and optionally add the root to a parent.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class LayoutCollectMainSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView. It is taken by cast in bind rather than by ID lookup.
   */
  @NonNull
  public final LinearLayout llCollectSkeleton;

  /**
   * Typed only as View, so callers can change visibility, size or background but need a cast for
   * anything more specific.
   */
  @NonNull
  public final View viewCover1;

  @NonNull
  public final View viewCover2;

  @NonNull
  public final View viewCover3;

  @NonNull
  public final View viewCover4;

  @NonNull
  public final View viewCover5;

  @NonNull
  public final View viewCover6;

  @NonNull
  public final View viewSubtitle1;

  @NonNull
  public final View viewSubtitle2;

  @NonNull
  public final View viewSubtitle3;

  @NonNull
  public final View viewSubtitle4;

  @NonNull
  public final View viewSubtitle5;

  @NonNull
  public final View viewSubtitle6;

  @NonNull
  public final View viewTitle1;

  @NonNull
  public final View viewTitle2;

  @NonNull
  public final View viewTitle3;

  @NonNull
  public final View viewTitle4;

  @NonNull
  public final View viewTitle5;

  @NonNull
  public final View viewTitle6;

  private LayoutCollectMainSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCollectSkeleton, @NonNull View viewCover1, @NonNull View viewCover2,
      @NonNull View viewCover3, @NonNull View viewCover4, @NonNull View viewCover5,
      @NonNull View viewCover6, @NonNull View viewSubtitle1, @NonNull View viewSubtitle2,
      @NonNull View viewSubtitle3, @NonNull View viewSubtitle4, @NonNull View viewSubtitle5,
      @NonNull View viewSubtitle6, @NonNull View viewTitle1, @NonNull View viewTitle2,
      @NonNull View viewTitle3, @NonNull View viewTitle4, @NonNull View viewTitle5,
      @NonNull View viewTitle6) {
    this.rootView = rootView;
    this.llCollectSkeleton = llCollectSkeleton;
    this.viewCover1 = viewCover1;
    this.viewCover2 = viewCover2;
    this.viewCover3 = viewCover3;
    this.viewCover4 = viewCover4;
    this.viewCover5 = viewCover5;
    this.viewCover6 = viewCover6;
    this.viewSubtitle1 = viewSubtitle1;
    this.viewSubtitle2 = viewSubtitle2;
    this.viewSubtitle3 = viewSubtitle3;
    this.viewSubtitle4 = viewSubtitle4;
    this.viewSubtitle5 = viewSubtitle5;
    this.viewSubtitle6 = viewSubtitle6;
    this.viewTitle1 = viewTitle1;
    this.viewTitle2 = viewTitle2;
    this.viewTitle3 = viewTitle3;
    this.viewTitle4 = viewTitle4;
    this.viewTitle5 = viewTitle5;
    this.viewTitle6 = viewTitle6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectMainSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is created without a parent and without layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectMainSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false during inflation, so the returned view is the LinearLayout
    // root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.layout_collect_main_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectMainSkeletonBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup. A root that is not a LinearLayout throws
    // ClassCastException even when every child exists, and the missing-ID message is never
    // reached.
    LinearLayout llCollectSkeleton = (LinearLayout) rootView;
    int id;
    // Lookups go through eighteen IDs in a fixed order. If viewCover3 and viewTitle1 were both
    // absent, the block is left at viewCover3, id keeps that value, and only that name appears in
    // the exception.
    missingId: {
      id = R.id.viewCover1;
      View viewCover1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCover1 == null) {
        break missingId;
      }

      id = R.id.viewCover2;
      View viewCover2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCover2 == null) {
        break missingId;
      }

      id = R.id.viewCover3;
      View viewCover3 = ViewBindings.findChildViewById(rootView, id);
      if (viewCover3 == null) {
        break missingId;
      }

      id = R.id.viewCover4;
      View viewCover4 = ViewBindings.findChildViewById(rootView, id);
      if (viewCover4 == null) {
        break missingId;
      }

      id = R.id.viewCover5;
      View viewCover5 = ViewBindings.findChildViewById(rootView, id);
      if (viewCover5 == null) {
        break missingId;
      }

      id = R.id.viewCover6;
      View viewCover6 = ViewBindings.findChildViewById(rootView, id);
      if (viewCover6 == null) {
        break missingId;
      }

      // Subtitle IDs are checked after all six covers, so a missing subtitle is reported only when
      // every cover was found.
      id = R.id.viewSubtitle1;
      View viewSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubtitle1 == null) {
        break missingId;
      }

      id = R.id.viewSubtitle2;
      View viewSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubtitle2 == null) {
        break missingId;
      }

      id = R.id.viewSubtitle3;
      View viewSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubtitle3 == null) {
        break missingId;
      }

      id = R.id.viewSubtitle4;
      View viewSubtitle4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubtitle4 == null) {
        break missingId;
      }

      id = R.id.viewSubtitle5;
      View viewSubtitle5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubtitle5 == null) {
        break missingId;
      }

      id = R.id.viewSubtitle6;
      View viewSubtitle6 = ViewBindings.findChildViewById(rootView, id);
      if (viewSubtitle6 == null) {
        break missingId;
      }

      // Title IDs come last; reaching them means all twelve cover and subtitle views were found.
      id = R.id.viewTitle1;
      View viewTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle1 == null) {
        break missingId;
      }

      id = R.id.viewTitle2;
      View viewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle2 == null) {
        break missingId;
      }

      id = R.id.viewTitle3;
      View viewTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle3 == null) {
        break missingId;
      }

      id = R.id.viewTitle4;
      View viewTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle4 == null) {
        break missingId;
      }

      id = R.id.viewTitle5;
      View viewTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle5 == null) {
        break missingId;
      }

      id = R.id.viewTitle6;
      View viewTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle6 == null) {
        break missingId;
      }

      // rootView and llCollectSkeleton are passed as the same object, cast twice, to fill both
      // fields.
      return new LayoutCollectMainSkeletonBinding((LinearLayout) rootView, llCollectSkeleton,
          viewCover1, viewCover2, viewCover3, viewCover4, viewCover5, viewCover6, viewSubtitle1,
          viewSubtitle2, viewSubtitle3, viewSubtitle4, viewSubtitle5, viewSubtitle6, viewTitle1,
          viewTitle2, viewTitle3, viewTitle4, viewTitle5, viewTitle6);
    }
    // Resolves the failing id to its resource name, for example one ending in id/viewSubtitle4, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
