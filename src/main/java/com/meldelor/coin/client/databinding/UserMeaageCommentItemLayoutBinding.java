/*
 * Gives typed access to the named image, text, divider and marker views of the
 * user_meaage_comment_item_layout layout. Callers either inflate the layout, optionally attaching
 * it to a parent, or bind a root that is already inflated. Both routes end in bind, which looks up
 * every view and builds the holder only once all are found. The root must be a ConstraintLayout
 * and every listed id must exist beneath it, otherwise binding throws.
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
import com.meldelor.coin.lib.uikit.widget.FancyPoint;
import com.makeramen.roundedimageview.RoundedImageView;

public final class UserMeaageCommentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCoinImage;

  @NonNull
  public final RoundedImageView ivFlagCommodity;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FancyPoint viewRed;

  private UserMeaageCommentItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCoinImage, @NonNull RoundedImageView ivFlagCommodity,
      @NonNull RoundedImageView ivImage, @NonNull View line, @NonNull TextView tvDate,
      @NonNull TextView tvDes, @NonNull TextView tvTitle, @NonNull FancyPoint viewRed) {
    this.rootView = rootView;
    this.ivCoinImage = ivCoinImage;
    this.ivFlagCommodity = ivFlagCommodity;
    this.ivImage = ivImage;
    this.line = line;
    this.tvDate = tvDate;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMeaageCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams, so the
    // caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMeaageCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_meaage_comment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMeaageCommentItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, while id keeps
    // the resource that was missing. Lookups run in declaration order, so if ivCoinImage and
    // tvDate were both absent, only ivCoinImage would be reported.
    missingId: {
      id = R.id.ivCoinImage;
      RoundedImageView ivCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinImage == null) {
        break missingId;
      }

      id = R.id.ivFlagCommodity;
      RoundedImageView ivFlagCommodity = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagCommodity == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewRed;
      FancyPoint viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new UserMeaageCommentItemLayoutBinding((ConstraintLayout) rootView, ivCoinImage,
          ivFlagCommodity, ivImage, line, tvDate, tvDes, tvTitle, viewRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
