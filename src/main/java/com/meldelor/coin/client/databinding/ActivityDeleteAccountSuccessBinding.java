/*
 * Binds the two views of the screen shown after account deletion, a submit button and a tips text,
 * under a LinearLayout root. inflate creates the view tree and hands it to bind, and bind checks
 * that both children exist before building the instance. If either child is absent, bind throws
 * and names the first one missing.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityDeleteAccountSuccessBinding implements ViewBinding {
  /**
   * The layout root. It is private, and getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  private ActivityDeleteAccountSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull WPTShapeTextView tvSubmit, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the new root; the parent only supplies
    // layout params. It is attached by addView when requested, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_delete_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountSuccessBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched for, so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here.
      return new ActivityDeleteAccountSuccessBinding((LinearLayout) rootView, tvSubmit, tvTips);
    }
    // Only reached by a break, when tvSubmit or tvTips was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
