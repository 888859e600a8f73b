/*
 * Wraps R.layout.dialog_people_coin in a holder exposing nine child views: the cancel image, the
 * two coin pictures, the vote-now image and five text views. inflate creates the tree and defers
 * to bind, which resolves each child by ID in field order. bind constructs the binding only when
 * all nine are present. Fields are final and set once in the private constructor, so every
 * reference a caller reads stays non-null for the binding's lifetime.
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

/**
 * Binds R.layout.dialog_people_coin (PeopleCoinDialog): a ranked coin's two images, owner,
 * name, year, condition, vote count and the vote button.
 */
public final class DialogPeopleCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCoin1;

  @NonNull
  public final ImageView ivCoin2;

  @NonNull
  public final ImageView ivVoteNow;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoteNum;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * here must match the call at the end of bind.
   */
  private DialogPeopleCoinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel, @NonNull ImageView ivCoin1, @NonNull ImageView ivCoin2, @NonNull ImageView ivVoteNow, @NonNull TextView tvCondition, @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvVoteNum, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivCoin1 = ivCoin1;
    this.ivCoin2 = ivCoin2;
    this.ivVoteNow = ivVoteNow;
    this.tvCondition = tvCondition;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvVoteNum = tvVoteNum;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPeopleCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout_ attributes
    // on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPeopleCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done separately below. This way bind
    // receives the inflated root itself, rather than the parent the inflater would return when
    // attaching.
    View root = inflater.inflate(R.layout.dialog_people_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeopleCoinBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the block, and its ID is reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the missing view. For
      // example, if ivCoin2 is absent, ivCancel and ivCoin1 are found, id holds R.id.ivCoin2 at
      // the break, and the message ends with a resource name of the form package:id/ivCoin2.
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivCoin1;
      ImageView ivCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin1 == null) {
        break missingId;
      }

      id = R.id.ivCoin2;
      ImageView ivCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin2 == null) {
        break missingId;
      }

      id = R.id.ivVoteNow;
      ImageView ivVoteNow = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteNow == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVoteNum;
      TextView tvVoteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteNum == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new DialogPeopleCoinBinding((ConstraintLayout) rootView, ivCancel, ivCoin1, ivCoin2, ivVoteNow, tvCondition, tvName, tvTitle, tvVoteNum, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
