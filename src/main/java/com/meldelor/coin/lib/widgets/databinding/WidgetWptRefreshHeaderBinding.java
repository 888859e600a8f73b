/*
 * Binds the refresh header layout, whose root is a LinearLayout holding an ImageView (gifLoading)
 * and a TextView (loadingText). The one-argument inflate delegates with no parent and no attach.
 * The three-argument form inflates detached, optionally adds the root to the parent, then binds
 * it. bind finds both children by id, or throws a NullPointerException naming the missing one.
 */
package com.meldelor.coin.lib.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.lib.widgets.R;

public final class WidgetWptRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gifLoading;

  @NonNull
  public final TextView loadingText;

  private WidgetWptRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gifLoading, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.gifLoading = gifLoading;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWptRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWptRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true. With a
    // null parent, attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.widget_wpt_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWptRefreshHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // gif_loading is checked before loading_text, so when both are missing the message names
    // gif_loading. id keeps the id of whichever lookup broke out of the block.
    missingId: {
      id = R.id.gif_loading;
      ImageView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root cast comes only after both lookups succeed, so a missing child is reported before
      // a root that is not a LinearLayout, which throws ClassCastException.
      return new WidgetWptRefreshHeaderBinding((LinearLayout) rootView, gifLoading, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
