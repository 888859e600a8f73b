/*
 * Binds the item_rv_adapter_load_end layout, whose root is itself a single TextView, so the root
 * and tvName are the same view. The inflate overloads build it and pass it to bind, which does no
 * ID lookup at all.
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

public final class ItemRvAdapterLoadEndBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemRvAdapterLoadEndBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvAdapterLoadEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvAdapterLoadEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated TextView itself is returned to bind.
    View root = inflater.inflate(R.layout.item_rv_adapter_load_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvAdapterLoadEndBinding bind(@NonNull View rootView) {
    // This explicit null check gives a clear message, since bind performs no child lookup that
    // could report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root cast fails with ClassCastException if the layout's top view is not a TextView.
    TextView tvName = (TextView) rootView;

    return new ItemRvAdapterLoadEndBinding((TextView) rootView, tvName);
  }
}
