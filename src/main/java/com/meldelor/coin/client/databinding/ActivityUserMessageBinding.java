/*
 * Binds the user-message screen layout: a tab bar, a ViewPager2, a title bar and a notification
 * strip with its own close button, description and open button, all under a ConstraintLayout root.
 * inflate inflates R.layout.activity_user_message and passes the root to bind. bind resolves the
 * seven ids in a fixed order and either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.uikit.bar.FancySecondaryTabBar;
import com.meldelor.coin.lib.uikit.widget.FancyImageView;
import com.meldelor.coin.lib.widgets.WPTShapeTextView;

public final class ActivityUserMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancySecondaryTabBar fancyTabBar;

  @NonNull
  public final FancyImageView ivCloseNotify;

  @NonNull
  public final LinearLayout llTitleBar;

  /**
   * Typed as ConstraintLayout despite its prefix, so the layout must declare a ConstraintLayout
   * under this id.
   */
  @NonNull
  public final ConstraintLayout slNotify;

  @NonNull
  public final TextView tvNotifyDes;

  @NonNull
  public final WPTShapeTextView tvOpen;

  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * Only bind calls this, after all seven lookups returned non-null.
   */
  private ActivityUserMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FancySecondaryTabBar fancyTabBar, @NonNull FancyImageView ivCloseNotify,
      @NonNull LinearLayout llTitleBar, @NonNull ConstraintLayout slNotify,
      @NonNull TextView tvNotifyDes, @NonNull WPTShapeTextView tvOpen,
      @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.fancyTabBar = fancyTabBar;
    this.ivCloseNotify = ivCloseNotify;
    this.llTitleBar = llTitleBar;
    this.slNotify = slNotify;
    this.tvNotifyDes = tvNotifyDes;
    this.tvOpen = tvOpen;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params that suit its type, while attaching happens only
   * through addView; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves the failing id; if only viewPage2
      // is missing, the six views found earlier are discarded and the message names viewPage2.
      id = R.id.fancyTabBar;
      // Searches the descendants of rootView and returns null when no view carries this id.
      FancySecondaryTabBar fancyTabBar = ViewBindings.findChildViewById(rootView, id);
      if (fancyTabBar == null) {
        break missingId;
      }

      id = R.id.ivCloseNotify;
      FancyImageView ivCloseNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNotify == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.slNotify;
      ConstraintLayout slNotify = ViewBindings.findChildViewById(rootView, id);
      if (slNotify == null) {
        break missingId;
      }

      id = R.id.tvNotifyDes;
      TextView tvNotifyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyDes == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      WPTShapeTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires a ConstraintLayout root.
      return new ActivityUserMessageBinding((ConstraintLayout) rootView, fancyTabBar,
          ivCloseNotify, llTitleBar, slNotify, tvNotifyDes, tvOpen, viewPage2);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
