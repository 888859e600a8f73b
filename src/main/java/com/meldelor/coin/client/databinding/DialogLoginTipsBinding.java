/*
 * Holds typed references to the close icon, top image, submit text and title inside the
 * dialog_login_tips layout. Both inflate overloads build the view tree and hand it to bind, which
 * looks up each child by id in a fixed order and throws if any is absent. Once built, the binding
 * keeps those references, and getRoot returns the WPTShapeLinearLayout root.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogLoginTipsBinding implements ViewBinding {
  @NonNull
  private final WPTShapeLinearLayout rootView;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final ImageView ivTopTips;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogLoginTipsBinding(@NonNull WPTShapeLinearLayout rootView,
      @NonNull FancyImageView ivClose, @NonNull ImageView ivTopTips,
      @NonNull WPTShapeTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTopTips = ivTopTips;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public WPTShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation so bind always gets the layout root. A given parent only
    // supplies layout params here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the first child not found
    // and skips the later lookups. For example, a missing tvSubmit makes the message name
    // R.id.tvSubmit.
    missingId: {
      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTopTips;
      ImageView ivTopTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTips == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a WPTShapeLinearLayout; any other root type throws
      // ClassCastException.
      return new DialogLoginTipsBinding((WPTShapeLinearLayout) rootView, ivClose, ivTopTips,
          tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
