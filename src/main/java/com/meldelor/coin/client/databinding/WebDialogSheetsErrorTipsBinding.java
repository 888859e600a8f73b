/*
 * Binds a layout whose root is a ConstraintLayout holding a shaped linear container, a close image
 * and a container frame for a web view. Here the inflater is never asked to attach; the root is
 * added to the parent afterwards only on request. As a result, bind always receives the layout's
 * own root rather than the parent.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.webview.SoftInputCompatFrameLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class WebDialogSheetsErrorTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeLinearLayout clDialogRootView;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final SoftInputCompatFrameLayout layoutWebViewContainer;

  private WebDialogSheetsErrorTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeLinearLayout clDialogRootView, @NonNull FancyImageView ivClose,
      @NonNull SoftInputCompatFrameLayout layoutWebViewContainer) {
    this.rootView = rootView;
    this.clDialogRootView = clDialogRootView;
    this.ivClose = ivClose;
    this.layoutWebViewContainer = layoutWebViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebDialogSheetsErrorTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebDialogSheetsErrorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while still returning the inflated root rather than parent.
    View root = inflater.inflate(R.layout.web_dialog_sheets_error_tips, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebDialogSheetsErrorTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clDialogRootView;
      WPTShapeLinearLayout clDialogRootView = ViewBindings.findChildViewById(rootView, id);
      if (clDialogRootView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutWebViewContainer;
      SoftInputCompatFrameLayout layoutWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebViewContainer == null) {
        break missingId;
      }

      // The cast is reached only after all three lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here with a ClassCastException instead of the
      // missing-view exception.
      return new WebDialogSheetsErrorTipsBinding((ConstraintLayout) rootView, clDialogRootView,
          ivClose, layoutWebViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
