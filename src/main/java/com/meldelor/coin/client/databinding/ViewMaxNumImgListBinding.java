/*
 * Binds a layout of three shaped containers, each paired with an image view, to typed fields.
 * Inflation creates the layout's own ConstraintLayout root and can optionally add it to a parent,
 * and bind resolves the six children by id. The binding holds two references to that same root: a
 * private one returned by getRoot and a public field named rootView.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class ViewMaxNumImgListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final WPTShapeConstraintLayout cl1;

  @NonNull
  public final WPTShapeConstraintLayout cl2;

  @NonNull
  public final WPTShapeConstraintLayout cl3;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  /**
   * Not a child lookup: bind fills it with the root view passed in, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ViewMaxNumImgListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull WPTShapeConstraintLayout cl1, @NonNull WPTShapeConstraintLayout cl2,
      @NonNull WPTShapeConstraintLayout cl3, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewMaxNumImgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaxNumImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is what bind receives; adding it to parent is a
    // separate optional step.
    View root = inflater.inflate(R.layout.view_max_num_img_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaxNumImgListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Containers are checked before images: cl1, cl2, cl3, then iv1, iv2, iv3. If cl2 and iv1 are
    // both missing, the error names cl2.
    missingId: {
      id = R.id.cl1;
      WPTShapeConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      WPTShapeConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl3;
      WPTShapeConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      // There is no id lookup for the root, so it cannot be reported missing; instead a root that
      // is not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // The first and last arguments are the same cast of rootView, which fills both the private
      // root and the public rootView field.
      return new ViewMaxNumImgListBinding((ConstraintLayout) rootView, cl1, cl2, cl3, iv1, iv2, iv3,
          rootLayout);
    }
    // Only a break reaches this line, so id holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
