/*
 * Binds fission_quickly_view, a ConstraintLayout holding two panels. clAddCoins carries the
 * activity time and add-coins image; clMyCoins carries two coin images, a title, received votes, a
 * review-rejected frame, the invite-to-vote text and image, and a second activity time. inflate
 * builds the tree and hands the root to bind, which resolves all twelve children by ID in
 * declaration order and constructs the binding only if none is missing. The private constructor
 * stores each reference once, so the fields stay fixed for the binding's life and all refer to
 * views in this one tree.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

/**
 * Binding for fission_quickly_view, the campaign card of the fission home: the add-coins panel or the user's coin with its votes.
 */
public final class FissionQuicklyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddCoins;

  /**
   * tvActivityTime and tvMyCoinsActivityTime are separate views, one per panel; setting one does
   * not update the other.
   */
  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final ImageView ivAddCoins;

  @NonNull
  public final ConstraintLayout clMyCoins;

  @NonNull
  public final ImageView ivCoinOne;

  @NonNull
  public final ImageView ivCoinTwo;

  @NonNull
  public final TextView tvMyCoinsTitle;

  @NonNull
  public final TextView tvReceivedVotesCount;

  /**
   * flReviewRejected is typed FrameLayout, so the layout must declare a FrameLayout or a subclass
   * under this ID for the assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout flReviewRejected;

  @NonNull
  public final TextView tvInvitationToVote;

  @NonNull
  public final ImageView ivInvitationToVote;

  @NonNull
  public final TextView tvMyCoinsActivityTime;

  /**
   * Twelve child parameters follow the root, several of the same type. Any reordering here must be
   * matched in bind's constructor call, or fields would silently point at the wrong views.
   */
  private FissionQuicklyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddCoins,
      @NonNull TextView tvActivityTime,
      @NonNull ImageView ivAddCoins,
      @NonNull ConstraintLayout clMyCoins,
      @NonNull ImageView ivCoinOne,
      @NonNull ImageView ivCoinTwo,
      @NonNull TextView tvMyCoinsTitle,
      @NonNull TextView tvReceivedVotesCount,
      @NonNull FrameLayout flReviewRejected,
      @NonNull TextView tvInvitationToVote,
      @NonNull ImageView ivInvitationToVote,
      @NonNull TextView tvMyCoinsActivityTime) {
    this.rootView = rootView;
    this.clAddCoins = clAddCoins;
    this.tvActivityTime = tvActivityTime;
    this.ivAddCoins = ivAddCoins;
    this.clMyCoins = clMyCoins;
    this.ivCoinOne = ivCoinOne;
    this.ivCoinTwo = ivCoinTwo;
    this.tvMyCoinsTitle = tvMyCoinsTitle;
    this.tvReceivedVotesCount = tvReceivedVotesCount;
    this.flReviewRejected = flReviewRejected;
    this.tvInvitationToVote = tvInvitationToVote;
    this.ivInvitationToVote = ivInvitationToVote;
    this.tvMyCoinsActivityTime = tvMyCoinsActivityTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FissionQuicklyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FissionQuicklyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated ConstraintLayout itself, which
    // bind casts. Attaching here would return parent and break that cast.
    View root = inflater.inflate(R.layout.fission_quickly_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FissionQuicklyViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the ID of the first child not
    // found.
    int id;
    missingId: {
      id = R.id.clAddCoins;
      ConstraintLayout clAddCoins = ViewBindings.findChildViewById(rootView, id);
      if (clAddCoins == null) {
        break missingId;
      }

      id = R.id.tvActivityTime;
      TextView tvActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.ivAddCoins;
      ImageView ivAddCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCoins == null) {
        break missingId;
      }

      id = R.id.clMyCoins;
      ConstraintLayout clMyCoins = ViewBindings.findChildViewById(rootView, id);
      if (clMyCoins == null) {
        break missingId;
      }

      id = R.id.ivCoinOne;
      ImageView ivCoinOne = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinOne == null) {
        break missingId;
      }

      id = R.id.ivCoinTwo;
      ImageView ivCoinTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinTwo == null) {
        break missingId;
      }

      id = R.id.tvMyCoinsTitle;
      TextView tvMyCoinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoinsTitle == null) {
        break missingId;
      }

      id = R.id.tvReceivedVotesCount;
      TextView tvReceivedVotesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedVotesCount == null) {
        break missingId;
      }

      // Example: if flReviewRejected is absent, the first eight lookups succeed, id is
      // R.id.flReviewRejected at the break, and the thrown message names flReviewRejected. The
      // later invitation and time views are never searched.
      id = R.id.flReviewRejected;
      FrameLayout flReviewRejected = ViewBindings.findChildViewById(rootView, id);
      if (flReviewRejected == null) {
        break missingId;
      }

      id = R.id.tvInvitationToVote;
      TextView tvInvitationToVote = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationToVote == null) {
        break missingId;
      }

      id = R.id.ivInvitationToVote;
      ImageView ivInvitationToVote = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitationToVote == null) {
        break missingId;
      }

      id = R.id.tvMyCoinsActivityTime;
      TextView tvMyCoinsActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoinsActivityTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new FissionQuicklyViewBinding((ConstraintLayout) rootView, clAddCoins, tvActivityTime, ivAddCoins, clMyCoins, ivCoinOne, ivCoinTwo, tvMyCoinsTitle, tvReceivedVotesCount, flReviewRejected, tvInvitationToVote, ivInvitationToVote, tvMyCoinsActivityTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
