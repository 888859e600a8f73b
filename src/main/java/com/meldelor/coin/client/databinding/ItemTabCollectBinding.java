/*
 * Binds the item_tab_collect layout, a ConstraintLayout with one required TextView, to typed
 * fields. inflate hands its root to bind. bind looks that text view up under the root and either
 * builds the holder or throws naming the id.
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

public final class ItemTabCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fancyInternalTabItemTextView;

  private ItemTabCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fancyInternalTabItemTextView) {
    this.rootView = rootView;
    this.fancyInternalTabItemTextView = fancyInternalTabItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout root is returned. parent must be non-null
    // when attachToParent is true, because it is attached to by hand below.
    View root = inflater.inflate(R.layout.item_tab_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCollectBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.fancyInternalTabItemTextView;
      TextView fancyInternalTabItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (fancyInternalTabItemTextView == null) {
        break missingId;
      }

      // The root is cast, so a layout root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new ItemTabCollectBinding((ConstraintLayout) rootView, fancyInternalTabItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
