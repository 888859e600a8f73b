/*
 * Binds a group of views that includes a notification prompt section, a reminder success section,
 * several text views and a submit view, all located by id. inflate places the layout's content
 * directly into a caller-given parent and then binds against that parent, so the parent becomes
 * the root this binding reports. bind needs all nine ids to be found beneath the view it receives.
 * Otherwise it throws a NullPointerException naming the first id not found.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ViewOfficialCollectTraceBinding implements ViewBinding {
  /**
   * A plain View and not a layout type: it is whatever view bind received, which after inflate is
   * the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ConstraintLayout openNotificationView;

  @NonNull
  public final ConstraintLayout remindSuccessView;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCompleteTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOpenTip;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ViewOfficialCollectTraceBinding(@NonNull View rootView, @NonNull ImageView ivComplete,
      @NonNull ConstraintLayout openNotificationView,
      @NonNull ConstraintLayout remindSuccessView, @NonNull TextView tvComplete,
      @NonNull TextView tvCompleteTip, @NonNull TextView tvContent, @NonNull TextView tvOpenTip,
      @NonNull WPTShapeTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.openNotificationView = openNotificationView;
    this.remindSuccessView = remindSuccessView;
    this.tvComplete = tvComplete;
    this.tvCompleteTip = tvCompleteTip;
    this.tvContent = tvContent;
    this.tvOpenTip = tvOpenTip;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Offers only a parent-taking form: the layout is always inflated into an existing container,
   * never detached.
   */
  @NonNull
  public static ViewOfficialCollectTraceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks for a null parent at run time even though the parameter is annotated NonNull, so a
    // null fails here with the message parent and not deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the two-argument inflate attaches the inflated views to parent; its
    // return value is dropped because the binding is built from parent.
    inflater.inflate(R.layout.view_official_collect_trace, parent);
    // Binding from parent means the lookups search everything under parent, including any children
    // it held before this inflate.
    return bind(parent);
  }

  /**
   * No cast is applied to the root, so any View can serve as the root as long as the nine ids are
   * found beneath it.
   */
  @NonNull
  public static ViewOfficialCollectTraceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first required id not found,
    // checked in the order listed.
    missingId: {
      id = R.id.ivComplete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.openNotificationView;
      ConstraintLayout openNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationView == null) {
        break missingId;
      }

      id = R.id.remindSuccessView;
      ConstraintLayout remindSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (remindSuccessView == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvCompleteTip;
      TextView tvCompleteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTip == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOpenTip;
      TextView tvOpenTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTip == null) {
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

      // Reached only when all nine lookups succeeded; rootView becomes the root that getRoot
      // returns.
      return new ViewOfficialCollectTraceBinding(rootView, ivComplete, openNotificationView,
          remindSuccessView, tvComplete, tvCompleteTip, tvContent, tvOpenTip, tvSubmit, tvTitle);
    }
    // Maps the failing id to its package:type/entry resource name so the exception names the view,
    // for example tvSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
