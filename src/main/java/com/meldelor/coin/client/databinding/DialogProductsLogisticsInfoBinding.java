/*
 * Binds the logistics info dialog layout, whose root is a WPTShapeConstraintLayout, to its title
 * bar, close icon and RecyclerView. inflate loads R.layout.dialog_products_logistics_info and
 * delegates to bind. bind finds the three children and either builds the instance or throws,
 * naming the first one that is missing.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class DialogProductsLogisticsInfoBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogTitle;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the RecyclerView itself is bound; setting its adapter and items is left to the caller.
   */
  @NonNull
  public final RecyclerView recycler;

  private DialogProductsLogisticsInfoBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull ConstraintLayout dialogTitle, @NonNull ImageView ivClose,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.ivClose = ivClose;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductsLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductsLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_products_logistics_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductsLogisticsInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run dialogTitle, then ivClose, then recycler. A break leaves id set to the one
    // that failed, for example R.id.ivClose if the close icon is absent.
    missingId: {
      id = R.id.dialogTitle;
      ConstraintLayout dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // getRoot returns this WPTShapeConstraintLayout, so the cast fails if bind is given a root
      // of any other type.
      return new DialogProductsLogisticsInfoBinding((WPTShapeConstraintLayout) rootView,
          dialogTitle, ivClose, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
