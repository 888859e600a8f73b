/*
 * Holds typed references to the root and four child views of the
 * item_view_subscriber_func_point_v3 layout, so callers read them as fields instead of repeating
 * ID lookups. Both inflate overloads end in bind, which fetches each required child by ID in a
 * fixed order. bind constructs the object only after every lookup succeeds. The first absent child
 * stops the search, and its resource name goes into the thrown exception. The private constructor
 * is called from bind alone, so each instance carries non-null views taken from one root.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class ItemViewSubscriberFuncPointV3Binding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivSubIcon;

  @NonNull
  public final TextView tvDescSubTitle;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final View viewDivider;

  private ItemViewSubscriberFuncPointV3Binding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull ImageView ivSubIcon, @NonNull TextView tvDescSubTitle,
      @NonNull TextView tvDescTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivSubIcon = ivSubIcon;
    this.tvDescSubTitle = tvDescSubTitle;
    this.tvDescTitle = tvDescTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSubscriberFuncPointV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSubscriberFuncPointV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_subscriber_func_point_v3, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true needs a non-null parent, because addView is called on it
      // directly. The one-argument inflate skips this step by passing a null parent and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSubscriberFuncPointV3Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID just
    // searched, so the code below can name exactly that view.
    missingId: {
      id = R.id.ivSubIcon;
      ImageView ivSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubIcon == null) {
        break missingId;
      }

      id = R.id.tvDescSubTitle;
      TextView tvDescSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSubTitle == null) {
        break missingId;
      }

      id = R.id.tvDescTitle;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemViewSubscriberFuncPointV3Binding((WPTShapeConstraintLayout) rootView, ivSubIcon,
          tvDescSubTitle, tvDescTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
