/*
 * Exposes the views of the dialog_multi_collect_layout tree: a bottom bar, a checkbox image, a
 * shaped title container, a close image, a RecyclerView, a select-all row and a submit text.
 * Inflation always ends in bind, which resolves seven children by id in a fixed order. It either
 * returns a binding holding all of them or throws, naming the first absent id. getRoot returns the
 * plain ConstraintLayout root.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogMultiCollectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * checkbox is typed as an ImageView, so it carries no checked state of its own.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final WPTShapeConstraintLayout dialogTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectedAll;

  @NonNull
  public final WPTShapeTextView submitCollect;

  /**
   * Constructor order follows bind's lookups. The two LinearLayout parameters and the two
   * ImageView parameters share types, so swapping their arguments would still compile.
   */
  private DialogMultiCollectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull ImageView checkbox,
      @NonNull WPTShapeConstraintLayout dialogTitle, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout selectedAll,
      @NonNull WPTShapeTextView submitCollect) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.checkbox = checkbox;
    this.dialogTitle = dialogTitle;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.selectedAll = selectedAll;
    this.submitCollect = submitCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays out of inflate so bind always receives the layout root. When attachToParent
    // is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_multi_collect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiCollectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so a break leaves it at the first child not found. For
    // example, a missing selectedAll stops the chain before submitCollect is searched.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      WPTShapeConstraintLayout dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectedAll;
      LinearLayout selectedAll = ViewBindings.findChildViewById(rootView, id);
      if (selectedAll == null) {
        break missingId;
      }

      id = R.id.submitCollect;
      WPTShapeTextView submitCollect = ViewBindings.findChildViewById(rootView, id);
      if (submitCollect == null) {
        break missingId;
      }

      // This cast assumes the root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new DialogMultiCollectLayoutBinding((ConstraintLayout) rootView, bottomView, checkbox,
          dialogTitle, ivClose, recyclerView, selectedAll, submitCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
