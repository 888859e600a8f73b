/*
 * Binds view_produces_bottom inside a given parent: inflate adds the layout's views to the parent,
 * and bind takes that parent as root and resolves the single submit text view below it. getRoot
 * therefore returns the caller's parent.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

@SuppressWarnings("VisibleForTests")
public final class ViewProducesBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  private ViewProducesBottomBinding(@NonNull View rootView, @NonNull WPTShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProducesBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, since @NonNull is not enforced at run time; a null parent fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_produces_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProducesBottomBinding bind(@NonNull View rootView) {
    // A missing submit view is reported by its resource name.
    int id = R.id.tvSubmit;
    // Only views below rootView are searched, never rootView itself, so tvSubmit must be a
    // descendant of the parent.
    WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
    if (tvSubmit == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewProducesBottomBinding(rootView, tvSubmit);
  }
}
