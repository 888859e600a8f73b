/*
 * Binds the item_category_level3_item layout: a ConstraintLayout root holding a RoundedImageView
 * named ivCoinHead and a TextView named tvCoinName. inflate creates and optionally attaches the
 * tree, then calls bind. bind checks both children before constructing the immutable binding, so
 * any non-null binding holds both views.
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

public final class ItemCategoryLevel3ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCoinHead;

  @NonNull
  public final TextView tvCoinName;

  private ItemCategoryLevel3ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCoinHead, @NonNull TextView tvCoinName) {
    this.rootView = rootView;
    this.ivCoinHead = ivCoinHead;
    this.tvCoinName = tvCoinName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLevel3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLevel3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params at inflation, while adding to it is controlled by
    // attachToParent.
    View root = inflater.inflate(R.layout.item_category_level3_item, parent, false);
    // A true attachToParent with a null parent fails at addView, so attaching callers must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLevel3ItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCoinHead;
      // ivCoinHead is checked first, so when both children are absent the error reports
      // ivCoinHead.
      RoundedImageView ivCoinHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinHead == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws after both children were found.
      return new ItemCategoryLevel3ItemBinding((ConstraintLayout) rootView, ivCoinHead,
          tvCoinName);
    }
    // Converts the numeric ID kept in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
