/*
 * Wraps the check-in activity item layout in a holder with typed view references. Both inflate
 * overloads build the view tree from R.layout.item_check_in_activities and hand it to bind. bind
 * finds the one required ImageView under the ConstraintLayout root and stores both in final
 * fields, so callers can read itemCheckIn and getRoot without further lookups.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemCheckInActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCheckIn;

  @NonNull
  public static ItemCheckInActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout params
    // and the returned root is the inflated view itself, not the parent. Attaching is done
    // separately with addView. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_check_in_activities, parent, false);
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

  private ItemCheckInActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCheckIn) {
    this.rootView = rootView;
    this.itemCheckIn = itemCheckIn;
  }

  @NonNull
  public static ItemCheckInActivitiesBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // id holds whichever ID is being looked up, so that after the break the exception names the
      // view that was missing.
      id = R.id.itemCheckIn;
      ImageView itemCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckIn == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemCheckInActivitiesBinding((ConstraintLayout) rootView, itemCheckIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
