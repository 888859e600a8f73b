/*
 * Binds the dialog_collect_rename layout, whose root is a ConstraintLayout, to seven required
 * child views, including an EditText, a FancyImageView and a WPTShapeTextView. inflate builds the
 * view tree from the layout and passes the root to bind. Callers holding an existing root call
 * bind directly. bind walks the seven IDs in order and builds the binding only when all are
 * present, throwing on the first absent one. getRoot returns the same root object that bind
 * received.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogCollectRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editFolderName;

  @NonNull
  public final ImageView evCancel;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final ConstraintLayout llFolderName;

  @NonNull
  public final TextView tvSetTitle;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogCollectRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editFolderName, @NonNull ImageView evCancel,
      @NonNull FancyImageView ivClose, @NonNull ConstraintLayout llFolderName,
      @NonNull TextView tvSetTitle, @NonNull WPTShapeTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editFolderName = editFolderName;
    this.evCancel = evCancel;
    this.ivClose = ivClose;
    this.llFolderName = llFolderName;
    this.tvSetTitle = tvSetTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root has no LayoutParams from any container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the root, not the parent, comes back for bind. parent is still
    // passed so the root gets LayoutParams matching that container.
    View root = inflater.inflate(R.layout.dialog_collect_rename, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectRenameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its ID before looking the view up, so the break leaves id naming the
    // failed view. Example: if llFolderName is missing, editFolderName, evCancel and ivClose
    // resolve, id equals R.id.llFolderName, and the three later views are skipped.
    missingId: {
      id = R.id.editFolderName;
      // findChildViewById searches rootView's children, so the root's own ID is not matched.
      EditText editFolderName = ViewBindings.findChildViewById(rootView, id);
      if (editFolderName == null) {
        break missingId;
      }

      id = R.id.evCancel;
      ImageView evCancel = ViewBindings.findChildViewById(rootView, id);
      if (evCancel == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llFolderName;
      ConstraintLayout llFolderName = ViewBindings.findChildViewById(rootView, id);
      if (llFolderName == null) {
        break missingId;
      }

      id = R.id.tvSetTitle;
      TextView tvSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTitle == null) {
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

      // Every field is non-null at this point. The cast throws ClassCastException if bind received
      // a root that is not a ConstraintLayout.
      return new DialogCollectRenameBinding((ConstraintLayout) rootView, editFolderName, evCancel,
          ivClose, llFolderName, tvSetTitle, tvSubmit, tvTitle);
    }
    // Builds the message from the resource name of the failed ID, so the exception identifies
    // which required view the root lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
