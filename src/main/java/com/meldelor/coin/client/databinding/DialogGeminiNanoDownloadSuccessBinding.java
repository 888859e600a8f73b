/*
 * Gives typed access to the close icon, text container, confirm button and two text views of the
 * download-success dialog layout, under a WPTShapeConstraintLayout root. Both inflate overloads
 * end in bind, which looks up five child IDs in order and only then builds the binding. Each
 * public field is therefore non-null once an instance exists. The first missing ID aborts with a
 * NullPointerException carrying its resource name.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogGeminiNanoDownloadSuccessBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final LinearLayout llTxtContent;

  @NonNull
  public final WPTShapeTextView tvConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDownloadTips;

  /**
   * Only bind calls this, after checking every argument, which keeps all fields non-null.
   */
  private DialogGeminiNanoDownloadSuccessBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull FancyImageView ivClose, @NonNull LinearLayout llTxtContent,
      @NonNull WPTShapeTextView tvConfirm, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvDownloadTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llTxtContent = llTxtContent;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDownloadTips = tvDownloadTips;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached and without layout params derived from a parent.
   */
  @NonNull
  public static DialogGeminiNanoDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeminiNanoDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below instead of by the inflater, so a true flag with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_gemini_nano_download_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeminiNanoDownloadSuccessBinding bind(@NonNull View rootView) {
    // Order decides the error message. If ivClose exists but tvConfirm does not, id still holds
    // R.id.tvConfirm when the block breaks, so that name is reported even if later views are
    // missing too.
    int id;
    missingId: {
      id = R.id.ivClose;
      FancyImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llTxtContent;
      LinearLayout llTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (llTxtContent == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      WPTShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvDownloadTips;
      TextView tvDownloadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTips == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind receives a view of another type.
      return new DialogGeminiNanoDownloadSuccessBinding((WPTShapeConstraintLayout) rootView, ivClose,
          llTxtContent, tvConfirm, tvDialogTitle, tvDownloadTips);
    }
    // getResourceName turns the int ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
