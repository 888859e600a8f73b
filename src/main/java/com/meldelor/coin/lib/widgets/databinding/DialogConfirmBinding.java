/*
 * Gives typed access to the confirm-dialog layout. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind finds the title, content and two button views beneath
 * that root and stores them in final fields, so the binding keeps pointing at the views it found.
 * The root must be a WPTShapeLinearLayout, because bind casts it without checking. A caller that
 * already holds an inflated tree can call bind directly and skip inflate.
 */
package com.meldelor.coin.lib.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.lib.widgets.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final WPTShapeLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final Button tvLeft;

  @NonNull
  public final Button tvRight;

  @NonNull
  public final TextView tvTitle;

  private DialogConfirmBinding(@NonNull WPTShapeLinearLayout rootView, @NonNull TextView tvContent,
      @NonNull Button tvLeft, @NonNull Button tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public WPTShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are produced for the root, so the root's own
    // layout_* attributes are not applied until it is added somewhere that gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached, with the parent used only to produce layout params,
    // and is then added by hand only when asked. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in field order. If tvLeft and tvTitle are both absent, the message names
    // only tvLeft, in the form package:id/tvLeft, and fixing that one id exposes the next.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      Button tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      Button tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException instead of the missing-view
      // error below.
      return new DialogConfirmBinding((WPTShapeLinearLayout) rootView, tvContent, tvLeft, tvRight,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
