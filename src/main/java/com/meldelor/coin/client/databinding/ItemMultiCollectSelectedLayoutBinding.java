/*
 * Binds the item_multi_collect_selected_layout view, a ConstraintLayout root with three children:
 * an ImageView named checkbox, a RoundImageView and a TextView. bind resolves them in that order
 * and returns a binding only if all three exist; otherwise it throws naming the first missing id.
 * The inflate overloads create the view first and then call bind.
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
import com.meldelor.coin.lib.widgets.imageview.RoundImageView;

public final class ItemMultiCollectSelectedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView, not a CompoundButton, so it offers no checked state of its own.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final RoundImageView ivObverseCoin;

  @NonNull
  public final TextView tvDesc;

  private ItemMultiCollectSelectedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkbox, @NonNull RoundImageView ivObverseCoin,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivObverseCoin = ivObverseCoin;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiCollectSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiCollectSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_collect_selected_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiCollectSelectedLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // A layout missing both ivObverseCoin and tvDesc exits at ivObverseCoin, so fixing one error
    // can reveal the next.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivObverseCoin;
      RoundImageView ivObverseCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivObverseCoin == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces as ClassCastException only when
      // all children exist.
      return new ItemMultiCollectSelectedLayoutBinding((ConstraintLayout) rootView, checkbox,
          ivObverseCoin, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
