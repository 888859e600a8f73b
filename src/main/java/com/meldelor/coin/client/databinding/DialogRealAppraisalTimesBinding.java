/*
 * Binds the dialog_real_appraisal_times layout, whose root is a WPTShapeConstraintLayout, to typed
 * fields. The fields cover a bottom view, a RecyclerView, a close image, an inner ConstraintLayout
 * and a title. inflate builds the tree and passes its root to bind, which looks up five children
 * by ID and then reuses the root for the clBottom field. As a result, getRoot and clBottom return
 * the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.pay.RealAppraisalBottomView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class DialogRealAppraisalTimesBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final RealAppraisalBottomView bottomView;

  @NonNull
  public final RecyclerView chooseTimeRv;

  @NonNull
  public final ImageView chooseTimesClose;

  /**
   * A child ConstraintLayout found by ID, distinct from the binding's root despite its name.
   */
  @NonNull
  public final ConstraintLayout chooseTimesRoot;

  @NonNull
  public final TextView chooseTimesTitle;

  /**
   * Same instance as rootView. bind sets it from the root itself rather than by an ID lookup.
   */
  @NonNull
  public final WPTShapeConstraintLayout clBottom;

  private DialogRealAppraisalTimesBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull RealAppraisalBottomView bottomView, @NonNull RecyclerView chooseTimeRv,
      @NonNull ImageView chooseTimesClose, @NonNull ConstraintLayout chooseTimesRoot,
      @NonNull TextView chooseTimesTitle, @NonNull WPTShapeConstraintLayout clBottom) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.chooseTimeRv = chooseTimeRv;
    this.chooseTimesClose = chooseTimesClose;
    this.chooseTimesRoot = chooseTimesRoot;
    this.chooseTimesTitle = chooseTimesTitle;
    this.clBottom = clBottom;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealAppraisalTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealAppraisalTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_real_appraisal_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealAppraisalTimesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only five IDs are looked up here. A miss on any of them jumps past the return to the
    // exception, with id holding the ID that failed.
    missingId: {
      id = R.id.bottomView;
      RealAppraisalBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.chooseTimeRv;
      RecyclerView chooseTimeRv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimeRv == null) {
        break missingId;
      }

      id = R.id.chooseTimesClose;
      ImageView chooseTimesClose = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimesClose == null) {
        break missingId;
      }

      id = R.id.chooseTimesRoot;
      ConstraintLayout chooseTimesRoot = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimesRoot == null) {
        break missingId;
      }

      id = R.id.chooseTimesTitle;
      TextView chooseTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseTimesTitle == null) {
        break missingId;
      }

      // clBottom is bound to the root view itself rather than searched for, because
      // findChildViewById looks only among rootView's descendants.
      WPTShapeConstraintLayout clBottom = (WPTShapeConstraintLayout) rootView;

      return new DialogRealAppraisalTimesBinding((WPTShapeConstraintLayout) rootView, bottomView,
          chooseTimeRv, chooseTimesClose, chooseTimesRoot, chooseTimesTitle, clBottom);
    }
    // Resolves the failing ID to its resource name for the message. For example, a missing
    // chooseTimeRv reports a name ending in id/chooseTimeRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
