/*
 * Gives typed access to the item_header_appraisal layout, a LinearLayout root holding one
 * ExpertAppraisalView that bind finds by id. Both inflate overloads inflate the layout, optionally
 * add it to a parent and hand the root to bind, which is also the entry point for a root inflated
 * elsewhere.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.ExpertAppraisalView;

public final class ItemHeaderAppraisalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpertAppraisalView layoutExpertAppraisalView;

  private ItemHeaderAppraisalBinding(@NonNull LinearLayout rootView,
      @NonNull ExpertAppraisalView layoutExpertAppraisalView) {
    this.rootView = rootView;
    this.layoutExpertAppraisalView = layoutExpertAppraisalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderAppraisalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderAppraisalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it. Adding happens in the next
    // step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_header_appraisal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderAppraisalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break here skips the constructor, so an instance never exists without its
    // ExpertAppraisalView.
    missingId: {
      id = R.id.layoutExpertAppraisalView;
      ExpertAppraisalView layoutExpertAppraisalView = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpertAppraisalView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new ItemHeaderAppraisalBinding((LinearLayout) rootView, layoutExpertAppraisalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
