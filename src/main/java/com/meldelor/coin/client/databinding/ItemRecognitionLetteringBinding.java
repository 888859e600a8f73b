/*
 * Binds the layout item_recognition_lettering, a FrameLayout root with one text view, to typed
 * fields. inflate creates the tree and defers to bind. bind finds the single child by id, wraps it
 * with the root, and otherwise throws with the missing view's resource name.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemRecognitionLetteringBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLetteringDesc;

  /**
   * Only bind calls this, after the lookup has returned a non-null view.
   */
  private ItemRecognitionLetteringBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvLetteringDesc) {
    this.rootView = rootView;
    this.tvLetteringDesc = tvLetteringDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecognitionLetteringBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecognitionLetteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent needs a non-null parent, or addView
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_recognition_lettering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a FrameLayout fails with a ClassCastException at the constructor call,
   * after the lookup.
   */
  @NonNull
  public static ItemRecognitionLetteringBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned first, so a failed lookup leaves it naming tvLetteringDesc for the message
      // below.
      id = R.id.tvLetteringDesc;
      TextView tvLetteringDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLetteringDesc == null) {
        break missingId;
      }

      return new ItemRecognitionLetteringBinding((FrameLayout) rootView, tvLetteringDesc);
    }
    // getResourceName yields a package:id/entry name, turning the numeric id into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
