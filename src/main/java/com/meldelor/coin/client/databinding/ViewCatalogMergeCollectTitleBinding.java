/*
 * Binds a layout whose ConstraintLayout root holds a WPTShapeLinearLayout and two TextViews,
 * exposing each as a final field. Either inflate overload creates the tree detached and passes its
 * root to bind. bind looks the children up one at a time in a fixed order and stops at the first
 * one it cannot find. The root is exposed twice, through getRoot and as officialFilterRoot, and
 * both refer to the same object.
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
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class ViewCatalogMergeCollectTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeLinearLayout llFilterOrder;

  @NonNull
  public final ConstraintLayout officialFilterRoot;

  @NonNull
  public final TextView officialTitle;

  @NonNull
  public final TextView tvFilterOrderName;

  @NonNull
  public static ViewCatalogMergeCollectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCatalogMergeCollectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root, not the parent; that root is what
    // bind must receive.
    View root = inflater.inflate(R.layout.view_catalog_merge_collect_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ViewCatalogMergeCollectTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeLinearLayout llFilterOrder, @NonNull ConstraintLayout officialFilterRoot,
      @NonNull TextView officialTitle, @NonNull TextView tvFilterOrderName) {
    this.rootView = rootView;
    this.llFilterOrder = llFilterOrder;
    this.officialFilterRoot = officialFilterRoot;
    this.officialTitle = officialTitle;
    this.tvFilterOrderName = tvFilterOrderName;
  }

  @NonNull
  public static ViewCatalogMergeCollectTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order llFilterOrder, officialTitle, tvFilterOrderName; if llFilterOrder
    // exists but officialTitle does not, id is R.id.officialTitle at the break and that name ends
    // up in the exception.
    missingId: {
      id = R.id.llFilterOrder;
      WPTShapeLinearLayout llFilterOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFilterOrder == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as officialFilterRoot, and the cast throws
      // ClassCastException if bind is handed a root that is not a ConstraintLayout.
      ConstraintLayout officialFilterRoot = (ConstraintLayout) rootView;

      id = R.id.officialTitle;
      TextView officialTitle = ViewBindings.findChildViewById(rootView, id);
      if (officialTitle == null) {
        break missingId;
      }

      id = R.id.tvFilterOrderName;
      TextView tvFilterOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOrderName == null) {
        break missingId;
      }

      return new ViewCatalogMergeCollectTitleBinding((ConstraintLayout) rootView, llFilterOrder,
          officialFilterRoot, officialTitle, tvFilterOrderName);
    }
    // The missing child is reported as a NullPointerException whose message carries the resource
    // name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
