/*
 * Binds the dialog_collect_custom_set_create_layout layout, whose root is a LinearLayout, to seven
 * required child views held in typed final fields. The two inflate overloads inflate the layout
 * and then hand the root to bind. Callers that already have an inflated root call bind directly.
 * bind looks each child up by ID and builds the binding only when every one is found, otherwise it
 * throws. getRoot returns that same root, which the caller places in a dialog or container.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogCollectCustomSetCreateLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as LinearLayout because bind casts the incoming root
   * to that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editFolderName;

  @NonNull
  public final ImageView evCancel;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ConstraintLayout llFolderName;

  @NonNull
  public final WPTShapeTextView tvAddCollect;

  @NonNull
  public final TextView tvSetTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogCollectCustomSetCreateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editFolderName, @NonNull ImageView evCancel, @NonNull ImageView ivCancel,
      @NonNull ConstraintLayout llFolderName, @NonNull WPTShapeTextView tvAddCollect,
      @NonNull TextView tvSetTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editFolderName = editFolderName;
    this.evCancel = evCancel;
    this.ivCancel = ivCancel;
    this.llFolderName = llFolderName;
    this.tvAddCollect = tvAddCollect;
    this.tvSetTitle = tvSetTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectCustomSetCreateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is not attached
    // anywhere; the caller must add it to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectCustomSetCreateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by the addView below.
    // parent is still passed so the root's layout attributes are turned into LayoutParams suited
    // to that container.
    View root = inflater.inflate(R.layout.dialog_collect_custom_set_create_layout, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectCustomSetCreateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its ID into id before searching, and the first null result breaks out with
    // id still naming that view. Example: if ivCancel is absent, editFolderName and evCancel are
    // found, id holds R.id.ivCancel, and the four later views are never looked up.
    missingId: {
      id = R.id.editFolderName;
      // findChildViewById searches the children of rootView rather than rootView itself.
      EditText editFolderName = ViewBindings.findChildViewById(rootView, id);
      if (editFolderName == null) {
        break missingId;
      }

      id = R.id.evCancel;
      ImageView evCancel = ViewBindings.findChildViewById(rootView, id);
      if (evCancel == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llFolderName;
      ConstraintLayout llFolderName = ViewBindings.findChildViewById(rootView, id);
      if (llFolderName == null) {
        break missingId;
      }

      id = R.id.tvAddCollect;
      WPTShapeTextView tvAddCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCollect == null) {
        break missingId;
      }

      id = R.id.tvSetTitle;
      TextView tvSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a LinearLayout, such
      // as a root inflated from another layout.
      return new DialogCollectCustomSetCreateLayoutBinding((LinearLayout) rootView, editFolderName,
          evCancel, ivCancel, llFolderName, tvAddCollect, tvSetTitle, tvTitle);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception message names the absent view's ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
