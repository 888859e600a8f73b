/*
 * Binds the dialog_notification_permission layout, whose root is a WPTShapeLinearLayout with three
 * required children. Both inflate paths call bind, which finds ivCancel, tvContent and tvSubmit in
 * that order. If one is absent, bind throws NullPointerException naming the first missing ID.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

// ViewBinding 类，用于提供与 dialog_notification_permission.xml 布局文件中的视图交互的类型安全访问。
public final class DialogNotificationPermissionBinding implements ViewBinding {
  // 根视图，对应于布局文件中的 WPTShapeLinearLayout
  @NonNull
  private final WPTShapeLinearLayout rootView;

  //取消按钮的图片视图
  @NonNull
  public final ImageView ivCancel;

  //内容文本视图
  @NonNull
  public final TextView tvContent;

  //提交按钮的文本视图
  @NonNull
  public final WPTShapeTextView tvSubmit;

  //通过 LayoutInflater 创建 DialogNotificationPermissionBinding 实例。
  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  //通过 LayoutInflater 和父级 ViewGroup 创建 DialogNotificationPermissionBinding 实例
  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never does the attaching here, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  //返回绑定实例的根视图
  @Override
  @NonNull
  public WPTShapeLinearLayout getRoot() {
    return rootView;
  }

  //绑定实例的构造函数，用于传入所有视图
  private DialogNotificationPermissionBinding(@NonNull WPTShapeLinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull TextView tvContent,
      @NonNull WPTShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
  }

  //绑定视图并返回一个 DialogNotificationPermissionBinding 实例
  @NonNull
  public static DialogNotificationPermissionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the ID of the lookup that failed.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All three views were found; the cast needs the root to be a WPTShapeLinearLayout.
      return new DialogNotificationPermissionBinding((WPTShapeLinearLayout) rootView, ivCancel,
          tvContent, tvSubmit);
    }
    // Example: if tvContent is missing, the break after its lookup leaves id at R.id.tvContent,
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
