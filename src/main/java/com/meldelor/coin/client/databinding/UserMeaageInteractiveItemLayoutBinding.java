/*
 * Provides typed references to the seven views of user_meaage_interactive_item_layout: two rounded
 * images, a divider, three text views and a FancyPoint marker. Either inflate overload hands the
 * new root to bind. bind resolves each id below that root in a fixed order and constructs the
 * holder only when none is missing. This matches the comment-item binding, except that no flag
 * image is required.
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

public final class UserMeaageInteractiveItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCoinImage;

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

  private UserMeaageInteractiveItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCoinImage, @NonNull RoundedImageView ivImage, @NonNull View line,
      @NonNull TextView tvDate, @NonNull TextView tvDes, @NonNull TextView tvTitle,
      @NonNull FancyPoint viewRed) {
    this.rootView = rootView;
    this.ivCoinImage = ivCoinImage;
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
  public static UserMeaageInteractiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMeaageInteractiveItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false and attaching done afterwards, the returned root is always the
    // inflated view, not the parent. If parent is null and attachToParent is true, addView throws.
    View root = inflater.inflate(R.layout.user_meaage_interactive_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMeaageInteractiveItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id set to the failing resource. For example, a layout
    // lacking R.id.line passes the two image lookups and then reports line.
    missingId: {
      id = R.id.ivCoinImage;
      RoundedImageView ivCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinImage == null) {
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

      // The root is cast to ConstraintLayout, so binding a root of another type fails here even
      // when all seven views exist.
      return new UserMeaageInteractiveItemLayoutBinding((ConstraintLayout) rootView, ivCoinImage,
          ivImage, line, tvDate, tvDes, tvTitle, viewRed);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
