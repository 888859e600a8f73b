/*
 * Binds the views of the item_batch_import_history_list layout to typed fields, so callers can
 * reach them without doing their own lookups. Either inflate overload creates the view tree and
 * hands it to bind. bind looks up each of the nine child views by id in a fixed order, casts each
 * one to its declared type, and passes them with the root to the private constructor. If any
 * lookup finds nothing, no binding is made and bind throws an exception naming the first missing
 * id.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

/**
 * Holds one reference per required child view plus the root. Instances come only from bind,
 * because the constructor is private, so every field is set once and never changes afterward.
 */
public final class ItemBatchImportHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecognitionIcon;

  @NonNull
  public final ProgressBar progressBarRecognition;

  @NonNull
  public final TextView tvPartialFailedTitle;

  @NonNull
  public final WPTShapeTextView tvRecognitionBtn;

  @NonNull
  public final TextView tvRecognitionSubtitleBottom;

  @NonNull
  public final TextView tvRecognitionTime;

  @NonNull
  public final TextView tvRecognitionTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvViewUnmatchedImg;

  /**
   * Stores views that bind has already checked. Every argument reaching this constructor was found
   * and confirmed non-null before the call.
   */
  private ItemBatchImportHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecognitionIcon, @NonNull ProgressBar progressBarRecognition,
      @NonNull TextView tvPartialFailedTitle, @NonNull WPTShapeTextView tvRecognitionBtn,
      @NonNull TextView tvRecognitionSubtitleBottom, @NonNull TextView tvRecognitionTime,
      @NonNull TextView tvRecognitionTitle, @NonNull TextView tvSubTitle,
      @NonNull TextView tvViewUnmatchedImg) {
    this.rootView = rootView;
    this.ivRecognitionIcon = ivRecognitionIcon;
    this.progressBarRecognition = progressBarRecognition;
    this.tvPartialFailedTitle = tvPartialFailedTitle;
    this.tvRecognitionBtn = tvRecognitionBtn;
    this.tvRecognitionSubtitleBottom = tvRecognitionSubtitleBottom;
    this.tvRecognitionTime = tvRecognitionTime;
    this.tvRecognitionTitle = tvRecognitionTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvViewUnmatchedImg = tvViewUnmatchedImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is typed as ConstraintLayout here because bind casts it to that type before
    // construction.
    return rootView;
  }

  @NonNull
  public static ItemBatchImportHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchImportHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater so that it returns the layout's own root. Passing
    // parent still lets the inflater build layout params suited to that parent, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_batch_import_history_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchImportHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.ivRecognitionIcon;
      ImageView ivRecognitionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecognitionIcon == null) {
        break missingId;
      }

      id = R.id.progressBarRecognition;
      ProgressBar progressBarRecognition = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarRecognition == null) {
        break missingId;
      }

      id = R.id.tvPartialFailedTitle;
      TextView tvPartialFailedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPartialFailedTitle == null) {
        break missingId;
      }

      id = R.id.tvRecognitionBtn;
      WPTShapeTextView tvRecognitionBtn = (WPTShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecognitionBtn == null) {
        break missingId;
      }

      id = R.id.tvRecognitionSubtitleBottom;
      TextView tvRecognitionSubtitleBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecognitionSubtitleBottom == null) {
        break missingId;
      }

      id = R.id.tvRecognitionTime;
      TextView tvRecognitionTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecognitionTime == null) {
        break missingId;
      }

      id = R.id.tvRecognitionTitle;
      TextView tvRecognitionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecognitionTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvViewUnmatchedImg;
      TextView tvViewUnmatchedImg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewUnmatchedImg == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose root is not a ConstraintLayout therefore
      // fails here with a ClassCastException instead of the missing-view message.
      return new ItemBatchImportHistoryListBinding((ConstraintLayout) rootView, ivRecognitionIcon,
          progressBarRecognition, tvPartialFailedTitle, tvRecognitionBtn,
          tvRecognitionSubtitleBottom, tvRecognitionTime, tvRecognitionTitle, tvSubTitle,
          tvViewUnmatchedImg);
    }
    // Only the first missing id is reported. If both tvRecognitionTime and tvSubTitle were absent,
    // the break after the tvRecognitionTime lookup exits first, and the message ends with that
    // name in the package:id/tvRecognitionTime form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
