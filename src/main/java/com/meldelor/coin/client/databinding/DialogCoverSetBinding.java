/*
 * Wraps the dialog_cover_set layout and exposes its root ConstraintLayout plus five required child
 * views as final fields. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor. bind looks up each child by id in a fixed order and passes them all to the
 * constructor. A failed lookup stops construction with an exception naming that id, so every field
 * of a returned binding is non-null. Instances hold no other state.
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
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogCoverSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final RecyclerView dialogRecyclerView;

  @NonNull
  public final WPTShapeTextView dialogSubmit;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private DialogCoverSetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialogClose,
      @NonNull RecyclerView dialogRecyclerView, @NonNull WPTShapeTextView dialogSubmit,
      @NonNull TextView dialogTitle, @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogRecyclerView = dialogRecyclerView;
    this.dialogSubmit = dialogSubmit;
    this.dialogTitle = dialogTitle;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoverSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's XML layout params and returns the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoverSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // while parent still supplies compatible layout params. Adding to parent happens only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cover_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoverSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in this order, so when several children are missing the earliest one is
    // reported. For example, if dialogTitle and refreshView are both absent, the message names
    // dialogTitle.
    missingId: {
      id = R.id.dialogClose;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogRecyclerView;
      RecyclerView dialogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialogSubmit;
      WPTShapeTextView dialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmit == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout, the root of this
      // layout; any other root type throws ClassCastException here.
      return new DialogCoverSetBinding((ConstraintLayout) rootView, dialogClose, dialogRecyclerView,
          dialogSubmit, dialogTitle, refreshView);
    }
    // getResourceName turns the numeric id into package:type/entry form, giving a message such as
    // "Missing required view with ID: <package>:id/refreshView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
