/*
 * Gives typed access to the close icon, text container and download button of the download-tips
 * dialog layout. inflate creates the view tree and hands it to bind, which checks the three IDs in
 * order. The binding exists only when all three are found; otherwise a NullPointerException names
 * the first missing one.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogGeminiNanoDownloadTipsBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final FancyImageView ivClose;

  @NonNull
  public final LinearLayout llTxtContent;

  @NonNull
  public final WPTShapeTextView tvDownload;

  /**
   * Private, so only bind can create an instance, and only after its null checks.
   */
  private DialogGeminiNanoDownloadTipsBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull FancyImageView ivClose, @NonNull LinearLayout llTxtContent,
      @NonNull WPTShapeTextView tvDownload) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llTxtContent = llTxtContent;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached.
   */
  @NonNull
  public static DialogGeminiNanoDownloadTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeminiNanoDownloadTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a null parent with attachToParent set makes
    // addView throw.
    View root = inflater.inflate(R.layout.dialog_gemini_nano_download_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeminiNanoDownloadTipsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path can name it.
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

      id = R.id.tvDownload;
      WPTShapeTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a WPTShapeConstraintLayout.
      return new DialogGeminiNanoDownloadTipsBinding((WPTShapeConstraintLayout) rootView, ivClose,
          llTxtContent, tvDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
