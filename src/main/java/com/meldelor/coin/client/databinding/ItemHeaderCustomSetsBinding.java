/*
 * Wraps the item_header_custom_sets layout, exposing the root as clHeaderContent plus four child
 * views: a filter icon, a filter container, a filter-name TextView and a create button. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the four children
 * in order and throws with the resource name of the first one it cannot find.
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
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ItemHeaderCustomSetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView. bind takes it from the root instead of searching for it,
   * because findChildViewById only looks among the root's children.
   */
  @NonNull
  public final ConstraintLayout clHeaderContent;

  @NonNull
  public final ImageView ivFilter;

  /**
   * WPTShapeLinearLayout and WPTShapeTextView are project widgets; the layout must declare these
   * classes for the typed lookups to match.
   */
  @NonNull
  public final WPTShapeLinearLayout llFilter;

  @NonNull
  public final WPTShapeTextView tvCreateNew;

  @NonNull
  public final TextView tvFilterName;

  private ItemHeaderCustomSetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderContent, @NonNull ImageView ivFilter,
      @NonNull WPTShapeLinearLayout llFilter, @NonNull WPTShapeTextView tvCreateNew,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.clHeaderContent = clHeaderContent;
    this.ivFilter = ivFilter;
    this.llFilter = llFilter;
    this.tvCreateNew = tvCreateNew;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCustomSetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCustomSetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is what bind receives; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_header_custom_sets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCustomSetsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id check here, since the root itself is this view. A root that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view message.
      ConstraintLayout clHeaderContent = (ConstraintLayout) rootView;

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.llFilter;
      WPTShapeLinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.tvCreateNew;
      WPTShapeTextView tvCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNew == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as clHeaderContent, so
      // getRoot() and clHeaderContent return the same view.
      return new ItemHeaderCustomSetsBinding((ConstraintLayout) rootView, clHeaderContent, ivFilter,
          llFilter, tvCreateNew, tvFilterName);
    }
    // id holds the last id assigned; for example, when llFilter is missing it is R.id.llFilter and
    // the message names llFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
