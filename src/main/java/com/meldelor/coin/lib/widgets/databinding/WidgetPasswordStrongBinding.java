/*
 * Gives typed access to a layout whose views are inflated straight into a caller-supplied parent,
 * so the binding's root is that parent rather than a view of the layout's own. Only a two-argument
 * inflate is offered, and it requires the parent. bind then finds llContent and tvState beneath
 * the parent and keeps the parent, uncast, as the root.
 */
package com.meldelor.coin.lib.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.lib.widgets.R;

public final class WidgetPasswordStrongBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvState;

  private WidgetPasswordStrongBinding(@NonNull View rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPasswordStrongBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // llContent is checked before tvState, so with both absent the error names llContent.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View is accepted as the root.
      return new WidgetPasswordStrongBinding(rootView, llContent, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetPasswordStrongBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the content to parent, so bind runs on parent. Both
    // lookups therefore search everything under parent, not just the newly inflated views.
    inflater.inflate(R.layout.widget_password_strong, parent);
    return bind(parent);
  }
}
