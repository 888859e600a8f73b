/*
 * Holds typed references to the views of the dialog_multi_feedback layout. Both inflate overloads
 * end in bind, which looks up eight child views by ID in field order. If any is absent, bind
 * throws NullPointerException naming the first one not found. The ConstraintLayout root fills two
 * fields, rootView and dialogDeleteAddressContainer, which point to the same object, so changes
 * made through either field affect the same view.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

// ViewBinding 类，用于提供与 dialog_multi_feedback.xml 布局文件中的视图交互的类型安全访问
public final class DialogMultiFeedbackBinding implements ViewBinding {
  // 根视图，对应于布局文件中的 ConstraintLayout
  @NonNull
  private final ConstraintLayout rootView;

  //按钮容器的约束布局
  @NonNull
  public final ConstraintLayout btnContainer;

  //取消按钮的文本视图
  @NonNull
  public final WPTShapeTextView dialogCancel;

  //关闭按钮的图片视图。
  @NonNull
  public final ImageView dialogClose;

  //删除地址对话框的约束布局。
  @NonNull
  public final ConstraintLayout dialogDeleteAddressContainer;

  /*提交按钮的文本视图。
   */
  @NonNull
  public final WPTShapeTextView dialogSubmit;

  //对话框标题的文本视图
  @NonNull
  public final TextView dialogTitle;

  //反馈按钮的文本视图
  @NonNull
  public final WPTShapeTextView feedbackBtn;

  //反馈容器的约束布局。
  @NonNull
  public final ConstraintLayout feedbackContainer;

  //反馈输入框的编辑文本视图。
  @NonNull
  public final EditText feedbackEt;

  //通过 LayoutInflater 创建 DialogMultiFeedbackBinding 实例。
  @NonNull
  public static DialogMultiFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  //通过 LayoutInflater 和父级 ViewGroup 创建 DialogMultiFeedbackBinding 实例
  @NonNull
  public static DialogMultiFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the addView below, never by the inflater, so the same bind path
    // runs in both cases.
    View root = inflater.inflate(R.layout.dialog_multi_feedback, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  //返回绑定实例的根视图。
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  //绑定实例的构造函数，用于传入所有视图
  private DialogMultiFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnContainer, @NonNull WPTShapeTextView dialogCancel,
      @NonNull ImageView dialogClose, @NonNull ConstraintLayout dialogDeleteAddressContainer,
      @NonNull WPTShapeTextView dialogSubmit, @NonNull TextView dialogTitle,
      @NonNull WPTShapeTextView feedbackBtn, @NonNull ConstraintLayout feedbackContainer,
      @NonNull EditText feedbackEt) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.dialogCancel = dialogCancel;
    this.dialogClose = dialogClose;
    this.dialogDeleteAddressContainer = dialogDeleteAddressContainer;
    this.dialogSubmit = dialogSubmit;
    this.dialogTitle = dialogTitle;
    this.feedbackBtn = feedbackBtn;
    this.feedbackContainer = feedbackContainer;
    this.feedbackEt = feedbackEt;
  }//绑定视图并返回一个 DialogMultiFeedbackBinding 实例

  @NonNull
  public static DialogMultiFeedbackBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it names the view that was missing.
    int id;
    // A null lookup breaks out of the labeled block and jumps straight to the error code after it,
    // skipping the constructor.
    missingId: {
      id = R.id.btnContainer;
      ConstraintLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.dialogCancel;
      WPTShapeTextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      // 根视图本身即为 dialogDeleteAddressContainer
      ConstraintLayout dialogDeleteAddressContainer = (ConstraintLayout) rootView;

      // id is not updated for dialogDeleteAddressContainer because the root is used directly, so
      // that entry can never be the one reported missing. A root that is not a ConstraintLayout
      // has already failed with ClassCastException at that cast, after the first three lookups
      // succeeded.
      id = R.id.dialogSubmit;
      WPTShapeTextView dialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmit == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.feedbackBtn;
      WPTShapeTextView feedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn == null) {
        break missingId;
      }

      id = R.id.feedbackContainer;
      ConstraintLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.feedbackEt;
      EditText feedbackEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEt == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeed; dialogDeleteAddressContainer and
      // rootView are passed as the same object.
      return new DialogMultiFeedbackBinding((ConstraintLayout) rootView, btnContainer, dialogCancel,
          dialogClose, dialogDeleteAddressContainer, dialogSubmit, dialogTitle, feedbackBtn,
          feedbackContainer, feedbackEt);
    }
    // Example: if feedbackEt is absent, id equals R.id.feedbackEt and the message ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
