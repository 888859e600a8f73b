/*
 * Ties the dialog_recognition_comment_input layout to typed references for an EditText, an avatar,
 * several ImageView controls and a shaped frame. Both inflate overloads route into bind, which
 * resolves the seven child views in a fixed order and throws a NullPointerException naming the
 * first missing one. Only a fully resolved set reaches the private constructor.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.avatar.FancyAvatar;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class DialogRecognitionCommentInputBinding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout only after all seven lookups succeed, so a missing child
   * is reported before a wrong root class would be.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCommentContent;

  @NonNull
  public final ImageView ivCommentImage;

  @NonNull
  public final ImageView ivDeleteCommentImage;

  @NonNull
  public final FancyAvatar ivHeader;

  @NonNull
  public final ImageView ivOpenAlbum;

  @NonNull
  public final ImageView ivSendComment;

  @NonNull
  public final WPTShapeConstraintLayout llCommentFrame;

  /**
   * Only reached from bind, so every argument has already been checked for null.
   */
  private DialogRecognitionCommentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCommentContent, @NonNull ImageView ivCommentImage,
      @NonNull ImageView ivDeleteCommentImage, @NonNull FancyAvatar ivHeader,
      @NonNull ImageView ivOpenAlbum, @NonNull ImageView ivSendComment,
      @NonNull WPTShapeConstraintLayout llCommentFrame) {
    this.rootView = rootView;
    this.etCommentContent = etCommentContent;
    this.ivCommentImage = ivCommentImage;
    this.ivDeleteCommentImage = ivDeleteCommentImage;
    this.ivHeader = ivHeader;
    this.ivOpenAlbum = ivOpenAlbum;
    this.ivSendComment = ivSendComment;
    this.llCommentFrame = llCommentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecognitionCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecognitionCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the explicit addView keeps the returned
    // root as the layout's own view.
    View root = inflater.inflate(R.layout.dialog_recognition_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecognitionCommentInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etCommentContent;
      // The generic lookup result is checked against the declared type on assignment, so a layout
      // view of another class under this ID fails with a ClassCastException rather than null.
      EditText etCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (etCommentContent == null) {
        break missingId;
      }

      id = R.id.ivCommentImage;
      ImageView ivCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentImage == null) {
        break missingId;
      }

      id = R.id.ivDeleteCommentImage;
      ImageView ivDeleteCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCommentImage == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      FancyAvatar ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivOpenAlbum;
      ImageView ivOpenAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenAlbum == null) {
        break missingId;
      }

      id = R.id.ivSendComment;
      ImageView ivSendComment = ViewBindings.findChildViewById(rootView, id);
      if (ivSendComment == null) {
        break missingId;
      }

      id = R.id.llCommentFrame;
      // In this layout llCommentFrame is a WPTShapeConstraintLayout, unlike the
      // WPTShapeLinearLayout bound under the same ID name in the comment dialog binding, so each
      // binding's field type must follow its own layout.
      WPTShapeConstraintLayout llCommentFrame = ViewBindings.findChildViewById(rootView, id);
      if (llCommentFrame == null) {
        break missingId;
      }

      return new DialogRecognitionCommentInputBinding((ConstraintLayout) rootView, etCommentContent,
          ivCommentImage, ivDeleteCommentImage, ivHeader, ivOpenAlbum, ivSendComment,
          llCommentFrame);
    }
    // Reached only by a break, with id left at the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
