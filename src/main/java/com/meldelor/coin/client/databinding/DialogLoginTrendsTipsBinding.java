/*
 * Binds the dialog_login_trends_tips layout, exposing the Google login frame, the close icon and
 * the title. The inflate overloads create the tree and pass it to bind, which resolves children by
 * id in the order flGoogleLogin, ivClose, tvTitle and stops at the first absent one. The fields
 * are final, so the resulting object keeps these references for its lifetime.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class DialogLoginTrendsTipsBinding implements ViewBinding {
  @NonNull
  private final WPTShapeLinearLayout rootView;

  @NonNull
  public final WPTShapeFrameLayout flGoogleLogin;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private DialogLoginTrendsTipsBinding(@NonNull WPTShapeLinearLayout rootView,
      @NonNull WPTShapeFrameLayout flGoogleLogin, @NonNull FancyImageView ivClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flGoogleLogin = flGoogleLogin;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public WPTShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginTrendsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginTrendsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login_trends_tips, parent, false);
    // addView is called on parent here, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginTrendsTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flGoogleLogin;
      WPTShapeFrameLayout flGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (flGoogleLogin == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLoginTrendsTipsBinding((WPTShapeLinearLayout) rootView, flGoogleLogin,
          ivClose, tvTitle);
    }
    // Only reached by break. getResourceName turns the last tried id into a readable name for the
    // exception message, such as the tvTitle resource when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
