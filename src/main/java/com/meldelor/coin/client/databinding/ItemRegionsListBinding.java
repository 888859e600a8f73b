/*
 * Binds the region list row layout item_regions_list, a ConstraintLayout root with one text view,
 * to typed fields. inflate creates the tree and hands it to bind. bind resolves the child by id
 * and either returns the binding or throws with the child's resource name.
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

public final class ItemRegionsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemRegions;

  /**
   * Only bind calls this, after the lookup has succeeded.
   */
  private ItemRegionsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemRegions) {
    this.rootView = rootView;
    this.tvItemRegions = tvItemRegions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent requires a non-null parent for
    // addView below.
    View root = inflater.inflate(R.layout.item_regions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails with a ClassCastException at the constructor call.
   */
  @NonNull
  public static ItemRegionsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set first so a failed lookup leaves it naming tvItemRegions for the message.
      id = R.id.tvItemRegions;
      TextView tvItemRegions = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRegions == null) {
        break missingId;
      }

      return new ItemRegionsListBinding((ConstraintLayout) rootView, tvItemRegions);
    }
    // getResourceName converts the numeric id into a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
