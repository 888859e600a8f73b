/*
 * Holds typed references to the item_official_recommend_title resource: a ConstraintLayout root
 * and one title TextView. inflate creates the layout and passes its root to bind. bind casts the
 * root, finds the title by id and builds the holder. If the title is missing, bind throws
 * NullPointerException naming its id.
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

public final class ItemOfficialRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; the root carries this id, so it is exposed without a lookup.
   */
  @NonNull
  public final ConstraintLayout itemRecommendRoot;

  @NonNull
  public final TextView itemRecommendTitle;

  private ItemOfficialRecommendTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRecommendRoot, @NonNull TextView itemRecommendTitle) {
    this.rootView = rootView;
    this.itemRecommendRoot = itemRecommendRoot;
    this.itemRecommendTitle = itemRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that the layout's own root comes back, even when a parent supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_official_recommend_title, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialRecommendTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before the title lookup, so a root of the wrong type throws ClassCastException even
      // if the title is present.
      ConstraintLayout itemRecommendRoot = (ConstraintLayout) rootView;

      id = R.id.itemRecommendTitle;
      TextView itemRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommendTitle == null) {
        break missingId;
      }

      return new ItemOfficialRecommendTitleBinding((ConstraintLayout) rootView, itemRecommendRoot,
          itemRecommendTitle);
    }
    // The only break follows the title lookup, so the reported name is always that of
    // itemRecommendTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
