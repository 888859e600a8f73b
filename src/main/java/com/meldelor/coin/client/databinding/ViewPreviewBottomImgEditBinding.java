/*
 * Binds view_preview_bottom_img_edit straight into a caller-supplied parent: inflate adds the
 * layout's views to parent, and bind then uses parent itself as the root and finds the replace and
 * save text views beneath it. The binding therefore creates no root of its own, and getRoot
 * returns the parent passed in.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

@SuppressWarnings("VisibleForTests")
public final class ViewPreviewBottomImgEditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WPTShapeTextView tvReplaceImage;

  @NonNull
  public final WPTShapeTextView tvSaveImage;

  private ViewPreviewBottomImgEditBinding(@NonNull View rootView,
      @NonNull WPTShapeTextView tvReplaceImage, @NonNull WPTShapeTextView tvSaveImage) {
    this.rootView = rootView;
    this.tvReplaceImage = tvReplaceImage;
    this.tvSaveImage = tvSaveImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviewBottomImgEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check throws a
    // NullPointerException with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches to parent, so the new views land directly in parent, and bind is
    // called on parent rather than on the return value.
    inflater.inflate(R.layout.view_preview_bottom_img_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPreviewBottomImgEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tvReplaceImage;
      WPTShapeTextView tvReplaceImage = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceImage == null) {
        break missingId;
      }

      id = R.id.tvSaveImage;
      WPTShapeTextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      return new ViewPreviewBottomImgEditBinding(rootView, tvReplaceImage, tvSaveImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
