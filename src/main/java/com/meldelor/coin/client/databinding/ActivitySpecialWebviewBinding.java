/*
 * Binds the activity_special_webview layout to typed fields. inflate creates the view tree from
 * the layout resource and hands it to bind. bind finds the two required children by id and wraps
 * them with the root, or throws a NullPointerException naming the first id it could not find. The
 * constructor is private, so every instance comes through bind and passes the same checks.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivitySpecialWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final WPTShapeTextView tvDeliverGoods;

  private ActivitySpecialWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull WPTShapeTextView tvDeliverGoods) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvDeliverGoods = tvDeliverGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes are turned into parameters for it,
    // but attaching happens separately below. An attachToParent of true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_special_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tvDeliverGoods;
      WPTShapeTextView tvDeliverGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverGoods == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivitySpecialWebviewBinding((LinearLayout) rootView, frameLayout,
          tvDeliverGoods);
    }
    // Reached only through a break, so id holds the first missing view's id. For example, if
    // frameLayout is found and tvDeliverGoods is not, the message names tvDeliverGoods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
