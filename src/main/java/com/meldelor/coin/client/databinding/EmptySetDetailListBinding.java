/*
 * Binds the empty_set_detail_list layout: a LinearLayout root holding an image, a tip text, and a
 * shape linear layout with a text inside. Callers get a binding either from inflate, which builds
 * the tree from the layout resource, or from bind on an existing tree. bind checks four ids in
 * order and throws on the first absent one.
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

public final class EmptySetDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final WPTShapeLinearLayout llAddCoin;

  /**
   * Always the same object as rootView, because bind casts the root into this field instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout llEmptyContent;

  @NonNull
  public final TextView tvAddCoinNow;

  @NonNull
  public final TextView tvTip;

  private EmptySetDetailListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull WPTShapeLinearLayout llAddCoin, @NonNull LinearLayout llEmptyContent,
      @NonNull TextView tvAddCoinNow, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llAddCoin = llAddCoin;
    this.llEmptyContent = llEmptyContent;
    this.tvAddCoinNow = tvAddCoinNow;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySetDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout parameters are taken from a parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySetDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_set_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySetDetailListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llAddCoin;
      WPTShapeLinearLayout llAddCoin = ViewBindings.findChildViewById(rootView, id);
      if (llAddCoin == null) {
        break missingId;
      }

      // No id check is made for this field; findChildViewById looks only at views below the root,
      // so the root is cast directly and a non-LinearLayout root throws ClassCastException.
      LinearLayout llEmptyContent = (LinearLayout) rootView;

      id = R.id.tvAddCoinNow;
      TextView tvAddCoinNow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCoinNow == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new EmptySetDetailListBinding((LinearLayout) rootView, ivEmpty, llAddCoin,
          llEmptyContent, tvAddCoinNow, tvTip);
    }
    // For instance, a layout lacking tvAddCoinNow passes ivEmpty and llAddCoin, breaks with id set
    // to R.id.tvAddCoinNow, and tvTip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
