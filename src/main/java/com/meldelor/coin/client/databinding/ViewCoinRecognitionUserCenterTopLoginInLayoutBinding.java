/*
 * Holds typed references to the two edit images, the avatar and the name label of the
 * view_coin_recognition_user_center_top_login_in_layout layout. Callers either inflate the layout,
 * which builds the tree and hands its root to bind, or call bind on a tree they already have. bind
 * finds each of the four children by id and builds the holder, or throws naming the first one
 * absent. The root is typed as ConstraintLayout.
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
import com.meldelor.coin.lib.uikit.avatar.FancyAvatar;

public final class ViewCoinRecognitionUserCenterTopLoginInLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEditHeaderFlag;

  @NonNull
  public final FancyAvatar ivUserHead;

  @NonNull
  public final TextView tvName;

  private ViewCoinRecognitionUserCenterTopLoginInLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEdit, @NonNull ImageView ivEditHeaderFlag,
      @NonNull FancyAvatar ivUserHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivEditHeaderFlag = ivEditHeaderFlag;
    this.ivUserHead = ivUserHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoinRecognitionUserCenterTopLoginInLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoinRecognitionUserCenterTopLoginInLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root for bind; attaching, when
    // asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_coin_recognition_user_center_top_login_in_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoinRecognitionUserCenterTopLoginInLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // A failed lookup leaves id at that view's resource id, which the code after the block turns
    // into the error message.
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivEditHeaderFlag;
      ImageView ivEditHeaderFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivEditHeaderFlag == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      FancyAvatar ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout but has all four children fails here with ClassCastException.
      return new ViewCoinRecognitionUserCenterTopLoginInLayoutBinding((ConstraintLayout) rootView,
          ivEdit, ivEditHeaderFlag, ivUserHead, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
