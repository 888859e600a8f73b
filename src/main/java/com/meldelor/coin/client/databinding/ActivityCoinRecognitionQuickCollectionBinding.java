/*
 * Binds the activity_coin_recognition_quick_collection layout, whose single required child is the
 * WPTShapeTextView tvQuickCollection under a WPTShapeConstraintLayout root. Both inflate overloads
 * end in bind, which returns a binding only when that child is found and otherwise throws a
 * NullPointerException naming its resource.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityCoinRecognitionQuickCollectionBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final WPTShapeTextView tvQuickCollection;

  private ActivityCoinRecognitionQuickCollectionBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull WPTShapeTextView tvQuickCollection) {
    this.rootView = rootView;
    this.tvQuickCollection = tvQuickCollection;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecognitionQuickCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinRecognitionQuickCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's own root; the optional
    // add to parent comes afterwards, and it throws when parent is null.
    View root = inflater.inflate(R.layout.activity_coin_recognition_quick_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRecognitionQuickCollectionBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tvQuickCollection;
      WPTShapeTextView tvQuickCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickCollection == null) {
        break missingId;
      }

      // A root that is not a WPTShapeConstraintLayout fails this cast with a ClassCastException.
      return new ActivityCoinRecognitionQuickCollectionBinding((WPTShapeConstraintLayout) rootView,
          tvQuickCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
