/*
 * Binds the item_grade_score layout. inflate inflates it and passes the root to bind, which finds
 * ivChecked and tvScoreName by id and builds the binding with the root cast to FrameLayout. A
 * missing id ends in a NullPointerException that names it, so a returned binding always holds both
 * views.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

// @formatter:off
public final class ItemGradeScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvScoreName;

  private ItemGradeScoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChecked,
      @NonNull TextView tvScoreName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvScoreName = tvScoreName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent; attaching is
    // left to addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_grade_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeScoreBinding bind(@NonNull View rootView) {
    int id;
    // ivChecked is looked up first, so if both views are absent only ivChecked's id appears in the
    // exception.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvScoreName;
      TextView tvScoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreName == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A wrong root class with a missing child
      // therefore reports the missing id, while a wrong root class with both children present
      // throws ClassCastException.
      return new ItemGradeScoreBinding((FrameLayout) rootView, ivChecked, tvScoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// @formatter:on
