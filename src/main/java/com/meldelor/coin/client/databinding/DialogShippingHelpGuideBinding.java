/*
 * Binds the shipping help popup layout and exposes its triangle image, content text and content
 * background as typed final fields. Both inflate overloads pass the inflated root to bind. bind
 * resolves the three children once, in a fixed order, and either builds the binding or throws an
 * error naming the first absent ID. getRoot returns the top ConstraintLayout.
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
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class DialogShippingHelpGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icTriangleUp;

  @NonNull
  public final TextView popContent;

  @NonNull
  public final WPTShapeLinearLayout popContentBg;

  /**
   * Private, so every instance comes from bind with all three views already confirmed non-null.
   */
  private DialogShippingHelpGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icTriangleUp, @NonNull TextView popContent,
      @NonNull WPTShapeLinearLayout popContentBg) {
    this.rootView = rootView;
    this.icTriangleUp = icTriangleUp;
    this.popContent = popContent;
    this.popContentBg = popContentBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShippingHelpGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShippingHelpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the popup root itself, which is what bind
    // expects. Attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_shipping_help_guide, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShippingHelpGuideBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.icTriangleUp;
      // A view found under this ID but of a class other than ImageView fails here with
      // ClassCastException.
      ImageView icTriangleUp = ViewBindings.findChildViewById(rootView, id);
      if (icTriangleUp == null) {
        break missingId;
      }

      id = R.id.popContent;
      TextView popContent = ViewBindings.findChildViewById(rootView, id);
      if (popContent == null) {
        break missingId;
      }

      id = R.id.popContentBg;
      WPTShapeLinearLayout popContentBg = ViewBindings.findChildViewById(rootView, id);
      if (popContentBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogShippingHelpGuideBinding((ConstraintLayout) rootView, icTriangleUp,
          popContent, popContentBg);
    }
    // The message reports only the first missing view, because the block is left at the first
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
