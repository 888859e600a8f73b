/*
 * Holds typed references to the icon, the sign-up label and a shape linear layout named
 * tvLoginGoogle from the view_coin_recognition_user_center_top_no_login_in_layout layout. The
 * inflate overloads build the tree and pass its root to bind. bind resolves the three children by
 * id in order and builds the holder, or throws naming the first absent id.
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
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewCoinRecognitionUserCenterTopNoLoginInLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivIcon;

  /**
   * Despite its tv prefix, this field holds a WPTShapeLinearLayout, not a TextView, and the lookup
   * below expects that type.
   */
  @NonNull
  public final WPTShapeLinearLayout tvLoginGoogle;

  @NonNull
  public final TextView tvSignUpFree;

  private ViewCoinRecognitionUserCenterTopNoLoginInLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivIcon,
      @NonNull WPTShapeLinearLayout tvLoginGoogle, @NonNull TextView tvSignUpFree) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLoginGoogle = tvLoginGoogle;
    this.tvSignUpFree = tvSignUpFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoinRecognitionUserCenterTopNoLoginInLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoinRecognitionUserCenterTopNoLoginInLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate lets attachToParent decide separately whether the root joins parent;
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_coin_recognition_user_center_top_no_login_in_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoinRecognitionUserCenterTopNoLoginInLayoutBinding bind(
      @NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // Checks run icon, then login layout, then sign-up label; if more than one view is absent,
    // only the first in that order is named.
    missingId: {
      id = R.id.iv_icon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_login_google;
      WPTShapeLinearLayout tvLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGoogle == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_free;
      TextView tvSignUpFree = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpFree == null) {
        break missingId;
      }

      return new ViewCoinRecognitionUserCenterTopNoLoginInLayoutBinding(
          (ConstraintLayout) rootView, ivIcon, tvLoginGoogle, tvSignUpFree);
    }
    // The message carries the full resource name of the missing id, for example the package
    // followed by id/tv_sign_up_free when only that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
