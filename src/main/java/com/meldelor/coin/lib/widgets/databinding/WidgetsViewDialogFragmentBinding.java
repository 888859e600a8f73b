/*
 * Binds the dialog fragment layout, whose root is a ViewDialogRootLayout wrapping a FrameLayout
 * named layoutDialogRoot. The one-argument inflate delegates with no parent and no attach. The
 * three-argument form inflates the layout detached, adds it to the parent only when asked, and
 * passes the root to bind. bind locates the FrameLayout by id and casts the root, throwing a
 * NullPointerException that names the id when the FrameLayout is absent.
 */
package com.meldelor.coin.lib.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.lib.widgets.R;
import com.meldelor.coin.lib.widgets.viewdialog.ViewDialogRootLayout;

public final class WidgetsViewDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ViewDialogRootLayout rootView;

  @NonNull
  public final FrameLayout layoutDialogRoot;

  private WidgetsViewDialogFragmentBinding(@NonNull ViewDialogRootLayout rootView,
      @NonNull FrameLayout layoutDialogRoot) {
    this.rootView = rootView;
    this.layoutDialogRoot = layoutDialogRoot;
  }

  @Override
  @NonNull
  public ViewDialogRootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetsViewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetsViewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, not by the inflater, so attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.widgets_view_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetsViewDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A single lookup. On failure id still holds R.id.layoutDialogRoot, and the exception reports
    // that name.
    missingId: {
      id = R.id.layoutDialogRoot;
      FrameLayout layoutDialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogRoot == null) {
        break missingId;
      }

      // The root must be a ViewDialogRootLayout. Any other view type passes the child lookup but
      // then throws ClassCastException here.
      return new WidgetsViewDialogFragmentBinding((ViewDialogRootLayout) rootView,
          layoutDialogRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
