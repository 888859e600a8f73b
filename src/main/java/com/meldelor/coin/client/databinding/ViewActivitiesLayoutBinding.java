/*
 * Binds a layout that is inflated directly into a parent the caller supplies, so the binding's
 * root is that parent rather than a new view. Only the activitiesRv RecyclerView is looked up.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ViewActivitiesLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView activitiesRv;

  private ViewActivitiesLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView activitiesRv) {
    this.rootView = rootView;
    this.activitiesRv = activitiesRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivitiesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activitiesRv;
      RecyclerView activitiesRv = ViewBindings.findChildViewById(rootView, id);
      if (activitiesRv == null) {
        break missingId;
      }

      // rootView is kept as a plain View without a cast, so a root of any type is accepted.
      return new ViewActivitiesLayoutBinding(rootView, activitiesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewActivitiesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent.
    // This is why bind searches the parent for activitiesRv and returns a binding rooted at it.
    inflater.inflate(R.layout.view_activities_layout, parent);
    return bind(parent);
  }
}
