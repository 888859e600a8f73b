/*
 * Binds a layout whose views go straight into a caller-supplied parent and need no Java
 * references, so the binding holds only the root. inflate attaches the layout's views to parent
 * and then binds parent itself.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldelor.coin.client.R;

public final class ViewProductsOtherAttributeInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewProductsOtherAttributeInfoBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductsOtherAttributeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the views there, and getRoot then returns that same parent.
    inflater.inflate(R.layout.view_products_other_attribute_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductsOtherAttributeInfoBinding bind(@NonNull View rootView) {
    // bind makes no ID lookups, so a null root is the only failure it checks for; any non-null
    // View yields a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewProductsOtherAttributeInfoBinding(rootView);
  }
}
