/*
 * Binds the dialog_sell_coin_guide layout, whose root is a WPTShapeConstraintLayout holding four
 * required views: a close FancyImageView, a FancyBanner, a title TextView and a submit
 * WPTShapeTextView. inflate produces the tree and bind checks each id before the private
 * constructor stores the references.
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
import com.meldelor.coin.lib.uikit.banner.FancyBanner;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class DialogSellCoinGuideBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  /**
   * The field name is camel case, but the id it is looked up by is R.id.dialog_withdraw_close.
   */
  @NonNull
  public final FancyImageView dialogWithdrawClose;

  @NonNull
  public final FancyBanner fancyBanner;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final WPTShapeTextView tvSubmit;

  /**
   * Only reachable through bind, so all four views are known to exist here.
   */
  private DialogSellCoinGuideBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull FancyImageView dialogWithdrawClose, @NonNull FancyBanner fancyBanner,
      @NonNull TextView tvDialogTitle, @NonNull WPTShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.dialogWithdrawClose = dialogWithdrawClose;
    this.fancyBanner = fancyBanner;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSellCoinGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSellCoinGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.dialog_sell_coin_guide, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSellCoinGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks the four ids in order, and the first null exits the block with id pointing at it. For
    // example, if the close icon is missing, the message carries the dialog_withdraw_close name
    // even when the later views exist.
    missingId: {
      id = R.id.dialog_withdraw_close;
      FancyImageView dialogWithdrawClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdrawClose == null) {
        break missingId;
      }

      id = R.id.fancyBanner;
      FancyBanner fancyBanner = ViewBindings.findChildViewById(rootView, id);
      if (fancyBanner == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      WPTShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root is a WPTShapeConstraintLayout.
      return new DialogSellCoinGuideBinding((WPTShapeConstraintLayout) rootView,
          dialogWithdrawClose, fancyBanner, tvDialogTitle, tvSubmit);
    }
    // Resolves the failed id to its resource name only when a lookup has broken out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
