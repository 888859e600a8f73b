/*
 * Binds the views of R.layout.dialog_guide_complete to fields fixed at construction. inflate
 * builds the layout and passes its root to bind. bind reuses that root as dialogComplete, then
 * finds the button, close icon, icon and tip in that order. It throws on the first one that is
 * absent, so a binding either has every field set or is never made.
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
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogGuideCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it as both arguments.
   */
  @NonNull
  public final ConstraintLayout dialogComplete;

  @NonNull
  public final WPTShapeTextView guideCompleteBtn;

  @NonNull
  public final ImageView guideCompleteClose;

  @NonNull
  public final ImageView guideCompleteIcon;

  @NonNull
  public final TextView guideCompleteTip;

  private DialogGuideCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogComplete, @NonNull WPTShapeTextView guideCompleteBtn,
      @NonNull ImageView guideCompleteClose, @NonNull ImageView guideCompleteIcon,
      @NonNull TextView guideCompleteTip) {
    this.rootView = rootView;
    this.dialogComplete = dialogComplete;
    this.guideCompleteBtn = guideCompleteBtn;
    this.guideCompleteClose = guideCompleteClose;
    this.guideCompleteIcon = guideCompleteIcon;
    this.guideCompleteTip = guideCompleteTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; attaching happens
    // below only when asked.
    View root = inflater.inflate(R.layout.dialog_guide_complete, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideCompleteBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException rather than with the missing-view message.
      ConstraintLayout dialogComplete = (ConstraintLayout) rootView;

      id = R.id.guide_complete_btn;
      WPTShapeTextView guideCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideCompleteBtn == null) {
        break missingId;
      }

      id = R.id.guide_complete_close;
      ImageView guideCompleteClose = ViewBindings.findChildViewById(rootView, id);
      if (guideCompleteClose == null) {
        break missingId;
      }

      id = R.id.guide_complete_icon;
      ImageView guideCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (guideCompleteIcon == null) {
        break missingId;
      }

      id = R.id.guide_complete_tip;
      TextView guideCompleteTip = ViewBindings.findChildViewById(rootView, id);
      if (guideCompleteTip == null) {
        break missingId;
      }

      return new DialogGuideCompleteBinding((ConstraintLayout) rootView, dialogComplete,
          guideCompleteBtn, guideCompleteClose, guideCompleteIcon, guideCompleteTip);
    }
    // If guide_complete_icon is absent, the break leaves id at R.id.guide_complete_icon. The
    // message then ends with that view's full resource name, whose entry part is
    // guide_complete_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
