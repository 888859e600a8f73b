/*
 * Exposes the views of an inflated dialog_coin_voting_list tree as fields. inflate reads the
 * layout without attaching it, adds it to the parent only when asked and passes it to bind. bind
 * resolves the three children by ID and returns a binding only if all of them exist.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.fission.CoinVotingListBottomView;

/**
 * Binds R.layout.dialog_coin_voting_list (CoinVotingListDialog): the ranking list, the close
 * icon and the CoinVotingListBottomView pinned below the list.
 */
public final class DialogCoinVotingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the lookup to CoinVotingListBottomView, so the layout must declare that class
   * under this ID or the cast throws.
   */
  @NonNull
  public final CoinVotingListBottomView coinVotingListBottomView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogCoinVotingListBinding(@NonNull ConstraintLayout rootView, @NonNull CoinVotingListBottomView coinVotingListBottomView, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.coinVotingListBottomView = coinVotingListBottomView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinVotingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinVotingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false stops the inflater from adding the root; the addView below does that
    // only on request.
    View root = inflater.inflate(R.layout.dialog_coin_voting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinVotingListBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the block, and its ID is reported.
    int id;
    missingId: {
      id = R.id.coinVotingListBottomView;
      CoinVotingListBottomView coinVotingListBottomView = ViewBindings.findChildViewById(rootView, id);
      if (coinVotingListBottomView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogCoinVotingListBinding((ConstraintLayout) rootView, coinVotingListBottomView, ivClose, recyclerView);
    }
    // The numeric ID becomes its resource name, so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
