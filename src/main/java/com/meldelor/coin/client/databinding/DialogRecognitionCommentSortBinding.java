/*
 * Ties the dialog_recognition_comment_sort layout to typed references under a WPTShapeLinearLayout
 * root: an ImageView, a TextView and a LinearLayout each for newest and for top. bind resolves the
 * six children in order and throws a NullPointerException naming the first missing ID. The inflate
 * overloads only produce the root view and hand it to bind.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class DialogRecognitionCommentSortBinding implements ViewBinding {
  /**
   * Cast from the bound view only once all six children are found; a root of another class then
   * fails with a ClassCastException.
   */
  @NonNull
  private final WPTShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivNewest;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llNewest;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final TextView tvTop;

  /**
   * Fields are final and set only here, so a binding keeps pointing at the same views for its
   * whole life.
   */
  private DialogRecognitionCommentSortBinding(@NonNull WPTShapeLinearLayout rootView,
      @NonNull ImageView ivNewest, @NonNull ImageView ivTop, @NonNull LinearLayout llNewest,
      @NonNull LinearLayout llTop, @NonNull TextView tvNewest, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivNewest = ivNewest;
    this.ivTop = ivTop;
    this.llNewest = llNewest;
    this.llTop = llTop;
    this.tvNewest = tvNewest;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public WPTShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecognitionCommentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecognitionCommentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout parameters suited to
    // parent, while leaving attachment to the addView call below.
    View root = inflater.inflate(R.layout.dialog_recognition_comment_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecognitionCommentSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivNewest is checked first, so it is the one reported when several views are absent.
      id = R.id.ivNewest;
      ImageView ivNewest = ViewBindings.findChildViewById(rootView, id);
      if (ivNewest == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llNewest;
      LinearLayout llNewest = ViewBindings.findChildViewById(rootView, id);
      if (llNewest == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvNewest;
      TextView tvNewest = ViewBindings.findChildViewById(rootView, id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new DialogRecognitionCommentSortBinding((WPTShapeLinearLayout) rootView, ivNewest,
          ivTop, llNewest, llTop, tvNewest, tvTop);
    }
    // Builds the error from the last id assigned before the break; the NullPointerException
    // carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
