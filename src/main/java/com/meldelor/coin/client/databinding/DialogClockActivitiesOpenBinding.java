/*
 * Binds the dialog_clock_activities_open layout, a ConstraintLayout root holding a ClockView, a
 * shaped frame, a shaped text view used as a button and two text views. inflate creates the tree
 * without attaching, optionally adds it to a parent, then calls bind. bind looks up the five child
 * ids in declaration order and throws a NullPointerException naming the first id it cannot find.
 * Because the constructor is private, bind is the only place a binding is built, so each instance
 * has all five views present.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.client.widgets.recognition.ClockView;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogClockActivitiesOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClockView activitiesList;

  /**
   * A shaped FrameLayout type from the shared widgets library; the binding only stores it.
   */
  @NonNull
  public final WPTShapeFrameLayout dialogClock;

  @NonNull
  public final WPTShapeTextView dialogClockBtn;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  private DialogClockActivitiesOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClockView activitiesList, @NonNull WPTShapeFrameLayout dialogClock,
      @NonNull WPTShapeTextView dialogClockBtn, @NonNull TextView dialogContent,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.activitiesList = activitiesList;
    this.dialogClock = dialogClock;
    this.dialogClockBtn = dialogClockBtn;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockActivitiesOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockActivitiesOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root rather than the parent, which is what bind expects
    // to receive.
    View root = inflater.inflate(R.layout.dialog_clock_activities_open, parent, false);
    // parent must be non-null when attachToParent is true; the root is added to it before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockActivitiesOpenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the id being searched.
    missingId: {
      id = R.id.activitiesList;
      ClockView activitiesList = ViewBindings.findChildViewById(rootView, id);
      if (activitiesList == null) {
        break missingId;
      }

      id = R.id.dialogClock;
      WPTShapeFrameLayout dialogClock = ViewBindings.findChildViewById(rootView, id);
      if (dialogClock == null) {
        break missingId;
      }

      id = R.id.dialogClockBtn;
      WPTShapeTextView dialogClockBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogClockBtn == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root is cast unchecked; a layout whose root is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new DialogClockActivitiesOpenBinding((ConstraintLayout) rootView, activitiesList,
          dialogClock, dialogClockBtn, dialogContent, dialogTitle);
    }
    // Reached only by a break, so id is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
