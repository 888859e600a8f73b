/*
 * Binds the item_appraisal_times_view layout, whose root serves both as rootView and as the
 * clPayContent field. inflate builds the tree and passes its root to bind. bind casts the root,
 * finds four child views by id in field order and builds an immutable holder, or throws a
 * NullPointerException naming the first id not found.
 */
package com.meldelor.coin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldelor.coin.client.R;
import com.meldelor.coin.lib.widgets.WPTShapeConstraintLayout;

/**
 * 鉴定次数组件
 */
public final class ItemAppraisalTimesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind takes it from the root view rather than from
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout clPayContent;

  @NonNull
  public final WPTShapeConstraintLayout ivVipPrice;

  @NonNull
  public final ImageView ivVipPrice1;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemAppraisalTimesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPayContent, @NonNull WPTShapeConstraintLayout ivVipPrice,
      @NonNull ImageView ivVipPrice1, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPayContent = clPayContent;
    this.ivVipPrice = ivVipPrice;
    this.ivVipPrice1 = ivVipPrice1;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppraisalTimesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ItemAppraisalTimesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appraisal_times_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppraisalTimesViewBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any id is checked.
      ConstraintLayout clPayContent = (ConstraintLayout) rootView;
      id = R.id.ivVipPrice;
      WPTShapeConstraintLayout ivVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivVipPrice == null) {
        break missingId;
      }

      id = R.id.ivVipPrice1;
      ImageView ivVipPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipPrice1 == null) {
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

      // This cast targets the same object already cast above, so it cannot fail here.
      return new ItemAppraisalTimesViewBinding((ConstraintLayout) rootView, clPayContent, ivVipPrice,
          ivVipPrice1, tvPrice, tvTitle);
    }
    // Example: if only tvTitle is absent, the first three lookups pass, id is left at
    // R.id.tvTitle, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
