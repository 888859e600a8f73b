/*
 * Gives typed access to an image-chooser item: a ConstraintLayout root with a delete button, a
 * RoundImageView picture and a play-icon ImageView. bind looks up the three children by id. It
 * reuses the root itself as layoutItem, so getRoot() and layoutItem return the same object.
 * inflate builds the tree detached, optionally adds it to a parent, then delegates to bind.
 */
package com.meldelor.coin.lib.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.lib.widgets.R;
import com.meldelor.coin.lib.widgets.imageview.RoundImageView;

public final class WidgetItemImageChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibDel;

  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ConstraintLayout layoutItem;

  private WidgetItemImageChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibDel, @NonNull RoundImageView ivPic, @NonNull ImageView ivPlay,
      @NonNull ConstraintLayout layoutItem) {
    this.rootView = rootView;
    this.ibDel = ibDel;
    this.ivPic = ivPic;
    this.ivPlay = ivPlay;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemImageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemImageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null because the addView below dereferences
    // it.
    View root = inflater.inflate(R.layout.widget_item_image_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemImageChooserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run as ibDel, ivPic, ivPlay. If ibDel and ivPlay are both missing, the error names
    // ibDel.
    missingId: {
      id = R.id.ibDel;
      ImageButton ibDel = ViewBindings.findChildViewById(rootView, id);
      if (ibDel == null) {
        break missingId;
      }

      id = R.id.ivPic;
      // A view with this id that is not a RoundImageView fails with ClassCastException on
      // assignment rather than on the missing-id path.
      RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // layoutItem is the root itself, not one of its descendants, so it is taken by cast rather
      // than searched for and can never be reported missing.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      return new WidgetItemImageChooserBinding((ConstraintLayout) rootView, ibDel, ivPic, ivPlay,
          layoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
