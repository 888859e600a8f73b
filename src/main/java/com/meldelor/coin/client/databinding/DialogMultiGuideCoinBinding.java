/*
 * Collects the views of dialog_multi_guide_coin into one object, with one final field for each
 * view. inflate builds the view tree and passes its root to bind; bind can also be called on a
 * root inflated elsewhere. bind runs ten ID lookups in a fixed order and returns a binding only
 * when all of them succeed. Otherwise it throws, naming the first missing ID.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

// ViewBinding 类，用于提供与 dialog_multi_guide_coin.xml 布局文件中的视图交互的类型安全访问
public final class DialogMultiGuideCoinBinding implements ViewBinding {
  // 根视图，对应于布局文件中的 ConstraintLayout
  @NonNull
  private final ConstraintLayout rootView;

  //确定按钮
  @NonNull
  public final WPTShapeTextView btnSure;

  //第一张引导图片
  @NonNull
  public final ImageView iv1;

  //第二张引导图片
  @NonNull
  public final ImageView iv2;

  //关闭按钮图片
  @NonNull
  public final ImageView ivClose;

  //标题布局的约束布局
  @NonNull
  public final WPTShapeConstraintLayout llTitle;

  //滚动视图
  @NonNull
  public final ScrollView scrollview;

  //第一内容文本视图
  @NonNull
  public final TextView tvFirstContent;

  //第一描述文本视图
  @NonNull
  public final TextView tvFirstDesc;

  //第二内容文本视图
  @NonNull
  public final TextView tvSecondContent;

  //第二描述文本视图
  @NonNull
  public final TextView tvSecondDesc;

  //通过 LayoutInflater 创建 DialogMultiGuideCoinBinding 实例。
  @NonNull
  public static DialogMultiGuideCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to build layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }


  //通过 LayoutInflater 和父级 ViewGroup 创建 DialogMultiGuideCoinBinding 实例
  @NonNull
  public static DialogMultiGuideCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater; when attachment is requested, it happens
    // through addView before bind.
    View root = inflater.inflate(R.layout.dialog_multi_guide_coin, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  //返回绑定实例的根视图
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  //绑定实例的构造函数，用于传入所有视图
  private DialogMultiGuideCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeTextView btnSure, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView ivClose, @NonNull WPTShapeConstraintLayout llTitle,
      @NonNull ScrollView scrollview, @NonNull TextView tvFirstContent,
      @NonNull TextView tvFirstDesc, @NonNull TextView tvSecondContent,
      @NonNull TextView tvSecondDesc) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivClose = ivClose;
    this.llTitle = llTitle;
    this.scrollview = scrollview;
    this.tvFirstContent = tvFirstContent;
    this.tvFirstDesc = tvFirstDesc;
    this.tvSecondContent = tvSecondContent;
    this.tvSecondDesc = tvSecondDesc;
  }

  //绑定视图并返回一个 DialogMultiGuideCoinBinding 实例
  @NonNull
  public static DialogMultiGuideCoinBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break leaves it on the failing ID.
    int id;
    missingId: {
      id = R.id.btnSure;
      // The result type comes from the variable, and findChildViewById returns null when no child
      // has the ID.
      WPTShapeTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llTitle;
      WPTShapeConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // findChildViewById checks each child subtree of rootView, so a nested view is found too,
      // but rootView itself is never matched by its own ID.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tvFirstContent;
      TextView tvFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstContent == null) {
        break missingId;
      }

      id = R.id.tvFirstDesc;
      TextView tvFirstDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDesc == null) {
        break missingId;
      }

      id = R.id.tvSecondContent;
      TextView tvSecondContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondContent == null) {
        break missingId;
      }

      id = R.id.tvSecondDesc;
      TextView tvSecondDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new DialogMultiGuideCoinBinding((ConstraintLayout) rootView, btnSure, iv1, iv2, ivClose,
          llTitle, scrollview, tvFirstContent, tvFirstDesc, tvSecondContent, tvSecondDesc);
    }
    // Example: if tvSecondDesc is missing but all nine lookups before it succeeded, id is
    // R.id.tvSecondDesc, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
