/*
 * Gives typed access to the two text views of the item_physical_info_detail layout, held in final
 * fields of a LinearLayout-rooted object. inflate builds the view tree and hands its root to bind,
 * and bind can also be used on a root inflated elsewhere.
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

public final class ItemPhysicalInfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescriotion;

  @NonNull
  public final TextView tvDescriotionTitle;

  private ItemPhysicalInfoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDescriotion, @NonNull TextView tvDescriotionTitle) {
    this.rootView = rootView;
    this.tvDescriotion = tvDescriotion;
    this.tvDescriotionTitle = tvDescriotionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhysicalInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhysicalInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent set layout params while the
    // inflater still returns the row root. Adding the row afterwards keeps bind working on the row
    // rather than on the parent. A null parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_physical_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhysicalInfoDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookup order decides which id is reported: if both views are absent, the message names
    // tvDescriotion, because that lookup runs first.
    missingId: {
      id = R.id.tvDescriotion;
      TextView tvDescriotion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriotion == null) {
        break missingId;
      }

      id = R.id.tvDescriotionTitle;
      TextView tvDescriotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriotionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemPhysicalInfoDetailBinding((LinearLayout) rootView, tvDescriotion,
          tvDescriotionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
