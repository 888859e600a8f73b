/*
 * Holds typed references to the four child views of the item_contribution_ranking_list layout,
 * under a ConstraintLayout root. The inflate overloads create the view tree and call bind. bind
 * looks up the header image, ranking, contribution value and user name in that order, and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class ItemContributionRankingListBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is cast from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivUserHeader;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvUserContributionValue;

  @NonNull
  public final TextView tvUserName;

  private ItemContributionRankingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivUserHeader, @NonNull TextView tvRanking,
      @NonNull TextView tvUserContributionValue, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserHeader = ivUserHeader;
    this.tvRanking = tvRanking;
    this.tvUserContributionValue = tvUserContributionValue;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContributionRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContributionRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so attaching is a separate step. parent supplies layout params when given
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_contribution_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContributionRankingListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out keeps the id of the first view not found. If
    // tvRanking is missing, for instance, the block exits there with id equal to R.id.tvRanking,
    // and the last two views are never searched.
    missingId: {
      id = R.id.ivUserHeader;
      RoundedImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tvUserContributionValue;
      TextView tvUserContributionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserContributionValue == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Only reached after all four lookups return views. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemContributionRankingListBinding((ConstraintLayout) rootView, ivUserHeader,
          tvRanking, tvUserContributionValue, tvUserName);
    }
    // Converts the stored id to its full resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
