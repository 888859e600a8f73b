/*
 * Binds a layout that is inflated straight into a caller-supplied parent; bind then treats that
 * parent as the root and finds the RecyclerView beneath it. getRoot therefore returns the caller's
 * parent, and no overload inflates a detached tree.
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

public final class ViewClockLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView clockRecyclerView;

  private ViewClockLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView clockRecyclerView) {
    this.rootView = rootView;
    this.clockRecyclerView = clockRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClockLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clockRecyclerView;
      RecyclerView clockRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clockRecyclerView == null) {
        break missingId;
      }

      return new ViewClockLayoutBinding(rootView, clockRecyclerView);
    }
    // id holds the one id searched, so the message names clockRecyclerView's resource when it is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewClockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" rather than deeper inside the inflater,
    // since the layout can only be attached to a real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null; its return value is
    // ignored and the parent itself is bound, so the lookup covers everything already under that
    // parent.
    inflater.inflate(R.layout.view_clock_layout, parent);
    return bind(parent);
  }
}
