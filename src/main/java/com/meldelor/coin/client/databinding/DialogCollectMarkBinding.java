/*
 * Binds the dialog_collect_mark layout, whose root is a ConstraintLayout, to three required views:
 * collectRemark, dialogClose and dialogTitle. Both inflate overloads end in bind. bind resolves
 * the three IDs in that order and either returns the binding or throws naming the first one not
 * found.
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

public final class DialogCollectMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectRemark;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ConstraintLayout dialogTitle;

  private DialogCollectMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectRemark, @NonNull ImageView dialogClose,
      @NonNull ConstraintLayout dialogTitle) {
    this.rootView = rootView;
    this.collectRemark = collectRemark;
    this.dialogClose = dialogClose;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container LayoutParams; the caller is responsible for
    // adding it to a dialog or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the layout root for bind. When attaching
    // is wanted it is done by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_collect_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectMarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id set to that view's ID. For example, a missing dialogClose
    // leaves id equal to R.id.dialogClose, and dialogTitle is never searched for.
    missingId: {
      id = R.id.collectRemark;
      TextView collectRemark = ViewBindings.findChildViewById(rootView, id);
      if (collectRemark == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      // dialogTitle is a ConstraintLayout nested under the root, found among the root's children
      // like the other views.
      ConstraintLayout dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root class throws ClassCastException here.
      return new DialogCollectMarkBinding((ConstraintLayout) rootView, collectRemark, dialogClose,
          dialogTitle);
    }
    // Only reached through a break, with id holding the absent view's ID, which is converted to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
