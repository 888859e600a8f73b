/*
 * Gives typed access to a layout that is only a LinearLayout root with no child fields, so the
 * binding offers typed access to the root and nothing else.
 */
package com.meldelor.coin.lib.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldelor.coin.lib.widgets.R;

public final class WidgetItemRecyclerviewStatusHideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WidgetItemRecyclerviewStatusHideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemRecyclerviewStatusHideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemRecyclerviewStatusHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.widget_item_recyclerview_status_hide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemRecyclerviewStatusHideBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else dereferences rootView before the cast, so this check is
    // what reports a null argument by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new WidgetItemRecyclerviewStatusHideBinding((LinearLayout) rootView);
  }
}
