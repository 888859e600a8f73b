/*
 * Binds the views of the dialog_filter_regions layout to typed final fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout, which hands the new tree to bind,
 * or call bind on a root they already have. bind resolves each required child ID in a fixed order
 * and builds the binding only when all of them are found. A binding therefore never holds a null
 * field: a missing view ends in a NullPointerException naming its resource, and a root of the
 * wrong type fails its cast. The root ConstraintLayout is exposed both through getRoot and as the
 * public clFilterRoot field.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

/**
 * Immutable holder for the views of one inflated filter dialog; the private constructor assigns
 * every field once, and all of them point into the same view tree.
 */
public final class DialogFilterRegionsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as clFilterRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnView;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so this field and
   * rootView refer to one object.
   */
  @NonNull
  public final ConstraintLayout clFilterRoot;

  @NonNull
  public final View divLine;

  @NonNull
  public final EditText etMaxPrice;

  @NonNull
  public final EditText etMinPrice;

  @NonNull
  public final WPTShapeLinearLayout llMaxPrice;

  @NonNull
  public final WPTShapeLinearLayout llMinPrice;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final View priceDiv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView sortRecyclerView;

  @NonNull
  public final TextView tvChoosePrice;

  @NonNull
  public final WPTShapeTextView tvReset;

  @NonNull
  public final WPTShapeTextView tvShowGoods;

  @NonNull
  public final TextView tvSortTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after it has checked each argument for null, so the NonNull contract
   * holds for every field.
   */
  private DialogFilterRegionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnView, @NonNull ConstraintLayout clFilterRoot,
      @NonNull View divLine, @NonNull EditText etMaxPrice, @NonNull EditText etMinPrice,
      @NonNull WPTShapeLinearLayout llMaxPrice, @NonNull WPTShapeLinearLayout llMinPrice,
      @NonNull NestedScrollView nsvContainer, @NonNull View priceDiv,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView sortRecyclerView,
      @NonNull TextView tvChoosePrice, @NonNull WPTShapeTextView tvReset,
      @NonNull WPTShapeTextView tvShowGoods, @NonNull TextView tvSortTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.clFilterRoot = clFilterRoot;
    this.divLine = divLine;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.llMaxPrice = llMaxPrice;
    this.llMinPrice = llMinPrice;
    this.nsvContainer = nsvContainer;
    this.priceDiv = priceDiv;
    this.recyclerView = recyclerView;
    this.sortRecyclerView = sortRecyclerView;
    this.tvChoosePrice = tvChoosePrice;
    this.tvReset = tvReset;
    this.tvShowGoods = tvShowGoods;
    this.tvSortTitle = tvSortTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params derived from a parent and stays
   * detached.
   */
  @NonNull
  public static DialogFilterRegionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand afterwards, so the parent still
   * supplies layout params while attaching happens only after inflation. When attachToParent is
   * true the parent must be non-null, or addView throws.
   */
  @NonNull
  public static DialogFilterRegionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter_regions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required IDs one by one, and id always holds the ID being checked, so on failure the
   * message names the first missing view in this order. For example, with btnView and divLine
   * present but etMaxPrice absent, the block breaks at etMaxPrice and the exception reports that
   * resource name.
   */
  @NonNull
  public static DialogFilterRegionsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a break jumps past the constructor call to the error path, while the success
    // path returns from inside the block.
    missingId: {
      id = R.id.btnView;
      ConstraintLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // No lookup is needed here; the cast throws ClassCastException if the given root is not a
      // ConstraintLayout.
      ConstraintLayout clFilterRoot = (ConstraintLayout) rootView;

      id = R.id.divLine;
      View divLine = ViewBindings.findChildViewById(rootView, id);
      if (divLine == null) {
        break missingId;
      }

      id = R.id.etMaxPrice;
      EditText etMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMaxPrice == null) {
        break missingId;
      }

      id = R.id.etMinPrice;
      EditText etMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMinPrice == null) {
        break missingId;
      }

      id = R.id.llMaxPrice;
      WPTShapeLinearLayout llMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (llMaxPrice == null) {
        break missingId;
      }

      id = R.id.llMinPrice;
      WPTShapeLinearLayout llMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (llMinPrice == null) {
        break missingId;
      }

      id = R.id.nsvContainer;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.priceDiv;
      View priceDiv = ViewBindings.findChildViewById(rootView, id);
      if (priceDiv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sortRecyclerView;
      RecyclerView sortRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sortRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvChoosePrice;
      TextView tvChoosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePrice == null) {
        break missingId;
      }

      id = R.id.tvReset;
      WPTShapeTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvShowGoods;
      WPTShapeTextView tvShowGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGoods == null) {
        break missingId;
      }

      id = R.id.tvSortTitle;
      TextView tvSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new DialogFilterRegionsBinding((ConstraintLayout) rootView, btnView, clFilterRoot,
          divLine, etMaxPrice, etMinPrice, llMaxPrice, llMinPrice, nsvContainer, priceDiv,
          recyclerView, sortRecyclerView, tvChoosePrice, tvReset, tvShowGoods, tvSortTitle, tvTitle);
    }
    // Turns the numeric ID into its full package:type/entry resource name, which gives the
    // exception a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
