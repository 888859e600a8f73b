/*
 * Binds the image row layout item_ruling_info_img, a ConstraintLayout root holding one rounded
 * image view, to typed fields. inflate creates the tree and defers to bind. bind finds the image
 * by id, wraps it with the root, and otherwise throws with the image view's resource name.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRulingInfoImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must declare this id as a RoundedImageView, the type this field and its lookup
   * expect.
   */
  @NonNull
  public final RoundedImageView ivImgRuling;

  /**
   * Only bind calls this, after the lookup has returned a non-null view.
   */
  private ItemRulingInfoImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivImgRuling) {
    this.rootView = rootView;
    this.ivImgRuling = ivImgRuling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRulingInfoImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRulingInfoImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent needs a non-null parent for addView
    // below.
    View root = inflater.inflate(R.layout.item_ruling_info_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails with a ClassCastException at the constructor call,
   * after the lookup.
   */
  @NonNull
  public static ItemRulingInfoImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before the lookup so that, on failure, it names ivImgRuling for the message.
      id = R.id.ivImgRuling;
      RoundedImageView ivImgRuling = ViewBindings.findChildViewById(rootView, id);
      if (ivImgRuling == null) {
        break missingId;
      }

      return new ItemRulingInfoImgBinding((ConstraintLayout) rootView, ivImgRuling);
    }
    // getResourceName converts the numeric id into a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
