/*
 * Holds typed references to the views of the activity_subsciriber_retain layout, so callers reach
 * them without repeated ID lookups. Callers either use an inflate overload, which builds the view
 * tree and passes it to bind, or call bind directly on a tree that already exists. bind looks up
 * eighteen child IDs in a fixed order and builds the holder only if every one is found. Otherwise
 * it throws, naming the first missing ID. getRoot then hands back the layout's top
 * ConstraintLayout for display.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

/**
 * Immutable once built: every field is final and set once in the private constructor, so instances
 * come only from bind.
 */
public final class ActivitySubsciriberRetainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's root container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * barrier1 and barrier2 are ConstraintLayout helpers that only position other views and show no
   * content of their own.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final NestedScrollView retainSv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSubscriberContent;

  /**
   * Declared as the library widget type rather than TextView, so the view at this ID must be that
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final WPTShapeTextView tvSubscriberContinue;

  @NonNull
  public final TextView tvSubscriberTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  /**
   * Only bind calls this, after it has checked every argument for null.
   */
  private ActivitySubsciriberRetainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull ConstraintLayout cl1,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull NestedScrollView retainSv, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvCancel, @NonNull TextView tvRestore,
      @NonNull TextView tvSubscriberContent, @NonNull WPTShapeTextView tvSubscriberContinue,
      @NonNull TextView tvSubscriberTip, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.cl1 = cl1;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.retainSv = retainSv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCancel = tvCancel;
    this.tvRestore = tvRestore;
    this.tvSubscriberContent = tvSubscriberContent;
    this.tvSubscriberContinue = tvSubscriberContinue;
    this.tvSubscriberTip = tvSubscriberTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, since the field is final.
    return rootView;
  }

  @NonNull
  public static ActivitySubsciriberRetainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubsciriberRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams that match
    // the parent's type, and still returns the inflated root instead of the parent. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_subsciriber_retain, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a failed lookup throws while the view is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubsciriberRetainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, and id still holds
    // the ID that failed.
    missingId: {
      // Checks run in declaration order, so if barrier1 and tvTip3 are both absent, only barrier1
      // is reported.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.retainSv;
      NestedScrollView retainSv = ViewBindings.findChildViewById(rootView, id);
      if (retainSv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvSubscriberContent;
      TextView tvSubscriberContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriberContent == null) {
        break missingId;
      }

      id = R.id.tvSubscriberContinue;
      WPTShapeTextView tvSubscriberContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriberContinue == null) {
        break missingId;
      }

      id = R.id.tvSubscriberTip;
      TextView tvSubscriberTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriberTip == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A non-ConstraintLayout root gives a
      // ClassCastException rather than the missing-ID error.
      return new ActivitySubsciriberRetainBinding((ConstraintLayout) rootView, barrier1, barrier2,
          cl1, img1, img2, img3, retainSv, tv1, tv2, tv3, tvCancel, tvRestore, tvSubscriberContent,
          tvSubscriberContinue, tvSubscriberTip, tvTip1, tvTip2, tvTip3);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.meldelor.coin.client:id/tvCancel when tvCancel was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
