/*
 * Binds a subscriber banner card that holds a rounded image, a shaped time label and a title.
 * inflate creates the layout and passes its root to bind. bind looks up the three children in a
 * fixed order, and returns the binding or throws with the first id it could not find. The root
 * must be the library's WPTShapeConstraintLayout, which getRoot() returns with that type.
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
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemViewSubscriberBinding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  /**
   * RoundedImageView comes from the rounded image library, and bind requires the view under this
   * id to be of that class.
   */
  @NonNull
  public final RoundedImageView itemBannerImg;

  /**
   * This is a shaped text view from the app's widget library rather than a plain TextView.
   */
  @NonNull
  public final WPTShapeTextView itemBannerTime;

  @NonNull
  public final TextView itemBannerTitle;

  private ItemViewSubscriberBinding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull RoundedImageView itemBannerImg, @NonNull WPTShapeTextView itemBannerTime,
      @NonNull TextView itemBannerTitle) {
    this.rootView = rootView;
    this.itemBannerImg = itemBannerImg;
    this.itemBannerTime = itemBannerTime;
    this.itemBannerTitle = itemBannerTitle;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSubscriberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent skips both layout parameter creation and attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSubscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_subscriber, parent, false);
    // Attaching happens only after a successful inflate, and it requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSubscriberBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception after this block reports whichever of
    // itemBannerImg, itemBannerTime or itemBannerTitle failed first.
    missingId: {
      id = R.id.itemBannerImg;
      RoundedImageView itemBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerImg == null) {
        break missingId;
      }

      id = R.id.itemBannerTime;
      WPTShapeTextView itemBannerTime = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerTime == null) {
        break missingId;
      }

      id = R.id.itemBannerTitle;
      TextView itemBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerTitle == null) {
        break missingId;
      }

      // The root is cast at this point, so a root of another type throws ClassCastException only
      // after all three children were found.
      return new ItemViewSubscriberBinding((WPTShapeConstraintLayout) rootView, itemBannerImg,
          itemBannerTime, itemBannerTitle);
    }
    // This converts the integer id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
