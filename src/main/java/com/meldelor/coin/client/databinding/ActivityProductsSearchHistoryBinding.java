/*
 * Binds the activity_products_search_history layout to typed fields: a LinearLayout, a
 * ConstraintLayout, an ImageView, a RecyclerView, a ProductsSearchView and three TextViews under a
 * ConstraintLayout root. inflate builds the view tree and delegates to bind. bind searches for the
 * eight ids in a fixed order and creates the binding only after all are found. A root lacking any
 * of them produces an exception naming the first absent id, so a returned binding never has a null
 * field.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.transaction.ProductsSearchView;

public final class ActivityProductsSearchHistoryBinding implements ViewBinding {
  /**
   * Private root, exposed as a ConstraintLayout through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout editDoneView;

  /**
   * A ConstraintLayout located by id below the root; it is distinct from rootView even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout historyContainer;

  @NonNull
  public final ImageView ivDeleteEdit;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ProductsSearchView searchView;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvRecently;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityProductsSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout editDoneView, @NonNull ConstraintLayout historyContainer,
      @NonNull ImageView ivDeleteEdit, @NonNull RecyclerView rvHistory,
      @NonNull ProductsSearchView searchView, @NonNull TextView tvDeleteAll,
      @NonNull TextView tvDone, @NonNull TextView tvRecently) {
    this.rootView = rootView;
    this.editDoneView = editDoneView;
    this.historyContainer = historyContainer;
    this.ivDeleteEdit = ivDeleteEdit;
    this.rvHistory = rvHistory;
    this.searchView = searchView;
    this.tvDeleteAll = tvDeleteAll;
    this.tvDone = tvDone;
    this.tvRecently = tvRecently;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, since attach is false. The root is
    // added afterward when requested, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_products_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsSearchHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Before each lookup id is overwritten, so after a break it identifies the view that was not
    // found. The earliest absent id in this order is the one reported.
    missingId: {
      id = R.id.editDoneView;
      LinearLayout editDoneView = ViewBindings.findChildViewById(rootView, id);
      if (editDoneView == null) {
        break missingId;
      }

      id = R.id.historyContainer;
      ConstraintLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.ivDeleteEdit;
      ImageView ivDeleteEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteEdit == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.searchView;
      ProductsSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvDeleteAll;
      TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvRecently;
      TextView tvRecently = ViewBindings.findChildViewById(rootView, id);
      if (tvRecently == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityProductsSearchHistoryBinding((ConstraintLayout) rootView, editDoneView,
          historyContainer, ivDeleteEdit, rvHistory, searchView, tvDeleteAll, tvDone, tvRecently);
    }
    // With rvHistory absent, the break happens after id was set to R.id.rvHistory, giving a
    // message ending in :id/rvHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
