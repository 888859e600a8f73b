/*
 * Binds the dialog_notification_common layout: a ConstraintLayout root plus five child views found
 * by ID. The inflate overloads inflate the layout, optionally add it to a parent, and hand the
 * root to bind. bind fails fast with the name of the first ID it cannot find.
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

public final class DialogNotificationCommonBinding implements ViewBinding {//定义 DialogNotificationCommonBinding 类，实现 ViewBinding 接口。
  @NonNull
  private final ConstraintLayout rootView;//根布局为约束布局

  @NonNull
  public final ImageView ivNotification;// 通知图片视图

  @NonNull
  public final TextView tvContent;//内容文本视图

  @NonNull
  public final TextView tvNotOpen;//未打开通知的文本视图

  @NonNull
  public final WPTShapeTextView tvSubmit;//提交按钮的文本视图

  @NonNull
  public final TextView tvTitle;//标题文本视图

  @NonNull
  public static DialogNotificationCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attachment is done separately below.
    View root = inflater.inflate(R.layout.dialog_notification_common, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogNotificationCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNotification, @NonNull TextView tvContent, @NonNull TextView tvNotOpen,
      @NonNull WPTShapeTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
    this.tvContent = tvContent;
    this.tvNotOpen = tvNotOpen;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogNotificationCommonBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so the error after it can report which lookup failed.
    int id;
    missingId: {
      // Lookups run in the order ivNotification, tvContent, tvNotOpen, tvSubmit, tvTitle. If two
      // views are missing, only the earlier one is reported.
      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNotOpen;
      TextView tvNotOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvNotOpen == null) {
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

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new DialogNotificationCommonBinding((ConstraintLayout) rootView, ivNotification,
          tvContent, tvNotOpen, tvSubmit, tvTitle);
    }
    // The resource name turns the failing numeric ID into a readable one for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
