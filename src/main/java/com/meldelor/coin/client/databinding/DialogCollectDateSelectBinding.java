/*
 * Binds the dialog_collect_date_select layout, whose root is a ShadowLayout, to its single
 * required RecyclerView. Both inflate overloads inflate the layout and then delegate to bind. bind
 * either returns a binding with a non-null rvDateSelect or throws naming the absent ID.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.lihang.ShadowLayout;

public final class DialogCollectDateSelectBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView rvDateSelect;

  private DialogCollectDateSelectBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView rvDateSelect) {
    this.rootView = rootView;
    this.rvDateSelect = rvDateSelect;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies LayoutParams for the root, and
    // attaching happens below when asked and only if parent is non-null.
    View root = inflater.inflate(R.layout.dialog_collect_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectDateSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // With one child, the block has a single exit point, so any exception thrown below always
      // names rvDateSelect.
      id = R.id.rvDateSelect;
      RecyclerView rvDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvDateSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ShadowLayout.
      return new DialogCollectDateSelectBinding((ShadowLayout) rootView, rvDateSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
