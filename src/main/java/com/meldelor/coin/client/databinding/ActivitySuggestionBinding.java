/*
 * Binds the activity_suggestion layout, whose LinearLayout root also fills the llSuggestionRoot
 * field, to sixteen typed view fields. inflate creates the tree and passes it to bind. bind
 * resolves fifteen children by id in a fixed order and takes the remaining field straight from the
 * root. It then either builds the holder or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.layout.FlowLayout;

/**
 * All fields are final and assigned once through the private constructor, so a binding's
 * references stay fixed for its lifetime.
 */
public final class ActivitySuggestionBinding implements ViewBinding {
  /**
   * Refers to the same object as llSuggestionRoot, since bind casts one rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so whatever view class carries this id is accepted without a cast.
   */
  @NonNull
  public final View divListSuggest;

  @NonNull
  public final EditText etSuggestionEmail;

  @NonNull
  public final EditText etSuggestionFeedback;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ConstraintLayout listSuggestContainer;

  @NonNull
  public final LinearLayout llSuggestionFeedback;

  /**
   * Same object as rootView, so this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout llSuggestionRoot;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvFeedbackTitleFlag;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final TextView tvSuggestImgTip;

  @NonNull
  public final TextView tvSuggestionTextCount;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle1Flag;

  @NonNull
  public final TextView tvTransactionSuggestTip;

  /**
   * Seven parameters share the TextView type, two share EditText and three share LinearLayout, so
   * swapping positions compiles silently. Keep the argument order in bind matched to this list.
   */
  private ActivitySuggestionBinding(@NonNull LinearLayout rootView, @NonNull View divListSuggest,
      @NonNull EditText etSuggestionEmail, @NonNull EditText etSuggestionFeedback,
      @NonNull FlowLayout flowLayout, @NonNull ConstraintLayout listSuggestContainer,
      @NonNull LinearLayout llSuggestionFeedback, @NonNull LinearLayout llSuggestionRoot,
      @NonNull RecyclerView rvImage, @NonNull TextView tvFeedbackTitle,
      @NonNull TextView tvFeedbackTitleFlag, @NonNull WPTShapeTextView tvSubmit,
      @NonNull TextView tvSuggestImgTip, @NonNull TextView tvSuggestionTextCount,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle1Flag,
      @NonNull TextView tvTransactionSuggestTip) {
    this.rootView = rootView;
    this.divListSuggest = divListSuggest;
    this.etSuggestionEmail = etSuggestionEmail;
    this.etSuggestionFeedback = etSuggestionFeedback;
    this.flowLayout = flowLayout;
    this.listSuggestContainer = listSuggestContainer;
    this.llSuggestionFeedback = llSuggestionFeedback;
    this.llSuggestionRoot = llSuggestionRoot;
    this.rvImage = rvImage;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvFeedbackTitleFlag = tvFeedbackTitleFlag;
    this.tvSubmit = tvSubmit;
    this.tvSuggestImgTip = tvSuggestImgTip;
    this.tvSuggestionTextCount = tvSuggestionTextCount;
    this.tvTitle1 = tvTitle1;
    this.tvTitle1Flag = tvTitle1Flag;
    this.tvTransactionSuggestTip = tvTransactionSuggestTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and handled explicitly below. A true attachToParent needs a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break exits this labeled block and skips the return, leaving id set to the lookup that
    // failed.
    missingId: {
      id = R.id.divListSuggest;
      // findChildViewById searches below rootView only. A found view of the wrong type throws a
      // ClassCastException on assignment instead of breaking out.
      View divListSuggest = ViewBindings.findChildViewById(rootView, id);
      if (divListSuggest == null) {
        break missingId;
      }

      id = R.id.etSuggestionEmail;
      EditText etSuggestionEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestionEmail == null) {
        break missingId;
      }

      id = R.id.etSuggestionFeedback;
      EditText etSuggestionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestionFeedback == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.listSuggestContainer;
      ConstraintLayout listSuggestContainer = ViewBindings.findChildViewById(rootView, id);
      if (listSuggestContainer == null) {
        break missingId;
      }

      id = R.id.llSuggestionFeedback;
      LinearLayout llSuggestionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestionFeedback == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches only the descendants of rootView, so the root
      // itself is taken by casting. This step cannot break out, and a root that is not a
      // LinearLayout throws a ClassCastException.
      LinearLayout llSuggestionRoot = (LinearLayout) rootView;

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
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

      id = R.id.tvSuggestImgTip;
      TextView tvSuggestImgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestImgTip == null) {
        break missingId;
      }

      id = R.id.tvSuggestionTextCount;
      TextView tvSuggestionTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionTextCount == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle1Flag;
      TextView tvTitle1Flag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1Flag == null) {
        break missingId;
      }

      id = R.id.tvTransactionSuggestTip;
      TextView tvTransactionSuggestTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionSuggestTip == null) {
        break missingId;
      }

      // Every local is non-null here. rootView is cast a second time for the rootView field,
      // pointing at the same object as llSuggestionRoot.
      return new ActivitySuggestionBinding((LinearLayout) rootView, divListSuggest,
          etSuggestionEmail, etSuggestionFeedback, flowLayout, listSuggestContainer,
          llSuggestionFeedback, llSuggestionRoot, rvImage, tvFeedbackTitle, tvFeedbackTitleFlag,
          tvSubmit, tvSuggestImgTip, tvSuggestionTextCount, tvTitle1, tvTitle1Flag,
          tvTransactionSuggestTip);
    }
    // Example: if the first six lookups succeed and rvImage is absent, id holds R.id.rvImage and
    // the message names that entry. The eight lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
