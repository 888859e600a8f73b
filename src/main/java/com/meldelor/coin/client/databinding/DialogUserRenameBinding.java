/*
 * Holds typed references to the views of the dialog_user_rename layout, whose root is a
 * WPTShapeConstraintLayout. inflate turns the layout into a view tree and always hands its root to
 * bind, attaching it to parent beforehand only on request. bind looks up each required child by id
 * in a fixed order and either builds the binding or throws naming the first missing view. The
 * object stores only these references, and getRoot returns the same view that was passed to bind.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogUserRenameBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView evCancel;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final ConstraintLayout llEditName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each child for null.
   */
  private DialogUserRenameBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull EditText editName, @NonNull ImageView evCancel, @NonNull FancyImageView ivClose,
      @NonNull ConstraintLayout llEditName, @NonNull TextView tvNickName,
      @NonNull WPTShapeTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editName = editName;
    this.evCancel = evCancel;
    this.ivClose = ivClose;
    this.llEditName = llEditName;
    this.tvNickName = tvNickName;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so the returned view is the layout's root,
    // with parent supplying its layout params; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_user_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root WPTShapeConstraintLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static DialogUserRenameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found;
    // lookups stop at the first missing one.
    missingId: {
      id = R.id.editName;
      // The lookup result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException rather than returning null.
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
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

      id = R.id.llEditName;
      ConstraintLayout llEditName = ViewBindings.findChildViewById(rootView, id);
      if (llEditName == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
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

      // Reached only when all seven lookups found a view, so every public field is non-null.
      return new DialogUserRenameBinding((WPTShapeConstraintLayout) rootView, editName, evCancel,
          ivClose, llEditName, tvNickName, tvSubmit, tvTitle);
    }
    // Example: if tvSubmit is absent, id still equals R.id.tvSubmit, getResourceName gives the
    // full name ending in id/tvSubmit, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
