/*
 * Maps R.layout.dialog_vote_success to fields for its cancel image and the tvAddCoin and tvContent
 * texts. inflate builds the tree and passes its root to bind, which resolves the three IDs in
 * order and throws on the first missing one. Callers therefore never see a partially filled
 * binding.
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
 * Binds R.layout.dialog_vote_success (VoteSuccessDialog): the message, the add-coin/OK button and
 * the cancel icon.
 */
public final class DialogVoteSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvAddCoin;

  @NonNull
  public final TextView tvContent;

  /**
   * tvAddCoin and tvContent share a type, so the order in which bind passes them must match this
   * parameter list.
   */
  private DialogVoteSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel, @NonNull TextView tvAddCoin, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvAddCoin = tvAddCoin;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoteSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root. With
    // true, the inflater would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_vote_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoteSuccessBinding bind(@NonNull View rootView) {
    // The first child view that is not found ends the block, and its ID is reported.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvAddCoin;
      TextView tvAddCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCoin == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogVoteSuccessBinding((ConstraintLayout) rootView, ivCancel, tvAddCoin, tvContent);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message reads
    // like package:id/tvAddCoin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
