/*
 * Binds the note picture-edit layout: a ConstraintLayout root plus a crop container, a crop view
 * and a recognition frame, each fetched once by id. inflate produces the root and passes it to
 * bind. bind checks the three child ids in order and returns an instance only if all of them
 * exist. Otherwise it throws a NullPointerException carrying the resource name of the first id not
 * found.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.crop.ucrop.CoinUCropView;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;

public final class ViewNoteRecognitionPicEditContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoinRootView;

  @NonNull
  public final FrameLayout flCropContain;

  @NonNull
  public final CoinUCropView ucrop;

  @NonNull
  public final WPTShapeFrameLayout viewRecongizeRect;

  private ViewNoteRecognitionPicEditContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoinRootView, @NonNull FrameLayout flCropContain,
      @NonNull CoinUCropView ucrop, @NonNull WPTShapeFrameLayout viewRecongizeRect) {
    this.rootView = rootView;
    this.clCoinRootView = clCoinRootView;
    this.flCropContain = flCropContain;
    this.ucrop = ucrop;
    this.viewRecongizeRect = viewRecongizeRect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoteRecognitionPicEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoteRecognitionPicEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, which is what bind expects;
    // attaching, if requested, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_note_recognition_pic_edit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoteRecognitionPicEditContentBinding bind(@NonNull View rootView) {
    ConstraintLayout clCoinRootView = (ConstraintLayout) rootView;

    int id;
    // Lookups run in the order flCropContain, ucrop, viewRecongizeRect, and the first one that
    // returns null leaves its id in id for the error below.
    missingId: {
      id = R.id.flCropContain;
      FrameLayout flCropContain = ViewBindings.findChildViewById(rootView, id);
      if (flCropContain == null) {
        break missingId;
      }

      id = R.id.ucrop;
      CoinUCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.viewRecongizeRect;
      WPTShapeFrameLayout viewRecongizeRect = ViewBindings.findChildViewById(rootView, id);
      if (viewRecongizeRect == null) {
        break missingId;
      }

      return new ViewNoteRecognitionPicEditContentBinding((ConstraintLayout) rootView,
          clCoinRootView, flCropContain, ucrop, viewRecongizeRect);
    }
    // getResourceName turns the id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
