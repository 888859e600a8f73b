/*
 * Binds the ruling-info submission dialog layout and holds twelve child views as public final
 * fields: three EditText inputs, a close image, a submit view, two title texts, a divider view and
 * four linear containers. inflate always hands the inflated root to bind, which fetches the
 * children in declaration order. bind stops at the first absent child and throws, so a partly
 * filled binding is never returned. Callers read the typed fields instead of calling findViewById,
 * and getRoot gives the top ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogSubmitRulingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever widget class the layout uses for this ID is accepted without
   * a cast failure.
   */
  @NonNull
  public final View divisionCoinGrade;

  /**
   * The binding only holds the input fields; it never reads, fills or clears their text.
   */
  @NonNull
  public final EditText etRating;

  @NonNull
  public final EditText etRatingAgency;

  @NonNull
  public final EditText etTransactionPlatform;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final WPTShapeLinearLayout llCoinOptional;

  @NonNull
  public final LinearLayout llCoinOptionalGrade;

  @NonNull
  public final LinearLayout llCoinOptionalGuanhao;

  @NonNull
  public final LinearLayout llCustomSet;

  @NonNull
  public final TextView tvCustomSetTitle;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller, and it passes views already confirmed non-null.
   */
  private DialogSubmitRulingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divisionCoinGrade, @NonNull EditText etRating,
      @NonNull EditText etRatingAgency, @NonNull EditText etTransactionPlatform,
      @NonNull FancyImageView ivClose, @NonNull WPTShapeLinearLayout llCoinOptional,
      @NonNull LinearLayout llCoinOptionalGrade, @NonNull LinearLayout llCoinOptionalGuanhao,
      @NonNull LinearLayout llCustomSet, @NonNull TextView tvCustomSetTitle,
      @NonNull WPTShapeTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divisionCoinGrade = divisionCoinGrade;
    this.etRating = etRating;
    this.etRatingAgency = etRatingAgency;
    this.etTransactionPlatform = etTransactionPlatform;
    this.ivClose = ivClose;
    this.llCoinOptional = llCoinOptional;
    this.llCoinOptionalGrade = llCoinOptionalGrade;
    this.llCoinOptionalGuanhao = llCoinOptionalGuanhao;
    this.llCustomSet = llCustomSet;
    this.tvCustomSetTitle = tvCustomSetTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmitRulingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitRulingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the dialog root, not the parent; bind would
    // otherwise search the wrong view. The parent here only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_submit_ruling_info, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmitRulingInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.divisionCoinGrade;
      // The generic lookup infers View for this field, so this step can fail only because the ID
      // is absent, never because of the view's type.
      View divisionCoinGrade = ViewBindings.findChildViewById(rootView, id);
      if (divisionCoinGrade == null) {
        break missingId;
      }

      id = R.id.etRating;
      // For typed fields such as this one, a view with the right ID but the wrong class throws
      // ClassCastException at the assignment.
      EditText etRating = ViewBindings.findChildViewById(rootView, id);
      if (etRating == null) {
        break missingId;
      }

      id = R.id.etRatingAgency;
      EditText etRatingAgency = ViewBindings.findChildViewById(rootView, id);
      if (etRatingAgency == null) {
        break missingId;
      }

      id = R.id.etTransactionPlatform;
      EditText etTransactionPlatform = ViewBindings.findChildViewById(rootView, id);
      if (etTransactionPlatform == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCoinOptional;
      WPTShapeLinearLayout llCoinOptional = ViewBindings.findChildViewById(rootView, id);
      if (llCoinOptional == null) {
        break missingId;
      }

      id = R.id.llCoinOptionalGrade;
      LinearLayout llCoinOptionalGrade = ViewBindings.findChildViewById(rootView, id);
      if (llCoinOptionalGrade == null) {
        break missingId;
      }

      id = R.id.llCoinOptionalGuanhao;
      LinearLayout llCoinOptionalGuanhao = ViewBindings.findChildViewById(rootView, id);
      if (llCoinOptionalGuanhao == null) {
        break missingId;
      }

      id = R.id.llCustomSet;
      LinearLayout llCustomSet = ViewBindings.findChildViewById(rootView, id);
      if (llCustomSet == null) {
        break missingId;
      }

      id = R.id.tvCustomSetTitle;
      TextView tvCustomSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSetTitle == null) {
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

      // The layout's top element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DialogSubmitRulingInfoBinding((ConstraintLayout) rootView, divisionCoinGrade,
          etRating, etRatingAgency, etTransactionPlatform, ivClose, llCoinOptional,
          llCoinOptionalGrade, llCoinOptionalGuanhao, llCustomSet, tvCustomSetTitle, tvSubmit,
          tvTitle);
    }
    // Only one ID is reported. For example, if both etRating and etRatingAgency are absent, the
    // message names etRating, because the lookup stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
