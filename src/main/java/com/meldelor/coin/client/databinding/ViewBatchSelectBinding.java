/*
 * Holds typed references to the views of the batch-select layout, built either by inflating that
 * layout or by binding a root that is already inflated. Both inflate paths end in bind. bind looks
 * up the three shape text views by ID and throws a NullPointerException naming the first ID it
 * cannot find. Otherwise it hands every reference to the private constructor.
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
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ViewBatchSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills this field by casting the root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout clSlectAll;

  @NonNull
  public final WPTShapeTextView tvAdd;

  @NonNull
  public final WPTShapeTextView tvDelete;

  @NonNull
  public final WPTShapeTextView tvExport;

  private ViewBatchSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSlectAll, @NonNull WPTShapeTextView tvAdd,
      @NonNull WPTShapeTextView tvDelete, @NonNull WPTShapeTextView tvExport) {
    this.rootView = rootView;
    this.clSlectAll = clSlectAll;
    this.tvAdd = tvAdd;
    this.tvDelete = tvDelete;
    this.tvExport = tvExport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBatchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBatchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; the view is
    // attached below only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_batch_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBatchSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The root stands for this view because findChildViewById searches only beneath the root. A
      // root that is not a ConstraintLayout fails here with ClassCastException before any lookup
      // runs.
      ConstraintLayout clSlectAll = (ConstraintLayout) rootView;

      id = R.id.tvAdd;
      WPTShapeTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      WPTShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvExport;
      WPTShapeTextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      return new ViewBatchSelectBinding((ConstraintLayout) rootView, clSlectAll, tvAdd, tvDelete,
          tvExport);
    }
    // For example, if tvAdd is found but tvDelete is not, id still holds R.id.tvDelete at the
    // break, so the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
