/*
 * Wraps the shipping guide dialog layout so callers reach its six child views through typed fields
 * instead of repeated ID lookups. Both inflate overloads end in bind, which resolves every child
 * once in a fixed order and passes them to the private constructor. The constructor stores them in
 * final fields, so each later access is a plain field read. A layout lacking any expected ID fails
 * inside bind with that ID's resource name, rather than leaving a null field to fail later.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogShippingGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeTextView shippingGuideAgree;

  @NonNull
  public final WPTShapeTextView shippingGuideCancel;

  @NonNull
  public final ImageView shippingGuideClose;

  @NonNull
  public final WPTShapeConstraintLayout shippingGuideContainer;

  @NonNull
  public final ImageView shippingGuideLogo;

  @NonNull
  public final TextView shippingGuideTip;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private DialogShippingGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeTextView shippingGuideAgree, @NonNull WPTShapeTextView shippingGuideCancel,
      @NonNull ImageView shippingGuideClose,
      @NonNull WPTShapeConstraintLayout shippingGuideContainer, @NonNull ImageView shippingGuideLogo,
      @NonNull TextView shippingGuideTip) {
    this.rootView = rootView;
    this.shippingGuideAgree = shippingGuideAgree;
    this.shippingGuideCancel = shippingGuideCancel;
    this.shippingGuideClose = shippingGuideClose;
    this.shippingGuideContainer = shippingGuideContainer;
    this.shippingGuideLogo = shippingGuideLogo;
    this.shippingGuideTip = shippingGuideTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShippingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShippingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent,
    // and bind gets the right view. The parent only supplies layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_shipping_guide, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, so callers
      // passing true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShippingGuideBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.shippingGuideAgree;
      // The lookup is generic, so a view with this ID but of another class fails here with
      // ClassCastException, not with the missing-view error.
      WPTShapeTextView shippingGuideAgree = ViewBindings.findChildViewById(rootView, id);
      if (shippingGuideAgree == null) {
        break missingId;
      }

      id = R.id.shippingGuideCancel;
      WPTShapeTextView shippingGuideCancel = ViewBindings.findChildViewById(rootView, id);
      if (shippingGuideCancel == null) {
        break missingId;
      }

      id = R.id.shippingGuideClose;
      ImageView shippingGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (shippingGuideClose == null) {
        break missingId;
      }

      id = R.id.shippingGuideContainer;
      WPTShapeConstraintLayout shippingGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingGuideContainer == null) {
        break missingId;
      }

      id = R.id.shippingGuideLogo;
      ImageView shippingGuideLogo = ViewBindings.findChildViewById(rootView, id);
      if (shippingGuideLogo == null) {
        break missingId;
      }

      id = R.id.shippingGuideTip;
      TextView shippingGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (shippingGuideTip == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogShippingGuideBinding((ConstraintLayout) rootView, shippingGuideAgree,
          shippingGuideCancel, shippingGuideClose, shippingGuideContainer, shippingGuideLogo,
          shippingGuideTip);
    }
    // id still holds the last ID tried, so the message names the first absent view in lookup
    // order. For example, if shippingGuideAgree is found but shippingGuideCancel is not, the
    // message names shippingGuideCancel and nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
