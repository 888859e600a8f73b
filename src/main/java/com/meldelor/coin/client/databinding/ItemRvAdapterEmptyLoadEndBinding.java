/*
 * Binds item_rv_adapter_empty_load_end, a layout whose root is itself a TextView. There are no
 * children to look up, so bind cannot fail with a missing-id error, only on a null or wrongly
 * typed root.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldelor.coin.client.R;

public final class ItemRvAdapterEmptyLoadEndBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemRvAdapterEmptyLoadEndBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvAdapterEmptyLoadEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvAdapterEmptyLoadEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_rv_adapter_empty_load_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvAdapterEmptyLoadEndBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null and produce a binding whose views are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root itself, so tvName and getRoot refer to the same TextView; a root of any
    // other type throws a ClassCastException.
    TextView tvName = (TextView) rootView;

    return new ItemRvAdapterEmptyLoadEndBinding((TextView) rootView, tvName);
  }
}
