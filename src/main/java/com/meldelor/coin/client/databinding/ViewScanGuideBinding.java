/*
 * Binds the view_scan_guide layout, whose one required child is the llScanning shape layout.
 * inflate creates the tree and passes its root to bind. bind looks up llScanning and either wraps
 * root and child in a new binding or throws a NullPointerException naming that id.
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

public final class ViewScanGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeLinearLayout llScanning;

  private ViewScanGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeLinearLayout llScanning) {
    this.rootView = rootView;
    this.llScanning = llScanning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until a
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScanGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the attach, if requested, comes next and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_scan_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llScanning;
      WPTShapeLinearLayout llScanning = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, a failure can only ever report llScanning.
      if (llScanning == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root class throws ClassCastException
      // here.
      return new ViewScanGuideBinding((ConstraintLayout) rootView, llScanning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
