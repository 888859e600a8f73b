/*
 * Exposes the views of fission_coin_voting_list_bottom_view under a LinearLayout root: the
 * clAddCoins group with ivAddTo, and the clRanking group with the ranking, header, coin name, vote
 * count and vote-now views. inflate builds the layout and calls bind, which resolves the eight
 * children in the order the fields are declared. The binding is constructed only when every child
 * is found. Both groups are required at bind time, whichever one the caller later shows.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

/**
 * Binding for fission_coin_voting_list_bottom_view, the bottom bar of the voting list: the add-coins panel or the user's own ranking.
 */
public final class FissionCoinVotingListBottomViewBinding implements ViewBinding {
  /**
   * Unlike the dialog bindings, the root here is a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddCoins;

  @NonNull
  public final ImageView ivAddTo;

  @NonNull
  public final ConstraintLayout clRanking;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvVotesCount;

  @NonNull
  public final ImageView ivVoteNow;

  private FissionCoinVotingListBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddCoins,
      @NonNull ImageView ivAddTo,
      @NonNull ConstraintLayout clRanking,
      @NonNull TextView tvRanking,
      @NonNull ImageView ivHeader,
      @NonNull TextView tvCoinName,
      @NonNull TextView tvVotesCount,
      @NonNull ImageView ivVoteNow) {
    this.rootView = rootView;
    this.clAddCoins = clAddCoins;
    this.ivAddTo = ivAddTo;
    this.clRanking = clRanking;
    this.tvRanking = tvRanking;
    this.ivHeader = ivHeader;
    this.tvCoinName = tvCoinName;
    this.tvVotesCount = tvVotesCount;
    this.ivVoteNow = ivVoteNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FissionCoinVotingListBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FissionCoinVotingListBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the root without attaching it. Adding happens next, so bind
    // still receives the LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.fission_coin_voting_list_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FissionCoinVotingListBottomViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. At a break it names the first missing view and feeds the
    // exception message built after the block.
    int id;
    missingId: {
      id = R.id.clAddCoins;
      ConstraintLayout clAddCoins = ViewBindings.findChildViewById(rootView, id);
      if (clAddCoins == null) {
        break missingId;
      }

      id = R.id.ivAddTo;
      ImageView ivAddTo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTo == null) {
        break missingId;
      }

      id = R.id.clRanking;
      ConstraintLayout clRanking = ViewBindings.findChildViewById(rootView, id);
      if (clRanking == null) {
        break missingId;
      }

      // Lookups search every view below the root, so tvRanking can sit inside clRanking. IDs need
      // to be unique in the layout, or the first match in child order is returned.
      id = R.id.tvRanking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvVotesCount;
      TextView tvVotesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVotesCount == null) {
        break missingId;
      }

      id = R.id.ivVoteNow;
      ImageView ivVoteNow = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteNow == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; if the layout's top element is of another type,
      // this throws ClassCastException after all lookups succeed.
      return new FissionCoinVotingListBottomViewBinding((LinearLayout) rootView, clAddCoins, ivAddTo, clRanking, tvRanking, ivHeader, tvCoinName, tvVotesCount, ivVoteNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
