/*
 * Holds typed references to the views of the item_official_detail_child resource: a Guideline, a
 * rounded coin image and a hand icon under a ConstraintLayout root. inflate creates the layout and
 * passes its root to bind. bind finds the three children in order, reuses the root as
 * itemChildRoot and builds the holder. If any child is absent, bind throws NullPointerException
 * with that id's resource name.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemOfficialDetailChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline positions other views but draws nothing; the binding still requires it to be
   * present, or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundedImageView itemChildCoinImg;

  /**
   * Same object as rootView; exposed because the root has its own id.
   */
  @NonNull
  public final ConstraintLayout itemChildRoot;

  @NonNull
  public final ImageView itemHandIcon;

  private ItemOfficialDetailChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull RoundedImageView itemChildCoinImg,
      @NonNull ConstraintLayout itemChildRoot, @NonNull ImageView itemHandIcon) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemChildCoinImg = itemChildCoinImg;
    this.itemChildRoot = itemChildRoot;
    this.itemHandIcon = itemHandIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialDetailChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no container layout params; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so that root is the inflated layout itself; any attaching is done
    // explicitly just below.
    View root = inflater.inflate(R.layout.item_official_detail_child, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialDetailChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is set just before each lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.itemChildCoinImg;
      RoundedImageView itemChildCoinImg = ViewBindings.findChildViewById(rootView, id);
      if (itemChildCoinImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, before itemHandIcon is
      // checked.
      ConstraintLayout itemChildRoot = (ConstraintLayout) rootView;

      id = R.id.itemHandIcon;
      ImageView itemHandIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemHandIcon == null) {
        break missingId;
      }

      return new ItemOfficialDetailChildBinding((ConstraintLayout) rootView, guideline,
          itemChildCoinImg, itemChildRoot, itemHandIcon);
    }
    // Builds the message from the resource name, for example package:id/itemHandIcon when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
