/*
 * Binds the view_collect_sell_guide layout, whose root must be a ConstraintLayout, to its single
 * guideText child. Both inflate overloads create the layout without attaching it, add it to the
 * parent only on request, and then pass the new root to bind. bind checks for guideText first and
 * casts the root afterwards.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class ViewCollectSellGuideBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeLinearLayout guideText;

  private ViewCollectSellGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeLinearLayout guideText) {
    this.rootView = rootView;
    this.guideText = guideText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectSellGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflate means parent only supplies layout parameters; attaching is done
   * separately by addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ViewCollectSellGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_collect_sell_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectSellGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideText;
      WPTShapeLinearLayout guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a missing guideText is reported before a root of the
      // wrong class would raise a ClassCastException.
      return new ViewCollectSellGuideBinding((ConstraintLayout) rootView, guideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
