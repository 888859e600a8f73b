/*
 * Holds typed references to the views of the activity_coin_recognize_modify layout, including a
 * nested binding for its title bar include. Both inflate overloads load that layout and hand the
 * root to bind. bind looks up the twelve required child IDs in order, stops at the first missing
 * one and throws with its resource name. Otherwise it builds the binding through the private
 * constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.base.databinding.BaseTitlebarTranBinding;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The root here is a ConstraintLayout, so bind requires the view it receives to be one.
 */
public final class ActivityCoinRecognizeModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView IvPositive;

  /**
   * A Guideline is looked up by ID like the other views, so it must carry this ID in the layout
   * for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View ivBottomView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final View ivTopView;

  @NonNull
  public final WPTShapeConstraintLayout modifyContainer;

  @NonNull
  public final TextView modifyTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WPTShapeConstraintLayout selectedBg;

  @NonNull
  public final ConstraintLayout submitContainer;

  /**
   * Nested binding for the title bar include, built from the included root found under the
   * titleLayout ID.
   */
  @NonNull
  public final BaseTitlebarTranBinding titleLayout;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  private ActivityCoinRecognizeModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView IvPositive, @NonNull Guideline guideline,
      @NonNull View ivBottomView, @NonNull ImageView ivSelected, @NonNull View ivTopView,
      @NonNull WPTShapeConstraintLayout modifyContainer, @NonNull TextView modifyTip,
      @NonNull RecyclerView recyclerView, @NonNull WPTShapeConstraintLayout selectedBg,
      @NonNull ConstraintLayout submitContainer, @NonNull BaseTitlebarTranBinding titleLayout,
      @NonNull WPTShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.IvPositive = IvPositive;
    this.guideline = guideline;
    this.ivBottomView = ivBottomView;
    this.ivSelected = ivSelected;
    this.ivTopView = ivTopView;
    this.modifyContainer = modifyContainer;
    this.modifyTip = modifyTip;
    this.recyclerView = recyclerView;
    this.selectedBg = selectedBg;
    this.submitContainer = submitContainer;
    this.titleLayout = titleLayout;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityCoinRecognizeModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinRecognizeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment happens once, below, and only when requested;
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_coin_recognize_modify, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRecognizeModifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out to the error path with id still set to the ID that failed. For
    // example, a layout lacking recyclerView ends with id equal to R.id.recyclerView and an
    // exception naming it.
    missingId: {
      id = R.id.IvPositive;
      RoundedImageView IvPositive = ViewBindings.findChildViewById(rootView, id);
      if (IvPositive == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBottomView;
      View ivBottomView = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomView == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivTopView;
      View ivTopView = ViewBindings.findChildViewById(rootView, id);
      if (ivTopView == null) {
        break missingId;
      }

      id = R.id.modifyContainer;
      WPTShapeConstraintLayout modifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (modifyContainer == null) {
        break missingId;
      }

      id = R.id.modifyTip;
      TextView modifyTip = ViewBindings.findChildViewById(rootView, id);
      if (modifyTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectedBg;
      WPTShapeConstraintLayout selectedBg = ViewBindings.findChildViewById(rootView, id);
      if (selectedBg == null) {
        break missingId;
      }

      id = R.id.submitContainer;
      ConstraintLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitContainer == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wraps the included title bar root in its own binding before the last lookup, so the
      // titleLayout field holds that binding, not the View.
      BaseTitlebarTranBinding binding_titleLayout = BaseTitlebarTranBinding.bind(titleLayout);

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; casting the root to ConstraintLayout throws
      // ClassCastException if the layout's outer element is of another type.
      return new ActivityCoinRecognizeModifyBinding((ConstraintLayout) rootView, IvPositive,
          guideline, ivBottomView, ivSelected, ivTopView, modifyContainer, modifyTip, recyclerView,
          selectedBg, submitContainer, binding_titleLayout, tvSubmit);
    }
    // Turns the saved numeric ID into its resource name for the message, so bind either throws or
    // returns a complete binding and never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
