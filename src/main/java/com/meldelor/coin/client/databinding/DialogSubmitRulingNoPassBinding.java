/*
 * Binds the ruling no-pass dialog layout and exposes its close image, list, submit view and title
 * as typed final fields. Either inflate overload passes the inflated root to bind. bind resolves
 * the four children in declaration order and throws with the resource name of the first missing
 * one. The private constructor only stores what bind found, and getRoot returns the top
 * ConstraintLayout.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogSubmitRulingNoPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyImageView ivClose;

  /**
   * The binding sets no adapter or layout manager on this list, so the caller must attach both
   * before any rows can appear.
   */
  @NonNull
  public final RecyclerView rvRulingList;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance has come through bind's null checks.
   */
  private DialogSubmitRulingNoPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancyImageView ivClose, @NonNull RecyclerView rvRulingList,
      @NonNull WPTShapeTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvRulingList = rvRulingList;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmitRulingNoPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitRulingNoPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog root that bind needs. The parent
    // only provides layout params, and attaching is done by the next step.
    View root = inflater.inflate(R.layout.dialog_submit_ruling_no_pass, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmitRulingNoPassBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvRulingList;
      // A view under this ID that is not a RecyclerView fails with ClassCastException here, before
      // any missing-view check.
      RecyclerView rvRulingList = ViewBindings.findChildViewById(rootView, id);
      if (rvRulingList == null) {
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DialogSubmitRulingNoPassBinding((ConstraintLayout) rootView, ivClose, rvRulingList,
          tvSubmit, tvTitle);
    }
    // Because id is reassigned before each lookup, it names the view that failed; with ivClose
    // present and rvRulingList absent, the message names rvRulingList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
