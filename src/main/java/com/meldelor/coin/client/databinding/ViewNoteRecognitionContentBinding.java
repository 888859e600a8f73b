/*
 * Binds the view_note_recognition_content layout, whose ConstraintLayout root holds three custom
 * note content views. Both inflate overloads create a fresh root from the layout and may add it to
 * a parent. They then hand that root to bind. bind resolves the three children by id in a fixed
 * order and throws, naming the first id it cannot find, before any binding exists.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.note.Note270DegreesContentView;
import com.meldelor.coin.client.widgets.note.Note90DegreesContentView;
import com.meldelor.coin.client.widgets.note.NoteNormalContentView;

public final class ViewNoteRecognitionContentBinding implements ViewBinding {
  /**
   * Root created from the layout, or the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Note270DegreesContentView note270DegreesView;

  @NonNull
  public final Note90DegreesContentView note90DegreesView;

  @NonNull
  public final NoteNormalContentView noteNormalView;

  private ViewNoteRecognitionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Note270DegreesContentView note270DegreesView,
      @NonNull Note90DegreesContentView note90DegreesView,
      @NonNull NoteNormalContentView noteNormalView) {
    this.rootView = rootView;
    this.note270DegreesView = note270DegreesView;
    this.note90DegreesView = note90DegreesView;
    this.noteNormalView = noteNormalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteRecognitionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteRecognitionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view yet. Adding happens below only when requested.
    View root = inflater.inflate(R.layout.view_note_recognition_content, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteRecognitionContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.note270DegreesView;
      // The generic lookup result is cast to the declared type at this assignment. A view of
      // another class under this id therefore throws ClassCastException instead of the missing-id
      // error.
      Note270DegreesContentView note270DegreesView = ViewBindings.findChildViewById(rootView, id);
      if (note270DegreesView == null) {
        break missingId;
      }

      id = R.id.note90DegreesView;
      Note90DegreesContentView note90DegreesView = ViewBindings.findChildViewById(rootView, id);
      if (note90DegreesView == null) {
        break missingId;
      }

      id = R.id.noteNormalView;
      NoteNormalContentView noteNormalView = ViewBindings.findChildViewById(rootView, id);
      if (noteNormalView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type could fail with ClassCastException.
      return new ViewNoteRecognitionContentBinding((ConstraintLayout) rootView, note270DegreesView,
          note90DegreesView, noteNormalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
