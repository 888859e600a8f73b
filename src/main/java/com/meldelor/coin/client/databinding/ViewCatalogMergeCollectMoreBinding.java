/*
 * Wraps a layout whose ConstraintLayout root holds one required TextView, so callers reach that
 * text view through a field instead of a lookup. Both inflate overloads build the view tree and
 * hand its root to bind. bind locates the child by id and either returns a binding holding root
 * and child or throws when the child is absent.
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

public final class ViewCatalogMergeCollectMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView officialShowMore;

  @NonNull
  public static ViewCatalogMergeCollectMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false yields a detached root that the caller must add to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCatalogMergeCollectMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself rather than the parent, so
    // bind receives the layout's own root; attaching is then done by hand only when asked.
    View root = inflater.inflate(R.layout.view_catalog_merge_collect_more, parent, false);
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

  private ViewCatalogMergeCollectMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView officialShowMore) {
    this.rootView = rootView;
    this.officialShowMore = officialShowMore;
  }

  @NonNull
  public static ViewCatalogMergeCollectMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.officialShowMore;
      TextView officialShowMore = ViewBindings.findChildViewById(rootView, id);
      if (officialShowMore == null) {
        break missingId;
      }

      return new ViewCatalogMergeCollectMoreBinding((ConstraintLayout) rootView, officialShowMore);
    }
    // id still holds the last id tried, so the message names exactly the view that was missing;
    // getResourceName turns the integer into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
