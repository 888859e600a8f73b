/*
 * Binds the dialog_official_collect_trace layout, whose ConstraintLayout root also serves as
 * emptyView. Inflation ends in bind, which looks up dialogClose, dialogTitle, dialogTitleView and
 * traceView in that order. It throws a NullPointerException naming the first id not found, and
 * builds the binding only when all four are present.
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
import com.meldelor.coin.client.widgets.collect.OfficialCollectTraceView;

public final class DialogOfficialCollectTraceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ConstraintLayout dialogTitleView;

  /**
   * Not a child: bind stores the root here, so emptyView and getRoot() return the same object, and
   * changing one's visibility changes the whole dialog's.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final OfficialCollectTraceView traceView;

  private DialogOfficialCollectTraceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogClose, @NonNull TextView dialogTitle,
      @NonNull ConstraintLayout dialogTitleView, @NonNull ConstraintLayout emptyView,
      @NonNull OfficialCollectTraceView traceView) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogTitle = dialogTitle;
    this.dialogTitleView = dialogTitleView;
    this.emptyView = emptyView;
    this.traceView = traceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfficialCollectTraceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfficialCollectTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root for bind. Attaching,
    // when asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_official_collect_trace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfficialCollectTraceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialogClose;
      // findChildViewById is generic, so a view of another class under this id throws
      // ClassCastException here instead of taking the missing-view path.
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

      // No lookup and no break here; id keeps R.id.dialogTitleView until the traceView step
      // replaces it.
      ConstraintLayout emptyView = (ConstraintLayout) rootView;

      id = R.id.traceView;
      OfficialCollectTraceView traceView = ViewBindings.findChildViewById(rootView, id);
      if (traceView == null) {
        break missingId;
      }

      return new DialogOfficialCollectTraceBinding((ConstraintLayout) rootView, dialogClose,
          dialogTitle, dialogTitleView, emptyView, traceView);
    }
    // Example: if traceView is absent, id is R.id.traceView, and getResourceName gives its full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
