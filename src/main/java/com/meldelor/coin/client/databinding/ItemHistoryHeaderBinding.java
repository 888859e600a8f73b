/*
 * Gives typed access to the views of the item_history_header layout, so callers avoid repeated id
 * lookups. Both inflate overloads inflate the layout and pass its root to bind; a caller that
 * already holds an inflated root can call bind directly. bind looks up eleven required children by
 * id in a fixed order and builds the binding only when every one is found. If one is absent, it
 * throws a NullPointerException naming the first missing id. The root stays private and is handed
 * out through getRoot, as the ViewBinding interface requires.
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
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class ItemHistoryHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot. bind casts the root to
   * LinearLayout, so a layout with a different top element fails with ClassCastException instead
   * of building a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editDoneView;

  @NonNull
  public final ConstraintLayout historyContainer;

  @NonNull
  public final ImageView ivDeleteEdit;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final WPTShapeLinearLayout llFilter;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final ImageView tvFilterIcon;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvRecently;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editDoneView, @NonNull ConstraintLayout historyContainer,
      @NonNull ImageView ivDeleteEdit, @NonNull ImageView ivFilter,
      @NonNull WPTShapeLinearLayout llFilter, @NonNull RecyclerView rvHistory,
      @NonNull TextView tvDeleteAll, @NonNull TextView tvDone, @NonNull ImageView tvFilterIcon,
      @NonNull TextView tvFilterName, @NonNull TextView tvRecently) {
    this.rootView = rootView;
    this.editDoneView = editDoneView;
    this.historyContainer = historyContainer;
    this.ivDeleteEdit = ivDeleteEdit;
    this.ivFilter = ivFilter;
    this.llFilter = llFilter;
    this.rvHistory = rvHistory;
    this.tvDeleteAll = tvDeleteAll;
    this.tvDone = tvDone;
    this.tvFilterIcon = tvFilterIcon;
    this.tvFilterName = tvFilterName;
    this.tvRecently = tvRecently;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the root gets no layout parameters derived from a parent.
   */
  @NonNull
  public static ItemHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it. Keeping attach false here
    // makes inflate return the inflated root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_history_header, parent, false);
    // Attaching is done by hand and only on request, which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout's hierarchy, not only one returned by inflate.
   */
  @NonNull
  public static ItemHistoryHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editDoneView;
      // findChildViewById searches the root's children, not the root itself, and yields null when
      // none has the id. That null is what triggers the break.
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

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.llFilter;
      WPTShapeLinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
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

      id = R.id.tvFilterIcon;
      ImageView tvFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterIcon == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tvRecently;
      TextView tvRecently = ViewBindings.findChildViewById(rootView, id);
      if (tvRecently == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, which is what lets every public field be
      // non-null.
      return new ItemHistoryHeaderBinding((LinearLayout) rootView, editDoneView, historyContainer,
          ivDeleteEdit, ivFilter, llFilter, rvHistory, tvDeleteAll, tvDone, tvFilterIcon,
          tvFilterName, tvRecently);
    }
    // Reached only through a break, so id still holds the failed lookup. For example, if
    // editDoneView and historyContainer are found but ivDeleteEdit is not, id is
    // R.id.ivDeleteEdit. getResourceName then turns it into its "package:id/ivDeleteEdit" form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
