/*
 * Binds the price-reduction row and the cancel and edit buttons of the dialog_goods_administration
 * layout under a LinearLayout root. inflate hands the new tree to bind, which looks up the three
 * IDs in sequence and builds the binding only when each one is present. No field is ever null as a
 * result. The first absent ID produces a NullPointerException with its resource name.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogGoodsAdministrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WPTShapeLinearLayout llPriceReduction;

  @NonNull
  public final WPTShapeTextView tvCancel;

  @NonNull
  public final WPTShapeTextView tvEdit;

  /**
   * Reachable only through bind, which has already rejected null views.
   */
  private DialogGoodsAdministrationBinding(@NonNull LinearLayout rootView,
      @NonNull WPTShapeLinearLayout llPriceReduction, @NonNull WPTShapeTextView tvCancel,
      @NonNull WPTShapeTextView tvEdit) {
    this.rootView = rootView;
    this.llPriceReduction = llPriceReduction;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout detached, with no parent to derive layout params from.
   */
  @NonNull
  public static DialogGoodsAdministrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsAdministrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a null parent with a true flag fails
    // in addView.
    View root = inflater.inflate(R.layout.dialog_goods_administration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsAdministrationBinding bind(@NonNull View rootView) {
    // Tracks the ID in progress: when llPriceReduction is found but tvCancel is missing, the
    // message names tvCancel.
    int id;
    missingId: {
      id = R.id.llPriceReduction;
      WPTShapeLinearLayout llPriceReduction = ViewBindings.findChildViewById(rootView, id);
      if (llPriceReduction == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      WPTShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      WPTShapeTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DialogGoodsAdministrationBinding((LinearLayout) rootView, llPriceReduction,
          tvCancel, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
