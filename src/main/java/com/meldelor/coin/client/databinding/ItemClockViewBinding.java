/*
 * Gives typed access to the clock item layout: a text view, two divider views, an image and the
 * ConstraintLayout root. inflate creates the views from R.layout.item_clock_view, optionally adds
 * them to a parent, and always finishes through bind. bind resolves each required child once and
 * fails fast if one is absent, so every public field of a returned instance is non-null.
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

public final class ItemClockViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemClockContent;

  @NonNull
  public final View itemClockDivLeft;

  @NonNull
  public final View itemClockDivRight;

  @NonNull
  public final ImageView itemClockImg;

  @NonNull
  public static ItemClockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent is used only to resolve layout
    // params, and attaching is a separate addView step, so the method returns the item root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_clock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemClockViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemClockContent, @NonNull View itemClockDivLeft,
      @NonNull View itemClockDivRight, @NonNull ImageView itemClockImg) {
    this.rootView = rootView;
    this.itemClockContent = itemClockContent;
    this.itemClockDivLeft = itemClockDivLeft;
    this.itemClockDivRight = itemClockDivRight;
    this.itemClockImg = itemClockImg;
  }

  @NonNull
  public static ItemClockViewBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block lets each failed lookup leave through a single exit. Code after the block
    // runs only when some child is null, because a successful pass returns from inside the block.
    missingId: {
      id = R.id.itemClockContent;
      TextView itemClockContent = ViewBindings.findChildViewById(rootView, id);
      if (itemClockContent == null) {
        break missingId;
      }

      // The lookups run in a fixed order and stop at the first null. If both dividers are missing,
      // the error names itemClockDivLeft only.
      id = R.id.itemClockDivLeft;
      View itemClockDivLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemClockDivLeft == null) {
        break missingId;
      }

      id = R.id.itemClockDivRight;
      View itemClockDivRight = ViewBindings.findChildViewById(rootView, id);
      if (itemClockDivRight == null) {
        break missingId;
      }

      id = R.id.itemClockImg;
      ImageView itemClockImg = ViewBindings.findChildViewById(rootView, id);
      if (itemClockImg == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned views. The root is cast, so a layout
      // whose top element isn't a ConstraintLayout fails with ClassCastException.
      return new ItemClockViewBinding((ConstraintLayout) rootView, itemClockContent,
          itemClockDivLeft, itemClockDivRight, itemClockImg);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the
    // message readable, for example "Missing required view with ID: …:id/itemClockImg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
