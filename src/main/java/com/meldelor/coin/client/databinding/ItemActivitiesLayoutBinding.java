/*
 * Binds the activities item layout: a FrameLayout root holding one ImageView. inflate creates the
 * layout, optionally adds it to a parent and passes its root to bind, which finds the image by id
 * or throws a NullPointerException naming the missing id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemActivitiesLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivities;

  private ItemActivitiesLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivities) {
    this.rootView = rootView;
    this.ivActivities = ivActivities;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitiesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitiesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens on the next lines, so bind
    // always receives the item's own root.
    View root = inflater.inflate(R.layout.item_activities_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitiesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean ivActivities is missing, so the message always names
    // that id.
    missingId: {
      id = R.id.ivActivities;
      ImageView ivActivities = ViewBindings.findChildViewById(rootView, id);
      if (ivActivities == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemActivitiesLayoutBinding((FrameLayout) rootView, ivActivities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
