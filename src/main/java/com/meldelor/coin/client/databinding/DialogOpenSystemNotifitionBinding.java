/*
 * Turns the dialog_open_system_notifition layout into an object with one typed field per child
 * view. Either inflate overload builds the view tree and passes its root to bind, which finds the
 * close icon, content text, submit button and title beneath that root. If all four are found, bind
 * returns a holder whose references are final, so they stay fixed for the binding's lifetime. If
 * any is missing, bind throws and names the first view it could not find.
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

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogOpenSystemNotifitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogOpenSystemNotifitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancyImageView ivClose, @NonNull TextView tvContent,
      @NonNull WPTShapeTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenSystemNotifitionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is never attached, so the
    // caller must add getRoot() to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenSystemNotifitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here;
    // attaching happens below when requested, and passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_open_system_notifition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenSystemNotifitionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so when a break leaves the labeled block it still holds
      // the ID of the first view that was not found.
      id = R.id.ivClose;
      // findChildViewById searches the root's descendants and returns null on a miss instead of
      // throwing, which is what lets each null check below pick the error path.
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new DialogOpenSystemNotifitionBinding((ConstraintLayout) rootView, ivClose, tvContent,
          tvSubmit, tvTitle);
    }
    // Only a break reaches this point; the resource name of the failing ID becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
