/*
 * Wraps the views of the dialog_multi_enter_guide_coin layout in one object, with a final typed
 * field for each view. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up
 * thirteen child views by ID in a fixed order and builds the instance only when every lookup
 * succeeds. If any lookup fails, it throws an exception naming the first ID it could not find. The
 * private constructor sets all fields once, so a binding always refers to the views of one
 * inflated tree.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

// ViewBinding 类，用于提供与 dialog_multi_enter_guide_coin.xml 布局文件中的视图交互的类型安全访问。
public final class DialogMultiEnterGuideCoinBinding implements ViewBinding {
  //根视图，对应于布局文件中的 WPTShapeLinearLayout
  @NonNull
  private final WPTShapeLinearLayout rootView;

  @NonNull
  public final WPTShapeTextView btnSure;//确定按钮

  @NonNull
  public final View divide;//分割线

  @NonNull
  public final ImageView iv1;//第一张图片

  @NonNull
  public final ImageView iv2;//第二张图片

  @NonNull
  public final ImageView ivClose;//关闭按钮图片

  @NonNull
  public final LinearLayout linearLayout;//第一条线性布局

  @NonNull
  public final LinearLayout linearLayout2;//第二条线性布局

  @NonNull
  public final WPTShapeConstraintLayout llTitle;//标题布局

  @NonNull
  public final LottieAnimationView lottieView1;// 第一个动画视图

  @NonNull
  public final LottieAnimationView lottieView2;// 第二个动画视图

  @NonNull
  public final TextView tvContent;// 内容文本视图

  @NonNull
  public final TextView tvOperationTitle1;// 第一操作标题视图

  @NonNull
  public final TextView tvOperationTitle2;//第二操作标题视图

  //通过 LayoutInflater 创建 DialogMultiEnterGuideCoinBinding 实例。
  @NonNull
  public static DialogMultiEnterGuideCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root and attaches nothing, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * This overload takes a parent; when attachToParent is true, the parent must be non-null.
   */
  @NonNull
  public static DialogMultiEnterGuideCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it. The
    // inflater never attaches the view here; the addView below does that, so the view is already
    // in place before bind runs.
    View root = inflater.inflate(R.layout.dialog_multi_enter_guide_coin, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  //返回绑定实例的根视图。
  @Override
  @NonNull
  public WPTShapeLinearLayout getRoot() {
    return rootView;
  }//绑定实例的构造函数，用于传入所有视图。
  private DialogMultiEnterGuideCoinBinding(@NonNull WPTShapeLinearLayout rootView,
      @NonNull WPTShapeTextView btnSure, @NonNull View divide, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivClose, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull WPTShapeConstraintLayout llTitle,
      @NonNull LottieAnimationView lottieView1, @NonNull LottieAnimationView lottieView2,
      @NonNull TextView tvContent, @NonNull TextView tvOperationTitle1,
      @NonNull TextView tvOperationTitle2) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.divide = divide;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivClose = ivClose;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.llTitle = llTitle;
    this.lottieView1 = lottieView1;
    this.lottieView2 = lottieView2;
    this.tvContent = tvContent;
    this.tvOperationTitle1 = tvOperationTitle1;
    this.tvOperationTitle2 = tvOperationTitle2;
  }

  //绑定视图并返回一个 DialogMultiEnterGuideCoinBinding 实例
  @NonNull
  public static DialogMultiEnterGuideCoinBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the ID of
    // the lookup that failed, and the error can name it.
    int id;
    // Each lookup below stores its ID first, then breaks out of this block on null. The lookups
    // run in field order, so the reported ID is always the first missing one; for example, if
    // btnSure is found but divide is not, id equals R.id.divide at the break.
    missingId: {
      id = R.id.btnSure;
      // findChildViewById searches the children of rootView, and the generic type comes from the
      // variable. So a view of another class under this ID fails with ClassCastException at the
      // assignment instead of returning null.
      WPTShapeTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.llTitle;
      WPTShapeConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lottieView1;
      LottieAnimationView lottieView1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView1 == null) {
        break missingId;
      }

      id = R.id.lottieView2;
      LottieAnimationView lottieView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView2 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOperationTitle1;
      TextView tvOperationTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTitle1 == null) {
        break missingId;
      }

      id = R.id.tvOperationTitle2;
      TextView tvOperationTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTitle2 == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups found a view. The cast needs the root
      // itself to be a WPTShapeLinearLayout; any other root type throws ClassCastException here.
      return new DialogMultiEnterGuideCoinBinding((WPTShapeLinearLayout) rootView, btnSure, divide,
          iv1, iv2, ivClose, linearLayout, linearLayout2, llTitle, lottieView1, lottieView2,
          tvContent, tvOperationTitle1, tvOperationTitle2);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable name such as one ending in id/divide instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
