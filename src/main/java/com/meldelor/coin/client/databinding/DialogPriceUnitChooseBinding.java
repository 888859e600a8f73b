/*
 * Binds the price unit picker dialog layout, which has a ConstraintLayout root, three TextViews
 * and a WheelView. inflate loads R.layout.dialog_price_unit_choose and passes the root to bind.
 * bind finds the four children in a fixed order and throws with the missing view's resource name
 * if any one is absent.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.meldelor.coin.client.R;

public final class DialogPriceUnitChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceUnitClose;

  @NonNull
  public final TextView priceUnitSubmit;

  @NonNull
  public final TextView priceUnitTitle;

  /**
   * Typed as the library WheelView, so callers can use its picker methods directly on this field.
   */
  @NonNull
  public final WheelView priceUnitWl;

  private DialogPriceUnitChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView priceUnitClose, @NonNull TextView priceUnitSubmit,
      @NonNull TextView priceUnitTitle, @NonNull WheelView priceUnitWl) {
    this.rootView = rootView;
    this.priceUnitClose = priceUnitClose;
    this.priceUnitSubmit = priceUnitSubmit;
    this.priceUnitTitle = priceUnitTitle;
    this.priceUnitWl = priceUnitWl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceUnitChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceUnitChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; any attachment is done by the addView below. The
    // returned root is therefore always the dialog layout and never the parent.
    View root = inflater.inflate(R.layout.dialog_price_unit_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceUnitChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first ID that was
    // missing. The order of the lookups decides which name appears in the exception when several
    // views are absent.
    missingId: {
      id = R.id.priceUnitClose;
      TextView priceUnitClose = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitClose == null) {
        break missingId;
      }

      id = R.id.priceUnitSubmit;
      TextView priceUnitSubmit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitSubmit == null) {
        break missingId;
      }

      id = R.id.priceUnitTitle;
      TextView priceUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitTitle == null) {
        break missingId;
      }

      id = R.id.priceUnitWl;
      WheelView priceUnitWl = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitWl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new DialogPriceUnitChooseBinding((ConstraintLayout) rootView, priceUnitClose,
          priceUnitSubmit, priceUnitTitle, priceUnitWl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
