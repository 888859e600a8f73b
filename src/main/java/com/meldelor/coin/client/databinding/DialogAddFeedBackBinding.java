/*
 * Inflates the dialog_add_feed_back layout and collects 13 of its descendant views into final
 * typed fields beside the root ConstraintLayout. Both inflate overloads funnel into bind, which
 * finds each id in turn and aborts with an exception naming the first one missing. An instance
 * exists only when every lookup succeeded, so callers can use any field without null checks.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogAddFeedBackBinding implements ViewBinding {
  /**
   * The root returned by getRoot; the 13 public views are all descendants of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ConstraintLayout dialogTitle;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final LinearLayout feedbackImgList;

  @NonNull
  public final ConstraintLayout feedbackTitle;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvFeedbackImgTip;

  @NonNull
  public final TextView tvFeedbackTextCount;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvFeedbackTitleFlag;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  /**
   * Reachable only through bind, which supplies views already confirmed to be non-null.
   */
  private DialogAddFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogClose, @NonNull ConstraintLayout dialogTitle,
      @NonNull EditText etFeedback, @NonNull LinearLayout feedbackImgList,
      @NonNull ConstraintLayout feedbackTitle, @NonNull LinearLayout llFeedback,
      @NonNull NestedScrollView nsvContainer, @NonNull RecyclerView rvImage,
      @NonNull TextView tvFeedbackImgTip, @NonNull TextView tvFeedbackTextCount,
      @NonNull TextView tvFeedbackTitle, @NonNull TextView tvFeedbackTitleFlag,
      @NonNull WPTShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogTitle = dialogTitle;
    this.etFeedback = etFeedback;
    this.feedbackImgList = feedbackImgList;
    this.feedbackTitle = feedbackTitle;
    this.llFeedback = llFeedback;
    this.nsvContainer = nsvContainer;
    this.rvImage = rvImage;
    this.tvFeedbackImgTip = tvFeedbackImgTip;
    this.tvFeedbackTextCount = tvFeedbackTextCount;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvFeedbackTitleFlag = tvFeedbackTitleFlag;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a container and leaves attaching to the caller.
   */
  @NonNull
  public static DialogAddFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails at addView, so the two arguments must
   * agree.
   */
  @NonNull
  public static DialogAddFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand keeps the inflated root as the value handed to
    // bind. Inflating attached would return parent instead.
    View root = inflater.inflate(R.layout.dialog_add_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout at construction requires rootView to be that type, and it is
   * applied only after all 13 lookups succeed.
   */
  @NonNull
  public static DialogAddFeedBackBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so its value at a break is the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.dialogClose;
      // findChildViewById searches below rootView and skips rootView itself, so an id placed on
      // the root would not be found here.
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      ConstraintLayout dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.feedbackImgList;
      LinearLayout feedbackImgList = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImgList == null) {
        break missingId;
      }

      id = R.id.feedbackTitle;
      ConstraintLayout feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.nsvContainer;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvFeedbackImgTip;
      TextView tvFeedbackImgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackImgTip == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTextCount;
      TextView tvFeedbackTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTextCount == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTitle;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTitleFlag;
      TextView tvFeedbackTitleFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitleFlag == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when none of the lookups above broke out of the labeled block.
      return new DialogAddFeedBackBinding((ConstraintLayout) rootView, dialogClose, dialogTitle,
          etFeedback, feedbackImgList, feedbackTitle, llFeedback, nsvContainer, rvImage,
          tvFeedbackImgTip, tvFeedbackTextCount, tvFeedbackTitle, tvFeedbackTitleFlag, tvSubmit);
    }
    // Turns the integer id into its package:type/entry resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
