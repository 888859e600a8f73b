/*
 * Binds the item_banner_recognize layout, which holds a bannerMark frame plus three included
 * sub-layouts for the failed, loading and success states. bind finds each included root by id and
 * hands it to that sub-layout's own bind. The result nests three child bindings, whose views are
 * reached through these fields. A missing view at either level ends in a NullPointerException that
 * names it.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeFrameLayout;

public final class ItemBannerRecognizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WPTShapeFrameLayout bannerMark;

  /**
   * Each nested binding wraps the included view that bind found; its getRoot is that included
   * view, not this binding's root.
   */
  @NonNull
  public final ItemBannerRecognizeFailedBinding itemRecognizeFailed;

  @NonNull
  public final ItemBannerRecognizeLoadingBinding itemRecognizeLoading;

  @NonNull
  public final ItemBannerRecognizeSuccessBinding itemRecognizeSuccess;

  private ItemBannerRecognizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WPTShapeFrameLayout bannerMark,
      @NonNull ItemBannerRecognizeFailedBinding itemRecognizeFailed,
      @NonNull ItemBannerRecognizeLoadingBinding itemRecognizeLoading,
      @NonNull ItemBannerRecognizeSuccessBinding itemRecognizeSuccess) {
    this.rootView = rootView;
    this.bannerMark = bannerMark;
    this.itemRecognizeFailed = itemRecognizeFailed;
    this.itemRecognizeLoading = itemRecognizeLoading;
    this.itemRecognizeSuccess = itemRecognizeSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_recognize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerRecognizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bannerMark;
      WPTShapeFrameLayout bannerMark = ViewBindings.findChildViewById(rootView, id);
      if (bannerMark == null) {
        break missingId;
      }

      id = R.id.itemRecognizeFailed;
      // Looked up as a plain View, since only the nested binding needs the concrete type.
      View itemRecognizeFailed = ViewBindings.findChildViewById(rootView, id);
      if (itemRecognizeFailed == null) {
        break missingId;
      }
      // The nested bind does its own lookups and throws its own exception. A child missing inside
      // the failed layout therefore surfaces from this call with that child's id, not through the
      // break below.
      ItemBannerRecognizeFailedBinding binditemRecognizeFailed = ItemBannerRecognizeFailedBinding.bind(itemRecognizeFailed);

      id = R.id.itemRecognizeLoading;
      View itemRecognizeLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemRecognizeLoading == null) {
        break missingId;
      }
      // This call runs before the success lookup, so a fault inside the loading layout is reported
      // even when itemRecognizeSuccess is also absent.
      ItemBannerRecognizeLoadingBinding binditemRecognizeLoading = ItemBannerRecognizeLoadingBinding.bind(itemRecognizeLoading);

      id = R.id.itemRecognizeSuccess;
      View itemRecognizeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (itemRecognizeSuccess == null) {
        break missingId;
      }
      ItemBannerRecognizeSuccessBinding binditemRecognizeSuccess = ItemBannerRecognizeSuccessBinding.bind(itemRecognizeSuccess);

      // All three nested bindings exist by this point; this step only adds the root cast and
      // bannerMark.
      return new ItemBannerRecognizeBinding((ConstraintLayout) rootView, bannerMark,
          binditemRecognizeFailed, binditemRecognizeLoading, binditemRecognizeSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
