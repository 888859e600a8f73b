/*
 * Binds the view_recogniz_price_evaluation layout, a ConstraintLayout root with one ImageView and
 * two TextViews, and gives callers typed access to them. The inflate overloads build the layout
 * detached, add it to a parent if asked, and defer to bind. bind checks for all three views before
 * constructing the binding, and the instance then hands out only the references it was built with.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;

public final class ViewRecognizPriceEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEvaluation;

  @NonNull
  public final TextView tvEvaluationTip;

  @NonNull
  public final TextView tvEvaluationTitle;

  private ViewRecognizPriceEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEvaluation, @NonNull TextView tvEvaluationTip,
      @NonNull TextView tvEvaluationTitle) {
    this.rootView = rootView;
    this.ivEvaluation = ivEvaluation;
    this.tvEvaluationTip = tvEvaluationTip;
    this.tvEvaluationTitle = tvEvaluationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecognizPriceEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecognizPriceEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recogniz_price_evaluation, parent, false);
    // addView is called on parent, so asking to attach requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecognizPriceEvaluationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If ivEvaluation and tvEvaluationTip resolve but tvEvaluationTitle does not, control leaves
      // the block at the third check and the throw below reports tvEvaluationTitle.
      id = R.id.ivEvaluation;
      ImageView ivEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluation == null) {
        break missingId;
      }

      id = R.id.tvEvaluationTip;
      TextView tvEvaluationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationTip == null) {
        break missingId;
      }

      id = R.id.tvEvaluationTitle;
      TextView tvEvaluationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationTitle == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; the cast throws ClassCastException otherwise.
      return new ViewRecognizPriceEvaluationBinding((ConstraintLayout) rootView, ivEvaluation,
          tvEvaluationTip, tvEvaluationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
