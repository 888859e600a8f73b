/*
 * Binds the footer layout item_recognition_comment_l2_foot, which has a LinearLayout root holding
 * two text views, to typed fields. inflate creates the tree and passes the root to bind. bind
 * looks up both children by id and throws if either is absent, so a returned binding always has
 * both fields set.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ItemRecognitionCommentL2FootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHideComment;

  @NonNull
  public final TextView tvShowAll;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ItemRecognitionCommentL2FootBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHideComment, @NonNull TextView tvShowAll) {
    this.rootView = rootView;
    this.tvHideComment = tvHideComment;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecognitionCommentL2FootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root lacks container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecognitionCommentL2FootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching, when requested, is done below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_recognition_comment_l2_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout passes both lookups and then fails with a ClassCastException
   * at the constructor call.
   */
  @NonNull
  public static ItemRecognitionCommentL2FootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so if tvHideComment is missing the error names it and
      // tvShowAll is never checked.
      id = R.id.tvHideComment;
      TextView tvHideComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHideComment == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      return new ItemRecognitionCommentL2FootBinding((LinearLayout) rootView, tvHideComment,
          tvShowAll);
    }
    // getResourceName converts the id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
