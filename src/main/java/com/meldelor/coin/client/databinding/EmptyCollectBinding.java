/*
 * Binds the empty_collect layout: a LinearLayout root with an image, a tip text and a shape linear
 * layout. inflate creates the view tree and hands it to bind; bind collects the three children by
 * id and reuses the root as llEmptyContent, so the resulting binding has no null fields.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class EmptyCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final WPTShapeLinearLayout llCreateSet;

  /**
   * Refers to the root view itself, so changing it changes what getRoot returns.
   */
  @NonNull
  public final LinearLayout llEmptyContent;

  @NonNull
  public final TextView tvTip;

  private EmptyCollectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull WPTShapeLinearLayout llCreateSet, @NonNull LinearLayout llEmptyContent,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llCreateSet = llCreateSet;
    this.llEmptyContent = llEmptyContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root's layout parameters be read against it;
    // addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCollectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llCreateSet;
      WPTShapeLinearLayout llCreateSet = ViewBindings.findChildViewById(rootView, id);
      if (llCreateSet == null) {
        break missingId;
      }

      // Filled by casting the root rather than by lookup, since the search in ViewBindings does
      // not match the root view itself.
      LinearLayout llEmptyContent = (LinearLayout) rootView;

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new EmptyCollectBinding((LinearLayout) rootView, ivEmpty, llCreateSet, llEmptyContent,
          tvTip);
    }
    // Only the first missing id in the order ivEmpty, llCreateSet, tvTip reaches this line; later
    // views are never checked once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
