/*
 * Inflates or wraps the dialog_comment layout, whose root is a LinearLayout, and exposes five
 * required children. It finds them in a fixed order in bind, which both inflate paths end in, and
 * fails with a NullPointerException naming the first absent id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeEditText;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WPTShapeEditText etComment;

  @NonNull
  public final WPTShapeFrameLayout flSend;

  @NonNull
  public final WPTShapeFrameLayout flSendRoot;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final WPTShapeLinearLayout llComment;

  private DialogCommentBinding(@NonNull LinearLayout rootView,
      @NonNull WPTShapeEditText etComment, @NonNull WPTShapeFrameLayout flSend,
      @NonNull WPTShapeFrameLayout flSendRoot, @NonNull ImageView ivSend,
      @NonNull WPTShapeLinearLayout llComment) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.flSend = flSend;
    this.flSendRoot = flSendRoot;
    this.ivSend = ivSend;
    this.llComment = llComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; a true attachToParent adds the root
    // afterwards, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in order etComment, flSend, flSendRoot, ivSend, llComment. The first null
    // breaks out with id still set to it, so later views are never searched.
    missingId: {
      id = R.id.etComment;
      WPTShapeEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.flSend;
      WPTShapeFrameLayout flSend = ViewBindings.findChildViewById(rootView, id);
      if (flSend == null) {
        break missingId;
      }

      id = R.id.flSendRoot;
      WPTShapeFrameLayout flSendRoot = ViewBindings.findChildViewById(rootView, id);
      if (flSendRoot == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.llComment;
      WPTShapeLinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails if the layout root has another type. flSend
      // and flSendRoot share a type, so their argument order here must match the constructor.
      return new DialogCommentBinding((LinearLayout) rootView, etComment, flSend, flSendRoot,
          ivSend, llComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
