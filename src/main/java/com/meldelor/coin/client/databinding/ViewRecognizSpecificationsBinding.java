package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.recognition.ResultPhysicalFeaturesView;

public final class ViewRecognizSpecificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ResultPhysicalFeaturesView flPhysical;

  @NonNull
  public final RecyclerView rvDesContent;

  /**
   * Only bind calls this constructor, and only with both children already found.
   */
  private ViewRecognizSpecificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResultPhysicalFeaturesView flPhysical, @NonNull RecyclerView rvDesContent) {
    this.rootView = rootView;
    this.flPhysical = flPhysical;
    this.rvDesContent = rvDesContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecognizSpecificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecognizSpecificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recogniz_specifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecognizSpecificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flPhysical;
      ResultPhysicalFeaturesView flPhysical = ViewBindings.findChildViewById(rootView, id);
      if (flPhysical == null) {
        break missingId;
      }

      id = R.id.rvDesContent;
      // If flPhysical was found but this lookup fails, id still holds R.id.rvDesContent when the
      // block is left, so the message names rvDesContent.
      RecyclerView rvDesContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDesContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // lookups.
      return new ViewRecognizSpecificationsBinding((ConstraintLayout) rootView, flPhysical,
          rvDesContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
