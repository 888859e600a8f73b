/*
 * Binds the dialog_scan_result_layout layout, a FrameLayout root holding a
 * CoinScanErrorCorrectView, and exposes the root both through getRoot and the clRoot field.
 * inflate expands the layout, optionally attaches it to a parent, and passes the root to bind,
 * which requires the one child to be present.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.CoinScanErrorCorrectView;

public final class DialogScanResultLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clRoot;

  @NonNull
  public final CoinScanErrorCorrectView coinScanErrorCorrectView;

  private DialogScanResultLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clRoot,
      @NonNull CoinScanErrorCorrectView coinScanErrorCorrectView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.coinScanErrorCorrectView = coinScanErrorCorrectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only provides layout parameters and addView does
    // the attaching. parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_scan_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanResultLayoutBinding bind(@NonNull View rootView) {
    // The root view itself serves as clRoot; the remaining child is looked up by ID.
    FrameLayout clRoot = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.coinScanErrorCorrectView;
      CoinScanErrorCorrectView coinScanErrorCorrectView = ViewBindings.findChildViewById(rootView, id);
      if (coinScanErrorCorrectView == null) {
        break missingId;
      }

      // rootView and clRoot are the same object here, so getRoot() and clRoot always refer to one
      // FrameLayout.
      return new DialogScanResultLayoutBinding((FrameLayout) rootView, clRoot,
          coinScanErrorCorrectView);
    }
    // Reached only when coinScanErrorCorrectView is absent, so the message names
    // R.id.coinScanErrorCorrectView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
