/*
 * Binds the item_tab_18 layout, a ConstraintLayout holding a FancyPoint and a TextView, to typed
 * fields. inflate feeds its root to bind. bind finds both children under the root and returns the
 * holder, or throws naming the first id not found.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyPoint;

public final class ItemTab18Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyPoint fancyInternalTabItemPoint;

  @NonNull
  public final TextView fancyInternalTabItemTextView;

  private ItemTab18Binding(@NonNull ConstraintLayout rootView,
      @NonNull FancyPoint fancyInternalTabItemPoint,
      @NonNull TextView fancyInternalTabItemTextView) {
    this.rootView = rootView;
    this.fancyInternalTabItemPoint = fancyInternalTabItemPoint;
    this.fancyInternalTabItemTextView = fancyInternalTabItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTab18Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTab18Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent. parent
    // only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_18, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTab18Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checked first, so if both children are missing the error names fancyInternalTabItemPoint.
      id = R.id.fancyInternalTabItemPoint;
      FancyPoint fancyInternalTabItemPoint = ViewBindings.findChildViewById(rootView, id);
      if (fancyInternalTabItemPoint == null) {
        break missingId;
      }

      id = R.id.fancyInternalTabItemTextView;
      TextView fancyInternalTabItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (fancyInternalTabItemTextView == null) {
        break missingId;
      }

      return new ItemTab18Binding((ConstraintLayout) rootView, fancyInternalTabItemPoint,
          fancyInternalTabItemTextView);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
