/*
 * Inflates or wraps the dialog_common_text layout and exposes its close icon, title, content text
 * and two buttons as typed fields. Both inflate methods funnel into bind. bind checks the five ids
 * in order and throws a NullPointerException that names the first absent one.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.meldelor.coin.lib.widgets.alt.AltTextView;

public final class DialogCommonTextBinding implements ViewBinding {
  @NonNull
  private final WPTShapeLinearLayout rootView;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final AltTextView tvContent;

  @NonNull
  public final WPTShapeTextView tvLeftBtn;

  @NonNull
  public final WPTShapeTextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonTextBinding(@NonNull WPTShapeLinearLayout rootView,
      @NonNull FancyImageView ivClose, @NonNull AltTextView tvContent,
      @NonNull WPTShapeTextView tvLeftBtn, @NonNull WPTShapeTextView tvRightBtn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public WPTShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a true attachToParent leads to addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_common_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is ivClose, tvContent, tvLeftBtn, tvRightBtn, tvTitle. For example, if only
    // tvTitle is absent, the first four succeed and id is left at R.id.tvTitle for the message.
    missingId: {
      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AltTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeftBtn;
      WPTShapeTextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tvRightBtn;
      WPTShapeTextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvLeftBtn and tvRightBtn are both WPTShapeTextView, so the compiler cannot catch a swap
      // between them. The root cast fails if the layout root is not a WPTShapeLinearLayout.
      return new DialogCommonTextBinding((WPTShapeLinearLayout) rootView, ivClose, tvContent,
          tvLeftBtn, tvRightBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
