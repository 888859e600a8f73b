/*
 * Adds the layout's views directly to a caller-supplied parent and wraps that parent as the
 * binding's root. inflate attaches the children, then calls bind on parent, which looks for the
 * two containers, two texts and the arrow anywhere below it. The binding is built only if all five
 * are found. There is no one-argument inflate and no attachToParent flag, because inflation always
 * targets an existing parent.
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

import com.meldelor.coin.client.R;

/**
 * Binding for view_products_appraisal, a merge layout: its views go straight into the caller's parent, which is the root here.
 */
public final class ViewProductsAppraisalBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, since the root is whatever view the caller passed
   * in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout appraisalContainer;

  @NonNull
  public final ConstraintLayout identifyingContainer;

  @NonNull
  public final TextView tvAppraisalInProgress;

  @NonNull
  public final TextView tvCompleteAppraisal;

  @NonNull
  public final ImageView ivArrow;

  private ViewProductsAppraisalBinding(@NonNull View rootView,
      @NonNull ConstraintLayout appraisalContainer,
      @NonNull ConstraintLayout identifyingContainer,
      @NonNull TextView tvAppraisalInProgress,
      @NonNull TextView tvCompleteAppraisal,
      @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.appraisalContainer = appraisalContainer;
    this.identifyingContainer = identifyingContainer;
    this.tvAppraisalInProgress = tvAppraisalInProgress;
    this.tvCompleteAppraisal = tvCompleteAppraisal;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required: the merge layout has no root of its own.
   */
  @NonNull
  public static ViewProductsAppraisalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check fails early with a named
    // NullPointerException before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. Calling it twice on
    // the same parent adds a second set of children, and the lookups would then return the first
    // match in child order.
    inflater.inflate(R.layout.view_products_appraisal, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductsAppraisalBinding bind(@NonNull View rootView) {
    // Set before each lookup; when a view is missing, the break carries its ID to the exception
    // message below.
    int id;
    missingId: {
      id = R.id.appraisalContainer;
      ConstraintLayout appraisalContainer = ViewBindings.findChildViewById(rootView, id);
      if (appraisalContainer == null) {
        break missingId;
      }

      id = R.id.identifyingContainer;
      ConstraintLayout identifyingContainer = ViewBindings.findChildViewById(rootView, id);
      if (identifyingContainer == null) {
        break missingId;
      }

      id = R.id.tvAppraisalInProgress;
      TextView tvAppraisalInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraisalInProgress == null) {
        break missingId;
      }

      id = R.id.tvCompleteAppraisal;
      TextView tvCompleteAppraisal = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteAppraisal == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // No cast is applied to rootView, so bind accepts any View that contains the five IDs below
      // it.
      return new ViewProductsAppraisalBinding(rootView, appraisalContainer, identifyingContainer, tvAppraisalInProgress, tvCompleteAppraisal, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
