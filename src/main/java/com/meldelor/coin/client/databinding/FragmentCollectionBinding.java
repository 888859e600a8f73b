/*
 * Wraps the collection fragment's layout in one object that holds typed references to its views,
 * so callers don't look each one up again. Either inflate overload builds the layout and passes
 * its root to bind. bind can also wrap a root that was inflated elsewhere. It looks up each
 * required child by id in a fixed order and stops at the first one that is absent. Every reference
 * is final and is set once in the private constructor, so a binding keeps pointing at the tree it
 * was built from.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCollectionBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to ConstraintLayout and getRoot returns it, and every
   * public field below is one of its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCancelBar;

  @NonNull
  public final ConstraintLayout clOperateBar;

  @NonNull
  public final FrameLayout flOperateBarContainer;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final WPTShapeTextView tvAddTime;

  @NonNull
  public final WPTShapeTextView tvExport;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvcancel;

  /**
   * Private, so instances come only from bind, after each of the eleven children has been found.
   */
  private FragmentCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCancelBar, @NonNull ConstraintLayout clOperateBar,
      @NonNull FrameLayout flOperateBarContainer, @NonNull ImageView ivMore,
      @NonNull ImageView ivSelect, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshView, @NonNull WPTShapeTextView tvAddTime,
      @NonNull WPTShapeTextView tvExport, @NonNull TextView tvSelect, @NonNull TextView tvcancel) {
    this.rootView = rootView;
    this.clCancelBar = clCancelBar;
    this.clOperateBar = clOperateBar;
    this.flOperateBarContainer = flOperateBarContainer;
    this.ivMore = ivMore;
    this.ivSelect = ivSelect;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvAddTime = tvAddTime;
    this.tvExport = tvExport;
    this.tvSelect = tvSelect;
    this.tvcancel = tvcancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that the root's layout params are built for that
   * container. The root is then added by hand when attachToParent is true, and in that case parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each id. A root that is not a ConstraintLayout gets
   * through every lookup and then fails at the cast with a ClassCastException.
   */
  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block gives every lookup one shared error path. Before each search, id is set to
    // the id being checked, so after a break it still names the view that was absent.
    missingId: {
      id = R.id.clCancelBar;
      ConstraintLayout clCancelBar = ViewBindings.findChildViewById(rootView, id);
      if (clCancelBar == null) {
        break missingId;
      }

      id = R.id.clOperateBar;
      ConstraintLayout clOperateBar = ViewBindings.findChildViewById(rootView, id);
      if (clOperateBar == null) {
        break missingId;
      }

      id = R.id.flOperateBarContainer;
      FrameLayout flOperateBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOperateBarContainer == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvAddTime;
      WPTShapeTextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tvExport;
      WPTShapeTextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvcancel;
      TextView tvcancel = ViewBindings.findChildViewById(rootView, id);
      if (tvcancel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new FragmentCollectionBinding((ConstraintLayout) rootView, clCancelBar, clOperateBar,
          flOperateBarContainer, ivMore, ivSelect, recyclerView, refreshView, tvAddTime, tvExport,
          tvSelect, tvcancel);
    }
    // Example: if clCancelBar and clOperateBar are found but flOperateBarContainer is not, id
    // still holds R.id.flOperateBarContainer, and the message ends with its full name in
    // package:id/flOperateBarContainer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
