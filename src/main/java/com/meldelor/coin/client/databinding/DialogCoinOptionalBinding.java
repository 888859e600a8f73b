/*
 * Binds the dialog_coin_optional layout, a LinearLayout root with cancel, done and variety text
 * views and a WheelView from the shared widgets library. inflate builds the tree detached,
 * attaches it to a parent on request, and passes the root to bind. bind finds the four ids in
 * order and throws a NullPointerException naming the first missing one, so the fields are all
 * non-null once construction succeeds.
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

public final class DialogCoinOptionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvVariety;

  /**
   * Wheel picker widget from the shared library; selection handling is set up by the caller, not
   * here.
   */
  @NonNull
  public final WheelView wheelView;

  private DialogCoinOptionalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDone, @NonNull TextView tvVariety, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvVariety = tvVariety;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding for a root with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root itself, which bind casts.
    View root = inflater.inflate(R.layout.dialog_coin_optional, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinOptionalBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the remaining ids and the return.
    missingId: {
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

      id = R.id.tvVariety;
      TextView tvVariety = ViewBindings.findChildViewById(rootView, id);
      if (tvVariety == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new DialogCoinOptionalBinding((LinearLayout) rootView, tvCancel, tvDone, tvVariety,
          wheelView);
    }
    // Reports the id from the failed lookup by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
