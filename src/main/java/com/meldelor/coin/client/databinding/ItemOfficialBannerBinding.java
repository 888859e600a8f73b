/*
 * Binds the item_official_banner layout, a ConstraintLayout root with six required children, to
 * typed public fields. inflate builds the views from the layout resource and gives the root to
 * bind. bind looks up each child by ID in order and either constructs the binding or throws a
 * NullPointerException naming the first ID that could not be found. getRoot then returns the root
 * view passed to bind.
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
import com.meldelor.coin.lib.widgets.WPTShapeLinearLayout;

public final class ItemOfficialBannerBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final WPTShapeLinearLayout llSeriesCollect;

  @NonNull
  public final TextView tvAmericanWomenQuarters;

  @NonNull
  public final TextView tvAmericanWomenQuartersDesc;

  @NonNull
  public final TextView tvSeriesCollect;

  @NonNull
  public final TextView tvSeriesDesc;

  /**
   * Private, so a binding exists only after bind has found every view passed here.
   */
  private ItemOfficialBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull WPTShapeLinearLayout llSeriesCollect, @NonNull TextView tvAmericanWomenQuarters,
      @NonNull TextView tvAmericanWomenQuartersDesc, @NonNull TextView tvSeriesCollect,
      @NonNull TextView tvSeriesDesc) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llSeriesCollect = llSeriesCollect;
    this.tvAmericanWomenQuarters = tvAmericanWomenQuarters;
    this.tvAmericanWomenQuartersDesc = tvAmericanWomenQuartersDesc;
    this.tvSeriesCollect = tvSeriesCollect;
    this.tvSeriesDesc = tvSeriesDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attaching off, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the check below; a non-null parent still lets the inflater create
    // layout params for the root.
    View root = inflater.inflate(R.layout.item_official_banner, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run ivBg, llSeriesCollect, tvAmericanWomenQuarters, tvAmericanWomenQuartersDesc,
    // tvSeriesCollect, tvSeriesDesc; the first null ends the search.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llSeriesCollect;
      WPTShapeLinearLayout llSeriesCollect = ViewBindings.findChildViewById(rootView, id);
      if (llSeriesCollect == null) {
        break missingId;
      }

      id = R.id.tvAmericanWomenQuarters;
      TextView tvAmericanWomenQuarters = ViewBindings.findChildViewById(rootView, id);
      if (tvAmericanWomenQuarters == null) {
        break missingId;
      }

      id = R.id.tvAmericanWomenQuartersDesc;
      TextView tvAmericanWomenQuartersDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAmericanWomenQuartersDesc == null) {
        break missingId;
      }

      id = R.id.tvSeriesCollect;
      TextView tvSeriesCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesCollect == null) {
        break missingId;
      }

      id = R.id.tvSeriesDesc;
      TextView tvSeriesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only once all six views are found.
      return new ItemOfficialBannerBinding((ConstraintLayout) rootView, ivBg, llSeriesCollect,
          tvAmericanWomenQuarters, tvAmericanWomenQuartersDesc, tvSeriesCollect, tvSeriesDesc);
    }
    // For instance, a missing llSeriesCollect leaves id equal to R.id.llSeriesCollect, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
