/*
 * Binds the item_header_collect layout. Its ConstraintLayout root holds two text views, an image
 * view, two WPTShapeFrameLayout views and a WPTShapeLinearLayout. inflate builds the tree and
 * passes it to bind, which looks up each child by id in a fixed order and stops at the first one
 * that is absent. clHeaderContent is not looked up, because it is the root itself, so it and
 * getRoot() return the same object.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class ItemHeaderCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout clHeaderContent;

  @NonNull
  public final TextView exportTv;

  @NonNull
  public final WPTShapeFrameLayout flExport;

  @NonNull
  public final WPTShapeFrameLayout flMore;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final WPTShapeLinearLayout llFilter;

  @NonNull
  public final TextView tvFilterName;

  private ItemHeaderCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderContent, @NonNull TextView exportTv,
      @NonNull WPTShapeFrameLayout flExport, @NonNull WPTShapeFrameLayout flMore,
      @NonNull ImageView ivFilter, @NonNull WPTShapeLinearLayout llFilter,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.clHeaderContent = clHeaderContent;
    this.exportTv = exportTv;
    this.flExport = flExport;
    this.flMore = flMore;
    this.ivFilter = ivFilter;
    this.llFilter = llFilter;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root rather than the
    // parent. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_header_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException without any id being checked. Because clHeaderContent needs no search,
      // it can never be the id named in the error.
      ConstraintLayout clHeaderContent = (ConstraintLayout) rootView;

      // Ids are tried in field order. If both flMore and llFilter are absent, id still holds
      // flMore's id when the break happens, so only flMore is reported.
      id = R.id.exportTv;
      TextView exportTv = ViewBindings.findChildViewById(rootView, id);
      if (exportTv == null) {
        break missingId;
      }

      id = R.id.flExport;
      WPTShapeFrameLayout flExport = ViewBindings.findChildViewById(rootView, id);
      if (flExport == null) {
        break missingId;
      }

      id = R.id.flMore;
      WPTShapeFrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      // A view with this id but another class makes the assignment throw ClassCastException rather
      // than yield null.
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.llFilter;
      WPTShapeLinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new ItemHeaderCollectBinding((ConstraintLayout) rootView, clHeaderContent, exportTv,
          flExport, flMore, ivFilter, llFilter, tvFilterName);
    }
    // Reached only through a break, when id holds the first child id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code catching a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
