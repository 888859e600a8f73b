/*
 * Holds the views of view_batch_coin_recognition_content: a NoteFocusView, a hint text, a
 * FrameLayout region and clNoteRootView. Inflation creates the layout and passes its root to bind.
 * bind takes clNoteRootView from the root itself and looks up the remaining three ids beneath it.
 * A missing child id throws a NullPointerException naming it, and a root that is not a
 * ConstraintLayout throws ClassCastException.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.note.NoteFocusView;

public final class ViewBatchCoinRecognitionContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind fills it by casting the
   * root.
   */
  @NonNull
  public final ConstraintLayout clNoteRootView;

  @NonNull
  public final NoteFocusView noteFocusView;

  @NonNull
  public final TextView tvRectHint;

  @NonNull
  public final FrameLayout viewRecongizeRect;

  private ViewBatchCoinRecognitionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoteRootView, @NonNull NoteFocusView noteFocusView,
      @NonNull TextView tvRectHint, @NonNull FrameLayout viewRecongizeRect) {
    this.rootView = rootView;
    this.clNoteRootView = clNoteRootView;
    this.noteFocusView = noteFocusView;
    this.tvRectHint = tvRectHint;
    this.viewRecongizeRect = viewRecongizeRect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBatchCoinRecognitionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBatchCoinRecognitionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_batch_coin_recognition_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBatchCoinRecognitionContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clNoteRootView is the root itself, so it needs no lookup and cannot be missing. The cast
      // happens before any id check, so a wrong root type fails before the missing-view path is
      // reached.
      ConstraintLayout clNoteRootView = (ConstraintLayout) rootView;

      id = R.id.noteFocusView;
      NoteFocusView noteFocusView = ViewBindings.findChildViewById(rootView, id);
      if (noteFocusView == null) {
        break missingId;
      }

      // The id is in snake_case while the field is in camelCase. The lookup must match the
      // layout's id, not the field name.
      id = R.id.tv_rect_hint;
      TextView tvRectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRectHint == null) {
        break missingId;
      }

      id = R.id.viewRecongizeRect;
      FrameLayout viewRecongizeRect = ViewBindings.findChildViewById(rootView, id);
      if (viewRecongizeRect == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clNoteRootView.
      return new ViewBatchCoinRecognitionContentBinding((ConstraintLayout) rootView,
          clNoteRootView, noteFocusView, tvRectHint, viewRecongizeRect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
