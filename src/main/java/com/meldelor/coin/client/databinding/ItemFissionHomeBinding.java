/*
 * Binds the item_fission_home layout, a WPTShapeConstraintLayout root holding one RoundedImageView
 * and four TextViews, to final fields. The inflate overloads produce the view and pass it to bind.
 * bind resolves the five ids in order, then either builds the instance or throws for the first id
 * it cannot find.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFissionHomeBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivHeader;

  /**
   * Typed TextView, so the lookup under ivVoteNow accepts only a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivVoteNow;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvVotesCount;

  private ItemFissionHomeBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull RoundedImageView ivHeader, @NonNull TextView ivVoteNow,
      @NonNull TextView tvCoinName, @NonNull TextView tvRanking, @NonNull TextView tvVotesCount) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivVoteNow = ivVoteNow;
    this.tvCoinName = tvCoinName;
    this.tvRanking = tvRanking;
    this.tvVotesCount = tvVotesCount;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFissionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes produce no parent-derived params, and
    // passing false means addView is never attempted on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFissionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view the item's own root rather than the parent,
    // while the parent still supplies layout params. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_fission_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFissionHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivHeader;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivVoteNow;
      TextView ivVoteNow = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteNow == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tvVotesCount;
      TextView tvVotesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVotesCount == null) {
        break missingId;
      }

      // Here the root is cast to WPTShapeConstraintLayout, so a top view of any other class fails
      // with ClassCastException, even after all five lookups succeed.
      return new ItemFissionHomeBinding((WPTShapeConstraintLayout) rootView, ivHeader, ivVoteNow,
          tvCoinName, tvRanking, tvVotesCount);
    }
    // id still holds the failed lookup's value, so a missing tvRanking yields "Missing required
    // view with ID: <package>:id/tvRanking".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
