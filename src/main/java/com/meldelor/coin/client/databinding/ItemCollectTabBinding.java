/*
 * Wraps the item_collect_tab layout so its tab point and text view are reached through fields.
 * Either inflate overload ends in bind, which treats the root ConstraintLayout as clCollectTab and
 * then finds the FancyPoint and the TextView by ID. If either is absent, bind throws a
 * NullPointerException naming that ID.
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

public final class ItemCollectTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as the private rootView, so changes made through either affect one
   * layout.
   */
  @NonNull
  public final ConstraintLayout clCollectTab;

  @NonNull
  public final FancyPoint fancyInternalTabItemPoint;

  @NonNull
  public final TextView fancyInternalTabItemTextView;

  private ItemCollectTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCollectTab, @NonNull FancyPoint fancyInternalTabItemPoint,
      @NonNull TextView fancyInternalTabItemTextView) {
    this.rootView = rootView;
    this.clCollectTab = clCollectTab;
    this.fancyInternalTabItemPoint = fancyInternalTabItemPoint;
    this.fancyInternalTabItemTextView = fancyInternalTabItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collect_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before the missing-ID checks run.
      ConstraintLayout clCollectTab = (ConstraintLayout) rootView;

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

      return new ItemCollectTabBinding((ConstraintLayout) rootView, clCollectTab,
          fancyInternalTabItemPoint, fancyInternalTabItemTextView);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null, e.g.
    // fancyInternalTabItemTextView when the point exists but the text view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
