/*
 * Binds the grade suggestion dialog layout, whose root is a FrameLayout, and exposes its close
 * image, emoji and flag images, title row, rating bar, texts and submit view as typed final
 * fields. Both inflate overloads hand the inflated root to bind. bind fetches the nine children in
 * declaration order and builds the binding only when all are found. Otherwise it throws with the
 * first absent ID's resource name. getRoot returns the FrameLayout so callers keep the concrete
 * type.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogSuggestGradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivRatingFlag;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The binding leaves the rating bar's value and listeners untouched, so its starting state is
   * whatever the layout sets.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvRatingFlag;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only way in, and it has already checked each view for null.
   */
  private DialogSuggestGradeBinding(@NonNull FrameLayout rootView, @NonNull FancyImageView ivClose,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivRatingFlag, @NonNull LinearLayout llTitle,
      @NonNull RatingBar ratingBar, @NonNull TextView tvRatingFlag, @NonNull TextView tvSubTitle,
      @NonNull WPTShapeTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivEmoji = ivEmoji;
    this.ivRatingFlag = ivRatingFlag;
    this.llTitle = llTitle;
    this.ratingBar = ratingBar;
    this.tvRatingFlag = tvRatingFlag;
    this.tvSubTitle = tvSubTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuggestGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuggestGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the dialog root, not the parent, and bind searches
    // the right view. The parent contributes only layout params; attaching happens just below.
    View root = inflater.inflate(R.layout.dialog_suggest_grade, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuggestGradeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.ivClose;
      // Each lookup is generic; a view with this ID but another class throws ClassCastException at
      // the assignment instead of reaching the missing-view error.
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivRatingFlag;
      ImageView ivRatingFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingFlag == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // Must be a RatingBar or a subclass of it, or the assignment fails with a cast error.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvRatingFlag;
      TextView tvRatingFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingFlag == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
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

      // The cast requires a FrameLayout root; a root of another type throws ClassCastException.
      return new DialogSuggestGradeBinding((FrameLayout) rootView, ivClose, ivEmoji, ivRatingFlag,
          llTitle, ratingBar, tvRatingFlag, tvSubTitle, tvSubmit, tvTitle);
    }
    // Only the first absent ID in lookup order is reported; for example, if ivEmoji is missing,
    // the later IDs such as ratingBar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
