/*
 * Holds typed references into the dialog_catalog_collect_search layout. Its root is a
 * WPTShapeConstraintLayout holding a close image, a title text, a title container, a RecyclerView,
 * a SmartRefreshLayout and an OfficialCollectTraceView. inflate builds the tree, and bind finds
 * each of the six children by id, failing on the first that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.collect.OfficialCollectTraceView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogCatalogCollectSearchBinding implements ViewBinding {
  /**
   * Typed as WPTShapeConstraintLayout, so getRoot returns that type and bind requires it of the
   * root.
   */
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ConstraintLayout dialogTitleView;

  /**
   * Both the list and the refresh layout are required; bind does not check whether one sits inside
   * the other.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final OfficialCollectTraceView traceView;

  private DialogCatalogCollectSearchBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull ImageView dialogClose, @NonNull TextView dialogTitle,
      @NonNull ConstraintLayout dialogTitleView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshView, @NonNull OfficialCollectTraceView traceView) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogTitle = dialogTitle;
    this.dialogTitleView = dialogTitleView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.traceView = traceView;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCatalogCollectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCatalogCollectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without being
    // returned; attaching, when asked, happens through addView.
    View root = inflater.inflate(R.layout.dialog_catalog_collect_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCatalogCollectSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set, so control skips the
    // constructor and reaches the exception below.
    missingId: {
      id = R.id.dialogClose;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialogTitleView;
      ConstraintLayout dialogTitleView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleView == null) {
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

      // This is the last lookup: a layout that has every other child but lacks traceView still
      // fails here after five successful searches.
      id = R.id.traceView;
      OfficialCollectTraceView traceView = ViewBindings.findChildViewById(rootView, id);
      if (traceView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root of any other type.
      return new DialogCatalogCollectSearchBinding((WPTShapeConstraintLayout) rootView, dialogClose,
          dialogTitle, dialogTitleView, recyclerView, refreshView, traceView);
    }
    // getResourceName expands the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
