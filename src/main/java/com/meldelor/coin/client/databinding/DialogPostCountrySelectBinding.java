/*
 * Turns the dialog_post_country_select layout, whose root is a LinearLayout, into typed
 * references. These cover a cancel text, a done text and a WheelView. inflate creates the tree and
 * passes it to bind. bind resolves the three children in that order and either builds the binding
 * or throws for the first one missing. Nothing here reacts to the views, so click handling and the
 * wheel's data are left to whoever holds the binding.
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
import com.meldelor.coin.lib.widgets.wheelview.widget.WheelView;

public final class DialogPostCountrySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  /**
   * Exposed as the library's WheelView type so callers can fill it with data and read the selected
   * item; the binding itself does neither.
   */
  @NonNull
  public final WheelView wheelView;

  private DialogPostCountrySelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvDone, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attachToParent is honoured by the explicit addView below, which fails
    // when parent is null.
    View root = inflater.inflate(R.layout.dialog_post_country_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostCountrySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before every search so that a break reports the right view. If tvDone and
      // wheelView were both missing, the error would name only tvDone, the second lookup.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type throws ClassCastException instead of the
      // missing-view error.
      return new DialogPostCountrySelectBinding((LinearLayout) rootView, tvCancel, tvDone,
          wheelView);
    }
    // Reached only via a break, with id holding the first absent view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
