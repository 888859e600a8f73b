/*
 * Binds the views of the item_subscriber_vip_weekly_v2 layout to typed final fields. Both inflate
 * overloads end in bind. bind looks up each required child under the root and builds the holder,
 * or throws naming the first missing resource. The root view also serves as clSubContent, so those
 * two fields hold the same object.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

public final class ItemSubscriberVipWeeklyV2Binding implements ViewBinding {
  @NonNull
  private final WPTShapeConstraintLayout rootView;

  @NonNull
  public final WPTShapeConstraintLayout clSubContent;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvBilledTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemSubscriberVipWeeklyV2Binding(@NonNull WPTShapeConstraintLayout rootView,
      @NonNull WPTShapeConstraintLayout clSubContent, @NonNull Guideline guideline,
      @NonNull ImageView ivChecked, @NonNull TextView tvBilledTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clSubContent = clSubContent;
    this.guideline = guideline;
    this.ivChecked = ivChecked;
    this.tvBilledTitle = tvBilledTitle;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public WPTShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriberVipWeeklyV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriberVipWeeklyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, with layout params taken
    // from parent. Attaching is then done by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscriber_vip_weekly_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriberVipWeeklyV2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // A root of any type other than WPTShapeConstraintLayout fails this cast with
      // ClassCastException.
      WPTShapeConstraintLayout clSubContent = (WPTShapeConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvBilledTitle;
      TextView tvBilledTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBilledTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSubscriberVipWeeklyV2Binding((WPTShapeConstraintLayout) rootView, clSubContent,
          guideline, ivChecked, tvBilledTitle, tvPrice, tvTitle);
    }
    // Reached only by a break, so id is the first lookup that failed, in the order guideline,
    // ivChecked, tvBilledTitle, tvPrice, tvTitle. If ivChecked and tvPrice are both absent, the
    // message names ivChecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
