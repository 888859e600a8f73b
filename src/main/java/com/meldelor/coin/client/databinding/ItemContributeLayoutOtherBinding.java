/*
 * Binds the three child views of the item_contribute_layout_other layout, under a ConstraintLayout
 * root, to typed fields. inflate builds the tree and calls bind. bind fetches each child by id in
 * order and builds the binding only if none is missing. Otherwise it throws a NullPointerException
 * naming the first id it could not resolve.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemContributeLayoutOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivContribute;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private ItemContributeLayoutOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivContribute, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContribute = ivContribute;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContributeLayoutOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContributeLayoutOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the view is added by hand after inflating detached, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.item_contribute_layout_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContributeLayoutOtherBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break carries the missing view's id out of the
    // block. If tvDes is absent, for instance, the message names R.id.tvDes, and tvTitle is never
    // looked up.
    missingId: {
      id = R.id.ivContribute;
      RoundedImageView ivContribute = ViewBindings.findChildViewById(rootView, id);
      if (ivContribute == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all three lookups succeed. The root cast here throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemContributeLayoutOtherBinding((ConstraintLayout) rootView, ivContribute, tvDes,
          tvTitle);
    }
    // Turns the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
