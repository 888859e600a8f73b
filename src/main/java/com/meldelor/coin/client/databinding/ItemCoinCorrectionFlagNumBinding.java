/*
 * Binds the correction flag-number item: a delete image and a number text view inside a
 * ConstraintLayout root. Both inflate overloads create the views from
 * R.layout.item_coin_correction_flag_num and return through bind. bind confirms that both children
 * exist before building the immutable holder, and otherwise throws, naming the missing view.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemCoinCorrectionFlagNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDel;

  @NonNull
  public final TextView itemNum;

  @NonNull
  public static ItemCoinCorrectionFlagNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinCorrectionFlagNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. The parent gives layout params, and addView
    // attaches when asked, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_coin_correction_flag_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemCoinCorrectionFlagNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemDel, @NonNull TextView itemNum) {
    this.rootView = rootView;
    this.itemDel = itemDel;
    this.itemNum = itemNum;
  }

  @NonNull
  public static ItemCoinCorrectionFlagNumBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.itemDel;
      ImageView itemDel = ViewBindings.findChildViewById(rootView, id);
      if (itemDel == null) {
        break missingId;
      }

      // Reached only when itemDel was found. If both children are missing, only itemDel appears in
      // the error.
      id = R.id.itemNum;
      TextView itemNum = ViewBindings.findChildViewById(rootView, id);
      if (itemNum == null) {
        break missingId;
      }

      return new ItemCoinCorrectionFlagNumBinding((ConstraintLayout) rootView, itemDel, itemNum);
    }
    // Builds the message from the resource name of the ID that failed, for example "…:id/itemNum",
    // rather than from the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
