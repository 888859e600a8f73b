/*
 * Turns the item_dialog_pay_method layout into a binding with three typed child views and the
 * ConstraintLayout root. Callers either inflate a new copy, optionally adding it to a parent, or
 * call bind on a view already inflated. Both paths resolve the children in the order
 * payMethodChoose, payMethodName, payMethodPic and stop at the first one that is absent.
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

public final class ItemDialogPayMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView payMethodChoose;

  @NonNull
  public final TextView payMethodName;

  @NonNull
  public final ImageView payMethodPic;

  @NonNull
  public static ItemDialogPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  private ItemDialogPayMethodBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView payMethodChoose, @NonNull TextView payMethodName,
      @NonNull ImageView payMethodPic) {
    this.rootView_ = rootView_;
    this.payMethodChoose = payMethodChoose;
    this.payMethodName = payMethodName;
    this.payMethodPic = payMethodPic;
  }

  @NonNull
  public static ItemDialogPayMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.payMethodChoose;
      ImageView payMethodChoose = ViewBindings.findChildViewById(rootView, id);
      if (payMethodChoose == null) {
        break missingId;
      }

      id = R.id.payMethodName;
      TextView payMethodName = ViewBindings.findChildViewById(rootView, id);
      if (payMethodName == null) {
        break missingId;
      }

      id = R.id.payMethodPic;
      ImageView payMethodPic = ViewBindings.findChildViewById(rootView, id);
      if (payMethodPic == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a root that is not a
      // ConstraintLayout yields ClassCastException rather than the missing-ID error.
      return new ItemDialogPayMethodBinding((ConstraintLayout) rootView, payMethodChoose,
          payMethodName, payMethodPic);
    }
    // getResourceName turns the integer ID left by the failed lookup into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
