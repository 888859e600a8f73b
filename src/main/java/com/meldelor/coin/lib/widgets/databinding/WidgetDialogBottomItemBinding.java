/*
 * Gives typed access to a bottom-dialog item layout. The LinearLayout root contains a divider, a
 * holder layout, a WPTShapeLinearLayout title bar, and cancel and title texts. inflate builds the
 * tree detached, optionally adds it to a parent, then calls bind, which resolves all five views by
 * id beneath the root. If any view is missing, bind throws instead of returning a partly filled
 * binding. The fields are final, so the binding keeps referring to the views found at bind time.
 */
package com.meldelor.coin.lib.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.lib.widgets.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class WidgetDialogBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cancelDiv;

  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final WPTShapeLinearLayout llTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private WidgetDialogBottomItemBinding(@NonNull LinearLayout rootView, @NonNull View cancelDiv,
      @NonNull LinearLayout layoutHolder, @NonNull WPTShapeLinearLayout llTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelDiv = cancelDiv;
    this.layoutHolder = layoutHolder;
    this.llTitle = llTitle;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no parent-generated params until it
    // is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root happens below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.widget_dialog_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogBottomItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in constructor order. If cancelDiv and tvTitle are both missing, the exception
    // reports cancelDiv alone.
    missingId: {
      id = R.id.cancelDiv;
      View cancelDiv = ViewBindings.findChildViewById(rootView, id);
      if (cancelDiv == null) {
        break missingId;
      }

      id = R.id.layoutHolder;
      LinearLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      id = R.id.llTitle;
      // The generic lookup result is cast on assignment, so a view with this id that is not a
      // WPTShapeLinearLayout throws ClassCastException here rather than taking the missing-id
      // path.
      WPTShapeLinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetDialogBottomItemBinding((LinearLayout) rootView, cancelDiv, layoutHolder,
          llTitle, tvCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
