/*
 * Binds the item_notifications layout, a LinearLayout root with four required children, to typed
 * fields. inflate turns the layout resource into views and hands the root to bind. bind finds each
 * child by ID and builds the binding, or throws a NullPointerException naming the first child that
 * is absent.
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

public final class ItemNotificationsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WPTShapeTextView tvReplyContent;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final WPTShapeTextView tvSubmitContent;

  @NonNull
  public final TextView tvSubmitTime;

  private ItemNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull WPTShapeTextView tvReplyContent, @NonNull TextView tvReplyTime,
      @NonNull WPTShapeTextView tvSubmitContent, @NonNull TextView tvSubmitTime) {
    this.rootView = rootView;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTime = tvReplyTime;
    this.tvSubmitContent = tvSubmitContent;
    this.tvSubmitTime = tvSubmitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added below only when asked, which keeps
    // attaching under the caller's flag. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go tvReplyContent, tvReplyTime, tvSubmitContent, tvSubmitTime; the first null result
    // skips the rest.
    missingId: {
      id = R.id.tvReplyContent;
      WPTShapeTextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tvSubmitContent;
      WPTShapeTextView tvSubmitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitContent == null) {
        break missingId;
      }

      id = R.id.tvSubmitTime;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, only after all four
      // lookups have passed.
      return new ItemNotificationsBinding((LinearLayout) rootView, tvReplyContent, tvReplyTime,
          tvSubmitContent, tvSubmitTime);
    }
    // For example, if tvSubmitTime is missing, its resource name is appended after the message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
