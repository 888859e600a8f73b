/*
 * Binds the product property dialog layout. It has a WPTShapeConstraintLayout root holding a
 * ProductsPropertyInfoView, a title bar, a close icon and a text view. inflate loads
 * R.layout.dialog_products_property and hands the root to bind. bind finds all four children in
 * order, then either builds the final-field binding or throws, naming the first child that is
 * absent.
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
import com.meldelor.coin.client.widgets.transaction.products.ProductsPropertyInfoView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class DialogProductsPropertyBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  /**
   * Typed as ProductsPropertyInfoView, so the view carrying this ID in the layout must be of that
   * class; any other class fails with a ClassCastException in bind.
   */
  @NonNull
  public final ProductsPropertyInfoView dialogPropertyView;

  @NonNull
  public final ConstraintLayout dialogTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesTitleValue;

  private DialogProductsPropertyBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull ProductsPropertyInfoView dialogPropertyView, @NonNull ConstraintLayout dialogTitle,
      @NonNull ImageView ivClose, @NonNull TextView tvDesTitleValue) {
    this.rootView = rootView;
    this.dialogPropertyView = dialogPropertyView;
    this.dialogTitle = dialogTitle;
    this.ivClose = ivClose;
    this.tvDesTitleValue = tvDesTitleValue;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductsPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root has no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductsPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_products_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductsPropertyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID before searching, so when a lookup returns null the break carries
    // that exact ID out of the block for the error message.
    missingId: {
      id = R.id.dialogPropertyView;
      ProductsPropertyInfoView dialogPropertyView = ViewBindings.findChildViewById(rootView, id);
      if (dialogPropertyView == null) {
        break missingId;
      }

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

      id = R.id.tvDesTitleValue;
      TextView tvDesTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTitleValue == null) {
        break missingId;
      }

      return new DialogProductsPropertyBinding((WPTShapeConstraintLayout) rootView,
          dialogPropertyView, dialogTitle, ivClose, tvDesTitleValue);
    }
    // Runs only after a break. The NullPointerException names the missing view, for example ending
    // in id/tvDesTitleValue when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
