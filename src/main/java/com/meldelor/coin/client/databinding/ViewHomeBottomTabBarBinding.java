/*
 * Binds the view_home_bottom_tab_bar layout, whose root is a ConstraintLayout holding a
 * FancyImageView, a FancyPoint and a TextView. inflate creates a new root, adds it to parent only
 * when asked, and passes the root to bind. bind looks up the three children in a fixed order and
 * builds the binding only if all are present, otherwise throwing with the first missing id.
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
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.uikit.widget.FancyPoint;

public final class ViewHomeBottomTabBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyImageView fancyInternalTabItemImageView;

  @NonNull
  public final FancyPoint fancyInternalTabItemPoint;

  @NonNull
  public final TextView fancyInternalTabItemTextView;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private ViewHomeBottomTabBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancyImageView fancyInternalTabItemImageView,
      @NonNull FancyPoint fancyInternalTabItemPoint,
      @NonNull TextView fancyInternalTabItemTextView) {
    this.rootView = rootView;
    this.fancyInternalTabItemImageView = fancyInternalTabItemImageView;
    this.fancyInternalTabItemPoint = fancyInternalTabItemPoint;
    this.fancyInternalTabItemTextView = fancyInternalTabItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBottomTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBottomTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attaching is left to the addView below, so
    // the return value stays the inflated root.
    View root = inflater.inflate(R.layout.view_home_bottom_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBottomTabBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still set to that view's id, skipping the
    // remaining lookups.
    missingId: {
      id = R.id.fancyInternalTabItemImageView;
      FancyImageView fancyInternalTabItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (fancyInternalTabItemImageView == null) {
        break missingId;
      }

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

      // The cast assumes the bound view is a ConstraintLayout and throws ClassCastException if it
      // is not.
      return new ViewHomeBottomTabBarBinding((ConstraintLayout) rootView,
          fancyInternalTabItemImageView, fancyInternalTabItemPoint, fancyInternalTabItemTextView);
    }
    // The message names the first missing child, for example one ending in
    // id/fancyInternalTabItemPoint if the image view was found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
