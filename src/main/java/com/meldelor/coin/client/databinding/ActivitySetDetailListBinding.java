/*
 * Binds the thirteen id-bearing child views of the activity_set_detail_list layout to typed, final
 * fields, among them two FrameLayout and ConstraintLayout containers, a SmartRefreshLayout around
 * a RecyclerView, and several WPTShape widgets. Control runs from inflate to bind to the private
 * constructor. bind checks each view by id in declaration order and throws on the first one
 * missing, so an instance exists only when every field is non-null.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySetDetailListBinding implements ViewBinding {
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

  /**
   * Typed as a WPTShapeConstraintLayout, not a TextView, so TextView methods are not available on
   * it despite its prefix.
   */
  @NonNull
  public final WPTShapeConstraintLayout tvAddNew;

  @NonNull
  public final TextView tvAddNewText;

  @NonNull
  public final WPTShapeTextView tvAddTime;

  @NonNull
  public final WPTShapeTextView tvExport;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvcancel;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ActivitySetDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCancelBar, @NonNull ConstraintLayout clOperateBar,
      @NonNull FrameLayout flOperateBarContainer, @NonNull ImageView ivMore,
      @NonNull ImageView ivSelect, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshView, @NonNull WPTShapeConstraintLayout tvAddNew,
      @NonNull TextView tvAddNewText, @NonNull WPTShapeTextView tvAddTime,
      @NonNull WPTShapeTextView tvExport, @NonNull TextView tvSelect, @NonNull TextView tvcancel) {
    this.rootView = rootView;
    this.clCancelBar = clCancelBar;
    this.clOperateBar = clOperateBar;
    this.flOperateBarContainer = flOperateBarContainer;
    this.ivMore = ivMore;
    this.ivSelect = ivSelect;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvAddNew = tvAddNew;
    this.tvAddNewText = tvAddNewText;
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

  @NonNull
  public static ActivitySetDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller places getRoot into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root, not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_set_detail_list, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetDetailListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run in this order and id is reassigned before each, so a break leaves id pointing at
    // the first view that was not found; later views are not checked.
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

      id = R.id.tvAddNew;
      // The generic lookup assigns straight to WPTShapeConstraintLayout; a view of a different
      // class under this id throws ClassCastException rather than breaking out.
      WPTShapeConstraintLayout tvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNew == null) {
        break missingId;
      }

      id = R.id.tvAddNewText;
      TextView tvAddNewText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewText == null) {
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

      // Only reached when all thirteen lookups returned views; the cast requires the inflated root
      // itself to be a ConstraintLayout, or ClassCastException is thrown.
      return new ActivitySetDetailListBinding((ConstraintLayout) rootView, clCancelBar,
          clOperateBar, flOperateBarContainer, ivMore, ivSelect, recyclerView, refreshView, tvAddNew,
          tvAddNewText, tvAddTime, tvExport, tvSelect, tvcancel);
    }
    // Runs only after a break; getResourceName maps the stored id to its full name, so a missing
    // tvExport gives a message ending in id/tvExport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
